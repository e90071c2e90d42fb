/*
 * Holds a typed reference to each view of the product detail layout, so callers reach each view
 * without looking it up by id. The constructor has mapBindings walk the inflated tree into a
 * 60-slot array: slot 0 is the root, slot 1 the included URL binding, and slots 2 to 59 the views
 * listed in sViewsWithIds. Each field is then cast from its slot. No variables are bound, so the
 * dirty-flag bookkeeping exists mainly to pass invalidation and pending work on to the nested
 * includeUrl binding. The static inflate and bind methods are the entry points, and bind refuses
 * any view whose tag is not this layout's.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;
import com.youth.banner.Banner;

import org.obvaren.mmy.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Describes the layouts included into the root view: one entry, item_product_activity_url,
     * placed at slot 1 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each R.id to the bindings-array slot the constructor reads for that view; the slots run
     * from 2 to 59 with no gaps.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView address;
    public final Banner banner;
    public final ImageView companyLogo;
    public final TextView companyName;
    public final ImageView dhzx;
    public final ImageCycleViewHome1 imagecycleview;
    public final ItemProductActivityUrlBinding includeUrl;
    public final ImageView ivBack;
    public final ImageView ivFunction;
    public final TextView ivShare;
    public final ImageView ivShops;
    public final ImageView ivshoucang;
    public final TextView kefu;
    public final View line;
    public final LinearLayout llCompany;
    public final LinearLayout llIntegral;
    public final LinearLayout llLayout;
    public final LinearLayout llLayoutCompany;
    public final LinearLayout llPifa;
    public final RelativeLayout llactivity;
    public final LinearLayout llcouopn;
    public final LinearLayout llfenlei;
    public final View llview;
    public final LinearLayout lpingjia;
    public final LinearLayout lpingjia1;
    public final LinearLayout lshoucang;
    public final RichEditor mEditor;
    private final LinearLayout mboundView0;
    public final RelativeLayout relDhzx;
    public final RelativeLayout relZxzx;
    public final RelativeLayout rlDetail;
    public final RecyclerView rvProduct;
    public final RecyclerView rvView;
    public final TextView shangpu;
    public final TextView shoucang;
    public final TextView title;
    public final Toolbar toolbarsDetail;
    public final TextView tvBuy;
    public final TextView tvBuyNum;
    public final TextView tvChooseguige;
    public final TextView tvChooseguige1;
    public final TextView tvEnd;
    public final TextView tvGoshop;
    public final TextView tvImage;
    public final TextView tvIntegral;
    public final TextView tvKucun;
    public final TextView tvOldPrice;
    public final TextView tvPingjia;
    public final TextView tvPingjia1;
    public final TextViewPriceDetail tvPrice1;
    public final TextView tvScoreMember;
    public final TextView tvShengyu;
    public final CountdownView tvTime;
    public final TextView tvYushou;
    public final TextViewPrice tvmPrice;
    public final TextView tvoldbuy;
    public final TextView tvoldmoney;
    public final WebView webView;
    public final RecycerScrollView zsvView;
    public final ImageView zxzx;
    /**
     * Bit flags guarded by this binding's lock: value 1 marks a change reported by includeUrl,
     * value 2 is set by invalidateAll, and 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed here is the count of locally observed fields; the only one is includeUrl,
        // which arrives as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // -1 sets every bit, so the binding counts as dirty before invalidateAll runs at the end
        // of the constructor.
        this.mDirtyFlags = -1;
        // The 60 must equal the highest slot plus one (59 + 1); adding a view to the layout
        // without growing this count and the static map would fail to place it.
        Object[] bindings = mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[35];
        this.banner = (Banner) bindings[5];
        this.companyLogo = (ImageView) bindings[33];
        this.companyName = (TextView) bindings[34];
        this.dhzx = (ImageView) bindings[59];
        this.imagecycleview = (ImageCycleViewHome1) bindings[4];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[1];
        // Registers the nested binding with this one so it is treated as part of this binding's
        // hierarchy.
        setContainedBinding(this.includeUrl);
        this.ivBack = (ImageView) bindings[43];
        this.ivFunction = (ImageView) bindings[44];
        this.ivShare = (TextView) bindings[13];
        this.ivShops = (ImageView) bindings[45];
        this.ivshoucang = (ImageView) bindings[50];
        this.kefu = (TextView) bindings[47];
        this.line = (View) bindings[14];
        this.llCompany = (LinearLayout) bindings[32];
        this.llIntegral = (LinearLayout) bindings[21];
        this.llLayout = (LinearLayout) bindings[46];
        this.llLayoutCompany = (LinearLayout) bindings[55];
        this.llPifa = (LinearLayout) bindings[36];
        this.llactivity = (RelativeLayout) bindings[6];
        this.llcouopn = (LinearLayout) bindings[23];
        this.llfenlei = (LinearLayout) bindings[27];
        this.llview = (View) bindings[31];
        this.lpingjia = (LinearLayout) bindings[29];
        this.lpingjia1 = (LinearLayout) bindings[25];
        this.lshoucang = (LinearLayout) bindings[49];
        this.mEditor = (RichEditor) bindings[40];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, so it does not stay on the view
        // once the binding exists.
        this.mboundView0.setTag(null);
        this.relDhzx = (RelativeLayout) bindings[58];
        this.relZxzx = (RelativeLayout) bindings[56];
        this.rlDetail = (RelativeLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[41];
        this.rvView = (RecyclerView) bindings[37];
        this.shangpu = (TextView) bindings[48];
        this.shoucang = (TextView) bindings[51];
        this.title = (TextView) bindings[15];
        this.toolbarsDetail = (Toolbar) bindings[42];
        this.tvBuy = (TextView) bindings[54];
        this.tvBuyNum = (TextView) bindings[9];
        this.tvChooseguige = (TextView) bindings[28];
        this.tvChooseguige1 = (TextView) bindings[24];
        this.tvEnd = (TextView) bindings[12];
        this.tvGoshop = (TextView) bindings[52];
        this.tvImage = (TextView) bindings[38];
        this.tvIntegral = (TextView) bindings[22];
        this.tvKucun = (TextView) bindings[10];
        this.tvOldPrice = (TextView) bindings[8];
        this.tvPingjia = (TextView) bindings[30];
        this.tvPingjia1 = (TextView) bindings[26];
        this.tvPrice1 = (TextViewPriceDetail) bindings[7];
        this.tvScoreMember = (TextView) bindings[18];
        this.tvShengyu = (TextView) bindings[20];
        this.tvTime = (CountdownView) bindings[11];
        this.tvYushou = (TextView) bindings[53];
        this.tvmPrice = (TextViewPrice) bindings[16];
        this.tvoldbuy = (TextView) bindings[19];
        this.tvoldmoney = (TextView) bindings[17];
        this.webView = (WebView) bindings[39];
        this.zsvView = (RecycerScrollView) bindings[3];
        this.zxzx = (ImageView) bindings[57];
        // Links the root view to this binding so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, for this binding and for
        // includeUrl.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 2 rather than OR-ing them in, then invalidates the nested binding
     * before requesting a rebind, so both passes run together.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeUrl.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first; only when they are 0 does the answer depend on
     * whether includeUrl still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeUrl.hasPendingBindings();
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only localFieldId 0, the includeUrl binding, is observed; any other id is ignored and causes
     * no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeUrl((ItemProductActivityUrlBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 from the included binding sets bit 1 and returns true so a rebind is
     * scheduled; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeIncludeUrl(ItemProductActivityUrlBinding IncludeUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes and clears the flags in one locked step, so a change that arrives while bindings run
     * sets a fresh bit for the next pass. With no expressions of its own, the pass only runs the
     * nested binding's pending work.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeUrl);
    }

    /**
     * Uses the default DataBindingComponent; the four-argument overload does the actual inflation.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id to DataBindingUtil.inflate, which inflates it into root (attaching it
     * when attachToRoot is true); the cast assumes this layout id produces this binding class.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view stays detached, then hands
     * the new root to bind for the tag check.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout root must carry the tag "layout/activity_product_detail_0". A view from any other
     * layout, or one with a null tag, throws a RuntimeException that names the tag it found.
     */
    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size 60 matches the constructor's array. Index 0 says the include sits directly
        // under the root, and the arrays place it at slot 1 with its layout id.
        IncludedLayouts includedLayouts = new IncludedLayouts(60);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_product_activity_url"}, new int[]{1}, new int[]{R.layout.item_product_activity_url});
        // Each slot value is the index the constructor casts from; for example R.id.banner maps to
        // 5, and bindings[5] becomes the banner field, so renumbering here without changing the
        // constructor would cast the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.imagecycleview, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.llactivity, 6);
        sViewsWithIds.put(R.id.tv_price1, 7);
        sViewsWithIds.put(R.id.tv_oldPrice, 8);
        sViewsWithIds.put(R.id.tv_buyNum, 9);
        sViewsWithIds.put(R.id.tv_kucun, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_end, 12);
        sViewsWithIds.put(R.id.ivShare, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.tvmPrice, 16);
        sViewsWithIds.put(R.id.tvoldmoney, 17);
        sViewsWithIds.put(R.id.tvScoreMember, 18);
        sViewsWithIds.put(R.id.tvoldbuy, 19);
        sViewsWithIds.put(R.id.tv_shengyu, 20);
        sViewsWithIds.put(R.id.ll_integral, 21);
        sViewsWithIds.put(R.id.tv_integral, 22);
        sViewsWithIds.put(R.id.llcouopn, 23);
        sViewsWithIds.put(R.id.tv_chooseguige1, 24);
        sViewsWithIds.put(R.id.lpingjia1, 25);
        sViewsWithIds.put(R.id.tv_pingjia1, 26);
        sViewsWithIds.put(R.id.llfenlei, 27);
        sViewsWithIds.put(R.id.tv_chooseguige, 28);
        sViewsWithIds.put(R.id.lpingjia, 29);
        sViewsWithIds.put(R.id.tv_pingjia, 30);
        sViewsWithIds.put(R.id.llview, 31);
        sViewsWithIds.put(R.id.llCompany, 32);
        sViewsWithIds.put(R.id.companyLogo, 33);
        sViewsWithIds.put(R.id.companyName, 34);
        sViewsWithIds.put(R.id.address, 35);
        sViewsWithIds.put(R.id.ll_pifa, 36);
        sViewsWithIds.put(R.id.rv_view, 37);
        sViewsWithIds.put(R.id.tvImage, 38);
        sViewsWithIds.put(R.id.webView, 39);
        sViewsWithIds.put(R.id.mEditor, 40);
        sViewsWithIds.put(R.id.rvProduct, 41);
        sViewsWithIds.put(R.id.toolbars_detail, 42);
        sViewsWithIds.put(R.id.ivBack, 43);
        sViewsWithIds.put(R.id.ivFunction, 44);
        sViewsWithIds.put(R.id.ivShops, 45);
        sViewsWithIds.put(R.id.llLayout, 46);
        sViewsWithIds.put(R.id.kefu, 47);
        sViewsWithIds.put(R.id.shangpu, 48);
        sViewsWithIds.put(R.id.lshoucang, 49);
        sViewsWithIds.put(R.id.ivshoucang, 50);
        sViewsWithIds.put(R.id.shoucang, 51);
        sViewsWithIds.put(R.id.tv_goshop, 52);
        sViewsWithIds.put(R.id.tv_yushou, 53);
        sViewsWithIds.put(R.id.tv_buy, 54);
        sViewsWithIds.put(R.id.llLayout_company, 55);
        sViewsWithIds.put(R.id.rel_zxzx, 56);
        sViewsWithIds.put(R.id.zxzx, 57);
        sViewsWithIds.put(R.id.rel_dhzx, 58);
        sViewsWithIds.put(R.id.dhzx, 59);
    }
}
