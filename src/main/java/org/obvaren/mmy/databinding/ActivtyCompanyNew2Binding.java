/*
 * Binds the activty_company_new2 view tree. It holds the root, sixteen views found by id, and one
 * nested IncludeErrorLayoutBinding for the included error layout. The constructor takes every view
 * out of the array that mapBindings builds, registers the nested binding as contained, and then
 * marks itself dirty. executeBindings later clears that mark and passes the work on to the nested
 * binding. There are no variables or observed fields, so the only state the methods share is
 * mDirtyFlags, read and written under this object's lock.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import ru.noties.scrollable.ScrollableLayout;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activty_company_new2: the top bar, the company header, the tabs, the
 * pager and the included error overlay.
 */
public class ActivtyCompanyNew2Binding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits in the view at slot 0, the root. Its binding is built from
        // include_error_layout and stored at slot 1, which is why the id slots begin at 2.
        sIncludes.setIncludes(0, new String[] {"include_error_layout"}, new int[] {1}, new int[] {org.obvaren.mmy.R.layout.include_error_layout});
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_collect, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btnsearch, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.header, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img_back, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img_company_bg, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img_head, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_top_center, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_root, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.mScrollableLayout, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tabs, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tabs2, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_focus, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_release, 14);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_tips, 15);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_title, 16);
        sViewsWithIds.put(org.obvaren.mmy.R.id.viewpager, 17);
    }
	@NonNull
	public final TextView btnCollect;
	@NonNull
	public final TextView btnsearch;
	@NonNull
	public final RelativeLayout header;
	@NonNull
	public final TextView imgBack;
	@NonNull
	public final ImageView imgCompanyBg;
	@NonNull
	public final ImageView imgHead;
	@NonNull
	public final IncludeErrorLayoutBinding include;
	@NonNull
	public final TextView linTopCenter;
	@NonNull
	public final LinearLayout llRoot;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	public final ScrollableLayout mScrollableLayout;
	@NonNull
	public final LinearLayout tabs;
	@NonNull
	public final CommonTabLayout tabs2;
	@NonNull
	public final TextView tvFocus;
	@NonNull
	public final TextView tvRelease;
	@NonNull
	public final TextView tvTips;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final ViewPager viewpager;

	/**
	 * All ones until the constructor calls invalidateAll. After that, 0x1 means one pass is
	 * pending and 0 means none.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivtyCompanyNew2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// After this call every slot is filled, or null if the layout lacks that id; the casts
		// below assume each id has the view type named here.
		final Object[] bindings = mapBindings(bindingComponent, _root, 18, sIncludes, sViewsWithIds);
		this.btnCollect = (TextView) bindings[2];
		this.btnsearch = (TextView) bindings[3];
		this.header = (RelativeLayout) bindings[4];
		this.imgBack = (TextView) bindings[5];
		this.imgCompanyBg = (ImageView) bindings[6];
		this.imgHead = (ImageView) bindings[7];
		// mapBindings has already built the nested binding for the include, so this is only a
		// cast.
		this.include = (IncludeErrorLayoutBinding) bindings[1];
		// Makes this binding the container of include, so a rebind requested by include is routed
		// through this binding.
		setContainedBinding(this.include);
		this.linTopCenter = (TextView) bindings[8];
		this.llRoot = (LinearLayout) bindings[9];
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Removes the layout marker tag so this root cannot pass the bind check a second time.
		this.mboundView0.setTag(null);
		this.mScrollableLayout = (ScrollableLayout) bindings[10];
		this.tabs = (LinearLayout) bindings[11];
		this.tabs2 = (CommonTabLayout) bindings[12];
		this.tvFocus = (TextView) bindings[13];
		this.tvRelease = (TextView) bindings[14];
		this.tvTips = (TextView) bindings[15];
		this.tvTitle = (TextView) bindings[16];
		this.viewpager = (ViewPager) bindings[17];
		setRootTag(_root);
		// Must follow every assignment, because it schedules a pass that reads include.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only this binding's flag is reset; include is not invalidated here and keeps
				// whatever pending state it has.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Looks only at this binding's flag. Work still pending inside include is not reported
			// here.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so every id returns false.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no field change ever asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Runs include's pending bindings as part of this pass, after this binding's own flags are
		// cleared.
		executeBindingsOn(include);
	}

	@NonNull
	public static ActivtyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivtyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// When attachToRoot is true, the inflated root is added to root; either way its layout
		// params are built against root when root is not null. DataBindingUtil returns the binding
		// created for the inflated root.
		return (ActivtyCompanyNew2Binding)DataBindingUtil.inflate(inflater, R.layout.activty_company_new2, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivtyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivtyCompanyNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent means the root gets no parent LayoutParams, and the new binding is not
		// attached anywhere.
		return bind(inflater.inflate(R.layout.activty_company_new2, null, false), bindingComponent);
	}

	@NonNull
	public static ActivtyCompanyNew2Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivtyCompanyNew2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only the root of activty_company_new2 as inflated with its marker tag. Any other
		// view throws, and the message shows the tag that was found.
		if (!"layout/activty_company_new2_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivtyCompanyNew2Binding(bindingComponent, view);
	}
}
