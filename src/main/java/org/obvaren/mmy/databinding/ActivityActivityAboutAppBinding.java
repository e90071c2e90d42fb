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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_activity_about_app.
 */
public class ActivityActivityAboutAppBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed slot of the bindings array, from 1 to 9; slot 0 holds the root.
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_version, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rvguide, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.about_us, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.customer_tel, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.customer_telephone, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.feedback, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_out_login, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_copyright, 9);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final TextView aboutUs;
	@NonNull
	public final Button btnOutLogin;
	@NonNull
	public final LinearLayout customerTel;
	@NonNull
	public final TextView customerTelephone;
	@NonNull
	public final TextView feedback;
	@NonNull
	public final TextView rvguide;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvCopyright;
	@NonNull
	public final TextView tvVersion;

	/**
	 * All bits are set at first. The constructor's invalidateAll narrows this to the one bit this
	 * layout has.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityActivityAboutAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 10 slots: the root plus the nine views with ids.
		final Object[] bindings = mapBindings(bindingComponent, _root, 10, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root's tag is cleared, and setRootTag below then ties the root to this binding.
		this.mboundView0.setTag(null);
		// Each field reads its slot from the table above. For example, about_us has slot 4, so
		// aboutUs is bindings[4] cast to TextView. A view of another type in the layout would fail
		// this cast.
		this.aboutUs = (TextView) bindings[4];
		this.btnOutLogin = (Button) bindings[8];
		this.customerTel = (LinearLayout) bindings[5];
		this.customerTelephone = (TextView) bindings[6];
		this.feedback = (TextView) bindings[7];
		this.rvguide = (TextView) bindings[3];
		this.toolbar = (Toolbar) bindings[1];
		this.tvCopyright = (TextView) bindings[9];
		this.tvVersion = (TextView) bindings[2];
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The flag is set before requestRebind so that the scheduled pass sees pending
				// work.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any non-zero flag means a rebind is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables exist here, so every id is reported as not set.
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
			// The flags are read and cleared together under the lock so that a concurrent
			// invalidateAll is not lost. The copy goes unused because there are no expressions.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the app's default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates into root and returns the binding it creates for this layout,
		// cast to this class.
		return (ActivityActivityAboutAppBinding)DataBindingUtil.inflate(inflater, R.layout.activity_activity_about_app, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated without a parent, then checked and bound through bind.
		return bind(inflater.inflate(R.layout.activity_activity_about_app, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityActivityAboutAppBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityActivityAboutAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag ending in _0 marks this layout's root. A view from any other layout, or one with
		// no tag, throws.
		if (!"layout/activity_activity_about_app_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityActivityAboutAppBinding(bindingComponent, view);
	}
}
