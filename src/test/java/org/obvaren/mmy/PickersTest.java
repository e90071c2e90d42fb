/*
 * Robolectric tests for three pickers: the joined-activity product screen, the multi-select
 * category screen and a static helper that toggles category names into a shared text view. The
 * product screen is read through tabs(), which starts the stub API server, signs in, stores the
 * version preference and builds the activity before it walks every pager page. The category screen
 * gets its whole tree as a JSON string in the "urlString" extra, so those tests need no server.
 * The helper tests call the static methods directly against a built activity.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.activity.ActivityAddActivityProduct;
import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivitySelectionSort;
import com.alibaba.fastjson.JSON;
import com.common.LSharePreference;
import com.custom.AddProduCtselectCategorymip;
import com.entity.AddProductEntity.ListBean.CategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** "title:[row texts]" of each tab of the joined-activity screen. */
    private List<String> tabs(String version) throws Exception {
        // The server is started and the user signed in before the activity is built, so the
        // fragments' first requests reach the stub with a token.
        ApiServer server = Host.startServer();
        Host.signIn(RuntimeEnvironment.getApplication(), "token-1");
        // The version, stored under the key spelled as it stands, picks the tab set: "" yields the
        // three tabs asserted below, and "1" yields at least five, since the test reads tabs 2 to
        // 4.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("acitve_version", version);
        ActivityAddActivityProduct activity = Robolectric.buildActivity(ActivityAddActivityProduct.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_container);
        List<String> tabs = new ArrayList<>();
        // Each page is made current and settled so its fragment loads its rows. The fragment
        // manager can also hold neighbouring pages, so the one to read is matched by its "pos"
        // argument.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            Host.settle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("pos") == i) {
                    List<String> texts = new ArrayList<>();
                    // A measure and layout pass on a fixed 1080x1920 box gives list-type children
                    // real rows, which Host.texts can then collect.
                    f.getView().measure(0, 0);
                    f.getView().layout(0, 0, 1080, 1920);
                    Host.texts(f.getView(), texts);
                    // Each entry reads as the page title, a colon and the texts in List.toString
                    // form, for example "未参与:[黄瓜, ￥5.00]".
                    tabs.add(pager.getAdapter().getPageTitle(i) + ":" + texts);
                }
            }
        }
        server.stop();
        return tabs;
    }

    @Test
    public void eachTabListsTheMembersProductsInItsState() throws Exception {
        assertEquals(Arrays.asList("所有状态:[有机菠菜, ￥6.80, 小白菜, ￥3.50, 西红柿, ￥8.00, 黄瓜, ￥5.00]",
                "限时抢购:[有机菠菜, ￥6.80]", "未参与:[黄瓜, ￥5.00]"), tabs(""));
        // subList(2, 5) keeps the third to fifth tabs of the version "1" set, which are the ones
        // that differ from the default set.
        assertEquals(Arrays.asList("参与拼团:[小白菜, ￥3.50]", "参与砍价:[西红柿, ￥8.00]", "未参与:[黄瓜, ￥5.00]"),
                tabs("1").subList(2, 5));
    }

    /**
     * The screen starts with one prior choice. Ids carry a trailing comma and names carry quotes
     * and a trailing space, and the chosen-text view joins them in that form.
     */
    private ActivitySelectionSort sort(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectionSort.class).putExtra("urlString", json)
                .putStringArrayListExtra("mClassId", new ArrayList<>(Arrays.asList("9,")))
                .putStringArrayListExtra("mClassName", new ArrayList<>(Arrays.asList("\"粮油\" ")));
        return Robolectric.buildActivity(ActivitySelectionSort.class, intent).setup().get();
    }

    /**
     * The row is built from the adapter for group 0 without being attached to the list, and
     * clicking it still runs its toggle.
     */
    private static void tap(ActivitySelectionSort activity, int child) {
        ExpandableListView list = activity.findViewById(R.id.expandlist);
        list.getExpandableListAdapter().getChildView(0, child, false, null, list).performClick();
    }

    @Test
    public void tapsToggleTheChoiceAndOkReturnsUpToFive() {
        // Tree: group 0 (蔬菜) holds 叶菜 with three leaves, and group 1 (水果, cid 2) has no children.
        ActivitySelectionSort activity = sort("{'code':'40000','list':{'detail':{'category_pic':''},'category':[{'cid':1,'name':'蔬菜',"
                + "'child':[{'cid':4,'name':'叶菜','child':[{'cid':6,'name':'菠菜'},{'cid':7,'name':'生菜'},{'cid':8,'name':'芹菜'}]}]},"
                + "{'cid':2,'name':'水果','child':[]}]}}");
        TextView chosen = activity.findViewById(R.id.tv2);
        // Per the assertion, child 1 of group 0 is the 菠菜 row, and its name is appended after the
        // preset choice.
        tap(activity, 1);
        assertEquals("\"粮油\" \"菠菜\" ", chosen.getText().toString());
        for (int i = 0; i < 4; i++) {
            tap(activity, i);
        }
        ((ExpandableListView) activity.findViewById(R.id.expandlist)).expandGroup(1);
        tap(activity, 1);
        activity.findViewById(R.id.btn_ok).performClick();
        // This OK is refused with the title_category_more toast and the screen stays open.
        assertEquals(activity.getString(R.string.title_category_more), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After one more toggle, OK finishes with result code 3 and five ids, among them the
        // preset "9," and the fruit group's "2,".
        tap(activity, 0);
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(3, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(5, result.getStringArrayListExtra("id").size());
        assertTrue(result.getStringArrayListExtra("id").containsAll(Arrays.asList("2,", "9,")));
        assertTrue(result.getStringArrayListExtra("name").contains("\"水果\" "));
    }

    @Test
    public void refusedDataToastsItsHintAndOkWithNothingChosenCloses() {
        // With code "40001", the hint from the JSON is shown as a toast. OK with nothing chosen
        // then closes with RESULT_CANCELED.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectionSort.class).putExtra("urlString", "{\"code\":\"40001\",\"hint\":\"分类加载失败\"}");
        ActivitySelectionSort activity = Robolectric.buildActivity(ActivitySelectionSort.class, intent).setup().get();
        assertEquals("分类加载失败", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void categoryLevelsToggleInTheNamesShown() {
        // initData toggles a top-level name and initDataThree a third-level name into tv_name,
        // joined by ", ". Adding a name turns the row app_home_color, and removing it turns the
        // row back to app_text_dark.
        ActivityAddProduCtselectCategory activity = Robolectric.buildActivity(ActivityAddProduCtselectCategory.class).setup().get();
        CategoryBean top = new CategoryBean();
        top.setCid("1");
        top.setName("蔬菜");
        CategoryBean.ChildBean.ChildBeans third = new CategoryBean.ChildBean.ChildBeans();
        third.setCid("6");
        third.setName("菠菜");
        TextView row = new TextView(activity);
        TextView names = activity.findViewById(R.id.tv_name);
        AddProduCtselectCategorymip.initData(activity, top, row);
        AddProduCtselectCategorymip.initDataThree(activity, third, row);
        assertEquals("蔬菜, 菠菜", names.getText().toString());
        assertEquals(activity.getColor(R.color.app_home_color), row.getCurrentTextColor());
        AddProduCtselectCategorymip.initData(activity, top, row);
        assertEquals("菠菜", names.getText().toString());
        assertEquals(activity.getColor(R.color.app_text_dark), row.getCurrentTextColor());
        // A separate instance parsed from JSON, with the same cid and name, still removes 菠菜,
        // which leaves the text empty. Matching is therefore by value, not by reference.
        AddProduCtselectCategorymip.initDataThree(activity, JSON.parseObject("{cid:'6',name:'菠菜'}", CategoryBean.ChildBean.ChildBeans.class), row);
        assertEquals("", names.getText().toString());
    }
}
