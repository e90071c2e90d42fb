/*
 * Gives the activity_selection_sort screen typed handles on its toolbar, image view, tv2 text
 * view, ExpandableListView and OK button. Callers build it through inflate, which inflates the
 * layout first, or through bind on an existing root. Either way, the constructor maps five ids
 * plus the root into a six-slot array, stores the casts, tags the root and requests a rebind.
 * Dirty tracking uses one long under the instance lock: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_selection_sort: the category picture, the chosen names,
 * the category list and OK.
 */
public class ActivitySelectionSortBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the put order here, toolbar at 1 through btn_ok at 5. The
        // constructor reads each field from the matching slot, so btnOk comes from bindings[5].
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv2, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.expandlist, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_ok, 5);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Button btnOk;
	@NonNull
	public final ExpandableListView expandlist;
	@NonNull
	public final ImageView img;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tv2;

	/**
	 * Starts with all 64 bits set, so the binding is pending from the moment it exists.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivitySelectionSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Six slots: five ids and the root at 0.
		final Object[] bindings = mapBindings(bindingComponent, _root, 6, sIncludes, sViewsWithIds);
		this.btnOk = (Button) bindings[5];
		this.expandlist = (ExpandableListView) bindings[4];
		this.img = (ImageView) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root keeps no plain tag afterwards, which is why bind refuses this view if called on
		// it again.
		this.mboundView0.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.tv2 = (TextView) bindings[3];
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind comes after the flag is set, so the scheduled pass finds work pending.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero flag value, whether 0x1 or the initial all-ones, reports true.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable ids are accepted; the call always reports false.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field changes are ignored, and false tells the caller nothing was dirtied.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Swaps the flags for zero under the lock, ending the pending state that
			// hasPendingBindings reports.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Fills in the default DataBindingComponent, which may be null, and delegates to the
		// four-argument inflate.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivitySelectionSortBinding)DataBindingUtil.inflate(inflater, R.layout.activity_selection_sort, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The layout is inflated detached, with a null parent, and then passes through the tag
		// check in bind.
		return bind(inflater.inflate(R.layout.activity_selection_sort, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySelectionSortBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySelectionSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws when the tag differs from the activity_selection_sort root tag, including when it
		// is null.
		if (!"layout/activity_selection_sort_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySelectionSortBinding(bindingComponent, view);
	}
}
