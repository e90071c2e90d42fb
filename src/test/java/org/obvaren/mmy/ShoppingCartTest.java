/*
 * Robolectric tests for the shopping cart, both as its own screen and as a tab of the home screen.
 * Each test runs against a fresh stub server whose cart rows are edited directly through
 * server.data() and later checked there. open() signs in before building the screen, so its first
 * request carries the member's token. The helpers re-create group and child views from the adapter
 * on every call and find dialog buttons by their text. The tests check totals, checkout extras,
 * deletes, spec changes, paging and refresh against those rows.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityMainHome;
import com.activity.ActivityProduct;
import com.activity.ActivityShoppingCar;
import com.alibaba.fastjson.JSONObject;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member 2's cart: shop 1 holds lines 4 (invalid), 2 (3 x 3.50, tiers) and 1 (2 x 6.80, tiers from
 * 10), shop 2 holds line 3 (1 x 39.90).
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private ApiServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * token-2 is member 2, whose cart is described above. token-3 is used for a member with an
     * empty cart.
     */
    private void open(String token) {
        Host.signIn(RuntimeEnvironment.getApplication(), token);
        activity = Robolectric.buildActivity(ActivityShoppingCar.class).setup().get();
        Host.settle();
    }

    @Test
    public void cartTabTotalsCheckedLinesChangesNumbersAndSettles() {
        server.data().find("cart", "cart_id", 3).put("num", 120);
        server.data().find("cart", "cart_id", 1).put("num", 10);
        Host.signIn(RuntimeEnvironment.getApplication(), "token-2");
        activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        click(R.id.rb_shopping_cart);
        Host.settle();
        assertEquals(2, adapter().getGroupCount());
        click(R.id.btn_total_number);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        group(1).findViewById(R.id.cb_group).performClick();
        row(0, 1).findViewById(R.id.cb_child).performClick();
        assertTotal("合计：￥ 4798.50", "结算  (2)");
        row(1, 0).findViewById(R.id.btn_add).performClick();
        Host.settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        View row = row(0, 1);
        row.findViewById(R.id.btn_add).performClick();
        Host.settle();
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(4, server.data().find("cart", "cart_id", 2).getIntValue("num"));
        assertTotal("合计：￥ 4802.00", "结算  (2)");

        click(R.id.btn_total_number);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), intent.getComponent().getClassName());
        // Checkout passes the checked cart ids joined by commas.
        assertEquals("2,3", intent.getStringExtra("subid"));
        assertEquals("1", intent.getStringExtra("operate"));
        click(R.id.checkbox_all);
        assertTotal("合计：￥ 4862.00", "结算  (3)");
    }

    @Test
    public void cartScreenClearsInvalidDeletesOneAndTheCheckedLines() {
        open("token-2");
        // A layout pass gives the list its footer views before the clear-invalid button is used.
        list().measure(0, 0);
        list().layout(0, 0, 1080, 4000);
        // Under token-0, the clear-invalid confirm still closes the dialog.
        Host.signIn(activity, "token-0");
        activity.findViewById(R.id.btn_invaid).performClick();
        confirm();
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Host.signIn(activity, "token-2");
        activity.findViewById(R.id.btn_invaid).performClick();
        confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 4));
        assertEquals(0, list().getFooterViewsCount());
        assertEquals(2, adapter().getChildrenCount(1));

        click(R.id.edit_all);
        row(1, 1).findViewById(R.id.btn_del).performClick();
        confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 1));
        assertEquals(1, adapter().getChildrenCount(1));

        group(0).findViewById(R.id.cb_group).performClick();
        Host.settle();
        click(R.id.btn_delete);
        confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 3));
        assertEquals(1, adapter().getGroupCount());
        assertEquals(1, server.data().where("cart", "member_id", 2).size());
    }

    @Test
    public void changingTheSpecShowsTheNewSpecAndPrice() {
        open("token-2");
        row(0, 2).findViewById(R.id.tv_spec).performClick();
        Host.settle();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("已选：'500g'", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        find(dialog, "1000g").performClick();
        assertEquals("￥12.80", ((TextView) dialog.findViewById(R.id.tv_size)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        Host.settle();
        View row = row(0, 2);
        assertEquals("规格 ：1000g", ((TextView) row.findViewById(R.id.tv_spec)).getText().toString());
        assertEquals("￥12.80", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, server.data().find("cart", "cart_id", 1).getIntValue("spec_id"));
    }

    @Test
    public void cartScreenTotalsFollowNumberSpecDeleteAndRefresh() {
        open("token-2");
        totalsFollowEachChange();
    }

    @Test
    public void cartTabOpenedSignedOutWorksOnceSignedInAndItsTotalsFollowEachChange() {
        // The home screen is built while signed out. Signing in and then pausing and resuming
        // reloads the cart tab.
        ActivityController<ActivityMainHome> home = Robolectric.buildActivity(ActivityMainHome.class).setup();
        activity = home.get();
        click(R.id.rb_shopping_cart);
        Host.settle();
        Host.signIn(activity, "token-2");
        home.pause().resume();
        Host.settle();
        totalsFollowEachChange();
    }

    @Test
    public void cartTabLoadsThePageThatANetworkErrorMissed() {
        addLines();
        Host.signIn(RuntimeEnvironment.getApplication(), "token-2");
        activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        click(R.id.rb_shopping_cart);
        Host.settle();
        // Load-more against a closed port fails with the 网络连接失败 toast. Retrying against the stub
        // still loads the second page, for 15 lines.
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        MaterialRefreshLayout refresh = activity.findViewById(R.id.refresh);
        refresh.autoRefreshLoadMore();
        Host.settle();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        OkHttp.BASE_URL = server.baseUrl();
        refresh.autoRefreshLoadMore();
        Host.settle();
        assertEquals(15, lines());
    }

    @Test
    public void emptyCartShowsItsViewWhoseButtonOpensTheProducts() {
        open("token-3");
        // An empty cart shows rel_center and hides lin, and btn_empty opens the product list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_center).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin).getVisibility());
        click(R.id.btn_empty);
        assertEquals(ActivityProduct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReloads() {
        addLines();
        open("token-2");
        // The first page holds 10 of the 15 lines.
        assertEquals(10, lines());
        group(1).findViewById(R.id.cb_group).performClick();
        assertTotal("合计：￥ 200.70", "结算  (5)");
        MaterialRefreshLayout refresh = activity.findViewById(R.id.refresh);
        refresh.autoRefreshLoadMore();
        Host.settle();
        assertEquals(15, lines());
        assertEquals(3, adapter().getGroupCount());
        // The second page adds 5 lines and a third group. The checked group gains one 39.90 line,
        // since 240.60 - 200.70 = 39.90, and its count goes from 5 to 6.
        assertTotal("合计：￥ 240.60", "结算  (6)");
        server.data().table("cart").removeIf(line -> line.getIntValue("cart_id") > 5);
        refresh.autoRefresh();
        Host.settle();
        assertEquals(5, lines());
    }

    /** Lines 5 to 15, one piece each, of specs 2 to 12: with them the cart spans two pages. */
    private void addLines() {
        // Line i uses spec i - 3, and its product_id is copied from that spec row so the two
        // agree.
        for (int i = 5; i <= 15; i++) {
            JSONObject spec = server.data().find("spec", "spec_id", i - 3);
            server.data().table("cart").add(new JSONObject().fluentPut("cart_id", i).fluentPut("member_id", 2)
                    .fluentPut("product_id", spec.get("product_id")).fluentPut("spec_id", i - 3).fluentPut("num", 1));
        }
    }

    /**
     * With shop 2's line checked: one more piece, the 10斤 spec and its single delete each reprice
     * the total; a check undone by a refresh leaves checkout nothing.
     */
    private void totalsFollowEachChange() {
        group(1).findViewById(R.id.cb_group).performClick();
        row(1, 0).findViewById(R.id.btn_add).performClick();
        Host.settle();
        assertTotal("合计：￥ 79.80", "结算  (1)");
        row(1, 0).findViewById(R.id.tv_spec).performClick();
        Host.settle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10斤").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Host.settle();
        assertEquals("￥69.90", ((TextView) row(1, 0).findViewById(R.id.tv_price)).getText().toString());
        // The 10斤 spec costs 69.90, so 2 x 69.90 = 139.80.
        assertTotal("合计：￥ 139.80", "结算  (1)");
        click(R.id.edit_all);
        row(1, 0).findViewById(R.id.btn_del).performClick();
        confirm();
        Host.settle();
        // Deleting the only checked line leaves 0.00 and a count of 0.
        assertTotal("合计：￥ 0.00", "结算  (0)");
        // A check made just before a refresh does not survive it, so checkout finds nothing
        // chosen.
        row(0, 1).findViewById(R.id.cb_child).performClick();
        ((MaterialRefreshLayout) activity.findViewById(R.id.refresh)).autoRefresh();
        Host.settle();
        click(R.id.btn_total_number);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
    }

    private ExpandableListView list() {
        return activity.findViewById(R.id.expandlist);
    }

    private ExpandableListAdapter adapter() {
        return list().getExpandableListAdapter();
    }

    /**
     * Each call builds a fresh group view without a convertView, expanded. A view fetched before a
     * change must be fetched again to see new values.
     */
    private View group(int g) {
        return adapter().getGroupView(g, true, null, list());
    }

    /**
     * Each call builds a detached child view whose clicks still reach the adapter's listeners.
     */
    private View row(int g, int c) {
        return adapter().getChildView(g, c, false, null, list());
    }

    /**
     * Sums the children of every group, counting cart lines across all shops.
     */
    private int lines() {
        int n = 0;
        for (int g = 0; g < adapter().getGroupCount(); g++) {
            n += adapter().getChildrenCount(g);
        }
        return n;
    }

    /**
     * Unlike the list tests, this click does not settle, so callers settle when a request follows.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void assertTotal(String total, String count) {
        assertEquals(total, ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals(count, ((TextView) activity.findViewById(R.id.btn_total_number)).getText().toString());
    }

    private void confirm() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Searches depth-first in pre-order and returns the first TextView whose text equals the given
     * text exactly, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
