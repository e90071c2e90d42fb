/*
 * Robolectric tests for the shop tab, the company page with its paged products and retry overlay,
 * the home pager's cards, and the home tab's sections. Each test gets a fresh stub server.
 * Failures are forced by pointing OkHttp.BASE_URL at a port where nothing listens, then switching
 * it back. open taps a view with Host.tap and checks which activity the screen started. child and
 * home lay out RecyclerViews, so rows can be reached by position. drag sends a scripted touch
 * gesture to the scrollable layout and reports where its scroll ends.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityCompany;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySecondaryClassify;
import com.alibaba.fastjson.JSONObject;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.quarevex.FragmentCompanyHomeViewPager;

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

import java.time.Duration;

/** The shop tab, the company page and its pages, and the home tab's sections. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(View scope, int id) {
        return ((TextView) scope.findViewById(id)).getText().toString();
    }

    private static Intent open(View view, Class<?> cls) {
        Host.tap(view);
        // Assumes the view's context is the activity; the cast throws for any other context.
        Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View child(View section, int id, int position) {
        // Returns null unless the list has been laid out with a child at that position.
        return ((RecyclerView) section.findViewById(id)).getChildAt(position);
    }

    private static ActivityCompany company(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCompany.class).putExtra("id", id);
        ActivityCompany activity = Robolectric.buildActivity(ActivityCompany.class, intent).setup().get();
        Host.settle();
        return activity;
    }

    /**
     * Drags the page's content, scrolled up by 100, from y to toY and lets go: a drag down asks
     * the shown page whether it can scroll up, a fling up past the header hands the rest to the
     * page. Returns where the content stops.
     */
    private static int drag(View root, int y, int toY) {
        // A fixed 1080×1800 size is measured and laid out, so the header height and scroll range
        // are known before the gesture.
        View layout = root.findViewById(R.id.mScrollableLayout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1800);
        layout.scrollTo(0, 100);
        // Events are stamped t, t+10, t+20, t+20, and y moves y, halfway, toY, toY. For drag(500,
        // 800) that is 500, 650, 800, 800, a 300 px pull from a scroll of 100.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * Math.min(i, 2), actions[i], 500, y + (toY - y) * Math.min(i, 2) / 2, 0));
        }
        // Runs 100 ms of main-looper work, then computeScroll applies the scroller's position
        // before scrollY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layout.computeScroll();
        return layout.getScrollY();
    }

    @Test
    public void shopTabShowsTheMembersShopAndOpensReleaseAndCategories() {
        Host.signIn(RuntimeEnvironment.getApplication(), "token-1");
        ActivityController<ActivityMainHome> controller = Robolectric.buildActivity(ActivityMainHome.class).setup();
        ActivityMainHome activity = controller.get();
        activity.findViewById(R.id.rb_shop).performClick();
        Host.settle();
        // A pause and resume with a settle after it. The shop must still show one page afterwards.
        controller.pause().resume();
        Host.settle();
        View shop = activity.findViewById(R.id.ll_root);
        assertEquals(1, ((ViewPager) shop.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Pulling 300 px down from a scroll of 100 brings the header fully back, so scrollY is 0.
        assertEquals("the header came down", 0, drag(shop, 500, 800));
        assertEquals("绿源农业", text(shop, R.id.tv_title));
        assertEquals("12", text(shop, R.id.tv_focus));
        assertEquals("电话：0536-5200001", text(shop, R.id.tv_dh));
        // Inside the tab there is no back arrow. The standalone company page shows one.
        assertEquals(View.GONE, shop.findViewById(R.id.img_back).getVisibility());
        assertEquals("apps/company/productAdd", open(shop.findViewById(R.id.tv_release), ActivityAddProduct.class).getStringExtra("url"));
        assertEquals("", open(shop.findViewById(R.id.lin_top_center), ActivitySecondaryClassify.class).getStringExtra("company_id"));
    }

    @Test
    public void companyPagePagesItsProductsAndOpensThemByStatus() {
        Host.signIn(RuntimeEnvironment.getApplication(), "token-1");
        ActivityCompany activity = company("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_back).getVisibility());
        MaterialRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        RecyclerView list = activity.findViewById(R.id.list);
        // One header row plus the first page of three products.
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        // The failing load-more adds nothing. The two good ones together add only one row, to 1 +
        // 4.
        loadMore(refresh);
        OkHttp.BASE_URL = server.baseUrl();
        loadMore(refresh);
        loadMore(refresh);
        assertEquals(1 + 4, list.getAdapter().getItemCount());
        for (int i = 20; i < 23; i++) {
            server.data().table("product").add(new JSONObject().fluentPut("product_id", i).fluentPut("company_id", 1));
        }
        loadMore(refresh);
        // After three products are added, one more load-more brings the count to 1 + 5. The
        // assertion message calls the page asked here the empty page asked again.
        assertEquals("the empty page was asked again", 1 + 5, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // A refresh that fails while the list is scrolled to the bottom. The good refresh after it
        // must reset the list to 1 + 3.
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        refresh.autoRefresh();
        list.scrollBy(0, 5000);
        Host.settle();
        OkHttp.BASE_URL = server.baseUrl();
        refresh.autoRefresh();
        Host.settle();
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        loadMore(refresh);
        list.measure(0, 0);
        // A 20000 px tall layout creates every row, so positions 1 and 4 exist as children.
        list.layout(0, 0, 1080, 20000);
        assertEquals("1", open(list.getChildAt(1), ActivityProductDetail.class).getStringExtra("id"));
        // Row 1 opens the product detail, while row 4 opens the edit form. The test's name ties
        // this to product status.
        assertEquals("4", open(list.getChildAt(4), ActivityAddProduct.class).getStringExtra("id"));

        Host.signIn(RuntimeEnvironment.getApplication(), "token-2");
        ActivityCompany visitor = company("1");
        loadMore(visitor.findViewById(R.id.refresh_layout));
        // Another member, token-2, sees only products on sale: still 1 + 3 after a load-more.
        assertEquals("products on sale only", 1 + 3, ((RecyclerView) visitor.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    private static void loadMore(MaterialRefreshLayout refresh) {
        refresh.autoRefreshLoadMore();
        Host.settle();
    }

    @Test
    public void failedLoadShowsTheRetryOverlayWhoseButtonReloads() {
        // Saved so the real server can be restored after the forced failure.
        String base = OkHttp.BASE_URL;
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        ActivityCompany activity = company("2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include).getVisibility());
        View root = activity.findViewById(R.id.ll_root);
        // Dragging 300 px up from a scroll of 100 must end exactly at the header's height: the
        // header is fully hidden and the rest goes to the page.
        assertEquals("the header went up", root.findViewById(R.id.header).getHeight(), drag(root, 800, 500));
        OkHttp.BASE_URL = base;
        // The overlay's button reloads. Success hides the overlay and shows the company title.
        activity.findViewById(R.id.btn_ok).performClick();
        Host.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.include).getVisibility());
        assertEquals("果香园", text(activity.findViewById(R.id.ll_root), R.id.tv_title));
    }

    @Test
    public void homePagerPageShowsOneOrThreeCardsWhenVisible() {
        Host.signIn(RuntimeEnvironment.getApplication(), "token-1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.viewpager);
        activity.setContentView(pager);
        // Page 0, with an empty type and id 2, shows the three-card layout. Page 1, with type "1"
        // and id 1, shows its card through lin1.
        final Fragment[] pages = {page("", "2"), page("1", "1")};
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        Host.settle();
        // A loading dialog was shown and is closed again by the time the load settles.
        assertFalse("the loading indicator ran and stopped", ShadowDialog.getLatestDialog().isShowing());
        View three = pages[0].getView();
        assertEquals(View.VISIBLE, three.findViewById(R.id.lin_product_three).getVisibility());
        assertEquals(View.GONE, three.findViewById(R.id.lin_product_two).getVisibility());
        assertEquals("沃柑", text(three, R.id.lin2_tv1));
        assertEquals("7", open(three.findViewById(R.id.lin3), ActivityProductDetail.class).getStringExtra("id"));
        pager.setCurrentItem(1);
        // Page 1 is only checked after it becomes the current item and has settled.
        Host.settle();
        assertEquals("黄瓜", text(pages[1].getView(), R.id.lin1_tv1));
    }

    private static Fragment page(String type, String id) {
        Fragment fragment = new FragmentCompanyHomeViewPager();
        fragment.setArguments(new Intent().putExtra("type", type).putExtra("id", id).getExtras());
        return fragment;
    }

    private static RecyclerView home(ActivityMainHome activity) {
        // The home tab's first fragment has a RecyclerView of sections as its root view.
        RecyclerView sections = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // A height spec of 0 is UNSPECIFIED, and the 40000 px layout then keeps every section as a
        // child. This way getChildAt(n) is section n.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        sections.layout(0, 0, 1080, 40000);
        return sections;
    }

    @Test
    public void homeTabShowsEachSectionInItsFormAndTitleBarsOpenTheirScreens() {
        ActivityMainHome activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        Host.settle();
        RecyclerView sections = home(activity);
        // Section 2's inner list holds six entries.
        assertEquals(6, ((RecyclerView) sections.getChildAt(2).findViewById(R.id.rv_view)).getAdapter().getItemCount());
        View news = sections.getChildAt(3);
        assertEquals("农业资讯", text(news, R.id.tv_title));
        open(news.findViewById(R.id.llnews), ActivityInformations.class);
        View flash = sections.getChildAt(5);
        // The flash-sale section hides its news bar and shows the countdown as "01:00:00".
        assertEquals(View.GONE, flash.findViewById(R.id.llnews).getVisibility());
        assertEquals("01:00:00", text(flash, R.id.cv_countdownView));
        View coupons = sections.getChildAt(6);
        assertEquals("￥5.00", text(child(coupons, R.id.rv_view, 0), R.id.tvmPrice));
        open(coupons.findViewById(R.id.llnews), ActivityLogin.class);
        // While signed out, both title bars open the sign-in screen. After signing in, the coupons
        // bar opens the coupon screen.
        open(flash.findViewById(R.id.llrusp), ActivityLogin.class);
        Host.signIn(activity, "token-1");
        open(coupons.findViewById(R.id.llnews), ActivityGetCoupon.class);
        assertEquals("7", open(child(sections.getChildAt(7), R.id.rv_view, 1), ActivityProductDetail.class).getStringExtra("id"));
    }

    @Test
    public void tabStripsShowTheCheckedTabsEntriesAndOpenThem() {
        ActivityMainHome activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        Host.settle();
        RecyclerView sections = home(activity);
        View enterprise = sections.getChildAt(17);
        assertEquals("绿源农业", text(child(enterprise, R.id.rv_view, 0), R.id.name));
        // Tapping the second tab title re-binds the strip. home is called again so the new rows
        // are laid out before they are read.
        Host.tap(child(enterprise, R.id.rv_title, 1));
        home(activity);
        TextView second = child(enterprise, R.id.rv_title, 1).findViewById(R.id.tv_title);
        // The checked tab's title takes the app_home_color colour, and the entries switch to the
        // second tab's, whose first company has id 2.
        assertEquals(ContextCompat.getColor(activity, R.color.app_home_color), second.getCurrentTextColor());
        assertEquals("2", open(child(enterprise, R.id.rv_view, 0), ActivityCompany.class).getStringExtra("id"));
        View products = sections.getChildAt(18);
        // The products strip lists only the three products on sale.
        assertEquals("on sale only", 3, ((RecyclerView) products.findViewById(R.id.rv_view)).getAdapter().getItemCount());
        assertEquals("2", open(child(products, R.id.rv_view, 1), ActivityProductDetail.class).getStringExtra("id"));
    }
}
