/*
 * Drives ActivityMainHome against the in-process ApiServer from Host.startServer, which resets the
 * app's settings and points OkHttp.BASE_URL at the server. Tapping the category tab starts a
 * request, and Host.settle runs the main looper until OkHttp has no calls running, so the reply
 * has been applied before the grid is read.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.activity.ActivityClassifyProduct;
import com.activity.ActivityMainHome;
import com.base.http.OkHttp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    /**
     * Each test sets this before anything else, and stop() relies on it being non-null.
     */
    private ApiServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoryTabShowsTheCategoriesAndOpensOne() throws Exception {
        server = Host.startServer();
        ActivityMainHome activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        activity.findViewById(R.id.rb_category).performClick();
        Host.settle();
        // The server's data yields three categories, the first being the one whose title is
        // asserted.
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Laying the grid out creates its row views, so getChildAt can find them.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        TextView first = grid.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("蔬菜", first.getText().toString());

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityClassifyProduct.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        // The first category opens ActivityClassifyProduct with id "1" and type "1".
        assertEquals("1", intent.getStringExtra("type"));

        activity.findViewById(R.id.img_search).performClick();
        assertEquals(ActivityClassifyProduct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheStandInDownTheLoaderStopsAndNoGridShows() throws Exception {
        server = Host.startServer();
        // The server is still started so that stop() has one to stop, but the base URL is moved
        // off it so the category request fails.
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        ActivityMainHome activity = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        activity.findViewById(R.id.rb_category).performClick();
        Host.settle();
        // After the failed request, the loading dialog is no longer shown and no adapter is ever
        // set.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
    }
}
