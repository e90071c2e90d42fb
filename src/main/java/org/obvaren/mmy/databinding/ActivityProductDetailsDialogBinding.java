/*
 * Holds a typed reference to each view of the product-options dialog layout. The constructor has
 * mapBindings place the root in slot 0 and the 25 views listed in sViewsWithIds in slots 1 to 25
 * of a 26-slot array, then casts each slot into its field. The layout has no includes, no observed
 * fields and no variables, so the single dirty flag only records that invalidateAll ran until
 * executeBindings clears it. The static inflate and bind methods create the binding, and bind
 * refuses views whose tag is not this layout's.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.TagGroup;
import com.custom.TagGroups;

import org.obvaren.mmy.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    /**
     * Null because the dialog layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block with R.id to slot pairs; the constructor casts each field from
     * the slot mapped here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout Lin;
    public final LinearLayout LinOk;
    public final RelativeLayout alp;
    public final RelativeLayout btnClose;
    public final Button btnL;
    public final Button btnOk;
    public final Button btnR;
    public final TextView dingjiaDetail;
    public final Button etNum;
    public final LinearLayout guigeline;
    public final ImageView image;
    public final TextView linBuy;
    public final LinearLayout linCount;
    public final TextView linGoshop;
    private final LinearLayout mboundView0;
    public final LinearLayout relTag;
    public final TextView sducr;
    public final TagGroup tagGroup;
    public final ScrollView tagScroll;
    public final TagGroups tagTop;
    public final TextView tvBuymin;
    public final TextView tvNum;
    public final TextView tvSize;
    public final TextView tvTitleName;
    public final TextView tvType;
    public final TextView yanse;
    /**
     * Holds 1 while a bind pass is pending and 0 once executeBindings has run, guarded by this
     * binding's lock.
     */
    private long mDirtyFlags;

    public ActivityProductDetailsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 26 equals the highest slot plus one (25 + 1); slot 0 is the root LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.Lin = (LinearLayout) bindings[21];
        this.LinOk = (LinearLayout) bindings[24];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[17];
        this.btnOk = (Button) bindings[25];
        this.btnR = (Button) bindings[19];
        this.dingjiaDetail = (TextView) bindings[20];
        this.etNum = (Button) bindings[18];
        this.guigeline = (LinearLayout) bindings[10];
        this.image = (ImageView) bindings[8];
        this.linBuy = (TextView) bindings[23];
        this.linCount = (LinearLayout) bindings[16];
        this.linGoshop = (TextView) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so it does not stay on the root view.
        this.mboundView0.setTag(null);
        this.relTag = (LinearLayout) bindings[11];
        this.sducr = (TextView) bindings[14];
        this.tagGroup = (TagGroup) bindings[13];
        this.tagScroll = (ScrollView) bindings[9];
        this.tagTop = (TagGroups) bindings[15];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        this.yanse = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a pass as pending and schedules it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending only when the flag is nonzero; there are no nested bindings to ask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist in this layout, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every field, since nothing is observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate, so a pass only clears the pending flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailsDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, then passes the root to bind
     * for the tag check.
     */
    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException, naming the tag it found, unless the view is tagged
     * "layout/activity_product_details_dialog_0"; a null tag also fails.
     */
    public static ActivityProductDetailsDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_details_dialog_0".equals(view.getTag())) {
            return new ActivityProductDetailsDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots are contiguous from 1 to 25; for example R.id.btn_ok maps to 25, the slot the
        // constructor casts into btnOk.
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.guigeline, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_group, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_Top, 15);
        sViewsWithIds.put(R.id.lin_count, 16);
        sViewsWithIds.put(R.id.btn_l, 17);
        sViewsWithIds.put(R.id.et_num, 18);
        sViewsWithIds.put(R.id.btn_r, 19);
        sViewsWithIds.put(R.id.dingjia_detail, 20);
        sViewsWithIds.put(R.id.Lin, 21);
        sViewsWithIds.put(R.id.lin_goshop, 22);
        sViewsWithIds.put(R.id.lin_buy, 23);
        sViewsWithIds.put(R.id.Lin_ok, 24);
        sViewsWithIds.put(R.id.btn_ok, 25);
    }
}
