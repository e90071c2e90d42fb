/*
 * Binds the error overlay layout, whose root is itself a public field next to its single id-tagged
 * button. The constructor maps two slots and removes the root's marker tag. The factories reach
 * the constructor either through DataBindingUtil or through bind's tag check. The dirty flags only
 * record pending rebinds, since the layout declares no variables.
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
import android.widget.LinearLayout;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.include_error_layout: the error overlay and its retry button.
 */
public class IncludeErrorLayoutBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * One entry, so the root plus this button need two slots.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_ok, 1);
    }
	@NonNull
	public final Button btnOk;
	/**
	 * Unlike the other bindings, the root here is public, so callers can show or hide the whole
	 * overlay directly.
	 */
	@NonNull
	public final LinearLayout layout;

	private long mDirtyFlags = 0xffffffffffffffffL;

	public IncludeErrorLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Two slots: the root at index 0 and the button at 1.
		final Object[] bindings = mapBindings(bindingComponent, _root, 2, sIncludes, sViewsWithIds);
		this.btnOk = (Button) bindings[1];
		this.layout = (LinearLayout) bindings[0];
		// Clearing the layout marker means a later bind on this view throws, and setRootTag stores
		// this binding there instead.
		this.layout.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Leaves bit 0 set and schedules the rebind after the lock is released.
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
	 * No variable exists, so nothing is stored and false is returned.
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
	public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (IncludeErrorLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.include_error_layout, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.include_error_layout, null, false), bindingComponent);
	}

	@NonNull
	public static IncludeErrorLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static IncludeErrorLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag must be exactly this string. A null or foreign tag throws with the found tag in
		// the message.
		if (!"layout/include_error_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new IncludeErrorLayoutBinding(bindingComponent, view);
	}
}
