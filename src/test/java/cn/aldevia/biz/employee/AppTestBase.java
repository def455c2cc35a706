package cn.aldevia.biz.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.aldevia.biz.employee.common.manager.UserManager;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.restful.XLinkDataRepo;

/**
 * The app against the stand-in cloud: no session, and the base-URL setting pointed at the cloud,
 * as the environment switch does it.
 */
public abstract class AppTestBase {
    @Rule
    public CloudTestSupport cloud = new CloudTestSupport();

    protected UserManager userManager;

    @Before
    public void pointAppAtCloud() {
        userManager = XLinkAgent.getInstance().getUserManager();
        userManager.updateUserInfo(null, null, null, null, null, null);
        XLinkDataRepo.getInstance().clear();
        userManager.setBaseUrl(cloud.url(), h5BaseUrl());
        MyApp.getInstance().initRestful();
    }

    protected String h5BaseUrl() {
        return cloud.url().substring(0, cloud.url().length() - 1);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user would: ButterKnife's listeners take one click per looper turn. */
    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** Waits for the next activity the app starts and checks which one it is. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        CloudTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The code of the latest captcha, from the cloud's log. */
    protected String captchaCode() {
        String code = null;
        for (String line : cloud.server.log()) {
            Matcher m = Pattern.compile("captcha: session \\S+ code (\\S+)").matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    protected List<String> cloudLog() {
        return cloud.server.log();
    }
}
