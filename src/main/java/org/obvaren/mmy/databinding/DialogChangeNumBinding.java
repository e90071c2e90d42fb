/*
 * Binds the dialog_change_num view tree and exposes its root's five child views by id. Callers get
 * an instance from inflate or from bind, and the constructor maps the views once. The dirty flag
 * follows the usual cycle: set by invalidateAll, seen by hasPendingBindings, and cleared by
 * executeBindings. Since no variables exist, a pass never changes any view.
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
import android.widget.EditText;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.dialog_change_num: the number with its minus and plus, cancel and confirm.
 */
public class DialogChangeNumBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each id to a slot in order, from lin_sub at 1 to confirm at 5. Slot 0 stays for the
	 * root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_sub, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_count_edit, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_add, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.cancle, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.confirm, 5);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final TextView linSub;
	@NonNull
	public final EditText tvCountEdit;
	@NonNull
	public final TextView linAdd;
	@NonNull
	public final TextView cancle;
	@NonNull
	public final TextView confirm;

	/**
	 * Starts fully set; the constructor's invalidateAll leaves 0x1 until the first pass clears it.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public DialogChangeNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Six slots: the root plus the five ids mapped above.
		final Object[] bindings = mapBindings(bindingComponent, _root, 6, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the marker tag that bind checked, so binding this root again fails.
		this.mboundView0.setTag(null);
		this.linSub = (TextView) bindings[1];
		// The one editable view in this layout; the other four are TextViews, so the casts would
		// fail if the layout changed these types.
		this.tvCountEdit = (EditText) bindings[2];
		this.linAdd = (TextView) bindings[3];
		this.cancle = (TextView) bindings[4];
		this.confirm = (TextView) bindings[5];
		setRootTag(_root);
		// Runs after all fields are set, so the scheduled pass never sees an unassigned field.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets a single pending bit and then schedules a pass with requestRebind.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true from construction until the first executeBindings, and again after each
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns false for every id, because the layout declares no variables.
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
			// Swaps the flags for 0 under the lock; with no expressions, no view is touched.
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Delegates to DataBindingUtil, which inflates dialog_change_num into root when it is
		// given and returns the binding for the new root.
		return (DialogChangeNumBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_change_num, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then runs the same tag check as bind.
		return bind(inflater.inflate(R.layout.dialog_change_num, null, false), bindingComponent);
	}

	@NonNull
	public static DialogChangeNumBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogChangeNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws a RuntimeException that includes the tag it found when the view is not a freshly
		// inflated dialog_change_num root.
		if (!"layout/dialog_change_num_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogChangeNumBinding(bindingComponent, view);
	}
}
