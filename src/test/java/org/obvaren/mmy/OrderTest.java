/*
 * Covers order confirmation, address picking, points, payment, the paid screen and order details
 * against data seeded in ApiServer. open() signs a member in by token, builds the activity with
 * string extras, settles its requests and lays out the decor view, so RecyclerView rows exist for
 * getChildAt. Tests edit server tables through server.data() and then refresh an activity to see
 * the change. Billing.paid decides whether a submitted order ends up paid, so it is reset after
 * each test along with stopping that test's server.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityAddress;
import com.activity.ActivityConfirmOrder;
import com.activity.ActivityMainHome;
import com.activity.ActivityOrder;
import com.activity.ActivityPaySuccess;
import com.activity.ActivityPaySuccessOrderDetails;
import com.activity.ActivitySelectCoupon;
import com.adapter.PaySuccessAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.http.OkHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.pay.Billing;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        // A new server and fresh app settings for each test, so data edited by one test never
        // reaches the next.
        server = Host.startServer();
    }

    @After
    public void stop() {
        // Later tests expect an unpaid outcome unless they set the flag themselves.
        Billing.paid = false;
        server.stop();
    }

    /**
     * extras are key, value pairs in order; an odd count throws at extras[i + 1]. The token is
     * stored before the build, so the activity's first requests go out as that member.
     */
    static <T extends Activity> T open(Class<T> cls, String token, String... extras) {
        Host.signIn(RuntimeEnvironment.getApplication(), token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Settling before layout lets rows bound from the replies exist when the decor is laid
        // out.
        Host.settle();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static void layout(View view) {
        // EXACTLY specs force the full 1080x1920 size, unlike measure(0, 0) with its UNSPECIFIED
        // specs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView in the activity; a missing view makes this throw.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Member 1's cart: 3 x 18.00 at shop 1 (freight 8.00) and 2 x 69.90 at shop 2 (no freight). */
    private ActivityConfirmOrder confirmCart() {
        // Before discounts the cart totals 3 x 18.00 + 8.00 = 62.00 plus 2 x 69.90 = 139.80, that
        // is 201.80.
        server.data().table("cart").add(JSONObject.parseObject("{cart_id:101,member_id:1,product_id:3,spec_id:5,num:3}"));
        server.data().table("cart").add(JSONObject.parseObject("{cart_id:102,member_id:1,product_id:5,spec_id:8,num:2}"));
        // subid lists cart ids joined by commas, used with operate "1"; the single-product tests
        // pass id, specid and nums with operate "2".
        return open(ActivityConfirmOrder.class, "token-1", "subid", "101,102", "operate", "1");
    }

    @Test
    public void confirmGivesEachShopItsOwnCouponAndTheDialogChangesThem() {
        ActivityConfirmOrder activity = confirmCart();
        assertTrue(text(activity, R.id.tv_name_phone).contains("张三"));
        // Each shop gets its own coupon by default, 1 and 2, and 201.80 - 186.8 means 15.00 off in
        // all.
        assertEquals("1", ActivityConfirmOrder.mEntity.getList().getOrder_list().get(0).getCouponId());
        assertEquals("2", ActivityConfirmOrder.mEntity.getList().getOrder_list().get(1).getCouponId());
        assertEquals("186.8", text(activity, R.id.tv_heji_price));
        // Confirming leaves the cart row without a stored price.
        assertFalse(server.data().find("cart", "cart_id", 101).containsKey("price"));

        RecyclerView list = activity.findViewById(R.id.rv_view);
        list.getChildAt(2).findViewById(R.id.tv_coupon).performClick();
        // Choosing the second coupon for the row at child 2 raises the total by 7.00, to 193.8.
        coupon(1).performClick();
        assertEquals("193.8", text(activity, R.id.tv_heji_price));
        list.getChildAt(1).findViewById(R.id.tv_coupon).performClick();
        coupon(1).performClick();
        // The coupon already taken by the other shop is refused with a toast, and the rl_select
        // choice then raises the total by 5.00, to 198.8.
        assertEquals("优惠券被其他商品选择", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_select).performClick();
        assertEquals("198.8", text(activity, R.id.tv_heji_price));
    }

    @Test
    public void addressIsPickedOnItsScreenAndMissingAddressOrStockStopTheOrder() {
        ActivityConfirmOrder activity = open(ActivityConfirmOrder.class, "token-1", "id", "1", "specid", "1", "nums", "2", "operate", "2");
        activity.findViewById(R.id.ll_address).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("flag", next.getStringExtra("flag"));
        // The picker is built separately with the same flag extra the confirm screen sent, since
        // Robolectric does not start it.
        ActivityAddress picker = open(ActivityAddress.class, "token-1", "flag", "flag");
        ListView rows = picker.findViewById(R.id.lv_address);
        shadowOf(rows).performItemClick(1);
        // The picker returns result code 0, which is also Activity.RESULT_CANCELED, and the
        // confirm screen still accepts the address it returns.
        assertEquals(0, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(next, 0, shadowOf(picker).getResultIntent());
        Host.settle();
        assertTrue(text(activity, R.id.tv_address).contains("北京市朝阳区"));

        // Member token-3 has no address, so the address tip shows in its place and submit is
        // stopped with a toast.
        ActivityConfirmOrder none = open(ActivityConfirmOrder.class, "token-3", "id", "5", "specid", "7", "nums", "1", "operate", "2");
        assertEquals(none.getString(R.string.tips_confirm_select_address), text(none, R.id.tv_name_phone));
        none.findViewById(R.id.btn_submit_order).performClick();
        assertEquals(none.getString(R.string.tips_confirm_tips), ShadowToast.getTextOfLatestToast());

        // Asking for 31 of spec 11 exceeds its stock, so a toast shows and submit is disabled;
        // raising stock to 40 and refreshing enables it again.
        ActivityConfirmOrder scarce = open(ActivityConfirmOrder.class, "token-1", "id", "7", "specid", "11", "nums", "31", "operate", "2");
        assertEquals("蓝莓库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(scarce.findViewById(R.id.btn_submit_order).isEnabled());
        server.data().find("spec", "spec_id", 11).put("stock", 40);
        scarce.onRefresh();
        Host.settle();
        assertTrue(scarce.findViewById(R.id.btn_submit_order).isEnabled());
    }

    @Test
    public void pointsComeOffWhenTickedAndAGroupPrepayIsShownAsIs() {
        ActivityConfirmOrder activity = open(ActivityConfirmOrder.class, "token-1", "id", "8", "specid", "12", "nums", "1", "operate", "2", "score", "150");
        assertEquals("150", text(activity, R.id.tv_integral));
        // With 150 points available, ticking them takes 71.0 down to 69.5, so 150 points are worth
        // 1.50.
        assertEquals("71.0", text(activity, R.id.tv_heji_price));
        ((CheckBox) activity.findViewById(R.id.cbx_integral)).setChecked(true);
        // The total is read only after laying the window out again.
        layout(activity.getWindow().getDecorView());
        assertEquals("69.5", text(activity, R.id.tv_heji_price));

        ActivityConfirmOrder group = open(ActivityConfirmOrder.class, "token-1", "id", "8", "specid", "12", "nums", "2", "operate", "2", "buy", "more");
        // A group prepay keeps two decimals, unlike the 71.0 style of the other totals.
        assertEquals("133.00", text(group, R.id.tv_heji_price));
    }

    @Test
    public void payingSubmitsTheOrderAndOnlyAPaidOneOpensThePaidScreen() {
        ActivityConfirmOrder activity = confirmCart();
        activity.findViewById(R.id.btn_submit_order).performClick();
        // Item 0 of the payment dialog is picked while Billing.paid is false.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.settle();
        JSONObject order = server.data().find("order", "order_id", 2);
        assertEquals("0", order.getString("status"));
        // Order 2 is stored unpaid at 186.80; member 1's cart and coupon 1 are removed, a toast
        // shows and the screen finishes.
        assertEquals("186.80", order.getString("total"));
        assertTrue(server.data().where("cart", "member_id", 1).isEmpty());
        assertTrue(server.data().where("member_coupon", "coupon_id", 1).isEmpty());
        assertEquals(activity.getString(R.string.tips_order_unpaid), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        Billing.paid = true;
        // This cart row is added only to show that a direct purchase leaves the cart as it was.
        server.data().table("cart").add(JSONObject.parseObject("{cart_id:103,member_id:1,product_id:1,spec_id:1,num:3}"));
        ActivityConfirmOrder paid = open(ActivityConfirmOrder.class, "token-1", "id", "1", "specid", "1", "nums", "1", "operate", "2");
        paid.findViewById(R.id.btn_submit_order).performClick();
        // With Billing.paid true, item 1 leads to the paid screen for the new order 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.settle();
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(ActivityPaySuccess.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertEquals(3, server.data().find("cart", "cart_id", 103).getIntValue("num"));
    }

    @Test
    public void paidScreenShowsTheOrderAndPagesProductsUntilAnEmptyPage() {
        ActivityPaySuccess activity = open(ActivityPaySuccess.class, "token-1", "id", "1");
        assertEquals("山东省寿光市农圣街1号", text(activity, R.id.tv_address));
        assertEquals("62.00", text(activity, R.id.tv_price));
        RecyclerView grid = activity.findViewById(R.id.rv_view);
        // The second settle lets requests started by earlier replies finish.
        Host.settle();
        // every product on sale but the one that order 1 holds, and the end footer
        int others = server.data().where("product", "status", "0").size() - 1;
        assertEquals(others + 1, grid.getAdapter().getItemCount());
        server.data().find("product", "product_id", 8).put("title", "新米");
        activity.onRefresh();
        Host.settle();
        // After a refresh, product 8 heads the list and the count is unchanged, so a refresh
        // replaces the rows rather than adding to them.
        assertEquals("新米", ((PaySuccessAdapter) grid.getAdapter()).getData().get(0).getTitle());
        assertEquals(others + 1, grid.getAdapter().getItemCount());
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        // Both the refresh and the load-more fail, which must stop the spinner and show the
        // timeout toast.
        swipe.setRefreshing(true);
        activity.onRefresh();
        activity.onLoadMoreRequested();
        Host.settle();
        assertFalse(swipe.isRefreshing());
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        OkHttp.BASE_URL = server.baseUrl();
        activity.onLoadMoreRequested();
        Host.settle();
        // page 2 once more, as the failed load-more asked for
        assertEquals(others + 4, ((PaySuccessAdapter) grid.getAdapter()).getData().size());
        activity.findViewById(R.id.btn_order).performClick();
        assertEquals(ActivityOrder.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_home).performClick();
        assertEquals(ActivityMainHome.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Member token-2 asking for member 1's order gets the not-found toast.
        open(ActivityPaySuccess.class, "token-2", "id", "1");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailsShowAndReloadTheOrderAndSelectCouponOpensEmpty() {
        ActivityPaySuccessOrderDetails details = open(ActivityPaySuccessOrderDetails.class, "token-1", "id", "1");
        assertEquals("张三   13800000001", text(details, R.id.tv_consignee));
        RecyclerView lines = details.findViewById(R.id.rv_view1);
        assertEquals("西红柿", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Editing the stored total and refreshing shows the new value, so details are fetched
        // again rather than kept.
        server.data().find("order", "order_id", 1).put("total", "60.00");
        details.onRefresh();
        Host.settle();
        assertEquals("60.00", text(details, R.id.tv_price));
        // Order 9 is not in the data, so the not-found toast shows.
        open(ActivityPaySuccessOrderDetails.class, "token-1", "id", "9");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        ActivitySelectCoupon select = open(ActivitySelectCoupon.class, "token-1");
        assertEquals("选择优惠券", ((Toolbar) select.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView coupons = select.findViewById(R.id.rv_view);
        // Opened with no extras, the coupon screen sets its title and a vertical layout manager
        // but no adapter.
        assertEquals(null, coupons.getAdapter());
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) coupons.getLayoutManager()).getOrientation());
    }

    private static View coupon(int index) {
        // The latest dialog is the coupon dialog, and laying out its decor creates the rows, so
        // index is a child position within it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(root);
        return ((RecyclerView) root.findViewById(R.id.rv_view)).getChildAt(index);
    }
}
