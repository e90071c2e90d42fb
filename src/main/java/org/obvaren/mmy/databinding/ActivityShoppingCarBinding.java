/*
 * Maps the activity_shopping_car view tree onto 14 final fields: the bar toolbar, the back icon,
 * the edit and select-all controls, the delete, empty and total buttons, the ExpandableListView
 * inside its refresh layout, several LinearLayout groups and the total price text. The inflate
 * overloads and bind all converge on the constructor. It takes a 15-slot array from mapBindings,
 * casts each slot to its field, clears the root's layout tag, tags the root with the binding and
 * marks it dirty. mDirtyFlags is the one piece of mutable state, and invalidateAll,
 * hasPendingBindings and executeBindings each touch it only while holding the instance lock.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_shopping_car: the toolbar with its back and edit buttons, the
 * cart list with its refresh layout, the empty view and the bottom bar.
 */
public class ActivityShoppingCarBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot from 1 to 14, with the root at 0. The constructor must read
        // the same slot for each field: checkbox_all at 6 becomes checkboxAll, and tv_total_price
        // at 14 becomes tvTotalPrice.
        sViewsWithIds.put(org.obvaren.mmy.R.id.bar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ic_back, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_delete, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_empty, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_total_number, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.checkbox_all, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edit_all, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.expandlist, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.refresh, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_center, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_edit, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_nomal, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_total_price, 14);
    }
	/**
	 * The toolbar is held under the name bar, after its id.
	 */
	@NonNull
	public final Toolbar bar;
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
	public final ImageView icBack;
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
	 * All ones until invalidateAll in the constructor sets it to 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityShoppingCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 15 is the highest slot, 14, plus the root slot 0.
		final Object[] bindings = mapBindings(bindingComponent, _root, 15, sIncludes, sViewsWithIds);
		this.bar = (Toolbar) bindings[1];
		this.btnDelete = (Button) bindings[3];
		this.btnEmpty = (Button) bindings[4];
		this.btnTotalNumber = (Button) bindings[5];
		this.checkboxAll = (CheckBox) bindings[6];
		this.editAll = (TextView) bindings[7];
		this.expandlist = (ExpandableListView) bindings[8];
		// icBack comes from slot 2 even though it is assigned after slot 8; the order of these
		// assignments does not matter, only the slot number.
		this.icBack = (ImageView) bindings[2];
		// lin, relCenter, relEdit and relNomal share the LinearLayout type. Swapping their slots
		// would still compile and run, but each field would get another group's view.
		this.lin = (LinearLayout) bindings[9];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// With the root's plain tag now null, a second bind on this view fails the tag check and
		// throws.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[10];
		this.relCenter = (LinearLayout) bindings[11];
		this.relEdit = (LinearLayout) bindings[12];
		this.relNomal = (LinearLayout) bindings[13];
		this.tvTotalPrice = (TextView) bindings[14];
		setRootTag(_root);
		// Runs only after all fields are set, so the rebind it requests sees a complete binding.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets one bit and drops any earlier value, including the initial all-ones.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending work until executeBindings has zeroed the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Refuses every variable id with false.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so no change ever dirties this binding.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The copy and the reset share one lock, so an invalidateAll from another thread
			// either lands before the read or leaves a fresh bit afterwards.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With a parent supplied, DataBindingUtil does the inflation and returns the binding, cast
		// here. attachToRoot controls whether the root joins that parent.
		return (ActivityShoppingCarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shopping_car, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, so the caller must place the returned root
		// view.
		return bind(inflater.inflate(R.layout.activity_shopping_car, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityShoppingCarBinding bind(@NonNull View view) {
		// Passes on the default component from DataBindingUtil, which may be null.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityShoppingCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view without the activity_shopping_car root tag, null included, makes bind throw a
		// RuntimeException that shows the tag it found.
		if (!"layout/activity_shopping_car_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityShoppingCarBinding(bindingComponent, view);
	}
}
