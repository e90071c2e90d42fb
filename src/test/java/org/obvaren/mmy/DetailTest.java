package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.common.UserUntil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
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
        return OrderTest.open(ActivityProductDetail.class, token, "id", id);
    }

    /** The next screen the activity started, checked against cls. */
    private static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        Host.settle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductAndItsPicturesAndRecommendedOnes() {
        ActivityProductDetail activity = open("token-1", "1");
        List<String> texts = new ArrayList<>();
        Host.texts(activity.getWindow().getDecorView(), texts);
        assertEquals("[有机菠菜, ￥6.80, 原价：9.90, 35, 150]", texts.subList(1, 6).toString());
        assertTrue(texts.containsAll(List.of("绿源农业", "10件", "至49件", "￥6.00", "50件", "以上", "￥5.50", "小白菜", "西红柿")));
        WebView web = activity.findViewById(R.id.rl_detail).findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "files/detail-1.html?id=1", shadowOf(web).getLastLoadedUrl());

        ((RecyclerView) activity.findViewById(R.id.rvProduct)).getChildAt(1).performClick();
        assertEquals("3", next(activity, ActivityProductDetail.class).getStringExtra("id"));
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Intent viewer = next(activity, ActivityImageWebPerview.class);
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(2, viewer.getStringArrayListExtra("list").size());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shopsite.m.shopsite.example/?flag=clickimg&index=0");
        assertEquals(0, next(activity, ActivityImageWebPerview.class).getIntExtra("position", -1));
    }

    @Test
    public void signInIsAskedOnAnActivityPageWithoutTokenAndOnAStaleToken() {
        ActivityProductDetail guest = open("", "9");
        next(guest, ActivityLogin.class);
        assertTrue(guest.isFinishing());
        ActivityProductDetail member = open("token-1", "9");
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_item).getVisibility());
        WebView page = member.findViewById(R.id.ll_item).findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "files/detail-9.html?id=9&token=token-1", shadowOf(page).getLastLoadedUrl());
        ActivityProductDetail stale = open("nobody", "1");
        next(stale, ActivityLogin.class);
        assertTrue(stale.isFinishing());
        assertFalse(UserUntil.isLogin(stale));
    }
}
