/*
 * Covers the main screen's toolbar and exit paths. On resume the message icon reflects the cloud's
 * answer, and a new-message event highlights it at once; tapping it opens the message center.
 * Logout from the mine page asks for confirmation. It then clears the session from the data repo,
 * user manager and user info, and the cloud's push registration, before opening login. Pressing
 * back twice within two seconds exits the process.
 */
package cn.aldevia.biz.employee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import java.security.Permission;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.common.eventbus.StringEvent;
import cn.aldevia.biz.employee.message.view.MessageCenterActivity;
import cn.aldevia.cloud.AppCloud;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.restful.XLinkDataRepo;

import com.aldevia.device_manage.saas.manager.UserManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class MainToolbarTest extends MainTestBase {

    private int messageIcon() {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_option_1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resumeAsksTheCloudForMessagesAndSetsTheIndicator() {
        openMain();
        // For the first member the resume query ends with the highlighted icon; waitFor is needed
        // because that answer arrives asynchronously.
        CloudTestSupport.waitFor(() -> messageIcon() == R.drawable.icon_message_h, 10);

        openMain("m2002", "wangwu@example.com", "c1002");
        // The new-message event switches to the highlighted icon immediately, without asking the
        // cloud.
        EventBus.getDefault().post(new StringEvent(this, StringEvent.STRING_EVENT, StringEvent.NEW_MSG_RECEIVER));
        assertEquals(R.drawable.icon_message_h, messageIcon());
        // Pausing and resuming asks the cloud again, and this member's answer turns the indicator
        // back to normal.
        controller.pause().resume();
        CloudTestSupport.waitFor(() -> messageIcon() == R.drawable.icon_message_n, 10);
    }

    @Test
    public void messageIconOpensTheMessageCenter() {
        openMain();
        click(main.findViewById(R.id.iv_option_1));
        start(nextStarted(MessageCenterActivity.class), MessageCenterActivity.class);
    }

    @Test
    public void logoutAfterConfirmClearsTheSessionEverywhereAndOpensLogin() {
        openMain();
        // Waits until login has registered the member for pushes, so the final check proves that
        // logout removed it.
        CloudTestSupport.waitFor(() -> !cloud.server.module(AppCloud.class).pushes("m1001").isEmpty(), 10);
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        click(main.findViewById(R.id.iv_option_3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = withText(dialog.getWindow().getDecorView(), main.getString(R.string.logout_for_sure));
        assertTrue(message != null && dialog.isShowing());
        click(withText(dialog.getWindow().getDecorView(), main.getString(R.string.confirm)));

        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(XLinkDataRepo.getInstance().getMemberId());
        assertNull(XLinkDataRepo.getInstance().getAccessToken());
        assertNull(UserManager.getInstance().getAccessToken());
        assertNull(UserInfo.getCurrentUserInfo());
        // The user manager's id and token clear asynchronously, so they are polled while the other
        // holders are checked at once.
        CloudTestSupport.waitFor(() -> userManager.getUserId() == null && userManager.getToken() == null, 10);
        assertTrue(cloud.server.module(AppCloud.class).pushes("m1001").isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        openMain();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        // Sleeping past two seconds makes the next press count as a first press again, so it only
        // shows the toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        // A security manager that throws on exit turns the process exit into an exception the test
        // can catch, and permits everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This third press comes within two seconds of the second, so the activity calls
            // System.exit(0).
            assertEquals("exit 0", assertThrows(SecurityException.class, main::onBackPressed).getMessage());
        } finally {
            System.setSecurityManager(null);
        }

        // isExit returns false on its first call and true on the next, so reading it also changes
        // its state.
        assertFalse(MyApp.getInstance().isExit());
        assertTrue(MyApp.getInstance().isExit());
    }
}
