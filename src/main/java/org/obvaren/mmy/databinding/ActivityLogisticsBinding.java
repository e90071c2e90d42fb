/*
 * Holds typed references to the views of the activity_logistics layout, so an activity can reach
 * its toolbar, image, scroll view, three text views and list without looking each one up. The
 * static inflate and bind factories produce an instance. The constructor has mapBindings walk the
 * view tree once, placing each view in the array slot given by sViewsWithIds, and then casts each
 * slot into its field. The layout declares no variables, so the dirty-flag methods only track
 * whether the one pending rebind has run.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.obvaren.mmy.R;

public class ActivityLogisticsBinding extends ViewDataBinding {
    
	/**
	 * No included layouts, so mapBindings has no nested bindings to build.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
	 * root, so the ids fill 1 to 7; the view with id toolbar, for example, lands in bindings[1]
	 * and becomes the toolbar field.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.scroll, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.name, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.number, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.status, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.recyclerview, 7);
    }
	@NonNull
	public final ImageView img;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView status;
    @NonNull
    public final Toolbar toolbar;

	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to bit 0x1. Any
	 * non-zero value means a rebind is still pending. It is read and written only under this
	 * object's lock.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		// The 0 passed to super is the count of observed local fields, and this layout has none.
		super(bindingComponent, _root, 0);
		// The size 8 is one root slot plus the seven ids above. If a view with one of these ids
		// has another type, its cast below throws ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, _root, 8, sIncludes, sViewsWithIds);
		this.img = (ImageView) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The layout tag that bind checked is cleared once the views are mapped.
		this.mboundView0.setTag(null);
		this.name = (TextView) bindings[4];
		this.number = (TextView) bindings[5];
		this.recyclerview = (RecyclerView) bindings[7];
		this.scroll = (ScrollView) bindings[3];
		this.status = (TextView) bindings[6];
		this.toolbar = (Toolbar) bindings[1];
		// Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
		// view later.
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Called after the lock is released, so the scheduled executeBindings can take the same
		// lock to read and clear the flags.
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
		// There are no layout variables, so every id is rejected and false tells the caller the
		// variable does not belong here.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no field change can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		// Reading and zeroing the flags under the lock makes hasPendingBindings return false until
		// invalidateAll sets a bit again.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityLogisticsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_logistics, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and without attaching, then checks and wraps the new root
		// through bind.
		return bind(inflater.inflate(R.layout.activity_logistics, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityLogisticsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root inflated from activity_logistics carries this tag. Any other view, including
		// one with no tag, fails here before any cast runs.
		if (!"layout/activity_logistics_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityLogisticsBinding(bindingComponent, view);
	}
}
