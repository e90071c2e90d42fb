/*
 * Tests the certification form in ActivityAddProduct against a stub API server. submit signs in
 * with a token, opens the form with fixed extras and the given type, then presses submit and
 * settles. An EventBus subscriber records each Registration message, so tests can tell whether
 * success was announced. Only an accepted submission posts an event, stores an audit row and
 * closes the form.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.activity.ActivityAddProduct;

import mmy.java.event.Registration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    private ApiServer server;
    private final List<String> posted = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        // Registered before any form is submitted, and unregistered in stop because the default
        // bus is shared by all tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(Registration registration) {
        posted.add(registration.getMsg());
    }

    private ActivityAddProduct submit(String token, String type) {
        Host.signIn(RuntimeEnvironment.getApplication(), token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddProduct.class)
                .putExtra("id", "1").putExtra("url", "apps/member/audit").putExtra("name", "个人认证").putExtra("type", type);
        ActivityAddProduct activity = Robolectric.buildActivity(ActivityAddProduct.class, intent).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        Host.settle();
        return activity;
    }

    @Test
    public void acceptedFormShowsTheHintPostsFinshAndCloses() {
        ActivityAddProduct activity = submit("token-1", "1");
        assertEquals("个人认证", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, posted.size());
        assertTrue(activity.isFinishing());
        // The server holds one audit row for member 1.
        assertEquals(1, server.data().where("audit", "member_id", 1).size());
    }

    @Test
    public void refusedFormShowsTheHintAndStays() {
        ActivityAddProduct unknown = submit("nobody", "1");
        // An unknown token is refused before the type is checked.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());
        ActivityAddProduct noType = submit("token-1", "");
        // An empty type is refused even for a signed-in member.
        assertEquals("请选择认证类型", ShadowToast.getTextOfLatestToast());
        assertFalse(noType.isFinishing());
        // Neither refusal posted a Registration event.
        assertTrue(posted.isEmpty());
    }
}
