/*
 * Tests app start-up against the cloud of the inherited CloudTestSupport rule, after AppTestBase
 * has cleared the session and pointed the REST SDK at that cloud. It covers what MyApp's creation
 * wires up, where the splash screen leads with and without a stored session, and how a rejected
 * token sends the user back to login. Each test lets the main looper run and then checks the next
 * activity the application recorded as started.
 */
package cn.aldevia.biz.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.biz.employee.message.view.MessageCenterActivity;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.splash.SplashActivity;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.router.BARouter;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void onCreateRunsTheWholeChain() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        // This is checked before idling, so the channel must be created directly in onCreate.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("1"));
        idle();
        // The push device id is only checked after the looper has run the posted start-up work.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        // The base URL matches because pointAppAtCloud set it and re-ran initRestful before this
        // test.
        assertEquals(cloud.url(), XLinkRestful.getBaseRetrofit().baseUrl().toString());
        assertNotNull(XLinkPluginManager.getInstance());
        BARouter.getInstance().build("/simulation/message_center").navigation();
        nextStarted(MessageCenterActivity.class);
    }

    private void splashThen(Class<? extends android.app.Activity> expected) {
        SplashActivity splash = start(SplashActivity.class);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_logo)).getDrawable());
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tv_name)).getText().toString());
        // Nothing may start at once; the next screen appears only after up to two seconds of
        // looper time.
        assertNull(shadowOf(splash.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(expected);
    }

    @Test
    public void splashLogsInAgainWithAStoredSessionElseOpensLogin() {
        splashThen(LoginActivity.class);

        storeSession("m1001", "zhangsan@example.com", "c1001");
        splashThen(MainActivity.class);
        assertNotNull(XLinkDataRepo.getInstance().getAccessToken());
        assertFalse(XLinkPluginManager.getInstance().getNewPlugins().isEmpty());
        CloudTestSupport.waitFor(() -> cloudLog().stream().anyMatch(l -> l.startsWith("push registered: member m1001")), 10);

        // Only the stored password changes, so the splash login fails on the cloud and falls back
        // to the login screen.
        userManager.setPassword("Wrong123");
        splashThen(LoginActivity.class);
    }

    @Test
    public void tokenInvalidClearsTheSessionKeepsTheAccountAndOpensLoginInANewTask() {
        userManager.updateUserInfo("m1001", "zhangsan@example.com", "Aa123456", "stale", "stale", "c1001");
        XLinkDataRepo.getInstance().setAccessToken("stale");
        // Any API call with the stale token will do. The callback is empty because the test checks
        // only the side effects.
        XLinkRestful.getApplicationApi().getCorpMemberInfo("m1001").enqueue(new XLinkCallback<UserApi.CorpMemberInfoResponse>() {
            @Override
            public void onSuccess(UserApi.CorpMemberInfoResponse data) {
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
            }

            @Override
            public void onHttpError(Throwable t) {
            }
        });
        Intent login = nextStarted(LoginActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags requires new-task and clear-task while still letting the intent
        // carry other flags.
        assertEquals(flags, login.getFlags() & flags);
        // The session is polled for because it may be cleared after the login screen has started.
        // The account survives, while the password and token are removed.
        CloudTestSupport.waitFor(() -> userManager.getUserId() == null, 10);
        assertEquals("zhangsan@example.com", userManager.getAccount());
        assertNull(userManager.getPassword());
        assertNull(userManager.getToken());
    }
}
