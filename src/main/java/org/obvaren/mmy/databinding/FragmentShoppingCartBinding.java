/*
 * Binds the shopping-cart layout: one pass over the inflated tree fills a final field for each of
 * 12 id-tagged views, and callers then wire listeners and adapters onto them. Inflation goes
 * either through DataBindingUtil or through a plain inflater followed by the tag-checked bind. A
 * single dirty-flag word tracks rebind requests, but the layout has no variables, so a rebind
 * updates nothing on screen.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.fragment_shopping_cart: the edit button, the cart list with its refresh
 * layout, the empty view and the bottom bar.
 */
public class FragmentShoppingCartBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers follow the order in which the ids are listed here, not the order of the views
	 * in the layout. R.id.lin is slot 7 here but 21 in the company-home binding, because each
	 * layout numbers its own slots.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_delete, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_empty, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_total_number, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.checkbox_all, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edit_all, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.expandlist, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.refresh, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_center, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_edit, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_nomal, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_total_price, 12);
    }
	@NonNull
	public final Button btnDelete;
	@NonNull
	public final Button btnEmpty;
	@NonNull
	public final Button btnTotalNumber;
	@NonNull
	public final CheckBox checkboxAll;
	@NonNull
	public final TextView editAll;
	@NonNull
	public final ExpandableListView expandlist;
	@NonNull
	public final LinearLayout lin;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final MaterialRefreshLayout refresh;
	@NonNull
	public final LinearLayout relCenter;
	@NonNull
	public final LinearLayout relEdit;
	@NonNull
	public final LinearLayout relNomal;
	@NonNull
	public final TextView tvTotalPrice;

	/**
	 * All bits start set, so the binding counts as pending from the moment it exists.
	 * invalidateAll then leaves only bit 0.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 13 slots: the root at 0 and the twelve ids above at 1 to 12. A view whose class differs
		// from the cast for its slot throws ClassCastException here.
		final Object[] bindings = mapBindings(bindingComponent, _root, 13, sIncludes, sViewsWithIds);
		this.btnDelete = (Button) bindings[1];
		this.btnEmpty = (Button) bindings[2];
		this.btnTotalNumber = (Button) bindings[3];
		this.checkboxAll = (CheckBox) bindings[4];
		this.editAll = (TextView) bindings[5];
		this.expandlist = (ExpandableListView) bindings[6];
		this.lin = (LinearLayout) bindings[7];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the layout marker from the root so it cannot be bound again, and setRootTag
		// below puts this binding in its place.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[8];
		this.relCenter = (LinearLayout) bindings[9];
		this.relEdit = (LinearLayout) bindings[10];
		this.relNomal = (LinearLayout) bindings[11];
		this.tvTotalPrice = (TextView) bindings[12];
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Both the constructor and callers use this to force a fresh pass. The flag write is locked,
	 * and the scheduling call runs after the lock is released.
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
	 * Reads and zeroes the flags atomically with respect to invalidateAll. No bound expression
	 * exists, so no view is touched.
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
	public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentShoppingCartBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentShoppingCartBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The "_0" suffix marks the root of this layout. Any other tag, including null, ends in a
		// RuntimeException rather than a wrong binding.
		if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentShoppingCartBinding(bindingComponent, view);
	}
}
