/*
 * Gives the add-product screen typed access to its toolbar, tab strip and pager, resolved once
 * when the binding is created. An inflate or bind overload builds the binding. The constructor
 * maps the view tree, assigns the three fields plus the root and schedules a first pass. The only
 * state is a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * tests.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_add_activity_product: the toolbar, the tabs and their pages.
 */
public class ActivityAddActivityProductBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three ids fill slots 1 to 3 of the array, and the root takes slot 0, so the
        // constructor asks mapBindings for 4 slots.
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.top_tab, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.vp_container, 3);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TabLayout topTab;
	@NonNull
	public final ViewPager vpContainer;

	/**
	 * All bits are set at the start, so the binding counts as pending even before invalidateAll
	 * runs.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAddActivityProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		final Object[] bindings = mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the root's layout marker tag, so bind would reject this view if it were passed
		// in again.
		this.mboundView0.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.topTab = (TabLayout) bindings[2];
		this.vpContainer = (ViewPager) bindings[3];
		// Stores this binding on the root view so the library can look it up from that view.
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
		// returns true.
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
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityAddActivityProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Passing attachToRoot as true adds the inflated view to root; root may be null only when
		// not attaching.
		return (ActivityAddActivityProductBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_activity_product, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityAddActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_add_activity_product, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityAddActivityProductBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddActivityProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws RuntimeException with the tag it found when the view is not this layout's tagged
		// root.
		if (!"layout/activity_add_activity_product_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityAddActivityProductBinding(bindingComponent, view);
	}
}
