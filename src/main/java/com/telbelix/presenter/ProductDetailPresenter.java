/*
 * load and addProdcutShop send requests tagged LOAD and ADD_CART, and responseSucceed sorts the
 * replies by that tag: the load body goes to the view, and the cart hint goes to a toast. The
 * other methods turn button taps into navigation, dialing, collecting, or filling the spec
 * dialog's two RadioGroups. The view must be an ActivityProductDetail, since tag choices are
 * reported through casts to it.
 */
package com.telbelix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.activity.ActivityImageWebPerview;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.entity.ProductDetailEntity;
import com.telbelix.view.ProductDetailView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityProductDetailsDialogBinding;

/**
 * Loads a product for the detail screen and does what its buttons ask: the shop, the pictures,
 * the collection, the cart, the phone and the way back.
 */
public class ProductDetailPresenter implements IHttpRequest {

    /**
     * Request ids. OkHttp hands them back as type in responseSucceed, which treats every id other
     * than LOAD as a cart answer.
     */
    private static final int LOAD = 0;
    private static final int ADD_CART = 1;

    private final ProductDetailView mView;
    private final Context mContext;
    private final String mProductId;

    public ProductDetailPresenter(ProductDetailPresenter presenter, ProductDetailView view, Context context, String productId) {
        mView = view;
        mContext = context;
        mProductId = productId;
    }

    public void load() {
        OkHttp.GetRequset(this, "apps/product/detail?id=" + mProductId + "&token=" + UserUntil.getToken(mContext), null, null, LOAD);
    }

    /**
     * Closes the screen; a screen opened from the guide ("guideurl") leads back to the home.
     */
    public void goback(String guideurl) {
        // Home is started before this screen finishes, so with a guideurl the user lands on home
        // instead of whatever lay under this screen.
        if (!CommonUntil.isEmpty(guideurl)) {
            mView.goActivity(ActivityMainHome.class);
        }
        mView.gotofinish();
    }

    /**
     * Back to the home, closing the screens above it.
     */
    public void finishAllActivity() {
        // With FLAG_ACTIVITY_CLEAR_TOP, a home already in the task is brought forward and every
        // screen above it is closed.
        mContext.startActivity(new Intent(mContext, ActivityMainHome.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        mView.gotofinish();
    }

    /**
     * The "more" menu: home and calling the shop.
     */
    public void showfunction(View view) {
        PopupMenu menu = new PopupMenu(mContext, view);
        menu.getMenu().add(0, 0, 0, R.string.function_home);
        menu.getMenu().add(0, 1, 1, R.string.function_call);
        menu.setOnMenuItemClickListener(item -> {
            // Item ids are 0 for home and 1 for call; any id other than 0 calls.
            if (item.getItemId() == 0) {
                finishAllActivity();
            } else {
                mView.call();
            }
            return true;
        });
        menu.show();
    }

    public void goCompany(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", companyId);
        GoToActivity.gotoCompany(mContext, bundle);
    }

    /**
     * Collects the product when collectCode is "40005" (not collected), else takes it out.
     */
    public void Onclickcollect(Collects collects, String collectCode, String title, String productId) {
        // The constant comes first so a null collectCode gives 2 rather than an exception: "40005"
        // gives 1, and "40000" gives 2.
        collects.collect(mContext, productId, "40005".equals(collectCode) ? 1 : 2);
    }

    public void callPhone(String phone) {
        PhoneUtils.dial(mContext, phone);
    }

    /**
     * Opens the pictures at position.
     */
    public void lookPicture(ArrayList<String> pictures, int position, String companyId) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", pictures);
        bundle.putInt("position", position);
        mView.goActivity(ActivityImageWebPerview.class, bundle);
    }

    /**
     * Fills the spec dialog: the title and one tag per value of each spec group; choosing a tag
     * tells the screen its index. A second group shows only when the product has one.
     */
    public void dataProcessing(ProductDetailEntity entity, ActivityProductDetailsDialogBinding dialogBinding) {
        ProductDetailEntity.ListBean list = entity.getList();
        dialogBinding.tvTitleName.setText(list.getDetail().getTitle());
        addTags(dialogBinding.tagGroup, list.getSpec1(), true);
        addTags(dialogBinding.tagTop, list.getSpec2(), false);
        // The sducr view shows only when spec2 has values, e.g. ["S","M"] shows it and [] hides
        // it.
        dialogBinding.sducr.setVisibility(list.getSpec2().size() > 0 ? View.VISIBLE : View.GONE);
        // The refill above leaves nothing checked, so the type label is shown and the first-group
        // index is reset to -1.
        if (list.getSpec1().size() > 0) {
            dialogBinding.tvType.setVisibility(View.VISIBLE);
            ((ActivityProductDetail) mView).setTagGroupCheckIndex(-1);
        }
    }

    private void addTags(RadioGroup group, List<String> names, final boolean first) {
        // The listener is detached first because clearCheck fires the checked-change callback, and
        // the old listener would report a stale index to the screen.
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        group.removeAllViews();
        for (String name : names) {
            RadioButton tag = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.item_spec_tag, group, false);
            // Each tag gets a fresh generated id, since RadioGroup tracks its checked button by
            // view id.
            tag.setId(View.generateViewId());
            tag.setText(name);
            group.addView(tag);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Turns the checked id back into a position: with tags "S","M","L", choosing "M" gives
            // 1. The first group reports to setTagGroupCheckIndex and the second to
            // setTagTopCheckIndex.
            int index = g.indexOfChild(g.findViewById(checkedId));
            if (first) {
                ((ActivityProductDetail) mView).setTagGroupCheckIndex(index);
            } else {
                ((ActivityProductDetail) mView).setTagTopCheckIndex(index);
            }
        });
    }

    /**
     * Posts the product, spec and number to the member's cart.
     */
    public void addProdcutShop(HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Every map entry becomes one form field, in the HashMap's iteration order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        OkHttp.PostRequset(this, "apps/cart/add", builder, null, null, ADD_CART);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        JSONObject json = JSON.parseObject(response);
        // "40004" is checked before the request id, so both load and cart answers with that code
        // stop loading and report the error.
        if ("40004".equals(json.getString("code"))) {
            mView.stopLoad();
            mView.error("40004");
        } else if (type == LOAD) {
            mView.getRefreshView(response);
        } else {
            // Cart answers with any other code only show the server's hint.
            mView.ToastMsg(json.getString("hint"));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure of either request stops loading and shows the network-error text.
        mView.stopLoad();
        mView.error(mContext.getString(R.string.tips_net_error));
    }
}
