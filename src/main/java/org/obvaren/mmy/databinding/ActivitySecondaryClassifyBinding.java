/*
 * Binds the activity_secondary_classify view tree to typed fields: a toolbar, a base text view, a
 * search button and the edit text. The static factories either inflate the layout or accept an
 * existing root view, then hand it to the constructor. The constructor pulls the four views out of
 * a five-slot array from mapBindings, tags the root with this binding and schedules a rebind.
 * mDirtyFlags is the only mutable state: invalidateAll raises it, executeBindings lowers it, and
 * every access holds the instance lock.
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
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_secondary_classify: the toolbar, the base button, the search
 * box and its button.
 */
public class ActivitySecondaryClassifyBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are put at slots 1 through 4, with slot 0 reserved for the root. The constructor
        // reads toolbar back from bindings[4] and edittext from bindings[3].
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_base, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_search, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edittext, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 4);
    }
	@NonNull
	public final TextView btnBase;
	@NonNull
	public final Button btnSearch;
	@NonNull
	public final DrawableCenterEditText edittext;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Every bit starts set, so the binding counts as pending even before the constructor's
	 * invalidateAll.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivitySecondaryClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Five slots: the root at 0 plus the four ids.
		final Object[] bindings = mapBindings(bindingComponent, _root, 5, sIncludes, sViewsWithIds);
		this.btnBase = (TextView) bindings[1];
		this.btnSearch = (Button) bindings[2];
		this.edittext = (DrawableCenterEditText) bindings[3];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// After this the root's plain tag is null, so the tag test in bind fails on any later call
		// for this view.
		this.mboundView0.setTag(null);
		this.toolbar = (Toolbar) bindings[4];
		setRootTag(_root);
		// Comes last, once every field is assigned, so the scheduled rebind runs against a fully
		// built binding.
		invalidateAll();
	}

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
			// True whenever any dirty bit remains, which holds from construction until
			// executeBindings runs.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns false for every id, so no variable can be set on this binding.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No field is observed, so a change report never dirties the binding.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags together under the lock keeps a concurrent
			// invalidateAll from being lost between the read and the reset.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Fills in the default component and delegates to the four-argument inflate.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivitySecondaryClassifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_secondary_classify, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The root is inflated with no parent and is not attached; bind then checks its tag before
		// building the binding.
		return bind(inflater.inflate(R.layout.activity_secondary_classify, null, false), bindingComponent);
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySecondaryClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws a RuntimeException carrying the actual tag when the view is not an untouched
		// activity_secondary_classify root.
		if (!"layout/activity_secondary_classify_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySecondaryClassifyBinding(bindingComponent, view);
	}
}
