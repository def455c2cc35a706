/*
 * Logs in as a seeded member before each test and checks three profile screens. Password change
 * validates the old, new and confirm fields in that order and flags only the first failing one,
 * except that two new passwords that differ mark both. It then changes the password on the cloud
 * and logs out to LoginActivity. The about screen shows the app's icon, name, version, corp id and
 * two agreement links. The environment switch stores the chosen URLs, rebuilds the REST client and
 * sends the user to log in again.
 */
package cn.aldevia.biz.employee.mine;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.h5.DefaultH5Activity;
import cn.aldevia.biz.employee.mine.view.ActivityAbout;
import cn.aldevia.biz.employee.mine.view.ActivityModifyPsw;
import cn.aldevia.biz.employee.mine.view.ActivityPath;
import cn.aldevia.cloud.AppCloud;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends AppTestBase {
    @Before
    public void logIn() throws Exception {
        cloudLogin("zhangsan@example.com");
    }

    @Test
    public void changePasswordChecksFieldsInOrderThenChangesItOnTheCloud() {
        ActivityModifyPsw screen = Robolectric.buildActivity(ActivityModifyPsw.class).setup().get();
        TextInputLayout old = screen.findViewById(R.id.til_pre_psw);
        TextInputLayout next = screen.findViewById(R.id.til_new_psw);
        TextInputLayout confirm = screen.findViewById(R.id.til_new_psw_confirm);
        String invalid = screen.getString(R.string.password_invalid);
        String differ = screen.getString(R.string.password_not_same);

        // "12" is rejected in each position in turn, and only that field shows the invalid error.
        submit(screen, "12", "Bb123456", "Bb123456");
        assertErrors(old, invalid, next, null, confirm, null);
        submit(screen, "Aa123456", "12", "Bb123456");
        assertErrors(old, null, next, invalid, confirm, null);
        submit(screen, "Aa123456", "Bb123456", "12");
        assertErrors(old, null, next, null, confirm, invalid);
        // With every field valid but the two new passwords different, both new-password fields
        // show the not-same error.
        submit(screen, "Aa123456", "Bb123456", "Bb654321");
        assertErrors(old, null, next, differ, confirm, differ);

        // A wrong old password passes local checks and is refused by the cloud with a toast; the
        // earlier errors must be cleared by this submit.
        submit(screen, "Wrong123", "Bb123456", "Bb123456");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertErrors(old, null, next, null, confirm, null);

        submit(screen, "Aa123456", "Bb123456", "Bb123456");
        waitFor(() -> screen.getString(R.string.mine_modify_success).equals(ShadowToast.getTextOfLatestToast()), 10);
        // The cloud now stores the new password for member m1001.
        assertEquals("Bb123456", cloud.server.module(AppCloud.class).memberById("m1001").get("password").getAsString());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is opened as a new task that clears the old one, so the user cannot go back to the
        // logged-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logout finishes asynchronously: the user id and token are cleared while the account name
        // is kept.
        waitFor(() -> userManager.getUserId() == null, 10);
        assertNull(userManager.getToken());
        assertEquals("zhangsan@example.com", userManager.getAccount());
    }

    @Test
    public void aboutShowsIconNameVersionCorpIdAndAgreementLinks() {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertNotNull(((ImageView) about.findViewById(R.id.iv_app_logo)).getDrawable());
        assertEquals(about.getString(R.string.app_name), text(about.getWindow().getDecorView(), R.id.tv_app_name));
        // The version and corp id are the values this build and the seeded cloud are expected to
        // report.
        assertEquals("版本号：1.0.2", text(about.getWindow().getDecorView(), R.id.tv_version_num));
        assertEquals("企业ID：c1001", text(about.getWindow().getDecorView(), R.id.tv_corp_id));

        TextView links = about.findViewById(R.id.tv_ck_agreement);
        Spanned text = (Spanned) links.getText();
        // The test expects the service agreement span first and the privacy policy span second.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Clicking the privacy span opens the web page activity.
        spans[1].onClick(links);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(DefaultH5Activity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void environmentSwitchStoresUrlsLogsOutReinitsAndOpensLogin() {
        ActivityPath path = Robolectric.buildActivity(ActivityPath.class).setup().get();
        idle();
        String current = text(path.getWindow().getDecorView(), R.id.tv_message);
        // The description of the current environment must name the running cloud's API URL and the
        // H5 URL.
        assertTrue(current, current.contains("APIBaseUrl：" + cloud.url()) && current.contains("H5BaseUrl：" + h5BaseUrl()));
        RecyclerView list = path.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // Row 1 is the production entry; row 0 points at loopback port 8765, a fixed address that
        // differs from the cloud's free port.
        assertEquals("环境：正式环境", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_Title));
        assertEquals("APIBaseUrl：http://127.0.0.1:8765/", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_apibaseUrl));

        // Choosing row 0 stores its URLs, with a trailing slash on the API URL and none on the H5
        // URL, points Retrofit at it, clears the member id, and opens login in a cleared task
        // while this screen finishes.
        click(list.findViewHolderForAdapterPosition(0).itemView);

        assertEquals("http://127.0.0.1:8765/", userManager.getApiBaseUrl());
        assertEquals("http://127.0.0.1:8765", userManager.getH5BaseUrl());
        assertEquals("http://127.0.0.1:8765/", XLinkRestful.getBaseRetrofit().baseUrl().toString());
        assertNull(XLinkDataRepo.getInstance().getMemberId());
        Intent login = shadowOf(path).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(path.isFinishing());
        // Token and user id are cleared asynchronously after the switch.
        waitFor(() -> userManager.getUserId() == null && userManager.getToken() == null, 10);
    }

    /**
     * Fills the three password fields and presses submit; the edit fields are typed as TextView
     * because setText is all that is needed.
     */
    private static void submit(ActivityModifyPsw screen, String old, String next, String confirm) {
        ((TextView) screen.findViewById(R.id.tie_pre_password)).setText(old);
        ((TextView) screen.findViewById(R.id.tie_new_password)).setText(next);
        ((TextView) screen.findViewById(R.id.tie_new_password_confirm)).setText(confirm);
        click(screen.findViewById(R.id.btn_submit));
    }

    /**
     * Compares each layout's error text with the expected one, where null means no error is shown;
     * getError returns a CharSequence, hence the toString.
     */
    private static void assertErrors(TextInputLayout a, String ea, TextInputLayout b, String eb, TextInputLayout c, String ec) {
        assertEquals(ea, a.getError() == null ? null : a.getError().toString());
        assertEquals(eb, b.getError() == null ? null : b.getError().toString());
        assertEquals(ec, c.getError() == null ? null : c.getError().toString());
    }
}
