/*
 * Binds the address header of the confirm-order list. The constructor finds the root and three
 * id-tagged views, exposes all but the root as final fields, and clears the root's marker tag. The
 * static factories either inflate through DataBindingUtil or inflate and then verify the marker in
 * bind before constructing. A locked dirty-flag word records pending rebinds, which change nothing
 * here since no variables exist.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.head_confirm_order_adress_item: the address row heading the confirm-order list.
 */
public class HeadConfirmOrderAdressItemBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Three entries, so the array passed to mapBindings needs four slots, with index 0 for the
	 * root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_address, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_address, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_name_phone, 3);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final LinearLayout llAddress;
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvNamePhone;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public HeadConfirmOrderAdressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// The count 4 must stay in step with the highest slot number above plus one, or a slot
		// read below falls outside the array.
		final Object[] bindings = mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Once the marker is cleared, bind rejects this view. The binding is reached through the
		// root from now on.
		this.mboundView0.setTag(null);
		this.llAddress = (LinearLayout) bindings[1];
		this.tvAddress = (TextView) bindings[2];
		this.tvNamePhone = (TextView) bindings[3];
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Drops the flags to bit 0 and asks for a rebind. hasPendingBindings stays true until
	 * executeBindings clears them.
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Swaps the flags for zero under the lock. With no expressions there is nothing else to run.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (HeadConfirmOrderAdressItemBinding)DataBindingUtil.inflate(inflater, R.layout.head_confirm_order_adress_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A detached root is returned, with no parent and no layout params from one.
		return bind(inflater.inflate(R.layout.head_confirm_order_adress_item, null, false), bindingComponent);
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static HeadConfirmOrderAdressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects views from other layouts and views already bound, both of which lack this exact
		// tag.
		if (!"layout/head_confirm_order_adress_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new HeadConfirmOrderAdressItemBinding(bindingComponent, view);
	}
}
