package cn.aldevia.biz.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.aldevia.biz.employee.common.manager.UserManager;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.api.app.UserAuthApi;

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

    /** Logs a seed member in as the login screen stores it: the SDK keeps the session, the user manager the account. */
    protected void cloudLogin(String account) throws IOException {
        UserAuthApi.CorpAuthRequest request = new UserAuthApi.CorpAuthRequest();
        request.account = account;
        request.password = "Aa123456";
        request.terminal = 1;
        UserAuthApi.CorpAuthResponse r = XLinkRestful.getApplicationApi().corpAuth(request).execute().body();
        userManager.updateUserInfo(r.memberId, account, request.password, r.accessToken, r.refreshToken, r.corpId);
    }

    /** The session a previous run left: splash logs in again with it. */
    protected void storeSession(String memberId, String account, String corpId) {
        userManager.updateUserInfo(memberId, account, "Aa123456", null, null, corpId);
        XLinkDataRepo.getInstance().setMemberId(memberId);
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

    /** Waits until no request of the REST SDK is running, then delivers their answers. */
    protected static void awaitAnswers() {
        Dispatcher dispatcher = ((OkHttpClient) XLinkRestful.getBaseRetrofit().callFactory()).dispatcher();
        CloudTestSupport.waitFor(() -> dispatcher.runningCallsCount() == 0, 10);
        idle();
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the corporation picker from its field and picks the named corporation. */
    protected static void pickCorporation(View field, String name) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        click(rows.get(0));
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
