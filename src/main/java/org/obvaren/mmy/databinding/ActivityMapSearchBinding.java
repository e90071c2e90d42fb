/*
 * Binds the activity_map_search layout to typed fields for its toolbar, search edit text and
 * button, swipe-refresh container, result list and no-data panel. An instance comes from inflate,
 * which inflates the layout, or from bind, which checks that an existing view came from this
 * layout. The constructor then fills a 7-slot array from the view tree and casts each slot to its
 * field. With no layout variables, the dirty flags only record whether the first rebind has run.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.mmy.R;

public class ActivityMapSearchBinding extends ViewDataBinding {
    
	/**
	 * No included layouts to bind.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Tells mapBindings where to store each id's view: edittext goes to slot 2 and rl_nodata to
	 * slot 6, while slot 0 holds the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edittext, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_search, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.swipe, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_nodata, 6);
    }
	@NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;

	/**
	 * Nonzero means a rebind is pending. It starts fully set, and the lock on this object guards
	 * every access.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Seven slots cover the root and the six ids. The casts below rely on each id's view
		// having exactly the stated type.
		final Object[] bindings = mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds);
		this.btnSearch = (TextView) bindings[3];
		this.edittext = (DrawableCenterEditText) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root's layout tag was only needed for the check in bind, so it is cleared after
		// mapping.
		this.mboundView0.setTag(null);
		this.rlNodata = (RelativeLayout) bindings[6];
		this.rv = (RecyclerView) bindings[5];
		this.swipe = (SwipeRefreshLayout) bindings[4];
		this.toolbar = (Toolbar) bindings[1];
		// Lets DataBindingUtil.getBinding recover this object from the root view.
		setRootTag(_root);
		// Marks the binding dirty and queues the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind runs outside the synchronized block so the rebind it schedules can take
		// the lock itself.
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
		// Always false because the layout defines no variables to set.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered, so this never asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Consumes the pending bits. Since no binding expressions exist, no view is touched
			// and the only effect is that hasPendingBindings turns false.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default component registered with DataBindingUtil, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityMapSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_search, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Passing a null parent with attachToRoot false returns the layout root itself, which bind
		// then checks and wraps.
		return bind(inflater.inflate(R.layout.activity_map_search, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityMapSearchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Fails fast when the view was not inflated from activity_map_search, reporting the tag
		// that was found.
		if (!"layout/activity_map_search_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMapSearchBinding(bindingComponent, view);
	}
}
