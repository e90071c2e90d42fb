/*
 * Binds the dialog_shopping_changetype_activity root by running the parent class's view lookup, so
 * it exposes the same fields.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of R.layout.dialog_shopping_changetype_activity, the spec dialog of
 * ActivityShoppingCar: it includes R.layout.dialog_shopping_changetype, so it has the same views.
 */
public class DialogShoppingChangetypeActivityBinding extends DialogShoppingChangetypeBinding {

	public DialogShoppingChangetypeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		// The parent constructor applies its own id map and casts, so this layout must have those
		// ids with the same view types and a LinearLayout root.
		super(bindingComponent, _root);
	}

	@NonNull
	public static DialogShoppingChangetypeActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogShoppingChangetypeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the activity layout's marker tag passes this check; a root of the parent layout is
		// rejected here.
		if (!"layout/dialog_shopping_changetype_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogShoppingChangetypeActivityBinding(bindingComponent, view);
	}
}
