/*
 * Robolectric tests for ActivityProductDetail against a stub API server. They cover the texts,
 * pictures and recommendations, sign-in rules, spec choice with price and stock, collecting,
 * sharing, and the rows that open other screens. open reuses OrderTest.open, signing in with the
 * given token and passing the product id. next pops and checks the activity the screen started.
 * click performs a click and then settles, so any request it sends has answered before assertions.
 * texts joins a dialog's text views with single spaces, for one-line comparisons.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.activity.ActivityCompany;
import com.activity.ActivityConfirmOrder;
import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityLogin;
import com.activity.ActivityProductComment;
import com.activity.ActivityProductDetail;
import com.activity.CustomerServiceWebActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ActivityProductDetail open(String token, String id) {
        // The token is what OrderTest.open signs in with; an empty token means a guest in the
        // tests below.
        return OrderTest.open(ActivityProductDetail.class, token, "id", id);
    }

    private static Intent next(Activity activity, Class<?> cls) {
        // Pops from a queue, so consecutive calls check consecutive starts. If nothing is queued,
        // the intent is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(View view) {
        view.performClick();
        Host.settle();
    }

    private static String texts(Dialog dialog, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(' ').append(((TextView) dialog.findViewById(id)).getText());
        }
        // Drops the leading space, so ids 1 and 2 give "a b". With no ids the builder is empty and
        // substring(1) throws, so at least one id is needed.
        return out.substring(1);
    }

    @Test
    public void detailShowsTheProductAndItsPicturesAndRecommendedOnes() {
        ActivityProductDetail activity = open("token-1", "1");
        List<String> texts = new ArrayList<>();
        Host.texts(activity.getWindow().getDecorView(), texts);
        // Index 0 of the collected texts is skipped. Texts 1–5 are name, price, original price and
        // two counts.
        assertEquals("[有机菠菜, ￥6.80, 原价：9.90, 35, 150]", texts.subList(1, 6).toString());
        // Beyond those, the page must show the shop name, the quantity tiers and price, and the
        // recommended products.
        assertTrue(texts.containsAll(List.of("绿源农业", "10件", "至49件", "￥6.00", "小白菜", "西红柿")));
        WebView web = activity.findViewById(R.id.rl_detail).findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "files/detail-1.html?id=1", shadowOf(web).getLastLoadedUrl());

        ((RecyclerView) activity.findViewById(R.id.rvProduct)).getChildAt(1).performClick();
        assertEquals("3", next(activity, ActivityProductDetail.class).getStringExtra("id"));
        // The banner's first child is its pager. Clicking picture 1 opens the viewer at position 1
        // with both picture URLs.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Intent viewer = next(activity, ActivityImageWebPerview.class);
        assertEquals("1 2", viewer.getIntExtra("position", -1) + " " + viewer.getStringArrayListExtra("list").size());
        // A link carrying flag=clickimg and index=0 is caught by the web view client and opens the
        // viewer at that index.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shopsite.m.shopsite.example/?flag=clickimg&index=0");
        assertEquals(0, next(activity, ActivityImageWebPerview.class).getIntExtra("position", -1));
    }

    @Test
    public void signInIsAskedOnAnActivityPageWithoutTokenAndOnAStaleToken() {
        // Product 9 needs sign-in: a guest is sent to the sign-in screen and the page finishes.
        ActivityProductDetail guest = open("", "9");
        next(guest, ActivityLogin.class);
        assertTrue(guest.isFinishing());
        ActivityProductDetail member = open("token-1", "9");
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_item).getVisibility());
        WebView page = member.findViewById(R.id.ll_item).findViewById(R.id.webView);
        // For a member, the activity web page is loaded with the token added to its query.
        assertEquals(server.baseUrl() + "files/detail-9.html?id=9&token=token-1", shadowOf(page).getLastLoadedUrl());
        // An unknown token is treated like a stale sign-in, even for product 1.
        ActivityProductDetail stale = open("nobody", "1");
        next(stale, ActivityLogin.class);
        assertTrue(stale.isFinishing());
        // A guest may view product 1, but collecting it asks for sign-in.
        ActivityProductDetail onSale = open("", "1");
        click(onSale.findViewById(R.id.lshoucang));
        next(onSale, ActivityLogin.class);
    }

    @Test
    public void specsSetPriceAndStockAndTheChosenNumberGoesToCartOrOrderAndASecondGroupCounts() {
        ActivityProductDetail activity = open("token-1", "1");
        click(activity.findViewById(R.id.tv_chooseguige));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择 规格", texts(dialog, R.id.tv_type));
        ((ViewGroup) dialog.findViewById(R.id.tag_group)).getChildAt(0).performClick();
        // Picking 500g sets its price, 6.80, and its stock, 100.
        assertEquals("已选：'500g' ￥6.80 库存：100", texts(dialog, R.id.tv_type, R.id.tv_size, R.id.tv_num));
        click(dialog.findViewById(R.id.btn_r));
        // The plus button raises the number from 1 to 2.
        assertEquals("2", texts(dialog, R.id.et_num));
        click(dialog.findViewById(R.id.et_num));
        Dialog number = ShadowDialog.getLatestDialog();
        ((TextView) number.findViewById(R.id.tv_count_edit)).setText("101");
        click(number.findViewById(R.id.confirm));
        // 101 is above the stock of 100, so it is refused.
        assertEquals("该规格库存不足", ShadowToast.getTextOfLatestToast());
        ((TextView) number.findViewById(R.id.tv_count_edit)).setText("95");
        click(number.findViewById(R.id.confirm));
        // 95 is accepted, and the unit price falls to the tier price 5.50.
        assertEquals("95 ￥5.50", texts(dialog, R.id.et_num, R.id.tv_size));

        server.data().table("cart").add(JSONObject.parseObject("{cart_id:9,member_id:1,product_id:1,spec_id:1,num:6}"));
        // The cart already holds 6 of this spec, and 6 + 95 = 101 is above the stock, so adding is
        // refused. After the cart is cleared, 95 is stored.
        click(dialog.findViewById(R.id.lin_goshop));
        assertEquals("该规格库存不足", ShadowToast.getTextOfLatestToast());
        server.data().table("cart").clear();
        click(dialog.findViewById(R.id.lin_goshop));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(95, server.data().find("cart", "spec_id", 1).getIntValue("num"));
        click(dialog.findViewById(R.id.lin_buy));
        Intent order = next(activity, ActivityConfirmOrder.class);
        // Buying passes product id 1, number 95, operate 2 and spec id 1 to the order screen.
        assertEquals("1 95 2 1", order.getStringExtra("id") + " " + order.getStringExtra("nums") + " " + order.getStringExtra("operate") + " " + order.getStringExtra("specid"));
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, order).setup().get();
        Host.settle();
        // 95 × 5.50 = 522.50, plus 8.00 freight, minus a 5.00 coupon, gives 525.5.
        assertEquals("95 x 5.50 + 8.00 freight - 5.00 coupon", "525.5", OrderTest.text(confirm, R.id.tv_heji_price));

        // A spec with two values makes product 6 ask for both groups. Both must be picked before
        // its price 45.00 and stock 9 show.
        server.data().table("spec").add(JSONObject.parseObject("{spec_id:20,product_id:6,spec1:'5斤',spec2:'精品',price:'45.00',stock:9,img:''}"));
        activity = open("token-1", "6");
        click(activity.findViewById(R.id.tv_chooseguige));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择 规格 款式", texts(dialog, R.id.tv_type));
        ((ViewGroup) dialog.findViewById(R.id.tag_group)).getChildAt(0).performClick();
        ((ViewGroup) dialog.findViewById(R.id.tag_Top)).getChildAt(0).performClick();
        assertEquals("已选：'5斤' '精品' ￥45.00 库存：9", texts(dialog, R.id.tv_type, R.id.tv_size, R.id.tv_num));
    }

    @Test
    public void collectTogglesTheMembersCollectionAndTheIcon() {
        ActivityProductDetail activity = open("token-1", "5");
        View icon = activity.findViewById(R.id.ivshoucang);
        // Product 5 starts collected, so the filled icon shows.
        assertEquals(R.mipmap.ic_shoucangs, shadowOf(icon.getBackground()).getCreatedFromResId());
        click(activity.findViewById(R.id.lshoucang));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_shoucang, shadowOf(icon.getBackground()).getCreatedFromResId());
        // Un-collecting removes the member's row on the server. Collecting again adds exactly one.
        assertTrue(server.data().table("collect").isEmpty());
        click(activity.findViewById(R.id.lshoucang));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_shoucangs, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(1, server.data().table("collect").size());
    }

    @Test
    public void shareAndTheRowsOpenTheirScreens() {
        ActivityProductDetail activity = open("token-1", "1");
        click(activity.findViewById(R.id.ivShare));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("有机菠菜\n当天采摘\n" + server.baseUrl()));
        click(activity.findViewById(R.id.ivShare));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Share item 1 opens the publish screen with the product as the shared model.
        Intent circle = next(activity, ActivityFriendCiclePublishNew.class);
        assertEquals("product_detail 1 有机菠菜", circle.getStringExtra("share_model") + " " + circle.getStringExtra("data_id") + " " + circle.getStringExtra("content"));
        WebView view = activity.findViewById(R.id.rl_detail).findViewById(R.id.webView);
        // A page link with share=1 opens the share dialog. Its text carries that link instead of
        // the product's description.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/p?id=1&share=1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("有机菠菜\n\nhttp://other.example/p?id=1&share=1\n", send.getStringExtra(Intent.EXTRA_TEXT));
        click(activity.findViewById(R.id.shangpu));
        assertEquals("1", next(activity, ActivityCompany.class).getStringExtra("id"));
        click(activity.findViewById(R.id.llcouopn));
        assertEquals("1", next(activity, ActivityGetCoupon.class).getStringExtra("companyid"));
        click(activity.findViewById(R.id.lpingjia));
        assertEquals("1", next(activity, ActivityProductComment.class).getStringExtra("id"));
        click(activity.findViewById(R.id.kefu));
        Intent service = next(activity, CustomerServiceWebActivity.class);
        CustomerServiceWebActivity web = Robolectric.buildActivity(CustomerServiceWebActivity.class, service).setup().get();
        // The web view is the second child of the toolbar's parent. It loads the customer service
        // page for shop 1.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        assertEquals(server.baseUrl() + "files/service-1.html", shadowOf(page).getLastLoadedUrl());
    }
}
