/*
 * Robolectric tests for the product list screens, run against a stub API server that is started
 * before each test and stopped after it. open() builds a screen from key/value string extras,
 * keeps its activity and list in fields and settles pending requests. Every other helper works on
 * those fields, so open() must run first. The helpers drive the search box, the sort tabs, the
 * base popup, the price dialog and paging. titles() lays the list out and reads each row's title,
 * which lets the tests check order, filtering, paging, retry and which detail screen a row opens.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompany;
import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySearchResult;
import com.activity.ActivitySecondaryClassify;
import com.adapter.ProductAdapter2;
import com.adapter.SecondaryClassifyListAdapter;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * A new server is created for each test in start() and stopped in stop().
     */
    private ApiServer server;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Extras come in key/value pairs. An odd count makes extras[i + 1] run past the end of the
     * array.
     */
    private void open(Class<? extends Activity> cls, int listId, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        activity = Robolectric.buildActivity(cls, intent).setup().get();
        list = activity.findViewById(listId);
        // Settling after setup lets the first list request complete before anything reads the
        // rows.
        Host.settle();
    }

    /** The titles of the rows shown, after a layout pass. */
    private List<String> titles() {
        // The very tall layout box makes the list attach every row, because only children attached
        // in this pass are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold a TextView with id tv_title, or the cast or the getText call
            // fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

    private void type(String text, int button) {
        ((EditText) activity.findViewById(R.id.edittext)).setText(text);
        click(button);
    }

    /**
     * Robolectric hands out each started intent once, so each call checks the intent produced by
     * this click only.
     */
    private void opens(int row, Class<?> target, String id) {
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * The base button opens a popup whose content view lists one option per child. Index base
     * selects the option.
     */
    private void pick(int base) {
        click(R.id.btn_base);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(base).performClick();
        Host.settle();
    }

    /**
     * The tv_sx dialog takes a lower and an upper bound. An empty string leaves that side open, as
     * priceFilter("5", "") does below.
     */
    private void priceFilter(String min, String max) {
        click(R.id.tv_sx);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_min)).setText(min);
        ((EditText) dialog.findViewById(R.id.et_max)).setText(max);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    private void loadMore() {
        ((MaterialRefreshLayout) activity.findViewById(R.id.refresh)).autoRefreshLoadMore();
        Host.settle();
    }

    @Test
    public void categoryShowsItsProductsInAGridOrAListAndOpensOne() {
        // Category 1 starts in ProductAdapter2, and llgrid switches it to
        // SecondaryClassifyListAdapter. Row 1 (小白菜) opens product 2.
        open(ActivityClassifyProduct.class, R.id.rv_product, "id", "1", "type", "1");
        assertEquals(List.of("有机菠菜", "小白菜", "西红柿"), titles());
        assertTrue(list.getAdapter() instanceof ProductAdapter2);
        opens(1, ActivityProductDetail.class, "2");
        click(R.id.llgrid);
        assertTrue(list.getAdapter() instanceof SecondaryClassifyListAdapter);
    }

    @Test
    public void categorySearchScreenSearchesAllProductsByTitle() {
        // With no category extras, the same screen searches every product by title.
        open(ActivityClassifyProduct.class, R.id.rv_product);
        type("米", R.id.btn_search);
        assertEquals(List.of("五常大米", "东北小米", "五常新米预售"), titles());
    }

    @Test
    public void sortTabsPriceFilterAndPagesReload() {
        // A page holds 6 rows, load-more adds 4 more and a second load-more adds none, so the
        // total stays at 10.
        open(ActivityProduct.class, R.id.rv_product);
        assertEquals(6, titles().size());
        loadMore();
        assertEquals(10, titles().size());
        loadMore();
        assertEquals(10, titles().size());
        // The first price tap sorts ascending, with 小白菜 at ￥3.50 first, and marks tvprice app_btn.
        // The second tap reverses the order.
        click(R.id.ll_price);
        assertEquals("小白菜", titles().get(0));
        assertEquals(activity.getColor(R.color.app_btn), ((TextView) activity.findViewById(R.id.tvprice)).getCurrentTextColor());
        click(R.id.ll_price);
        assertEquals("非转基因大豆油", titles().get(0));
        click(R.id.ll_news);
        assertEquals("五常大米", titles().get(0));
        // A 30 to 60 price range leaves three products. A pull-to-refresh reloads those same
        // three, so the filter is kept.
        priceFilter("30", "60");
        assertEquals(List.of("五常大米", "赣南脐橙", "沃柑"), titles());
        ((MaterialRefreshLayout) activity.findViewById(R.id.refresh)).autoRefresh();
        Host.settle();
        assertEquals(3, titles().size());
    }

    @Test
    public void searchKeepsTheSortAndBaseAndJobNarrowTheList() {
        open(ActivityProduct.class, R.id.rv_product);
        click(R.id.ll_price);
        // The search keeps the ascending price sort, so 东北小米 comes before 五常大米.
        type("米", R.id.btn_search);
        assertEquals(List.of("东北小米", "五常大米", "五常新米预售"), titles());
        ((EditText) activity.findViewById(R.id.edittext)).setText("菜");
        // The Enter key on the search box runs the search just as btn_search does.
        activity.findViewById(R.id.edittext).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        assertEquals(List.of("小白菜", "有机菠菜"), titles());
        ((EditText) activity.findViewById(R.id.edittext)).setText("");
        pick(1);
        assertEquals("云南昆明基地", ((TextView) activity.findViewById(R.id.btn_base)).getText().toString());
        assertEquals(List.of("蓝莓", "沃柑", "赣南脐橙"), titles());
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The base popup offers two options.
        assertEquals(2, popup.getChildCount());

        // A "job" extra of "1" narrows the list to the presale product.
        open(ActivityProduct.class, R.id.rv_product, "job", "1");
        assertEquals(List.of("五常新米预售"), titles());
    }

    @Test
    public void secondaryClassifyKeepsCategoryCompanyAndSearch() {
        // Category 3 of company 3 has four products. A search and a sort change keep both filters.
        open(ActivitySecondaryClassify.class, R.id.rv_product, "cid", "3", "company_id", "3");
        assertEquals(4, titles().size());
        type("小米", R.id.btn_search);
        click(R.id.ll_news);
        assertEquals(List.of("东北小米"), titles());
        type("苹果", R.id.btn_search);
        // A search with no match shows the loadend view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadend).getVisibility());
    }

    @Test
    public void failedRequestShowsRetryWhichReloads() {
        // Nothing listens on port 1 of the loopback address, so the first request fails and the
        // include (retry) view is shown.
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        open(ActivitySecondaryClassify.class, R.id.rv_product, "cid", "2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include).getVisibility());
        // The address is pointed back at the stub before btn_ok is tapped, so the retry succeeds
        // and the retry view is hidden.
        OkHttp.BASE_URL = server.baseUrl();
        click(R.id.btn_ok);
        assertEquals(View.GONE, activity.findViewById(R.id.include).getVisibility());
        assertEquals(List.of("赣南脐橙", "沃柑", "蓝莓"), titles());
    }

    @Test
    public void searchResultOfEachTypeListsMatchesAndOpensTheRow() {
        // Columns: type extra, title extra, expected titles, the screen row 0 opens and that row's
        // id.
        Object[][] cases = {
                {"company", "果", List.of("果香园"), ActivityCompany.class, "2"},
                {"news", "", List.of("春季蔬菜上市", "脐橙采摘季", "新米收购开始"), ActivityInformationsDetails.class, "1"},
                {"circle", "蓝莓", List.of("果园里的蓝莓熟了。"), ActivityFriendCicleDetail.class, "3"},
                {"need", "", List.of("求购有机蔬菜", "求购包装箱"), ActivityAsToBuyDetail.class, "1"},
                {"apply", "西红柿", List.of("供应寿光西红柿"), ActivityApplyDetail.class, "2"},
        };
        for (Object[] c : cases) {
            // Each case reopens the screen, which replaces the activity and list fields.
            open(ActivitySearchResult.class, R.id.rv_search, "type", (String) c[0], "title", (String) c[1]);
            assertEquals(c[2], titles());
            opens(0, (Class<?>) c[3], (String) c[4]);
        }
    }

    @Test
    public void productSearchResultPagesSortsFiltersAndShowsNoData() {
        // Only the product type shows the line_top2 sort bar. Its grid toggle leads to
        // ProductAdapter2 here.
        open(ActivitySearchResult.class, R.id.rv_search, "type", "product", "title", "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_top2).getVisibility());
        assertEquals(6, titles().size());
        loadMore();
        assertEquals(10, titles().size());
        click(R.id.llgrid);
        assertTrue(list.getAdapter() instanceof ProductAdapter2);
        click(R.id.ll_price);
        pick(0);
        assertEquals(List.of("小白菜", "有机菠菜", "西红柿"), titles());
        opens(2, ActivityProductDetail.class, "3");
        // A minimum of 5 drops 小白菜 at ￥3.50, which leaves 有机菠菜 (￥6.80) and 西红柿 (￥8.00).
        priceFilter("5", "");
        assertEquals(List.of("有机菠菜", "西红柿"), titles());
        type("没有这个", R.id.btn_search);
        // A search with no match shows the rl_nodata view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nodata).getVisibility());
    }
}
