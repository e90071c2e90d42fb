/*
 * Binds the fragment_category_product view tree. It holds the sort controls, a refresh layout with
 * the product RecyclerView, a text view at the end of the list, and a nested
 * IncludeErrorLayoutBinding for the included error layout. The constructor fills the fields from
 * one mapBindings call, registers the nested binding, and then invalidates both bindings. Unlike
 * the other bindings here with an include, this one also invalidates include and asks it about
 * pending work, so invalidateAll, hasPendingBindings and executeBindings each reach into include.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.fragment_category_product: the sort bar, the product list, its empty
 * hint and the retry layout.
 */
public class FragmentCategoryProductBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 18, matching mapBindings below: the root at 0, the include at 1, and ids at 2 to
        // 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include lives in the root, at slot 0. Its binding goes to slot 1 and is built from
        // include_error_layout.
        sIncludes.setIncludes(0, new String[] {"include_error_layout"}, new int[] {1}, new int[] {R.layout.include_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids follow the layout order from slot 2 upward; the field declarations are alphabetical,
        // so the constructor pairs them by index.
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvcommon, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_price, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvprice, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivprice, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_click, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvclick, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivclick, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ll_news, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tvnews, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivnews, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.llgrid, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.ivgrid, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_sx, 14);
        sViewsWithIds.put(org.obvaren.mmy.R.id.refresh, 15);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rv_product, 16);
        sViewsWithIds.put(org.obvaren.mmy.R.id.loadend, 17);
    }
	@NonNull
	public final IncludeErrorLayoutBinding include;
	@NonNull
	public final ImageView ivclick;
	@NonNull
	public final ImageView ivgrid;
	@NonNull
	public final ImageView ivnews;
	@NonNull
	public final ImageView ivprice;
	@NonNull
	public final LinearLayout llClick;
	@NonNull
	public final LinearLayout llgrid;
	@NonNull
	public final LinearLayout llNews;
	@NonNull
	public final LinearLayout llPrice;
	@NonNull
	public final TextView loadend;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final MaterialRefreshLayout refresh;
	@NonNull
	public final RecyclerView rvProduct;
	@NonNull
	public final TextView tvclick;
	@NonNull
	public final TextView tvcommon;
	@NonNull
	public final TextView tvnews;
	@NonNull
	public final TextView tvprice;
	@NonNull
	public final TextView tvSx;

	/**
	 * All ones until the constructor's invalidateAll sets 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentCategoryProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		final Object[] bindings = mapBindings(bindingComponent, _root, 18, sIncludes, sViewsWithIds);
		// This must be assigned before invalidateAll runs at the end, because that call
		// invalidates include.
		this.include = (IncludeErrorLayoutBinding) bindings[1];
		// Makes this binding include's container, so include's rebind requests go through this
		// binding.
		setContainedBinding(this.include);
		this.ivclick = (ImageView) bindings[8];
		this.ivgrid = (ImageView) bindings[13];
		this.ivnews = (ImageView) bindings[11];
		this.ivprice = (ImageView) bindings[5];
		this.llClick = (LinearLayout) bindings[6];
		this.llgrid = (LinearLayout) bindings[12];
		this.llNews = (LinearLayout) bindings[9];
		this.llPrice = (LinearLayout) bindings[3];
		this.loadend = (TextView) bindings[17];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the marker tag so this root fails any later bind check.
		this.mboundView0.setTag(null);
		this.refresh = (MaterialRefreshLayout) bindings[15];
		this.rvProduct = (RecyclerView) bindings[16];
		this.tvclick = (TextView) bindings[7];
		this.tvcommon = (TextView) bindings[2];
		this.tvnews = (TextView) bindings[10];
		this.tvprice = (TextView) bindings[4];
		this.tvSx = (TextView) bindings[14];
		setRootTag(_root);
		// Runs after all fields are set, include included, since it calls include.invalidateAll.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Marks the nested binding dirty too, so the next pass refreshes it along with this one.
		include.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// With this binding's flag at 0, the result depends on include. For example, flags 0 and
		// include pending gives true.
		return include.hasPendingBindings();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = false;
		// No variables exist, so every id returns false.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so nothing here triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Runs include's pending bindings inside this pass, after this binding's flags are
		// cleared.
		executeBindingsOn(include);
	}

	@NonNull
	public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates fragment_category_product and returns the binding made for its
		// root, added to root when attachToRoot is true.
		return (FragmentCategoryProductBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category_product, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with a null parent, so no parent LayoutParams are built, then checks the tag
		// through bind.
		return bind(inflater.inflate(R.layout.fragment_category_product, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentCategoryProductBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws with the tag it found unless the view is a fragment_category_product root that
		// has not been bound yet.
		if (!"layout/fragment_category_product_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentCategoryProductBinding(bindingComponent, view);
	}
}
