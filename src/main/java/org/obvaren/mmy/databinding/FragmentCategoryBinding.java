/*
 * Binds the fragment_category view tree, exposing the search image and the RecyclerView under a
 * LinearLayout root. inflate or bind creates the instance, and the constructor finds both views
 * once. The layout has no variables, so the dirty flag only goes from set to cleared.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.fragment_category: the search icon and the category grid.
 */
public class FragmentCategoryBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps img_search to slot 1 and recyclerview to slot 2; slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.img_search, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.recyclerview, 2);
    }
	@NonNull
	public final ImageView imgSearch;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * All ones at first; the constructor's invalidateAll narrows it to 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Three slots, matching the root plus the two mapped ids.
		final Object[] bindings = mapBindings(bindingComponent, _root, 3, sIncludes, sViewsWithIds);
		this.imgSearch = (ImageView) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the marker tag, so a second bind on this root fails the check.
		this.mboundView0.setTag(null);
		this.recyclerview = (RecyclerView) bindings[2];
		setRootTag(_root);
		// Placed last so that the first pass is scheduled only once every field is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the single pending bit under the lock before requestRebind schedules the
				// pass.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Nonzero until executeBindings runs, so this reports true right after construction.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so false is returned for any id.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so changes never trigger a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clears the flags under the lock; there are no expressions to apply to the views.
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Returns the binding that DataBindingUtil creates for the inflated fragment_category
		// root, attached to root only when attachToRoot is true.
		return (FragmentCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root's layout_ attributes are not turned into
		// LayoutParams.
		return bind(inflater.inflate(R.layout.fragment_category, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentCategoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root freshly inflated from fragment_category carries this tag; anything else
		// throws, with the tag it found.
		if (!"layout/fragment_category_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentCategoryBinding(bindingComponent, view);
	}
}
