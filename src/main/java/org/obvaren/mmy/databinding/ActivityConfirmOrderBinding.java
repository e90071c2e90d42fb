/*
 * Gives the order confirmation screen typed access to its toolbar, pull-to-refresh container, shop
 * list, image, amount text and submit button. An inflate or bind overload leads to the
 * constructor. The constructor walks the view tree once, copies the six views and the root out of
 * the mapped array and marks the binding for a first pass. A single dirty flag links
 * invalidateAll, executeBindings and hasPendingBindings.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_confirm_order: the toolbar, the shop list under pull-to-refresh, the amount to pay and the submit button.
 */
public class ActivityConfirmOrderBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are numbered 1 to 6 here to match the casts in the constructor; adding a view needs
        // a new slot and a count larger than 7.
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_submit_order, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.iv_img, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_view, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.swipe, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_heji_price, 6);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Button btnSubmitOrder;
	@NonNull
	public final ImageView ivImg;
	@NonNull
	public final RecyclerView rvView;
	@NonNull
	public final SwipeRefreshLayout swipe;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvHejiPrice;

	/**
	 * Starts at all ones; only invalidateAll and executeBindings change it, and both do so while
	 * holding the lock on this object.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// mapBindings returns an array of 7 in which slot 0 is the root and slots 1 to 6 follow
		// the id table above.
		final Object[] bindings = mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root's marker tag is cleared here, so a repeated bind on this view is refused.
		this.mboundView0.setTag(null);
		this.btnSubmitOrder = (Button) bindings[1];
		this.ivImg = (ImageView) bindings[2];
		this.rvView = (RecyclerView) bindings[3];
		// Cast to the support SwipeRefreshLayout, so the layout must use that class for the swipe
		// id.
		this.swipe = (SwipeRefreshLayout) bindings[4];
		this.toolbar = (Toolbar) bindings[5];
		this.tvHejiPrice = (TextView) bindings[6];
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Resets the flags to a single bit, so after this call hasPendingBindings reports
				// true.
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
		// No observables are watched here, so the method returns false for every change.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and zeroing the flags in one locked step makes each invalidation count toward
			// exactly one pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityConfirmOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The no-parent path inflates the view detached, then runs the same tag check as bind.
		return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityConfirmOrderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A wrong or missing tag throws RuntimeException naming the tag found, for example "view
		// tag isn't correct on view:null" for an untagged view.
		if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityConfirmOrderBinding(bindingComponent, view);
	}
}
