/*
 * Drives the login screen against the cloud of the CloudTestSupport rule. It covers the field
 * checks, the agreement and captcha dialogs, and where the session ends up after login. It also
 * covers server and network errors, answers that arrive after the screen is destroyed, picking one
 * of several corporations, and SSO through the presenter and the RxJava wrapper. Tests click
 * through AppTestBase.click so each click gets its own looper turn, and they poll for dialogs and
 * toasts because answers arrive asynchronously. Valid captcha codes are read from the cloud's log.
 */
package cn.aldevia.biz.employee.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.presenter.LoginPresenter;
import cn.aldevia.biz.employee.auth.view.AgreementDialog;
import cn.aldevia.biz.employee.auth.view.CaptchaCorpAuthDialog;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.h5.DefaultH5Activity;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.cloud.CloudTestSupport;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.api.app.UserAuthApi;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * The screen under test. Each test assigns it first because the helpers below read their views
     * from it.
     */
    private LoginActivity login;

    private void type(String email, String password) {
        ((EditText) login.findViewById(R.id.tie_email)).setText(email);
        ((EditText) login.findViewById(R.id.tie_password)).setText(password);
    }

    private CharSequence error(int til) {
        return ((TextInputLayout) login.findViewById(til)).getError();
    }

    /**
     * Only the latest dialog is checked, so it must be both of the given type and showing. An
     * older matching dialog no longer counts once another dialog has opened.
     */
    private Dialog awaitDialog(Class<? extends Dialog> type) {
        CloudTestSupport.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10);
        return ShadowDialog.getLatestDialog();
    }

    private void confirmCaptcha(Dialog captcha, String code) {
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(code);
        click(captcha.findViewById(R.id.btn_confirm));
    }

    /**
     * The happy path in one step: the seed password, a click on login, and the captcha code the
     * cloud logged last.
     */
    private void logIn(String email) {
        type(email, "Aa123456");
        click(login.findViewById(R.id.btn_login));
        confirmCaptcha(awaitDialog(CaptchaCorpAuthDialog.class), captchaCode());
    }

    @Test
    public void loginChecksFieldsThenCaptchaThenStoresSessionAndOpensMain() {
        // Ticking the agreement box keeps the agreement dialog out of the way;
        // agreementDialogConfirmLogsInAndItsLinksOpenTheH5Pages goes through that dialog instead.
        login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        // An address without @ is rejected locally with the email error.
        type("zhangsan.example.com", "Aa123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.please_input_valid_email), error(R.id.til_account));
        // A space inside the password fails the password rule.
        type("zhangsan@example.com", "Aa 123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.password_invalid), error(R.id.til_login_psw));
        // Neither rejected attempt reached the cloud, so no captcha was requested.
        assertTrue(cloudLog().stream().noneMatch(l -> l.contains("captcha")));

        type("zhangsan@example.com", "Aa123456");
        click(login.findViewById(R.id.btn_login));
        Dialog captcha = awaitDialog(CaptchaCorpAuthDialog.class);
        ImageView image = captcha.findViewById(R.id.iv_captcha);
        // The image is awaited so the captcha request has been answered before any code is typed.
        CloudTestSupport.waitFor(() -> image.getDrawable() != null, 10);
        confirmCaptcha(captcha, "");
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        confirmCaptcha(captcha, "12ab");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code, the dialog stays open for another try.
        assertTrue(captcha.isShowing());
        confirmCaptcha(captcha, captchaCode());

        nextStarted(MainActivity.class);
        // The member id and access token must agree across the SDK repo, the user manager and both
        // embedded modules' user managers.
        assertEquals("m1001", userManager.getUserId());
        assertEquals("m1001", XLinkDataRepo.getInstance().getMemberId());
        assertEquals(XLinkDataRepo.getInstance().getAccessToken(),
                cn.aldevia.h5container.common.manager.UserManager.getInstance().getAccountInfo().get("accessToken"));
        assertEquals(XLinkDataRepo.getInstance().getAccessToken(),
                com.aldevia.device_manage.saas.manager.UserManager.getInstance().getAccessToken());
        CloudTestSupport.waitFor(() -> cloudLog().stream().anyMatch(l -> l.startsWith("push registered: member m1001")), 10);
        MainActivity main = start(MainActivity.class);
        // This member has three tabs, while the SSO test expects two for m2002, so the tab count
        // depends on the member.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tb_section)).getTabCount());
    }

    @Test
    public void loginShowsTheServersMessageAndNetError() {
        login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        type("zhangsan@example.com", "Wrong123");
        click(login.findViewById(R.id.btn_login));
        confirmCaptcha(awaitDialog(CaptchaCorpAuthDialog.class), captchaCode());
        // The server's own message is shown as a toast.
        CloudTestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10);

        type("zhangsan@example.com", "Aa123456");
        click(login.findViewById(R.id.btn_login));
        Dialog captcha = awaitDialog(CaptchaCorpAuthDialog.class);
        // Picks a code that can never equal the logged one: AAAAAA, unless that is the real code,
        // in which case BBBBBB.
        confirmCaptcha(captcha, "AAAAAA".equals(captchaCode()) ? "BBBBBB" : "AAAAAA");
        CloudTestSupport.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10);
        // Unlike the earlier wrong code, a code rejected here closes the captcha dialog.
        assertFalse(captcha.isShowing());

        // With the cloud stopped, the click fails with the net error toast; the wait limit is
        // doubled.
        cloud.server.stop();
        click(login.findViewById(R.id.btn_login));
        CloudTestSupport.waitFor(() -> login.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()), 20);
    }

    @Test
    public void answersArrivingAfterTheLoginScreenClosedAreDropped() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        LoginPresenter presenter = ReflectionHelpers.getField(login, "presenter");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        type("zhangsan@example.com", "Aa123456");
        idle();
        // There is no idle after the click, so the captcha request is still pending when the
        // screen is destroyed.
        login.findViewById(R.id.btn_login).performClick();
        controller.pause().stop().destroy();
        // The presenter outlives the activity and is called directly to start another request
        // after destroy.
        presenter.getCorpVirtualRequest("lisi@example.com");
        // The test passes if delivering both answers to the destroyed screen throws nothing and
        // the cloud logged both requests.
        awaitAnswers();
        assertTrue(cloudLog().contains("GET /v2/corp_auth/captcha -> 200"));
        assertTrue(cloudLog().contains("POST /v2/corp_virtual -> 200"));
    }

    @Test
    public void agreementDialogConfirmLogsInAndItsLinksOpenTheH5Pages() {
        login = start(LoginActivity.class);
        // The agreement box is left unticked, so login first opens the agreement dialog, and
        // confirming it leads to the captcha.
        type("zhangsan@example.com", "Aa123456");
        click(login.findViewById(R.id.btn_login));
        Dialog agreement = awaitDialog(AgreementDialog.class);
        click(agreement.findViewById(R.id.btn_confirm));
        awaitDialog(CaptchaCorpAuthDialog.class);

        TextView links = login.findViewById(R.id.tv_ck_agreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // There are two links, and the second opens the privacy page.
        assertEquals(2, spans.length);
        spans[1].onClick(links);
        // Robolectric only records the started intent, so the H5 screen is started from it here.
        // The URL is the H5 base (the cloud URL without its trailing slash) plus the page path.
        DefaultH5Activity page = start(nextStarted(DefaultH5Activity.class), DefaultH5Activity.class);
        assertEquals(h5BaseUrl() + "/estate-h5-apps/#/agreement/privacy-agreement-page",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aSavedAccountWithTwoCorporationsPicksTheOneSentAsCorpId() {
        userManager.setAccount("lisi@example.com");
        login = start(LoginActivity.class);
        View corpField = login.findViewById(R.id.til_login_corp);
        // The corporation field appears only once the saved account's corporations have loaded.
        CloudTestSupport.waitFor(() -> corpField.getVisibility() == View.VISIBLE, 10);
        EditText corp = login.findViewById(R.id.tie_corp);
        pickCorporation(corp, "示例园区");
        assertEquals("示例园区", corp.getText().toString());
        logIn("lisi@example.com");
        nextStarted(MainActivity.class);
        // The login stored the id of the picked corporation.
        assertEquals("c1002", XLinkDataRepo.getInstance().getCorpId());

    }

    @Test
    public void ssoLoginStoresTheSessionThroughThePresenterAndTheWrapper() {
        login = start(LoginActivity.class);
        LoginPresenter presenter = ReflectionHelpers.getField(login, "presenter");
        // Calling the presenter directly bypasses the screen's fields and dialogs.
        presenter.ssoLogin("wangwu@example.com", "Aa123456");
        nextStarted(MainActivity.class);
        assertEquals("m2002", userManager.getUserId());
        assertEquals("m2002", XLinkDataRepo.getInstance().getMemberId());
        assertEquals("m2002", cn.aldevia.h5container.common.manager.UserManager.getInstance().getAccountInfo().get("memberId"));
        MainActivity main = start(MainActivity.class);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tb_section)).getTabCount());

        UserAuthApi.CorpAuthResponse[] answer = new UserAuthApi.CorpAuthResponse[1];
        // A second SSO through the wrapper replaces the session: the user id becomes m1001 and the
        // stored token is the one in its answer.
        LoginRxJavaWrapper.getInstance().ssoLogin("zhangsan@example.com", "Aa123456").subscribe(r -> answer[0] = r);
        CloudTestSupport.waitFor(() -> answer[0] != null, 10);
        assertEquals("m1001", userManager.getUserId());
        assertEquals(answer[0].accessToken, XLinkDataRepo.getInstance().getAccessToken());
    }
}
