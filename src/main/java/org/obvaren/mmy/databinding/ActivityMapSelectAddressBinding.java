/*
 * Wraps the activity_map_select_address layout in typed fields: a search bar with back button,
 * edit text and search button, a top strip, a result list and a no-data panel. inflate and bind
 * both reach the constructor. It maps the tree into an 8-slot array keyed by sViewsWithIds and
 * casts each slot into a field. There are no variables or observed fields, so executeBindings only
 * clears the single dirty bit that invalidateAll sets.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.mmy.R;

public class ActivityMapSelectAddressBinding extends ViewDataBinding {
    
	/**
	 * Null, meaning no nested binding layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Each id gets a fixed slot after the root's slot 0. edit_search is at 1, and the edittext
	 * inside it is at 4, so bindings[4] becomes the DrawableCenterEditText field.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.edit_search, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.line_top, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_back, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.edittext, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btnsearch, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_view, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lay_nodata, 7);
    }
	@NonNull
    public final ImageButton btnBack;
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final RelativeLayout editSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final RelativeLayout layNodata;
    @NonNull
    public final LinearLayout lineTop;
	/**
	 * The root is kept private and is available through getRoot.
	 */
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
    public final RecyclerView rvView;

	/**
	 * All bits start set; the constructor's invalidateAll replaces them with 0x1. Access is
	 * synchronized on this object.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityMapSelectAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Eight slots are the root plus seven ids. A view whose class does not match its field
		// here causes a ClassCastException in the casts below.
		final Object[] bindings = mapBindings(bindingComponent, _root, 8, sIncludes, sViewsWithIds);
		this.btnBack = (ImageButton) bindings[3];
		this.btnsearch = (TextView) bindings[5];
		this.editSearch = (RelativeLayout) bindings[1];
		this.edittext = (DrawableCenterEditText) bindings[4];
		this.layNodata = (RelativeLayout) bindings[7];
		this.lineTop = (LinearLayout) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the root's layout tag after mapping, since that tag was only used by the check in
		// bind.
		this.mboundView0.setTag(null);
		this.rvView = (RecyclerView) bindings[6];
		// Records this binding on the root for later lookup through DataBindingUtil.
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single bit is enough because no variables need bits of their own.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True between any invalidateAll and the next executeBindings, false afterwards.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Every variable id is unknown to this layout, so the result is always false.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never dirties the binding, as no fields are observed.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags in one locked step keeps an invalidateAll on another
			// thread from being lost; its bit is either consumed now or left for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The layout id chooses this binding class, so the cast of DataBindingUtil's result
		// succeeds.
		return (ActivityMapSelectAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_select_address, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The view is created detached and then goes through bind like any other view.
		return bind(inflater.inflate(R.layout.activity_map_select_address, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityMapSelectAddressBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityMapSelectAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag is set only on a root inflated from activity_map_select_address. A view from
		// another layout, or one with no tag, throws here.
		if (!"layout/activity_map_select_address_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMapSelectAddressBinding(bindingComponent, view);
	}
}
