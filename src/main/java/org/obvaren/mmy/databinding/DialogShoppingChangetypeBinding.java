/*
 * Binds the dialog_shopping_changetype view tree and exposes its eleven views by id, with two tag
 * containers among them. The constructor maps every slot from one mapBindings call and then
 * schedules a first pass. DialogShoppingChangetypeActivityBinding reuses this constructor for its
 * own layout, so the id map and the casts here apply to both. There are no variables, so the dirty
 * flag only records whether a pass is pending.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.TagGroup;
import com.custom.TagGroups;

import org.obvaren.mmy.R;

/**
 * Holds the views of R.layout.dialog_shopping_changetype: the spec dialog of the cart tab.
 */
public class DialogShoppingChangetypeBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids map to slots 1 to 11, in the order listed; slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_close, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.btn_ok, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.image, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_count, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.sducr, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tag_group, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tag_top, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_num, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_size, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_type, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.yanse, 11);
    }
	@NonNull
	public final TextView btnClose;
	@NonNull
	public final Button btnOk;
	@NonNull
	public final ImageView image;
	@NonNull
	public final LinearLayout linCount;
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	public final TextView sducr;
	@NonNull
	public final TagGroup tagGroup;
	@NonNull
	public final TagGroups tagTop;
	@NonNull
	public final TextView tvNum;
	@NonNull
	public final TextView tvSize;
	@NonNull
	public final TextView tvType;
	@NonNull
	public final TextView yanse;

	/**
	 * All ones until the constructor calls invalidateAll, which leaves 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public DialogShoppingChangetypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// Twelve slots: the root plus the eleven ids.
		final Object[] bindings = mapBindings(bindingComponent, _root, 12, sIncludes, sViewsWithIds);
		this.btnClose = (TextView) bindings[1];
		this.btnOk = (Button) bindings[2];
		this.image = (ImageView) bindings[3];
		this.linCount = (LinearLayout) bindings[4];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the marker tag checked by bind, so this root cannot be bound again.
		this.mboundView0.setTag(null);
		this.sducr = (TextView) bindings[5];
		// tag_group and tag_top are cast to two different types, TagGroup and TagGroups; the
		// layout must declare them the same way, or the casts throw.
		this.tagGroup = (TagGroup) bindings[6];
		this.tagTop = (TagGroups) bindings[7];
		this.tvNum = (TextView) bindings[8];
		this.tvSize = (TextView) bindings[9];
		this.tvType = (TextView) bindings[10];
		this.yanse = (TextView) bindings[11];
		setRootTag(_root);
		// Comes after every assignment, including when a subclass constructor calls this one.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets one pending bit and asks the library to schedule executeBindings.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction until a pass clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Every id is refused, since no variables are declared.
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
			dirtyFlags = mDirtyFlags;
			// Clearing the flags under the lock is the whole pass; no view is changed.
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates dialog_shopping_changetype and returns the binding made for its
		// root, added to root when attachToRoot is true.
		return (DialogShoppingChangetypeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with a null parent, so the root gets no parent LayoutParams, then checks the
		// tag through bind.
		return bind(inflater.inflate(R.layout.dialog_shopping_changetype, null, false), bindingComponent);
	}

	@NonNull
	public static DialogShoppingChangetypeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogShoppingChangetypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a root of dialog_shopping_changetype. A root of the activity variant has a
		// different tag and throws here, so it needs the subclass's bind.
		if (!"layout/dialog_shopping_changetype_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogShoppingChangetypeBinding(bindingComponent, view);
	}
}
