/*
 * Gives the seek screen's code typed access to its two text fields, three buttons and list, all
 * found once when the binding is built. Callers obtain it through an inflate or bind overload. The
 * constructor maps the view tree into an array, assigns each field from its slot and marks itself
 * dirty. invalidateAll sets the dirty flag, executeBindings clears it and hasPendingBindings
 * reports it.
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
import android.widget.EditText;
import android.widget.ListView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_activity_seek: two name fields, three buttons and the list.
 */
public class ActivityActivitySeekBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 of the mapped array is reserved for the root, so these six ids plus the root give
        // the size 7 used in the constructor.
        sViewsWithIds.put(org.obvaren.mmy.R.id.etSeek, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.etSeeks, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btnInsert, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btnDelete, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btnUpdate, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lvSeek, 6);
    }
	@NonNull
	public final Button btnDelete;
	@NonNull
	public final Button btnInsert;
	@NonNull
	public final Button btnUpdate;
	@NonNull
	public final EditText etSeek;
	@NonNull
	public final EditText etSeeks;
	@NonNull
	public final ListView lvSeek;
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	/**
	 * Stays nonzero until executeBindings clears it, and hasPendingBindings reads only this value.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityActivitySeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Each slot is cast to its field's type, so a view with one of these ids but another class
		// would throw ClassCastException here.
		final Object[] bindings = mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds);
		this.btnDelete = (Button) bindings[4];
		this.btnInsert = (Button) bindings[3];
		this.btnUpdate = (Button) bindings[5];
		this.etSeek = (EditText) bindings[1];
		this.etSeeks = (EditText) bindings[2];
		this.lvSeek = (ListView) bindings[6];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root's plain tag is cleared here, so a later bind on this same view fails the tag
		// check.
		this.mboundView0.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Right after construction the flags are 1, so hasPendingBindings stays true until
				// the next executeBindings pass.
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Swapping under one lock keeps an invalidateAll that arrives afterwards pending for the
		// next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityActivitySeekBinding)DataBindingUtil.inflate(inflater, R.layout.activity_activity_seek, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivitySeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then checks and binds the root directly.
		return bind(inflater.inflate(R.layout.activity_activity_seek, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityActivitySeekBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivitySeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view inflated from another layout is rejected, and the message carries the tag it had.
		if (!"layout/activity_activity_seek_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityActivitySeekBinding(bindingComponent, view);
	}
}
