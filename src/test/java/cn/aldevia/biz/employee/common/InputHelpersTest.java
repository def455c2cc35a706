/*
 * Tests two UI helpers on plain views. ButtonEnableUtil watches EditTexts and enables a button
 * only while each one reaches the minimum length, reporting every recomputation to its listener.
 * CountDownUtil disables a button, shows the remaining seconds and afterwards restores the verify
 * label.
 */
package cn.aldevia.biz.employee.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.utils.ButtonEnableUtil;
import cn.aldevia.biz.employee.common.utils.CountDownUtil;

@RunWith(RobolectricTestRunner.class)
public class InputHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buttonEnablesOnlyWhenEveryFieldHasTheMinimumLength() {
        Button button = new Button(context);
        EditText account = new EditText(context);
        EditText password = new EditText(context);
        List<Boolean> heard = new ArrayList<>();
        ButtonEnableUtil util = new ButtonEnableUtil(button);
        util.setMiniLength(3);
        util.setListener(heard::add);
        util.addEditText(account, password);

        account.setText("abc");
        assertFalse(button.isEnabled());
        password.setText("ab");
        assertFalse(button.isEnabled());
        password.setText("abc");
        assertTrue(button.isEnabled());
        account.setText("");
        assertFalse(button.isEnabled());
        // The listener hears each change after registration: abc with the password still empty,
        // then ab, abc and the emptied account, hence false, false, true, false.
        assertEquals(List.of(false, false, true, false), heard);

        Button submit = new Button(context);
        EditText email = new EditText(context);
        // With no minimum set, this eight-character email is enough to enable the button.
        new ButtonEnableUtil(submit).addEditText(email);
        email.setText("a@b.c.de");
        assertTrue(submit.isEnabled());
    }

    @Test
    public void countDownShowsSecondsThenRestoresTheVerifyText() {
        Button button = new Button(context);
        new CountDownUtil(context, 3000, 1000, button).start();
        // Idling the main looper runs the first tick, which shows the full 3 seconds.
        ShadowLooper.idleMainLooper();

        assertEquals("3s", button.getText().toString());
        assertFalse(button.isEnabled());
        // 1100 ms takes the timer past its first 1000 ms interval.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("2s", button.getText().toString());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(context.getString(R.string.verify_button), button.getText().toString());
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
