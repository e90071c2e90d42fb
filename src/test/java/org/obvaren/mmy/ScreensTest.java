/*
 * Robolectric tests for small screens that need no API server. A text screen shows an extra or its
 * layout default, and a list screen inserts, updates and deletes rows from two text fields.
 * Identity, account and registration screens are checked through the intents their buttons start,
 * and the registration screen through the EventBus messages it reacts to.
 */
package org.obvaren.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityAccountSecurity;
import com.activity.ActivityAddProduct;
import com.activity.ActivityResetPassword;
import com.activity.ActivitySeek;
import com.activity.ActivitySelectionRegion;
import com.zxing.ActivityString;

import mmy.java.activity.ActivityIdentify;
import mmy.java.activity.ActivityIdentifyRegistration;
import mmy.java.event.Registration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void stringScreenShowsItsExtraOrKeepsTheLayoutText() {
        // The "string" extra replaces the layout text, and the toolbar title is 详情 either way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityString.class).putExtra("string", "扫描结果");
        ActivityString shown = Robolectric.buildActivity(ActivityString.class, intent).setup().get();
        assertEquals("扫描结果", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("详情", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle());
        // Without the extra, tv_name keeps the tips_no_content text from the layout.
        ActivityString plain = Robolectric.buildActivity(ActivityString.class).setup().get();
        assertEquals(plain.getString(R.string.tips_no_content), ((TextView) plain.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void seekInsertsUpdatesAndDeletesRows() {
        ActivitySeek activity = Robolectric.buildActivity(ActivitySeek.class).setup().get();
        EditText name = activity.findViewById(R.id.etSeek);
        EditText old = activity.findViewById(R.id.etSeeks);
        ListView list = activity.findViewById(R.id.lvSeek);
        // Two inserts add 苹果 and 梨.
        name.setText("苹果");
        activity.findViewById(R.id.btnInsert).performClick();
        name.setText("梨");
        activity.findViewById(R.id.btnInsert).performClick();
        // An update replaces the row named in etSeeks (苹果) with the name in etSeek (香蕉). The count
        // stays at two, and the first row now reads 香蕉.
        name.setText("香蕉");
        old.setText("苹果");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(2, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_seek);
        assertEquals("香蕉", row.getText().toString());
        // Delete leaves no rows, even though the fields still hold 香蕉 and 苹果.
        activity.findViewById(R.id.btnDelete).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void regionOpensAndAccountSecurityOpensResetPassword() {
        // This only checks that the region screen does not close itself on start.
        assertFalse(Robolectric.buildActivity(ActivitySelectionRegion.class).setup().get().isFinishing());
        ActivityAccountSecurity activity = Robolectric.buildActivity(ActivityAccountSecurity.class).setup().get();
        assertEquals("账户安全", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        activity.findViewById(R.id.rl_account_security).performClick();
        assertEquals(ActivityResetPassword.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void identifyButtonsOpenTheFormWithTheirExtras() {
        ActivityIdentify activity = Robolectric.buildActivity(ActivityIdentify.class).setup().get();
        // The company button opens ActivityAddProduct with id "2", type "2", the audit url and the
        // 企业认证 title.
        activity.findViewById(R.id.btn_company).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAddProduct.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("apps/member/audit", intent.getStringExtra("url"));
        assertEquals("企业认证", intent.getStringExtra("name"));
        assertEquals("2", intent.getStringExtra("type"));
    }

    @Test
    public void registrationClosesOnFinshOnly() {
        ActivityIdentifyRegistration activity = Robolectric.buildActivity(ActivityIdentifyRegistration.class).setup().get();
        // The btn_taobao button opens a form with the register url and type "3".
        activity.findViewById(R.id.btn_taobao).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("apps/register/register", intent.getStringExtra("url"));
        assertEquals("3", intent.getStringExtra("type"));
        // Only a Registration carrying "finsh", spelled as it stands, closes the screen. Any other
        // value leaves it open.
        EventBus.getDefault().post(new Registration("other"));
        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new Registration("finsh"));
        assertTrue(activity.isFinishing());
    }
}
