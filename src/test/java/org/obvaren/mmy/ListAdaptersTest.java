/*
 * Checks several list adapters and generated view bindings under Robolectric, with a fresh
 * ActivityResetPassword serving only as the Context, inflater and window for their rows. host()
 * attaches an adapter to a RecyclerView and lays it out so that rows exist as children. Host.texts
 * then gathers a row's visible texts in layout order for comparison, and row clicks are checked
 * through the intents started on the activity's shadow. One test registers this instance on the
 * default EventBus so that onEvent records each MsgsEvent into posted, and it unregisters at the
 * end.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityImageWebPerview;
import com.activity.ActivityResetPassword;
import com.adapter.FriendCicleHistoryNewAdapter;
import com.adapter.GetImageAdapter;
import com.adapter.GetImageFriendCicleAdapter;
import com.adapter.HistoryCouponAdapter;
import com.adapter.homeadapter.HomeNewAdapter;
import com.alibaba.fastjson.JSON;
import com.entity.FriendCicleHistoryEntityNew.ListBean.CircleBean;
import com.entity.HistoryCouponEntity.ListBean.CouponListBean;
import com.entity.HomeNewEntity.ListBean.SectionBean;
import com.view.event.MsgsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.mmy.databinding.ActivityLogisticsBinding;
import org.obvaren.mmy.databinding.ActivityManageCommentBinding;
import org.obvaren.mmy.databinding.ActivityMapSearchBinding;
import org.obvaren.mmy.databinding.ActivityMyCollectBinding;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity
     * built through create, start and resume.
     */
    private final ActivityResetPassword activity = Robolectric.buildActivity(ActivityResetPassword.class).setup().get();
    /**
     * This list is filled only while the instance is registered on the bus, and it is empty at the
     * start of each test.
     */
    private final List<MsgsEvent> posted = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so an event posted from
     * performClick is already in posted when the click returns.
     */
    @Subscribe
    public void onEvent(MsgsEvent event) {
        posted.add(event);
    }

    /** Shows the adapter's rows in a list, laid out. */
    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        // Each call replaces the activity's content, so only the latest list is attached to the
        // window.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080x1920 layout then makes
        // LinearLayoutManager create a child for each row that fits, so getChildAt(i) is adapter
        // position i while nothing has scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void couponRowsShowTheMoneyAndNoButton() {
        // fastjson accepts unquoted keys and single-quoted values in this JSON.
        CouponListBean coupon = JSON.parseObject("{title:'满50减5',condition:'50',effect_time:'2026',money:'5.00'}", CouponListBean.class);
        View row = host(new HistoryCouponAdapter(activity, Arrays.asList(coupon))).getChildAt(0);
        List<String> texts = new ArrayList<>();
        Host.texts(row, texts);
        // The money text comes first and carries a ￥ prefix, followed by the title, the condition
        // and the time.
        assertEquals(Arrays.asList("￥5.00", "满50减5", "50", "2026"), texts);
        assertEquals(View.GONE, row.findViewById(R.id.btn_get).getVisibility());
    }

    @Test
    public void imageRowsOpenThePreviewAndDeleteRemovesThem() {
        EventBus.getDefault().register(this);
        // Three images, so the row at child 2 is the last one.
        RecyclerView list = host(new GetImageAdapter(activity, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1, 2, "addProduct"));
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, intent.getStringArrayListExtra("list").size());
        assertEquals("flagtwo", intent.getStringExtra("flag"));
        // The pager is found as the second child of the toolbar's parent, so this depends on the
        // preview layout's structure; the pager's current item should match the clicked position
        // 2.
        ViewGroup preview = (ViewGroup) Robolectric.buildActivity(ActivityImageWebPerview.class, intent).setup().get().findViewById(R.id.toolbar).getParent();
        assertEquals(2, ((ViewPager) preview.getChildAt(1)).getCurrentItem());

        // Deleting the first row drops the count from 3 to 2 and posts one event with code 2 and
        // index 1.
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, posted.size());
        assertEquals(2, posted.get(0).code);
        assertEquals(1, posted.get(0).index);
        // With the "circle" arguments, a delete still removes the item but posts nothing, so
        // posted stays at one.
        RecyclerView other = host(new GetImageAdapter(activity, new ArrayList<>(Arrays.asList("a.png")), 0, 0, "circle"));
        other.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(0, other.getAdapter().getItemCount());
        assertEquals(1, posted.size());
        // The default bus is process-wide, so this instance is removed from it before the test
        // ends.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void circleImageRowsHandTapsOnAndTheEmptyItemIsTheAddTile() {
        final List<String> taps = new ArrayList<>();
        // The empty string entry is drawn as the add tile: its delete icon is GONE and its image
        // comes from store_bigadd.
        GetImageFriendCicleAdapter adapter = new GetImageFriendCicleAdapter(activity, new ArrayList<>(Arrays.asList("a.png", "")), true);
        adapter.setClickInterface(position -> taps.add("open " + position));
        adapter.setOnDelPictureInterface(position -> taps.add("delete " + position));
        RecyclerView list = host(adapter);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivDelete).getVisibility());
        ImageView add = list.getChildAt(1).findViewById(R.id.imageview_item);
        assertEquals(R.mipmap.store_bigadd, shadowOf(add.getDrawable()).getCreatedFromResId());
        // The add-tile tap reaches the click callback with position 1, and the delete on row 0
        // reaches the delete callback with 0, in that order.
        add.performClick();
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(Arrays.asList("open 1", "delete 0"), taps);
        // With false as the last argument, even a real image hides its delete icon.
        RecyclerView plain = host(new GetImageFriendCicleAdapter(activity, new ArrayList<>(Arrays.asList("a.png")), false));
        assertEquals(View.GONE, plain.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());
    }

    @Test
    public void circleHistoryRowsFollowImageCountAndShareModel() {
        // One day holding four posts: no images, two images, six images with total 6, and a
        // news_detail share with a share title.
        CircleBean day = JSON.parseObject("{'day':'12','month':'5月','data':[{'circle_id':7,'content':'无图','share_model':'','img':[]},"
                + "{'circle_id':8,'content':'两图','share_model':'','img':['a','b']},"
                + "{'circle_id':9,'content':'多图','share_model':'','total':6,'img':['a','b','c','d','e','f']},"
                + "{'circle_id':10,'content':'分享','share_model':'news_detail','share_image':'','share_title':'春菜','img':['a']}]}", CircleBean.class);
        FriendCicleHistoryNewAdapter adapter = new FriendCicleHistoryNewAdapter(activity, Arrays.asList(day));
        LinearLayout lin = (LinearLayout) adapter.getView(0, null, null);
        List<String> texts = new ArrayList<>();
        Host.texts(lin, texts);
        // The image-count text appears only for the two-image and six-image posts, and the shared
        // post shows its share title.
        assertEquals(Arrays.asList("12", "5月", "无图", "两图", "共2张", "多图", "共6张", "分享", "春菜"), texts);
        // The fourth child of the day's layout is the shared post, and its click opens the detail
        // screen with circle_id 10 as the string "10".
        lin.getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFriendCicleDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("id"));
        // Drawn again, a row is let go (views of the application context, which nothing else keeps).
        adapter = new FriendCicleHistoryNewAdapter(activity.getApplication(), Arrays.asList(day));
        // Only a weak reference is held, so the first row can be collected if the adapter keeps
        // nothing from it; System.gc is only a request, hence the retry loop of up to 20 calls.
        WeakReference<View> redrawn = new WeakReference<>(adapter.getView(0, null, null));
        adapter.getView(0, null, null);
        for (int i = 0; i < 20 && redrawn.get() != null; i++) {
            System.gc();
        }
        assertNull(redrawn.get());
    }

    @Test
    public void homeTabSectionsWithNoTabsStillBind() {
        String empty = "section_top:'',section_bottom:'',section_title_show:'',section_datas:[]}";
        // The string joins into a JSON array of two sections, enterprise and base_category, each
        // with empty strings and an empty section_datas list.
        List<SectionBean> sections = JSON.parseArray("[{section_type:'enterprise'," + empty + ",{section_type:'base_category'," + empty + "]", SectionBean.class);
        // Both sections bind and lay out as rows even with no data and a null third argument.
        assertEquals(2, host(new HomeNewAdapter(activity, sections, null)).getChildCount());
    }

    @Test
    public void givenBindingsInflateTheirLayouts() {
        // Each generated binding inflates its layout, and a non-null field shows the matching view
        // id is present in it.
        LayoutInflater inflater = activity.getLayoutInflater();
        assertNotNull(ActivityLogisticsBinding.inflate(inflater).recyclerview);
        assertNotNull(ActivityManageCommentBinding.inflate(inflater).confirm);
        assertNotNull(ActivityMapSearchBinding.inflate(inflater).rlNodata);
        assertNotNull(ActivityMyCollectBinding.inflate(inflater).tvDelete);
    }
}
