/*
 * Drives the two password-recovery screens under Robolectric and checks the results against the
 * cloud log from AppTestBase. Forgot-password validates the email, starts the presenter's
 * corporation lookup directly, and waits for the corporation field. Picking a corporation enables
 * submit, which ends in a toast, the screen finishing and a logged mail. One test destroys the
 * screen before the lookup answers. The reset test walks the four field checks in order, then the
 * verify button's countdown.
 */
package cn.aldevia.biz.employee.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.presenter.SendEmailResetPswPresenter;
import cn.aldevia.biz.employee.auth.view.ResetPswActivity;
import cn.aldevia.biz.employee.auth.view.SendEmailResetPswActivity;
import cn.aldevia.cloud.CloudTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AppTestBase {

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the error the TextInputLayout shows, or null when it shows none; the per-field
     * assertions rely on that null.
     */
    private static CharSequence error(Activity screen, int til) {
        return ((TextInputLayout) screen.findViewById(til)).getError();
    }

    @Test
    public void forgotPasswordChecksTheEmailAndMailsTheResetForThePickedCorporation() {
        SendEmailResetPswActivity screen = start(SendEmailResetPswActivity.class);
        fill(screen, R.id.tie_email, "lisi.example.com");
        click(screen.findViewById(R.id.btn_submit));
        // The error appears on the account layout, not on the email field that holds the text.
        assertEquals(screen.getString(R.string.please_input_valid_email), error(screen, R.id.til_account));

        fill(screen, R.id.tie_email, "lisi@example.com");
        // The presenter is read from its private field so the lookup can be started directly
        // rather than through the UI.
        SendEmailResetPswPresenter presenter = ReflectionHelpers.getField(screen, "presenter");
        presenter.getCorpVirtualRequest("lisi@example.com", 1);
        // The answer arrives asynchronously, so the test polls until the corporation field becomes
        // visible.
        CloudTestSupport.waitFor(() -> screen.findViewById(R.id.til_login_corp).getVisibility() == View.VISIBLE, 10);
        Button submit = screen.findViewById(R.id.btn_submit);
        // A valid email alone does not enable submit; a corporation must also be picked.
        assertFalse(submit.isEnabled());
        pickCorporation(screen.findViewById(R.id.tie_corp), "示例园区");
        assertTrue(submit.isEnabled());

        click(submit);
        CloudTestSupport.waitFor(screen::isFinishing, 10);
        assertEquals(screen.getString(R.string.email_has_been_send), ShadowToast.getTextOfLatestToast());
        // The mail must be logged for this address under corporation c1002, the one the picked
        // name maps to.
        assertTrue(cloudLog().stream().anyMatch(l -> l.startsWith("mail to lisi@example.com") && l.contains("(corp c1002)")));
    }

    @Test
    public void aCorporationLookupAnsweredAfterTheScreenClosedIsDropped() {
        ActivityController<SendEmailResetPswActivity> controller = Robolectric.buildActivity(SendEmailResetPswActivity.class).setup();
        SendEmailResetPswPresenter presenter = ReflectionHelpers.getField(controller.get(), "presenter");
        // The screen is fully destroyed before the lookup starts, so its answer finds no live
        // view.
        controller.pause().stop().destroy();
        presenter.getCorpVirtualRequest("lisi@example.com", 1);
        awaitAnswers();
        assertTrue(cloudLog().contains("POST /v2/corp_virtual -> 200"));
    }

    @Test
    public void resetChecksTheFieldsInOrderAndCountsDownTheVerifyButton() {
        ResetPswActivity screen = start(ResetPswActivity.class);
        // Row i is built to fail first at field i. Row 2, for example, has a valid email and code
        // but the too-short password Aa1, and row 3 has two different passwords.
        String[][] steps = {
                {"lisi@example", "", "x", "y"},
                {"lisi@example.com", "", "x", "y"},
                {"lisi@example.com", "123456", "Aa1", "Aa123456"},
                {"lisi@example.com", "123456", "Aa123456", "Aa654321"},
        };
        int[] fields = {R.id.til_account, R.id.til_verify_code, R.id.til_login_psw, R.id.til_login_psw_confirm};
        int[] messages = {R.string.please_input_valid_email, R.string.please_input_valid_verify,
                R.string.password_invalid, R.string.password_not_same};
        for (int i = 0; i < steps.length; i++) {
            fill(screen, R.id.tie_email, steps[i][0]);
            fill(screen, R.id.tie_verify, steps[i][1]);
            fill(screen, R.id.tie_password, steps[i][2]);
            fill(screen, R.id.tie_password_confirm, steps[i][3]);
            click(screen.findViewById(R.id.btn_submit));
            for (int field : fields) {
                // Only the targeted field may show an error, which proves that validation stops at
                // the first failing field.
                CharSequence expected = field == fields[i] ? screen.getString(messages[i]) : null;
                assertEquals(expected, error(screen, field));
            }
        }

        Button verify = screen.findViewById(R.id.btn_verify);
        click(verify);
        assertEquals("60s", verify.getText().toString());
        assertFalse(verify.isEnabled());
        // Advancing the main looper 61 seconds lets the 60-second countdown end, restoring the
        // label and enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(screen.getString(R.string.verify_button), verify.getText().toString());
        assertTrue(verify.isEnabled());
    }
}
