/*
 * Connects the activity_my_collect layout to typed fields for its toolbar and title, a
 * manage/complete toggle, a refreshable list with a no-data panel, and a bottom bar with a
 * select-all checkbox and a delete text. inflate and bind create instances through the
 * constructor, which maps the view tree once into a 10-slot array and casts each slot to a field.
 * Unlike the other layouts here, its root is a RelativeLayout. The layout has no variables, so the
 * dirty flags only mark whether the initial rebind is still pending.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.mmy.R;

public class ActivityMyCollectBinding extends ViewDataBinding {
    
	/**
	 * No included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slot numbers for mapBindings: toolbar at 1 through tvDelete at 9, with 0 left for the root.
	 * cbx_collect_all, for example, is stored in bindings[8] and read back as the CheckBox field.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_collect_title_id, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_manage_or_complete, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.refresh, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_collect, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_nodata, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_layout, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.cbx_collect_all, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvDelete, 9);
    }
	@NonNull
    public final ToggleButton btnManageOrComplete;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
	/**
	 * The root is a RelativeLayout, so the cast into this field depends on the layout keeping that
	 * root type.
	 */
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	@NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCollectTitleId;
    @NonNull
    public final TextView tvDelete;

	/**
	 * Fully set at creation and narrowed to 0x1 by the constructor's invalidateAll. Reads and
	 * writes hold this object's lock.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityMyCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// The size 10 is one root slot plus nine ids; a mismatch between a view's class and its
		// field makes the cast throw.
		final Object[] bindings = mapBindings(bindingComponent, _root, 10, sIncludes, sViewsWithIds);
		this.btnManageOrComplete = (ToggleButton) bindings[3];
		this.cbxCollectAll = (CheckBox) bindings[8];
		this.llLayout = (LinearLayout) bindings[7];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Drops the layout tag that bind checked, since the mapping is done.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[4];
		this.rlNodata = (RelativeLayout) bindings[6];
		this.rvCollect = (RecyclerView) bindings[5];
		this.toolbar = (Toolbar) bindings[1];
		this.tvCollectTitleId = (TextView) bindings[2];
		this.tvDelete = (TextView) bindings[9];
		// Ties this binding to the root so it can be retrieved from the view.
		setRootTag(_root);
		// Queues the first rebind; until it runs, hasPendingBindings returns true.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Scheduled after leaving the lock, so executeBindings can take it.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables belong to this layout, so every id is refused.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so this returns false for every change.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and reset occur together under the lock, leaving the flags at zero. No view
			// is updated because the layout has no expressions.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil picks the binding class from the layout id, which makes this cast valid.
		return (ActivityMyCollectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_collect, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached from any parent, then hands the root to bind for the tag check and
		// construction.
		return bind(inflater.inflate(R.layout.activity_my_collect, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityMyCollectBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a root inflated from activity_my_collect. Other views, or a null tag, raise
		// a RuntimeException showing the tag found.
		if (!"layout/activity_my_collect_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMyCollectBinding(bindingComponent, view);
	}
}
