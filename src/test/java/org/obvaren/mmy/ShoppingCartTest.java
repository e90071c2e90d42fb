package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member 1's cart: shop 1 holds lines 4 (invalid), 2 (3 x 3.50, tiers) and 1 (2 x 6.80), shop 2
 * holds line 3 (1 x 39.90).
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private ShoppingCarScreen open(String token) {
        Host.signIn(RuntimeEnvironment.getApplication(), token);
        ShoppingCarScreen screen = new ShoppingCarScreen(Robolectric.buildActivity(ActivityShoppingCar.class).setup().get());
        Host.settle();
        return screen;
    }

    @Test
    public void cartTabTotalsCheckedLinesChangesNumbersAndSettles() {
        server.data().find("cart", "cart_id", 3).put("num", 120);
        Host.signIn(RuntimeEnvironment.getApplication(), "token-1");
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        home.findViewById(R.id.rb_shopping_cart).performClick();
        Host.settle();
        ShoppingCarScreen cart = new ShoppingCarScreen(home);
        assertEquals(2, cart.adapter().getGroupCount());
        cart.click(R.id.btn_total_number);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        cart.group(1).findViewById(R.id.cb_group).performClick();
        cart.row(0, 1).findViewById(R.id.cb_child).performClick();
        cart.assertTotal("合计：￥ 4798.50", "结算  (2)");
        cart.row(1, 0).findViewById(R.id.btn_add).performClick();
        Host.settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        View row = cart.row(0, 1);
        row.findViewById(R.id.btn_add).performClick();
        Host.settle();
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(4, server.data().find("cart", "cart_id", 2).getIntValue("num"));
        cart.assertTotal("合计：￥ 4802.00", "结算  (2)");

        cart.click(R.id.btn_total_number);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), intent.getComponent().getClassName());
        assertEquals("2,3", intent.getStringExtra("subid"));
        assertEquals("1", intent.getStringExtra("operate"));
        cart.click(R.id.checkbox_all);
        cart.assertTotal("合计：￥ 4815.60", "结算  (3)");
    }

    @Test
    public void cartScreenClearsInvalidDeletesOneAndTheCheckedLines() {
        ShoppingCarScreen cart = open("token-1");
        cart.layout();
        cart.activity.findViewById(R.id.btn_invaid).performClick();
        cart.confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 4));
        assertEquals(0, cart.list().getFooterViewsCount());
        assertEquals(2, cart.adapter().getChildrenCount(1));

        cart.click(R.id.edit_all);
        cart.row(1, 1).findViewById(R.id.btn_del).performClick();
        cart.confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 1));
        assertEquals(1, cart.adapter().getChildrenCount(1));

        cart.group(0).findViewById(R.id.cb_group).performClick();
        Host.settle();
        cart.click(R.id.btn_delete);
        cart.confirm();
        Host.settle();
        assertNull(server.data().find("cart", "cart_id", 3));
        assertEquals(1, cart.adapter().getGroupCount());
        assertEquals(1, server.data().where("cart", "member_id", 1).size());
    }

    @Test
    public void changingTheSpecShowsTheNewSpecAndPrice() {
        ShoppingCarScreen cart = open("token-1");
        cart.row(0, 2).findViewById(R.id.tv_spec).performClick();
        Host.settle();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("已选：'500g'", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        ShoppingCarScreen.find(dialog, "1000g").performClick();
        assertEquals("￥12.80", ((TextView) dialog.findViewById(R.id.tv_size)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        Host.settle();
        View row = cart.row(0, 2);
        assertEquals("规格 ：1000g", ((TextView) row.findViewById(R.id.tv_spec)).getText().toString());
        assertEquals("￥12.80", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, server.data().find("cart", "cart_id", 1).getIntValue("spec_id"));
    }

    @Test
    public void emptyCartShowsItsViewWhoseButtonOpensTheProducts() {
        ShoppingCarScreen cart = open("token-2");
        assertEquals(View.VISIBLE, cart.activity.findViewById(R.id.rel_center).getVisibility());
        assertEquals(View.GONE, cart.activity.findViewById(R.id.lin).getVisibility());
        cart.click(R.id.btn_empty);
        assertEquals(ActivityProduct.class.getName(), shadowOf(cart.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReloads() {
        int[][] lines = {{3, 4}, {3, 5}, {5, 8}, {6, 9}, {7, 10}, {7, 11}, {8, 12}, {8, 13}, {9, 14}, {10, 15}, {1, 2}};
        for (int i = 0; i < lines.length; i++) {
            server.data().table("cart").add(new JSONObject().fluentPut("cart_id", 5 + i).fluentPut("member_id", 1)
                    .fluentPut("product_id", lines[i][0]).fluentPut("spec_id", lines[i][1]).fluentPut("num", 1));
        }
        ShoppingCarScreen cart = open("token-1");
        assertEquals(10, cart.lines());
        com.cjj.MaterialRefreshLayout refresh = cart.activity.findViewById(R.id.refresh);
        refresh.autoRefreshLoadMore();
        Host.settle();
        assertEquals(15, cart.lines());
        assertEquals(3, cart.adapter().getGroupCount());
        server.data().table("cart").removeIf(line -> line.getIntValue("cart_id") > 5);
        refresh.autoRefresh();
        Host.settle();
        assertEquals(5, cart.lines());
    }

    /** The cart views of a screen or of the cart tab. */
    static class ShoppingCarScreen {
        final Activity activity;

        ShoppingCarScreen(Activity activity) {
            this.activity = activity;
        }

        ExpandableListView list() {
            return activity.findViewById(R.id.expandlist);
        }

        ExpandableListAdapter adapter() {
            return list().getExpandableListAdapter();
        }

        View group(int g) {
            return adapter().getGroupView(g, true, null, list());
        }

        View row(int g, int c) {
            return adapter().getChildView(g, c, false, null, list());
        }

        int lines() {
            int n = 0;
            for (int g = 0; g < adapter().getGroupCount(); g++) {
                n += adapter().getChildrenCount(g);
            }
            return n;
        }

        void click(int id) {
            activity.findViewById(id).performClick();
        }

        void layout() {
            list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list().layout(0, 0, 1080, 4000);
        }

        void assertTotal(String total, String count) {
            assertEquals(total, ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
            assertEquals(count, ((TextView) activity.findViewById(R.id.btn_total_number)).getText().toString());
        }

        /** Confirms the dialog on screen. */
        void confirm() {
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }

        static View find(View view, String text) {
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
}
