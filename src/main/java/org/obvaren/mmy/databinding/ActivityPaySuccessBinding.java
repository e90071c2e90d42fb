/*
 * Gives the payment success screen typed access to its address, consignee and price texts, its two
 * buttons, image, list, refresh container and toolbar. One of the inflate or bind overloads builds
 * it. The constructor walks the view tree once, copies nine views plus the root from the mapped
 * array and schedules a pass. The shared state is a single dirty flag that invalidateAll raises,
 * executeBindings lowers and hasPendingBindings reads.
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
 * Holds the views of R.layout.activity_pay_success: the paid order's address, consignee and price, the two buttons and the product grid.
 */
public class ActivityPaySuccessBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine ids fill slots 1 to 9 and the root takes slot 0, so mapBindings is asked for 10
        // entries.
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_home, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_order, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.iv_img, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_view, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.swipe, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_address, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_consignee, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_price, 9);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Button btnHome;
	@NonNull
	public final Button btnOrder;
	@NonNull
	public final ImageView ivImg;
	@NonNull
	public final RecyclerView rvView;
	@NonNull
	public final SwipeRefreshLayout swipe;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvConsignee;
	@NonNull
	public final TextView tvPrice;

	/**
	 * Every bit starts set, and hasPendingBindings stays true until executeBindings first zeroes
	 * it.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Views found under these ids land at their table slots; the casts below assume the layout
		// declares these exact widget classes.
		final Object[] bindings = mapBindings(bindingComponent, _root, 10, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Drops the root's layout marker so the same view cannot be bound twice through bind.
		this.mboundView0.setTag(null);
		this.btnHome = (Button) bindings[1];
		this.btnOrder = (Button) bindings[2];
		this.ivImg = (ImageView) bindings[3];
		this.rvView = (RecyclerView) bindings[4];
		this.swipe = (SwipeRefreshLayout) bindings[5];
		this.toolbar = (Toolbar) bindings[6];
		this.tvAddress = (TextView) bindings[7];
		this.tvConsignee = (TextView) bindings[8];
		this.tvPrice = (TextView) bindings[9];
		// Registers this binding on the root view so the library can look it up later.
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting one bit is enough: for example, flags of 0 become 1 and
				// hasPendingBindings flips to true.
				mDirtyFlags = 0x1L;
		}
		// The pass is deferred through requestRebind instead of running inside this call.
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
		// Unconditionally false, so callers cannot set any variable here.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Observed field changes never mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The swap must happen under the lock, so an invalidateAll on another thread is either
			// seen now or left for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Lets DataBindingUtil inflate and bind, attaching the view to root when asked.
		return (ActivityPaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_success, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Detached inflation with no parent and no attachment; the tag check happens in bind.
		return bind(inflater.inflate(R.layout.activity_pay_success, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityPaySuccessBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// An unrelated or untagged view throws a RuntimeException whose message includes the tag
		// actually found.
		if (!"layout/activity_pay_success_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPaySuccessBinding(bindingComponent, view);
	}
}
