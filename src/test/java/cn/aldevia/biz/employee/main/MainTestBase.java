package cn.aldevia.biz.employee.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.biz.employee.splash.SplashActivity;
import cn.aldevia.restful.XLinkDataRepo;

/** The main screen as the app reaches it: with a stored session, splash logs in again and opens it. */
public abstract class MainTestBase extends AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected MainActivity openMain(String memberId, String account, String corpId) {
        userManager.updateUserInfo(memberId, account, "Aa123456", null, null, corpId);
        XLinkDataRepo.getInstance().setMemberId(memberId);
        start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        return main = controller.get();
    }

    protected MainActivity openMain() {
        return openMain("m1001", "zhangsan@example.com", "c1001");
    }

    /** The view under root showing exactly this text, or null. */
    protected static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
