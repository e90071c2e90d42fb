/*
 * Binds the product page layout: a toolbar, a progress bar and a web view under a root that is
 * itself exposed as llItem. The constructor maps four slots, casts them into final fields and
 * clears the root's marker tag. The factories reach it either through DataBindingUtil or through
 * bind's tag check. Dirty flags under this object's lock only record rebind requests, because the
 * layout has no variables.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.item_product_activity_url: the page of a product on activity, under its toolbar.
 */
public class ItemProductActivityUrlBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Three children at slots 1 to 3. The root takes slot 0 without an entry here, since it is
	 * found through its layout tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.Prs, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.webView, 3);
    }
	/**
	 * Filled from slot 0, so it is the layout root rather than a child with its own id.
	 */
	@NonNull
	public final LinearLayout llItem;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ProgressBar Prs;
	@NonNull
	public final WebView webView;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemProductActivityUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Four slots, the root and three children. A wrong class at any slot fails at its cast.
		final Object[] bindings = mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds);
		this.llItem = (LinearLayout) bindings[0];
		// After this the root no longer carries the marker, so bind rejects it, and setRootTag
		// stores this binding on it.
		this.llItem.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.Prs = (ProgressBar) bindings[2];
		this.webView = (WebView) bindings[3];
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Narrows the flags to bit 0 and schedules a rebind outside the lock.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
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

	/**
	 * No variable is declared, so any id leaves the binding unchanged and returns false.
	 */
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
	public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemProductActivityUrlBinding)DataBindingUtil.inflate(inflater, R.layout.item_product_activity_url, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Returns a detached root with no parent layout params. The tag check in bind still
		// applies.
		return bind(inflater.inflate(R.layout.item_product_activity_url, null, false), bindingComponent);
	}

	@NonNull
	public static ItemProductActivityUrlBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProductActivityUrlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Anything but this layout's root marker, including a null tag, throws a RuntimeException.
		if (!"layout/item_product_activity_url_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemProductActivityUrlBinding(bindingComponent, view);
	}
}
