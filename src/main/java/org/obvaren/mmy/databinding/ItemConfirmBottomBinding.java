/*
 * Binds the points row shown under the confirm-order list. The constructor maps the root and three
 * id-tagged views into slots and casts them into final fields, of which the root alone stays
 * private. The static factories lead to the constructor either through DataBindingUtil or through
 * bind's tag check. A single dirty-flag word under this object's lock tracks rebinds, which touch
 * no view because the layout has no variables.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.item_confirm_bottom: the points row under the confirm-order list.
 */
public class ItemConfirmBottomBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Three ids at slots 1 to 3. Here llItem is a child at slot 2, while in the activity-url
	 * binding the field of that name is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.cbx_integral, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_item, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_integral, 3);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final CheckBox cbxIntegral;
	@NonNull
	public final LinearLayout llItem;
	@NonNull
	public final TextView tvIntegral;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemConfirmBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Four slots, the root plus three children. Changing the id list without this count breaks
		// the casts below.
		final Object[] bindings = mapBindings(bindingComponent, _root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root loses its marker tag, so it can be bound only once, and setRootTag links it to
		// this binding.
		this.mboundView0.setTag(null);
		this.cbxIntegral = (CheckBox) bindings[1];
		this.llItem = (LinearLayout) bindings[2];
		this.tvIntegral = (TextView) bindings[3];
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * True while any bit of the flags is set, which holds from construction until executeBindings
	 * runs.
	 */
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
	 * Takes and zeroes the flags in one locked step. No view depends on them.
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
	public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The layout id picks the binding class inside DataBindingUtil, so this cast relies on the
		// layout and the class staying paired.
		return (ItemConfirmBottomBinding)DataBindingUtil.inflate(inflater, R.layout.item_confirm_bottom, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.item_confirm_bottom, null, false), bindingComponent);
	}

	@NonNull
	public static ItemConfirmBottomBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemConfirmBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries this tag. Any other view, or one already
		// bound, throws here.
		if (!"layout/item_confirm_bottom_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemConfirmBottomBinding(bindingComponent, view);
	}
}
