/*
 * Shows one product's detail page and runs its buy, cart, collect, share and contact actions.
 * onResume asks ProductDetailPresenter to load the product. The presenter answers through
 * getRefreshView, which parses the JSON into mEntity and posts message 1 to mHandler, so the main
 * thread fills the page and the spec dialog and then binds the click listeners. A bottom dialog
 * lets the user pick specs and a quantity, and a second dialog lets them type the quantity; both
 * read the shared fields spec_id, stockNum, spec_price and OKSTATE. Links tapped inside the
 * embedded web pages come back through getWebUrl, which routes them to native screens.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.GlideImageLoader;
import com.custom.ImageCycleViewHome1;
import com.custom.Loger;
import com.custom.RecycerScrollView;
import com.entity.ProductDetailEntity;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.ProductDetailPresenter;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;
import com.telbelix.view.IShare;
import com.telbelix.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;
import com.view.barlibrary.ImmersionBar;
import com.view.interfaces.ICollects;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mmy.java.adapter.MoerAdapter;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityProductDetailBinding;
import org.obvaren.mmy.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.mmy.databinding.DialogChangeNumBinding;

/**
 * 包名 com.activity
 * 描述 商品详情的页面
 */

public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, ProductDetailView, ICollects, IShare, IMyWebView {

    private ActivityProductDetailBinding binding = null;
    /**
     * Holds the last parsed response, and nearly every handler below reads product data from it.
     * Listeners that dereference it are bound only in initClick, after a load has succeeded.
     */
    ProductDetailEntity mEntity = new ProductDetailEntity();
    /**
     * Read from the launching intent's "id" extra, then overwritten in getInitData by the product
     * id the server returns.
     */
    private String mProductId = "";
    /**
     * Also taken from the intent, and handed to the presenter's goback when the back icon is
     * tapped.
     */
    private String guideurl = "";
    private Collects mCollects = null;
    private ProductDetailPresenter productDetailPresenter;
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private ViewGroup dialogView = null;
    private ViewGroup changNumView = null;
    private Dialog dialog = null;
    private Dialog changNumDialog = null;
    private int index = 500;
    /**
     * Spec id of the combination matched in setTagCheckText. It stays empty until the user picks a
     * spec, and it is sent with cart adds and order confirmations.
     */
    private String spec_id = "";
    /**
     * Selects what btnOkOrder does. "ADD" adds to the cart and "BUY" opens order confirmation.
     * "chose", which is set when the dialog is opened from the spec row, makes btnOkOrder do
     * neither.
     */
    private String OKSTATE;
    /**
     * Stock count as a digit string, re-extracted from the dialog's stock label by getStock; the
     * quantity plus buttons and the typed-quantity confirm use it as the upper bound.
     */
    private String stockNum = "";
    private DialogChangeNumBinding changeNumBinding;
    private SharePresenter mSharePresenter = null;
    private MyWebView mDetailWeb = null;
    //接收返回之后的值
    private String mType = "";
    /**
     * mType and mBuy keep their values between calls to getWebUrl, so an order URL without a type
     * or buy marker reuses the earlier ones.
     */
    private String mBuy = "";
    /**
     * Price text of the matched spec. setPiFaPrice shows it when no wholesale tier covers the
     * chosen quantity.
     */
    private String spec_price = "";
    /**
     * Both statics point at the most recently created instance and are set to null in onDestroy.
     */
    public static ActivityProductDetail contexts;
    public static ActivityProductDetail activity;
    /**
     * Adapter for the wholesale tier list ("more") that getInitialize builds after each load.
     */
    MoerAdapter moerAdapter = null;
    /**
     * Adapter for the recommended products grid; initClickProduct attaches its item clicks.
     */
    private ProductDeatilAdapter mProductDeatilAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        ImmersionBar.with(this).transparentStatusBar().init();
        activity = this;
        contexts = this;
        // initBundle must run before the presenter is built, because the presenter constructor
        // receives mProductId.
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        mCollects = new Collects(this);
        // initview only builds the dialogs and the back button; every other listener waits for
        // data in initClick.
        initview();
    }

    private void initBundle() {
        // The stored "index_template" value decides which bottom-bar, shop and comment views are
        // visible. Values other than "1" to "4" leave the layout as inflated. Template "4" hides
        // the buy, cart, shop and comment areas and shows the company layout instead.
        if (LSharePreference.getInstance(context).getString("index_template").equals("2")) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.tvChooseguige.setVisibility(View.GONE);
            binding.ivShops.setVisibility(View.GONE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("1")) {
            binding.tvBuy.setVisibility(View.VISIBLE);
            binding.tvGoshop.setVisibility(View.VISIBLE);
            binding.tvChooseguige.setVisibility(View.VISIBLE);
            binding.ivShops.setVisibility(View.VISIBLE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("3")) {
            binding.llCompany.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
            binding.lpingjia.setVisibility(View.GONE);
            binding.lpingjia1.setVisibility(View.GONE);
            binding.llLayout.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.INVISIBLE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.llLayoutCompany.setVisibility(View.VISIBLE);
        }
        // Without extras, mProductId and guideurl stay empty strings. If the bundle exists but
        // lacks a key, Bundle.getString gives null for it.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initview() {
        mSharePresenter = new SharePresenter(context, this);
        binding.zsvView.setScrollViewListener(this);
        //设置文字的大小
        binding.mEditor.setEditorFontSize(18);
        //设置文字的颜色
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        //弹框
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        // The quantity dialog is made 150 pixels narrower than the screen, so a 1080-pixel screen
        // gives 930, and it is offset 10 pixels vertically.
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        params.width = CommonUntil.getScreenWidth(context) - 150;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        changNumDialog.getWindow().setAttributes(params);
        // Outside taps are ignored, so the typed quantity is only applied through confirm or
        // dropped through cancel.
        changNumDialog.setCanceledOnTouchOutside(false);
        binding.ivBack.setOnClickListener(v -> productDetailPresenter.goback(guideurl));
    }

    //初始化
    private void initData() {
        // Runs on every onResume, so returning to the page reloads the product and rebuilds the
        // views from fresh data; getRefreshView stops the loading indicator.
        startLoad(1);
        productDetailPresenter.load();
    }

    private void initClick() {
        // In template "4" this icon toggles the collect state; in the other templates it asks the
        // presenter to finish all activities.
        binding.ivShops.setOnClickListener(v -> {
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                initCollection();
            }else{
                productDetailPresenter.finishAllActivity();
            }
        });
        // 更多
        binding.ivFunction.setOnClickListener(v -> {
            productDetailPresenter.showfunction(v);
        });
        //客服
        binding.kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service needs a login and opens a web screen with the product's service
                // URL; the online consult row below does the same.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getDetail().getUser_service_url());
                    StartActivity(CustomerServiceWebActivity.class, bundle);
                }
            }
        });
        //在线咨询
        binding.relZxzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getDetail().getUser_service_url());
                    StartActivity(CustomerServiceWebActivity.class, bundle);
                }
            }
        });
        //电话咨询
        binding.relDhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button carries the confirm label and places the call, while the
                // positive button only dismisses. The phone URI is the tel prefix string resource
                // followed by the service phone.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定联系商家吗？")
                        .setNegativeButton(getString(R.string.confirm), (dialogInterface, i) -> {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse(getString(R.string.tips_tel) + mEntity.getList().getDetail().getService_phone());
                            intent.setData(data);
                            startActivity(intent);
                            dialogInterface.dismiss();
                        })
                        .setPositiveButton(getString(R.string.cancle), (dialogInterface, i) -> dialogInterface.dismiss()).create();
                builder.create().show();
            }
        });
        //进入店铺
        binding.shangpu.setOnClickListener(v -> {
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        });
        //分享
        binding.ivShare.setOnClickListener(view -> {
            // Shares the title, short title, share URL and share image from the loaded detail.
            mSharePresenter.initShare(mEntity.getList().getDetail().getTitle(),
                    mEntity.getList().getDetail().getShort_title(),
                    mEntity.getList().getDetail().getShareurl(),
                    mEntity.getList().getDetail().getShare_img(), true);
        });
        //进入店铺
        binding.llCompany.setOnClickListener(v -> {
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        });
        //进入收藏
        binding.lshoucang.setOnClickListener(v -> {
            initCollection();
        });
        // 选择规格
        binding.tvChooseguige.setOnClickListener(view -> {
            // In template "4" only the OK row is shown, relabelled as an inquiry that btnOk turns
            // into opening customer service. In other templates the dialog's own buy and cart row
            // is shown.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.btnOk.setText("立即询价");
                showBuyDialog();
            } else {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.GONE);
                dialogBinding.Lin.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        });
        //领取优惠券
        binding.llcouopn.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        });
        //查看评价
        binding.lpingjia.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityProductComment.class, bundle);
        });
        //加入购物车
        binding.tvGoshop.setOnClickListener(view -> {
            // Opening from the cart button sets "ADD" and shows the single OK row, so confirming
            // adds to the cart.
            if (UserUntil.isLogin(context)) {
                OKSTATE = "ADD";
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        });
        //订单确认
        binding.tvBuy.setOnClickListener(view -> {
            if (UserUntil.isLogin(context)) {
                OKSTATE = "BUY";
                String forType = dialogBinding.tvType.getText().toString();
                String subId = binding.tvChooseguige.getText().toString();
                // Buying skips the dialog only when a spec has been copied to the page's spec row
                // by closing the dialog, and the dialog label no longer holds the choose prompt.
                // Otherwise the dialog opens so a spec can be picked.
                if (subId.equals(getString(R.string.tips_subid_category)) || forType.contains(getString(R.string.tips_choose))) {
                    dialogBinding.Lin.setVisibility(View.GONE);
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    showBuyDialog();
                } else {
                    btnOkOrder();
                }
            }
        });
        //购买
        dialogBinding.linBuy.setOnClickListener(v -> {
            // The dialog's own buy and cart buttons set OKSTATE themselves before ordering, so
            // they work whatever state the dialog was opened with.
            OKSTATE = "BUY";
            btnOkOrder();
        });
        //加入购物车
        dialogBinding.linGoshop.setOnClickListener(v -> {
            OKSTATE = "ADD";
            btnOkOrder();
        });
        //减少
        dialogBinding.btnL.setOnClickListener(v -> {
            // Quantity changes are blocked while the spec label still contains the literal prompt
            // text. The minus button stops at 1, and each accepted change reprices the dialog
            // through setPiFaPrice.
            if (dialogBinding.tvType.getText().toString().contains("请选择")) {
                Toast("请选择规格");
            } else {
                if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                    Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                } else {
                    int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                    dialogBinding.etNum.setText("" + nums);
                    setPiFaPrice(nums);
                }
            }
        });
        //加
        dialogBinding.btnR.setOnClickListener(v -> {
            if (dialogBinding.tvType.getText().toString().contains("请选择")) {
                Toast("请选择规格");
            } else {
                // The plus button stops once the count reaches stockNum. For example, with
                // stockNum "5" and a count of 5, the no-stock toast shows and the count stays at
                // 5.
                if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                    Toast(getString(R.string.tips_no_storage));
                } else {
                    int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                    dialogBinding.etNum.setText("" + nums);
                    setPiFaPrice(nums);
                }
            }
        });
        dialogBinding.btnClose.setOnClickListener(v -> {
            // The dialog's spec label is copied to the page's spec row only while the label is
            // visible; tvBuy later checks that copied text.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });
        dialogBinding.btnOk.setOnClickListener(v -> {
            // In template "4" the OK button opens customer service (login required) and always
            // closes the dialog; otherwise it runs btnOkOrder with the current OKSTATE.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getDetail().getUser_service_url());
                    StartActivity(CustomerServiceWebActivity.class, bundle);
                }
                dialog.dismiss();
            } else {
                btnOkOrder();
            }
        });
        dialogBinding.etNum.setOnClickListener(v -> {
            // Tapping the count opens the typing dialog only after a spec is chosen; the typed
            // field starts with the current count, fully selected.
            String forType = dialogBinding.tvType.getText().toString();
            if (forType.contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_subid));
            } else {
                //修改数量
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                // getStock refreshes stockNum first, because the typing dialog's plus button and
                // confirm compare against it.
                getStock();
                changNumDialog.show();
            }
        });
        changeNumBinding.confirm.setOnClickListener(v -> {
            // Empty input becomes 0 and is rejected like an explicit 0, and an empty stock becomes
            // 0. With a stock of 20, entering 25 shows the no-stock toast, while entering 7 sets
            // the count to 7, reprices and closes the dialog.
            String countText = changeNumBinding.tvCountEdit.getText().toString();
            if (CommonUntil.isEmpty(countText)) {
                countText = "0";
            }

            if (CommonUntil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            int stock = Integer.parseInt(stockNum.trim());
            int updataNum = Integer.parseInt(countText);
            if (updataNum == 0) {
                Toast(getString(R.string.tips_buy_num0));
            } else if (updataNum > stock) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                dialogBinding.etNum.setText("" + updataNum);
                setPiFaPrice(updataNum);
                changNumDialog.dismiss();
            }
        });
        changeNumBinding.cancle.setOnClickListener(v -> {
            changNumDialog.dismiss();
        });
        changeNumBinding.linSub.setOnClickListener(v -> {
            // These buttons change only the typed value; the spec dialog's count changes when
            // confirm is pressed. Minus stops at 1 and plus stops at stockNum.
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int num = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
                changeNumBinding.tvCountEdit.setText("" + num);
            }
        });
        changeNumBinding.linAdd.setOnClickListener(v -> {
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            } else {
                int num = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
                changeNumBinding.tvCountEdit.setText("" + num);
            }
        });
    }

    private void initCollection() {
        // Requires a login. The presenter receives the current collect code, which mHandler
        // rewrites after each toggle, so the next tap sends the state that matches the icon now
        // shown.
        if (UserUntil.isLogin(context)) {
            startLoad(4);
            productDetailPresenter.Onclickcollect(mCollects, mEntity.getList().getDetail().getCollect_code(),
                    mEntity.getList().getDetail().getTitle(), mProductId);
        }
    }

    //弹框的确定按钮
    private void btnOkOrder() {
        // Nothing happens when logged out or while the spec label holds the choose prompt. "ADD"
        // closes the dialog and posts to the cart. "BUY" sends the product id, the count, spec_id
        // and operate "2" to the order confirmation screen.
        if (UserUntil.isLogin(context)) {
            String forType = dialogBinding.tvType.getText().toString();
            if (forType.contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_product_subid));
            } else {
                if (OKSTATE.equals("ADD")) {
                    dialog.dismiss();
                    addForHttp();
                } else if (OKSTATE.equals("BUY")) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mEntity.getList().getDetail().getProduct_id());
                    bundle.putString("nums", dialogBinding.etNum.getText().toString());
                    bundle.putString("operate", "2");
                    bundle.putString("specid", spec_id);
                    StartActivity(ActivityConfirmOrder.class, bundle);
                }
            }
        }
    }

    /**
     * Required by the scroll listener interface; scroll positions are not used here.
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void getRefreshView(String response) {
        // The loading indicator is stopped before parsing, so a rejected or malformed response
        // still clears it.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The body is read twice. org.json reads only "code" and "hint", and fastjson maps the
            // whole body into the entity only when the code is "40000"; any other code shows the
            // hint as a toast.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, ProductDetailEntity.class);
                Log("-----" + response);
                // View updates are handed to mHandler message 1 instead of being done here.
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the page keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void error(String text) {
        // The text "40004" clears the stored login, opens the login screen and closes this page;
        // any other text is shown as a toast.
        if (text.equals("40004")) {
            UserUntil.OutLogin(context);
            StartActivity(ActivityLogin.class);
            finish();
        } else {
            Toast(text);
        }
    }

    //返回上一层
    @Override
    public void gotofinish() {
        finish();
    }

    /**
     * Part of ProductDetailView; this page does nothing for it.
     */
    @Override
    public void gotoshops() {
    }

    /**
     * 拨打电话
     */
    @Override
    public void call() {
        // Asks the presenter to dial only when a service phone is present; an empty phone shows
        // the no-phone toast instead.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast(getString(R.string.tips_no_phone));
        }
    }

    //进入页面
    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    //进入页面
    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    //收藏
    @Override
    public void Collect(int type) {
        // Type 1 shows the collected toast and posts message 3. Any other type shows the cancelled
        // toast and posts message 2. Both messages update the icons and the stored collect code.
        stopLoad();
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mHandler.sendEmptyMessage(3);
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void shareIndustryCircle() {
        // Requires a login. The carousel URLs are copied into a new ArrayList so they can be
        // passed to the publish screen as a string list along with the product id and title.
        if (UserUntil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getProduct_id());
            bundle.putString("content", mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }
    }

    @Override
    public void getWebUrl(WebView view, String url) {
        //点击图片的时候产生的跳转
        if (url.contains("http://shopsite.m.shopsite.example/?flag=clickimg&index=")) {
            String[] parts = url.split("index=");
            int imageIndex = Integer.parseInt(parts[1]);
            //回调
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getDetail().getContent_img(), imageIndex, "");
        }
        //跳转登陆
        else if (url.contains("apps&m=login&a=login")) {
            CommonUntil.StartActivity(context, ActivityLogin.class);
        }
        //点击网页中的分享
        else if (url.contains("&share=1")) {
            mSharePresenter.initShare(binding.title.getText().toString(), "", url, "", false);
        }
        //跳转到支付页面
        else if (url.contains("&m=order&a=confirm=")) {
            // The type and buy flags are set only when their marker is present; otherwise the
            // values from an earlier call remain.
            if (url.contains("type=2")) {
                mType = "2";
            } else if (url.contains("type=3")) {
                mType = "3";
            }

            if (url.contains("buy=one")) {
                mBuy = "one";
            } else if (url.contains("buy=more")) {
                mBuy = "more";
            }
            // The text after "confirm=" is split on commas into id, spec id, count, operate and an
            // optional fifth group number. "12,34,2,1" gives id 12, specid 34, nums 2 and operate
            // 1 with no group_no. "12,34,2,1,88&appsign=1" also yields group_no 88.
            String[] result = url.split("confirm=")[1].split(",");
            Bundle bundle = new Bundle();
            if (result.length == 5) {
                String groupNo = result[4];
                if (result[4].contains("&appsign=1")) {
                    groupNo = result[4].replace("&appsign=1", "");
                }
                bundle.putString("group_no", groupNo);
                Loger.e(result + "---" + result[4]);
            }
            bundle.putString("id", result[0]);
            bundle.putString("operate", result[3]);
            bundle.putString("specid", result[1]);
            bundle.putString("nums", result[2]);
            bundle.putString("type", mType);
            bundle.putString("buy", mBuy);
            StartActivity(ActivityConfirmOrder.class, bundle);
        }
        //跳转评论页面
        else if (url.contains("&name=pingjia&company_id=")) {
            // Everything after the comment marker becomes the id handed to the comment screen.
            String[] companyid = url.split("&name=pingjia&company_id=");
            Bundle bundle = new Bundle();
            bundle.putString("id", companyid[1]);
            StartActivity(ActivityProductComment.class, bundle);
        }
        //跳转进入店铺的页面
        else if (url.contains("&name=shangpu&company_id=")) {
            // Everything after the shop marker becomes the company id for the shop screen.
            String[] company = url.split("&name=shangpu&company_id=");
            Bundle bundle = new Bundle();
            bundle.putString("id", company[1]);
            GoToActivity.gotoCompany(context, bundle);
        }
        //拨打电话的接口
        else if (url.contains("&telephone_num=")) {
            // Everything after the phone marker is passed to the dialer.
            String[] phone = url.split("&telephone_num=");
            PhoneUtils.dial(context, phone[1]);
        }//跳转到我们自己的网页
        else if (isShopsiteUrl(url)) {
            view.loadUrl(url + "&token=" + UserUntil.getToken(context));
        }//跳转
        else {
            view.loadUrl(url);
        }
    }

    /**
     * Accepts only http or https, and only a host that equals the site's domain or ends with a dot
     * followed by that domain, compared in lower case. A missing scheme or host, any other scheme,
     * or a host that merely ends with the same letters without the dot returns false.
     */
    private boolean isShopsiteUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null
                || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("shopsite.example") || host.endsWith(".shopsite.example");
    }

    @Override
    public void getWebTitle(String s) {
        // Called with the web page's title, which is shown on the included toolbar; the toolbar's
        // navigation icon closes the page.
        binding.includeUrl.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.includeUrl.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.includeUrl.toolbar.setTitle(s);
        binding.includeUrl.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        binding.includeUrl.toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void getInitialize() {
        // The wholesale tier section is shown only when the "more" list has entries, and its
        // adapter is rebuilt on every load.
        if (mEntity.getList().getMore().size() > 0) {
            binding.llPifa.setVisibility(View.VISIBLE);
        } else {
            binding.llPifa.setVisibility(View.GONE);
        }
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        moerAdapter = new MoerAdapter(context, mEntity.getList().getMore());
        binding.rvView.setAdapter(moerAdapter);

        // Dingjin "1" only changes the buy button label; the presale tag is hidden in both
        // branches.
        if (mEntity.getList().getDetail().getDingjin().equals("1")) {
            binding.tvYushou.setVisibility(View.GONE);
            binding.tvBuy.setText("预购");
        } else {
            binding.tvYushou.setVisibility(View.GONE);
            binding.tvBuy.setText("立即购买");
        }
        // Only activity_status "0" and "1" reach getInitData. For any other value except "4" and
        // "5", no price views are set and the spec dialog is never filled.
        if (mEntity.getList().getDetail().getActivity_status().equals("0")) {
            //设置样式大小
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            //设置划线的价格
            binding.tvoldmoney.setText(getString(R.string.tips_old_price) + mEntity.getList().getDetail().getOprice());
            binding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
            getInitData();
            if (!mEntity.getList().getDetail().getScore_member().equals("")) {
                binding.tvScoreMember.setText(mEntity.getList().getDetail().getScore_member());
                binding.tvScoreMember.setVisibility(View.VISIBLE);
            }
        } else if (mEntity.getList().getDetail().getActivity_status().equals("1")) {
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("￥：" + mEntity.getList().getDetail().getOprice());
            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            if (mEntity.getList().getDetail().getResidue_time().equals("")) {
                binding.tvTime.setVisibility(View.GONE);
            } else {
                // Residue time is multiplied by 1000 before the countdown starts, so 3600 becomes
                // 3600000; an empty value hides the countdown instead.
                Long time = Long.parseLong(mEntity.getList().getDetail().getResidue_time());
                binding.tvEnd.setVisibility(View.VISIBLE);
                binding.tvTime.start(time * 1000);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
            getInitData();
        } else if (mEntity.getList().getDetail().getActivity_status().equals("4") ||
                mEntity.getList().getDetail().getActivity_status().equals("5")) {
            // Statuses "4" and "5" show the included web page with the token appended. Without a
            // token, the user is sent to login and this page closes.
            if (!UserUntil.getToken(context).equals("")) {
                binding.includeUrl.llItem.setVisibility(View.VISIBLE);
                binding.includeUrl.Prs.setVisibility(View.GONE);
                mDetailWeb = new MyWebView(context, binding.includeUrl.webView, this);
                mDetailWeb.initView(mEntity.getList().getDetail().getWeburl() + "&token=" + UserUntil.getToken(context));
            } else {
                Loger.e("进来了 ");
                StartActivity(ActivityLogin.class);
                finish();
            }
        }
    }

    /**
     * Shared by statuses "0" and "1": it loads the detail web page without a token, the carousel,
     * company info, recommendations, collect icons, points and comment count, and finally the spec
     * dialog.
     */
    private void getInitData() {
        // An empty company id hides the company row and its divider.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        mDetailWeb = new MyWebView(context, binding.webView, this);
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle2();
        }
        //标题
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        //猜你喜欢
        initProduct();
        // mProductId takes the server's id, so later comment and collect calls use it rather than
        // the intent extra.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        // Collect code "40005" is the value message 2 stores after a cancel, so it selects the
        // not-collected icons; any other value selects the collected ones.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
            }
        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
            }
        }
        // The points row is hidden when give_score is empty and shows the value otherwise.
        if (mEntity.getList().getDetail().getGive_score().equals("")) {
            binding.llIntegral.setVisibility(View.GONE);
        } else {
            binding.llIntegral.setVisibility(View.VISIBLE);
            binding.tvIntegral.setText(mEntity.getList().getDetail().getGive_score());
        }
        binding.tvPingjia.setText(mEntity.getList().getDetail().getProduct_comment());
        //弹框的的事件
        setShopData();
    }

    /**
     * 推荐商品列表
     */
    private void initProduct() {
        // Recommended products are laid out in a two-column grid.
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void getStock() {
        // Scans the stock label for numbers and keeps the integer part of the last one, or "0"
        // when none is found. A label ending in 120 gives "120", and one ending in 3.5 gives "3".
        String stock = dialogBinding.tvNum.getText().toString();
        String regEx = "(\\d+)(\\.\\d+)?";
        //编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(stock);
        stockNum = "0";
        while (matcher.find()) {
            System.out.println(matcher.group());
            stockNum = matcher.group(1);
        }
    }

    private void initClickProduct() {
        // A recommended item opens another instance of this activity for that product id.
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getRecommend().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * 2的轮播图
     */
    private void initCycle2() {
        //轮播图
        List<String> listImage = new ArrayList<>();
        // Feeds the carousel URLs to the banner; a banner tap opens the image viewer at the tapped
        // position with the company id.
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            listImage.add(mEntity.getList().getCarousel().get(i));
        }
        //设置图片加载器
        binding.banner.setImages(listImage).setImageLoader(new GlideImageLoader()).start();
        binding.banner.setOnBannerClickListener(position -> productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), position, mEntity.getList().getDetail().getCompany_id()));
    }

    /**
     * 1的轮播图
     */
    private void initCycle() {
        // Wraps each carousel URL in a map under the key "image", the form the image cycle view
        // takes.
        int count = mEntity.getList().getCarousel().size();
        //设置轮播数据源
        ArrayList<Map<String, String>> infoList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < count; i++) {
            Map<String, String> info = new HashMap<String, String>();
            info.put("image", mEntity.getList().getCarousel().get(i));
            infoList.add(info);
        }
        //显示控件
        binding.imagecycleview.setImageResources(infoList, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), postion, mEntity.getList().getDetail().getCompany_id());
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are loaded only when the carousel has entries.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }
    };

    /**
     * 设置规格的标签与数据
     */
    private void setShopData() {
        // Fills the dialog with the base price, stock text and first carousel image before any
        // spec is chosen, and hides the spec label. The presenter's dataProcessing then builds the
        // spec tags, and getStock reads the base stock so the quantity limit exists before a spec
        // is picked.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getNum());
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        //隐藏规格分隔线
        dialogBinding.guigeline.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity,dialogBinding);
        getStock();
    }

    /**
     * -1 means no tag is selected. setTagCheckText indexes spec1 and spec2 with these only when
     * the matching tag group reports a checked tag.
     */
    public int tagTopCheckIndex = -1;//第二组  ---选中颜色的index，-1表示全不选中
    public int tagGroupCheckIndex = -1;//第一组  --选择规格index，-1表示全不选中

    /**
     * 设置选中的规格的顶部第二组行index
     *
     * @param checkIndex
     */
    public void setTagTopCheckIndex(int checkIndex) {
        // Each setter stores the index and at once rebuilds the spec label, price, stock and
        // image.
        this.tagTopCheckIndex = checkIndex;
        setTagCheckText();
    }

    /**
     * 设置选中的规格的顶部第一组行index
     *
     * @param checkIndex
     */
    public void setTagGroupCheckIndex(int checkIndex) {
        this.tagGroupCheckIndex = checkIndex;
        setTagCheckText();
    }

    /**
     * 设置展示文本内容
     */
    private void setTagCheckText() {
        // With a second spec group, the label prompts for whichever group is still unchecked, or
        // for both. Only when both are checked is the pair looked up in the spec list.
        int size = mEntity.getList().getSpec().size();
        if (mEntity.getList().getSpec2().size() > 0) {
            //如果规格的第一组 有选择的，第二组没得选择
            if (dialogBinding.tagGroup.getCheckTags().length > 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.sducr.getText().toString());
            }
            //规格第一组没得选择，第二组有选择
            else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length > 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            }
            //规格第一二组都没得选择
            else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString() + " " + dialogBinding.sducr.getText().toString());
            } else {
                String str1 = mEntity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                String str2 = mEntity.getList().getSpec2().get(tagTopCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + str1 + "' '" + str2 + "'");
                // Every spec whose first and second values equal the selection writes its id,
                // price, stock and image, so if several match, the last one wins. spec_price keeps
                // that price as setPiFaPrice's fallback.
                for (int i = 0; i < size; i++) {
                    if (mEntity.getList().getSpec().get(i).getSpec1().equals(str1) && mEntity.getList().getSpec().get(i).getSpec2().equals(str2)) {
                        spec_id = mEntity.getList().getSpec().get(i).getSpec_id();
                        dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                        spec_price = "￥" + mEntity.getList().getSpec().get(i).getPrice();
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                        LoadImage(dialogBinding.image, mEntity.getList().getSpec().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }
        } else {
            // Without a second group, a checked first-group tag is matched on spec1 alone, and the
            // second tag row is hidden.
            if (dialogBinding.tagGroup.getCheckTags().length > 0) {
                String str1 = mEntity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + str1 + "'");
                for (int i = 0; i < size; i++) {
                    if (mEntity.getList().getSpec().get(i).getSpec1().equals(str1)) {
                        spec_id = mEntity.getList().getSpec().get(i).getSpec_id();
                        dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                        spec_price = "￥" + mEntity.getList().getSpec().get(i).getPrice();
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                        LoadImage(dialogBinding.image, mEntity.getList().getSpec().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            } else {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            }
            dialogBinding.tagTop.setVisibility(View.GONE);
        }
        // getStock re-reads the stock label written above, so stockNum follows the selected spec.
        getStock();
    }

    /**
     * 进行加入购物车
     */
    public void addForHttp() {
        // Sends type "1", the token as uuid, the product id, the current count and spec_id; the
        // presenter posts the request.
        String nums = dialogBinding.etNum.getText().toString();
        if (UserUntil.isLogin(context)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("uuid", UserUntil.getToken(context));
            params.put("id", mEntity.getList().getDetail().getProduct_id());
            params.put("nums", nums + "");
            params.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(params);
        }
    }

    /**
     * 弹框
     */
    private void showBuyDialog() {
        //定金说明的显示
        if (mEntity.getList().getDetail().getDingjin_detail().equals("")) {
            // The deposit description appears only when the detail carries one.
            dialogBinding.dingjiaDetail.setVisibility(View.GONE);
        } else {
            dialogBinding.dingjiaDetail.setVisibility(View.VISIBLE);
            dialogBinding.dingjiaDetail.setText(mEntity.getList().getDetail().getDingjin_detail());
        }
        // The window gets the slide animation style, full width, wrap height and a vertical offset
        // of the display height; outside taps close it.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Stock is re-read after showing, so stockNum matches the label the dialog currently
        // displays.
        getStock();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that screens the share SDK opened can report back
        // to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the main detail web view's history and closes the page only when there
        // is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the web view's cache and history and stops the countdown before the statics are
        // cleared.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        contexts = null;
        activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view resumes and then the product reloads, so every return to the page shows
        // fresh data.
        binding.webView.onResume();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The web view's onPause is looked up by name and invoked through reflection; any
            // lookup or invocation failure is only printed.
            binding.webView.getClass()
                    .getMethod("onPause")
                    .invoke(binding.webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param num 客户选择的数量
     */
    private void setPiFaPrice(int num) {
        Integer num1, num2;
        // Picks the first tier whose range holds num; a tier with an empty upper bound is
        // open-ended. With tiers 1–9 and 10 onward, num 5 uses the first tier's price and 12 the
        // second's. If no tier matches, the last pass shows spec_price, and nothing changes when
        // the list is empty.
        if (mEntity.getList().getMore().size() > 0) {
            for (int i = 0; i < mEntity.getList().getMore().size(); i++) {
                if (!mEntity.getList().getMore().get(i).getNum2_value().equals("")) {
                    num1 = Integer.parseInt(mEntity.getList().getMore().get(i).getNum1_value());
                    num2 = Integer.parseInt(mEntity.getList().getMore().get(i).getNum2_value());
                    if (num >= num1 && num <= num2) {
                        dialogBinding.tvSize.setText(mEntity.getList().getMore().get(i).getPrice());
                        return;
                    }
                } else {
                    num1 = Integer.parseInt(mEntity.getList().getMore().get(i).getNum1_value());
                    if (num >= num1) {
                        dialogBinding.tvSize.setText(mEntity.getList().getMore().get(i).getPrice());
                        return;
                    }
                }
                // Reached only after every tier failed to match, so the spec price returns when
                // the count leaves all tier ranges.
                if (i == mEntity.getList().getMore().size() - 1) {
                    dialogBinding.tvSize.setText(spec_price);
                }
            }
        }
    }

    /**
     * Runs on the main thread. Message 1 builds the page after a load, and messages 2 and 3 set
     * the not-collected and collected icons.
     */
    private Handler mHandler = new Handler() {
        //在主线程中处理加载结果与收藏状态的更新
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // A NullPointerException anywhere in this setup silently skips the rest of it,
                    // but initClick below still runs.
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }
                    //判断批发
                    getInitialize();
                    if (mEntity.getList().getDetail().getShow_coupon().equals("1")) {
                        binding.llcouopn.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                }
                // Listeners are bound again on every successful load; setting a listener replaces
                // the previous one.
                initClick();
            }
            if (msg.what == 2) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
                }
                // Storing "40005" keeps the entity in step with the not-collected icon, so the
                // next collect tap sends the new state.
                mEntity.getList().getDetail().setCollect_code("40005");
            }
            if (msg.what == 3) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
                }
                // Storing "40006" marks the product as collected for the next initCollection call,
                // matching the collected icon set above.
                mEntity.getList().getDetail().setCollect_code("40006");
            }
        }
    };
}
