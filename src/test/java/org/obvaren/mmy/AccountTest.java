/*
 * Robolectric tests for the about page, the profile screen, the map address picker, the
 * invite-code dialog and the update dialog, each run against a stub API server that is started
 * before every test and stopped after it. Each test begins signed in with "token-1". The test
 * class itself is the onMyView callback and an EventBus subscriber. Every callback and event
 * appends a string to the got list, and tests assert on that list's contents and order. The Media
 * provider serves a single picture path, so the image picker has exactly one row to offer.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.*;
import com.base.http.OkHttp;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.ApkUpdate;
import com.custom.DialogCode;
import com.friendcicle.RefreshFriendCicleEvent;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.presenter.MyPresenterImpl;
import com.telbelix.view.onMyView;
import com.view.event.FragmentMy;

import mmy.java.activity.ActivityMapSelectAddress;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AccountTest implements onMyView {

    /**
     * Recreated in start and stopped in stop. Tests read its data tables and files to check what
     * the screens' requests stored.
     */
    private ApiServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Callback results and event messages, in arrival order. JUnit builds a new instance for each
     * test method, so the list starts empty in every test.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Static because Robolectric creates Media itself, so the provider cannot reach test instance
     * fields. It must be set before Media is registered.
     */
    private static String picture;

    /** The device's pictures as MediaStore lists them: one PNG. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the uri, the selection and the sort order. The cursor takes the caller's
         * projection as its columns and gets one row holding the picture path. MatrixCursor.addRow
         * needs one value per column, so a query must ask for exactly one column.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{picture});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        /**
         * The write methods change nothing and report nothing changed.
         */
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        Host.signIn(app, "token-1");
        // Registration must come before any screen posts, or its events never reach got.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // EventBus.getDefault() is one bus shared by every test. Without this, later tests would
        // also deliver events to this finished instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void on(RefreshFriendCicleEvent e) { got.add(e.getMsg()); }
    @Subscribe
    public void on(FragmentMy e) { got.add("my" + e.getMsg()); }
    /**
     * The body recorded here is later passed to the profile screen as its myInfo extra.
     */
    public void onSuccess(int id, String body) { got.add(body); }
    public void onRongNum(int num) { }
    public void onLoginOut() { got.add("out"); }
    public void onError() { got.add("error"); }

    /** The texts shown under the view. */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        Host.texts(view, texts);
        // List.toString gives "[a, b, …]", the form the expected strings in the tests use.
        return texts.toString();
    }

    /** Clicks the button with this text in the latest dialog. */
    private static Dialog press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text. So "更新" also
        // matches "暂不更新".
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Taking the last match means a button whose text is contained in another's can still be
        // pressed, as long as it comes later in the view tree. Throws if nothing matches.
        found.get(found.size() - 1).performClick();
        return dialog;
    }

    private static Intent started(Activity activity, Class<?> cls) {
        // Pops the next started activity, so each call checks a different start. If none is
        // queued, the intent is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutShowsItsDataAndOpensItsRows() {
        ActivityAboutApp about = Robolectric.buildActivity(ActivityAboutApp.class).setup().get();
        // Settles after setup, so the screen's data request has answered before its texts are
        // read.
        Host.settle();
        assertEquals("[关于我们, 当前版本：1.0, 新手引导, 关于我们, 客服电话, 400-800-1234, 意见反馈, 退出登录, Copyright © 2024 mmy]",
                texts(about.getWindow().getDecorView()));
        about.findViewById(R.id.about_us).performClick();
        // The started intent is replayed into a real ActivityWeb, so the test can check which URL
        // that screen loads.
        WebView web = Robolectric.buildActivity(ActivityWeb.class, started(about, ActivityWeb.class)).setup().get().findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "files/about.html", shadowOf(web).getLastLoadedUrl());
        about.findViewById(R.id.feedback).performClick();
        started(about, ActivityFeedBack.class);
        about.findViewById(R.id.rvguide).performClick();
        assertEquals("guide", started(about, ActivityAdvertisement.class).getStringExtra("stringurl"));
        about.findViewById(R.id.customer_tel).performClick();
        // Cancel must close the dialog and start nothing.
        assertFalse(press("取消").isShowing());
        assertNull(shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.customer_tel).performClick();
        // Confirm must start a call to the number shown on the page.
        press("确定");
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:400-800-1234", call.getAction() + " " + call.getDataString());

        about.findViewById(R.id.btn_out_login).performClick();
        press("确定");
        // Sign-out clears the token to an empty string, sets the "isOne" flag in the "mmy"
        // preferences, opens home, posts "home_finish" and finishes this screen.
        assertEquals("", UserUntil.getToken(app));
        assertTrue(app.getSharedPreferences("mmy", Context.MODE_PRIVATE).getBoolean("isOne", false));
        started(about, ActivityMainHome.class);
        assertEquals("[home_finish]", got.toString());
        assertTrue(about.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberDataFillsTheProfileWhichUploadsAPictureAndSaves() throws Exception {
        ActivityPersonData blank = Robolectric.buildActivity(ActivityPersonData.class).setup().get();
        // Opened without a myInfo extra. The security row only shows a toast, and the same happens
        // below with data.
        blank.findViewById(R.id.rl_account_security).performClick();
        assertEquals(blank.getString(R.string.ActivityAccountSecurity), ShadowToast.getTextOfLatestToast());
        new MyPresenterImpl(this).getMyUrlData("nobody");
        Host.settle();
        new MyPresenterImpl(this).getMyUrlData("token-1");
        Host.settle();
        // The unknown token ends in onLoginOut, so "out" comes first. The body from token-1
        // follows at index 1.
        assertEquals("out", got.get(0));
        Intent intent = new Intent(app, ActivityPersonData.class).putExtra("myInfo", got.get(1));
        ActivityPersonData person = Robolectric.buildActivity(ActivityPersonData.class, intent).setup().get();
        assertEquals("[个人资料, 头像, 姓名, 张三, 手机号码, 13800000001, 公司名称, 绿源农业, 账户安全, 确定]",
                texts(person.getWindow().getDecorView()));
        person.findViewById(R.id.rl_account_security).performClick();
        assertEquals(person.getString(R.string.ActivityAccountSecurity), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(person).getNextStartedActivity());

        File file = new File(app.getCacheDir(), "head.png");
        // Writes a real 8×8 PNG, so later the uploaded bytes can be compared with the file's
        // bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        picture = file.getPath();
        // "media" is the MediaStore authority, so the picker's queries for device images reach
        // Media.
        Robolectric.setupContentProvider(Media.class, "media");
        person.findViewById(R.id.rl_head).performClick();
        // The pick intent is replayed into a real picker. The picker's result is then handed back
        // to the profile screen as if the user chose.
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ((ListView) picker.findViewById(R.id.lv_images)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.btn_done).performClick();
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Waits at most about 2 s (100 × 20 ms) for the server to hold three files. Each pass
        // settles, so callbacks run while waiting.
        for (int i = 0; i < 100 && server.data().files.size() < 3; i++) {
            Thread.sleep(20);
            Host.settle();
        }
        Host.settle();
        // The picked image must arrive unchanged, stored as the third upload.
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.data().files.get("upload-3.png"));
        // An empty path must fail and show the failure toast.
        GetMultiImagePresenter.getInstance(person, person).uploadImage("", "png");
        Host.settle();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());

        // The empty name comes first and must not close the screen; this is checked at the top of
        // the next pass. The second name saves and closes it.
        for (String name : new String[]{"", "张三丰"}) {
            assertFalse(person.isFinishing());
            ((EditText) person.findViewById(R.id.et_username)).setText(name);
            person.findViewById(R.id.btn_ok).performClick();
            Host.settle();
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(person.isFinishing());
        assertEquals("张三丰 " + server.baseUrl() + "files/upload-3.png",
                server.data().find("member", "id", 1).getString("username") + " " + server.data().find("member", "id", 1).getString("head_pic"));
        // Nothing listens on port 1 of the local host, so the request fails and onError adds
        // "error" at index 2.
        OkHttp.BASE_URL = "http://127.0.0.1:1/";
        new MyPresenterImpl(this).getMyUrlData("token-1");
        Host.settle();
        assertEquals("error", got.get(2));
    }

    private static void search(Activity map, String keyword) {
        ((EditText) map.findViewById(R.id.edittext)).setText(keyword);
        // Runs main-looper tasks posted within the next second, such as work the text change set
        // off, before search is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.findViewById(R.id.btnsearch).performClick();
        Host.settle();
    }

    @Test
    public void mapTipsAndSearchFillTheListAndATappedRowIsKept() {
        ActivityMapSelectAddress map = Robolectric.buildActivity(ActivityMapSelectAddress.class).setup().get();
        RecyclerView list = map.findViewById(R.id.rv_view);
        ((EditText) map.findViewById(R.id.edittext)).setText("广场");
        // Typing alone, without pressing search, must fill the list with two tips.
        Host.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        search(map, "");
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        search(map, "无此地");
        assertEquals(View.VISIBLE, map.findViewById(R.id.lay_nodata).getVisibility());
        // A search with no match swaps the list for the no-data layout. Typing again below swaps
        // them back.
        assertEquals(View.GONE, list.getVisibility());
        ((EditText) map.findViewById(R.id.edittext)).setText("广场");
        Host.settle();
        assertEquals(View.GONE, map.findViewById(R.id.lay_nodata).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        search(map, "广州");
        list.measure(0, 0);
        // Measuring and laying out creates the row views, so getChildAt can find row 1.
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(1);
        assertEquals("[广州南站, 石壁街道南站北路]", texts(row));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down then an up 5 px inside the row's top edge counts as a tap on that row.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, row.getTop() + 5, 0));
        }
        LSharePreference prefs = LSharePreference.getInstance(app);
        // The chosen place is kept in LSharePreference as strings: title, address, latitude and
        // longitude.
        assertEquals("广州南站 石壁街道南站北路 22.98856 113.26966", prefs.getString("map_title") + " "
                + prefs.getString("map_address") + " " + prefs.getString("map_lat") + " " + prefs.getString("map_lng"));
        // Neither string has the "my" prefix, so both came through the RefreshFriendCicleEvent
        // handler.
        assertEquals("[ActivitySetAddressMap, ActivityCompanyAdd]", got.toString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void inviteCodeOfAnotherMemberIsTakenOthersAreRefused() {
        // Any activity can host the dialog; this one is only its context.
        Activity activity = Robolectric.buildActivity(ActivityResetPassword.class).setup().get();
        new DialogCode(activity).dialogShow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "ZZZ" is refused and the dialog must stay open, as checked on the next pass. "D4E5F6" is
        // accepted and closes it.
        for (String code : new String[]{"ZZZ", "D4E5F6"}) {
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.et_group_name)).setText(code);
            dialog.findViewById(R.id.confirm).performClick();
            Host.settle();
        }
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        // showedToast looks at every toast shown in the test, so the earlier refusal can still be
        // checked after the success toast.
        assertTrue(ShadowToast.showedToast("邀请码无效"));
        assertFalse(dialog.isShowing());
        // Acceptance posts exactly one FragmentMy event, with message "1".
        assertEquals("[my1]", got.toString());
        new DialogCode(activity).dialogShow();
        press("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateDownloadsAndDeletesAnApkNotSignedLikeTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(ActivityResetPassword.class).setup().get();
        // The stored latest version, 2.0, is newer than the app's 1.0, so doNewVersionUpdate shows
        // the dialog.
        LSharePreference.getInstance(app).setString("android_code", "2.0");
        LSharePreference.getInstance(app).setString("download_android", server.baseUrl() + "files/mmy-2.0.apk");
        new ApkUpdate(activity).doNewVersionUpdate();
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("[版本更新, ") && shown.contains("当前版本：1.0\n最新版本：2.0"));
        assertFalse(press("暂不更新").isShowing());
        // Declining must leave the member signed in.
        assertTrue(UserUntil.isLogin(app));

        new ApkUpdate(activity).doNewVersionUpdate();
        press("更新");
        // Choosing to update clears the token before the download starts.
        assertEquals("", UserUntil.getToken(app));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls for at most about 2 s until the progress dialog closes.
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(20);
            Host.settle();
        }
        assertFalse(progress.isShowing());
        // After the download the APK file is gone and no installer was started; by the test's
        // name, the served file is not signed like the app.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ApkUpdateAndroid.apk").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
