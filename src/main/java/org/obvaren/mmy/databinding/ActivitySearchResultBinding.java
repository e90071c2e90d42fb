/*
 * Gives typed access to the activity_search_result view tree: the toolbar, the search box and
 * button, the sort bar rows with their text and icon views, the refresh layout with its
 * RecyclerView, and the no-data panel. inflate and bind both reach the constructor. It maps 21 ids
 * plus the root into a 22-slot array, casts each slot to its field type, tags the root and marks
 * the binding dirty. The binding holds no variables and observes no fields, so its only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_search_result: the toolbar, the search box, the product sort
 * bar, the result list and the no-data panel.
 */
public class ActivitySearchResultBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 21 in the order the ids are put here, and the constructor must
        // read the same numbers: ll_price at 7 becomes llPrice, and refresh at 19 becomes refresh.
        // Swapping two numbers would hand a field the wrong view or fail its cast.
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edittext, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_search, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.line_top2, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_base, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvcommon, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_price, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvprice, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivprice, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_click, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvclick, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivclick, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_news, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvnews, 14);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivnews, 15);
        sViewsWithIds.put(org.obvaren.mmy.R.id.llgrid, 16);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivgrid, 17);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_sx, 18);
        sViewsWithIds.put(org.obvaren.mmy.R.id.refresh, 19);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_search, 20);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_nodata, 21);
    }
	@NonNull
	public final TextView btnBase;
	@NonNull
	public final Button btnSearch;
	@NonNull
	public final DrawableCenterEditText edittext;
	@NonNull
	public final ImageView ivclick;
	@NonNull
	public final ImageView ivgrid;
	@NonNull
	public final ImageView ivnews;
	@NonNull
	public final ImageView ivprice;
	@NonNull
	public final LinearLayout lineTop2;
	@NonNull
	public final LinearLayout llClick;
	@NonNull
	public final LinearLayout llgrid;
	@NonNull
	public final LinearLayout llNews;
	@NonNull
	public final LinearLayout llPrice;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final MaterialRefreshLayout refresh;
	@NonNull
	public final RelativeLayout rlNodata;
	@NonNull
	public final RecyclerView rvSearch;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvclick;
	@NonNull
	public final TextView tvcommon;
	@NonNull
	public final TextView tvnews;
	@NonNull
	public final TextView tvprice;
	@NonNull
	public final TextView tvSx;

	/**
	 * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivitySearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 22 is the largest slot, 21 for rl_nodata, plus one for the root at slot 0.
		final Object[] bindings = mapBindings(bindingComponent, _root, 22, sIncludes, sViewsWithIds);
		// Fields are assigned by slot, not in id order: btn_base was put at 5, so btnBase reads
		// bindings[5].
		this.btnBase = (TextView) bindings[5];
		this.btnSearch = (Button) bindings[3];
		this.edittext = (DrawableCenterEditText) bindings[2];
		this.ivclick = (ImageView) bindings[12];
		this.ivgrid = (ImageView) bindings[17];
		this.ivnews = (ImageView) bindings[15];
		this.ivprice = (ImageView) bindings[9];
		this.lineTop2 = (LinearLayout) bindings[4];
		this.llClick = (LinearLayout) bindings[10];
		this.llgrid = (LinearLayout) bindings[16];
		this.llNews = (LinearLayout) bindings[13];
		this.llPrice = (LinearLayout) bindings[7];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root is bindings[0]. Wiping its tag leaves null behind, so bind cannot be applied to
		// this view a second time.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[19];
		this.rlNodata = (RelativeLayout) bindings[21];
		this.rvSearch = (RecyclerView) bindings[20];
		this.toolbar = (Toolbar) bindings[1];
		this.tvclick = (TextView) bindings[11];
		this.tvcommon = (TextView) bindings[6];
		this.tvnews = (TextView) bindings[14];
		this.tvprice = (TextView) bindings[8];
		this.tvSx = (TextView) bindings[18];
		setRootTag(_root);
		// Called only after every field is assigned, so the rebind it schedules works on a fully
		// built binding.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0x1 is set here; any nonzero value counts as pending.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction or the last invalidateAll until executeBindings zeroes the
			// flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Every variable id is refused with false, and no state changes.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means no field change ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and zeros the flags while holding the lock, so an invalidateAll racing with
			// this pass cannot be lost between the read and the reset.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With a parent supplied, DataBindingUtil inflates the layout and returns its binding,
		// which is cast to this class. attachToRoot decides whether the new root is added to that
		// parent.
		return (ActivitySearchResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Passing null as the parent returns the root detached, with the parent's layout
		// parameters not applied.
		return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySearchResultBinding bind(@NonNull View view) {
		// Supplies the default component from DataBindingUtil, which the annotations allow to be
		// null.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view whose tag is not the activity_search_result root tag, null included, makes bind
		// throw a RuntimeException that names the tag it found.
		if (!"layout/activity_search_result_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySearchResultBinding(bindingComponent, view);
	}
}
