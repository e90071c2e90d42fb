/*
 * Wraps one inflated copy of the company-home pager layout and gives typed, final references to
 * its 22 id-tagged views. Every static inflate and bind factory ends in the constructor. The
 * constructor maps the view tree once into a slot array and casts each slot into a field.
 * mDirtyFlags is the only mutable state. invalidateAll, hasPendingBindings and executeBindings
 * share it under this object's lock. The layout declares no variables, so a rebind changes no view
 * and only clears the flags.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.fragment_fragment_company_home_view_pager: up to three product
 * cards, each with its picture, title, price and sales.
 */
public class FragmentFragmentCompanyHomeViewPagerBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for the
	 * root. The slot numbers must match the casts in the constructor. Adding a view needs a new
	 * id, an unused slot number and a larger count passed to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin1, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin1_img, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin1_tv1, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin1_tv2, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin1_tv3, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin2, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin2_img, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin2_tv1, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin2_tv2, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin2_tv3, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin3, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin3_img, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin3_tv1, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin3_tv2, 14);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin3_tv3, 15);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_two, 16);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_two_img, 17);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_two_tv1, 18);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_two_tv2, 19);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_two_tv3, 20);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin, 21);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_product_three, 22);
    }
	@NonNull
	public final LinearLayout lin;
	@NonNull
	public final LinearLayout lin1;
	@NonNull
	public final ImageView lin1Img;
	@NonNull
	public final TextView lin1Tv1;
	@NonNull
	public final TextView lin1Tv2;
	@NonNull
	public final TextView lin1Tv3;
	@NonNull
	public final LinearLayout lin2;
	@NonNull
	public final ImageView lin2Img;
	@NonNull
	public final TextView lin2Tv1;
	@NonNull
	public final TextView lin2Tv2;
	@NonNull
	public final TextView lin2Tv3;
	@NonNull
	public final LinearLayout lin3;
	@NonNull
	public final ImageView lin3Img;
	@NonNull
	public final TextView lin3Tv1;
	@NonNull
	public final TextView lin3Tv2;
	@NonNull
	public final TextView lin3Tv3;
	@NonNull
	public final LinearLayout linProductThree;
	@NonNull
	public final LinearLayout linProductTwo;
	@NonNull
	public final ImageView linProductTwoImg;
	@NonNull
	public final TextView linProductTwoTv1;
	@NonNull
	public final TextView linProductTwoTv2;
	@NonNull
	public final TextView linProductTwoTv3;
	@NonNull
	private final FrameLayout mboundView0;

	/**
	 * Starts with every bit set, so hasPendingBindings already reports true before the
	 * constructor's invalidateAll narrows the flags to bit 0.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentFragmentCompanyHomeViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 23 is the slot count: the root at index 0 plus ids 1 to 22. R.id.lin, for example, sits
		// in slot 21, so lin is read from bindings[21] although the field is declared first.
		final Object[] bindings = mapBindings(bindingComponent, _root, 23, sIncludes, sViewsWithIds);
		this.lin = (LinearLayout) bindings[21];
		this.lin1 = (LinearLayout) bindings[1];
		this.lin1Img = (ImageView) bindings[2];
		this.lin1Tv1 = (TextView) bindings[3];
		this.lin1Tv2 = (TextView) bindings[4];
		this.lin1Tv3 = (TextView) bindings[5];
		this.lin2 = (LinearLayout) bindings[6];
		this.lin2Img = (ImageView) bindings[7];
		this.lin2Tv1 = (TextView) bindings[8];
		this.lin2Tv2 = (TextView) bindings[9];
		this.lin2Tv3 = (TextView) bindings[10];
		this.lin3 = (LinearLayout) bindings[11];
		this.lin3Img = (ImageView) bindings[12];
		this.lin3Tv1 = (TextView) bindings[13];
		this.lin3Tv2 = (TextView) bindings[14];
		this.lin3Tv3 = (TextView) bindings[15];
		this.linProductThree = (LinearLayout) bindings[22];
		this.linProductTwo = (LinearLayout) bindings[16];
		this.linProductTwoImg = (ImageView) bindings[17];
		this.linProductTwoTv1 = (TextView) bindings[18];
		this.linProductTwoTv2 = (TextView) bindings[19];
		this.linProductTwoTv3 = (TextView) bindings[20];
		this.mboundView0 = (FrameLayout) bindings[0];
		// The root's tag held the layout marker string that bind checks. Clearing it means this
		// view cannot pass bind a second time, and setRootTag then stores this binding on the
		// root.
		this.mboundView0.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Sets only bit 0, the one flag this layout uses. The write is locked because executeBindings
	 * reads and clears the same field under the same lock, and requestRebind runs outside the
	 * lock.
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
	 * The layout has no variables, so every id is refused and false tells the caller nothing was
	 * set.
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

	/**
	 * Takes the flags and resets them to zero in one locked step. No view depends on them, so the
	 * visible effect is that hasPendingBindings turns false.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentFragmentCompanyHomeViewPagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home_view_pager, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, so the returned root is detached and
		// carries no parent layout params until the caller adds it somewhere.
		return bind(inflater.inflate(R.layout.fragment_fragment_company_home_view_pager, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view inflated from another layout fails here with a RuntimeException showing the tag
		// found. So does a view already bound once, because the constructor clears its tag.
		if (!"layout/fragment_fragment_company_home_view_pager_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentFragmentCompanyHomeViewPagerBinding(bindingComponent, view);
	}
}
