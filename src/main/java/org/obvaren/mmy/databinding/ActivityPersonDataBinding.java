/*
 * Gives the personal data screen typed access to its toolbar, avatar image, user name field and
 * phone, company and mail texts. It also exposes the rows that hold them, an account security
 * entry and a confirm button. An inflate or bind overload produces the binding, and the
 * constructor maps the tree into twelve slots, assigns each field and requests a first pass.
 * invalidateAll, executeBindings and hasPendingBindings share one dirty flag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.activity_person_data.
 */
public class ActivityPersonDataBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eleven ids occupy slots 1 to 11 and the root takes slot 0, which is why the constructor
        // passes 12.
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_head, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.iv_head_pic, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.et_username, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_phone, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_company, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_company_name, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_mail, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_mail, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rl_account_security, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_ok, 11);
    }
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final Button btnOk;
	@NonNull
	public final EditText etUsername;
	@NonNull
	public final ImageView ivHeadPic;
	@NonNull
	public final TextView rlAccountSecurity;
	@NonNull
	public final LinearLayout rlCompany;
	@NonNull
	public final LinearLayout rlHead;
	@NonNull
	public final LinearLayout rlMail;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvCompanyName;
	@NonNull
	public final TextView tvMail;
	@NonNull
	public final TextView tvPhone;

	/**
	 * Starts fully set, and hasPendingBindings is true until the first executeBindings clears it.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityPersonDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		final Object[] bindings = mapBindings(bindingComponent, _root, 12, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removing the root's marker tag stops bind from accepting this view a second time.
		this.mboundView0.setTag(null);
		this.btnOk = (Button) bindings[11];
		this.etUsername = (EditText) bindings[4];
		this.ivHeadPic = (ImageView) bindings[3];
		// Slot 10 is cast to TextView, while slots 2, 6 and 8 are cast to LinearLayout; the
		// layout's classes for these ids must match or the cast throws.
		this.rlAccountSecurity = (TextView) bindings[10];
		this.rlCompany = (LinearLayout) bindings[6];
		this.rlHead = (LinearLayout) bindings[2];
		this.rlMail = (LinearLayout) bindings[8];
		this.toolbar = (Toolbar) bindings[1];
		this.tvCompanyName = (TextView) bindings[7];
		this.tvMail = (TextView) bindings[9];
		this.tvPhone = (TextView) bindings[5];
		// Stores the binding on the root so the library can find it from the view.
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the flags to 1, for example turning a cleared binding back to pending.
				mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings rather than running it inline.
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
		// False for any id, because this binding takes no variables.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Never reports a change, so observed fields cannot request a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The locked read-and-reset lets an invalidateAll from another thread survive for the
			// next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The library path, which can attach the inflated view to root when attachToRoot is true.
		return (ActivityPersonDataBinding)DataBindingUtil.inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the view detached from any parent, then sends it through the same tag check.
		return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityPersonDataBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPersonDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws RuntimeException with the found tag when the view lacks this layout's marker, for
		// example ending in ":null" after an earlier bind cleared it.
		if (!"layout/activity_person_data_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPersonDataBinding(bindingComponent, view);
	}
}
