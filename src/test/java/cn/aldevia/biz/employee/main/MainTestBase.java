package cn.aldevia.biz.employee.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.splash.SplashActivity;

/** The main screen as the app reaches it: with a stored session, splash logs in again and opens it. */
public abstract class MainTestBase extends AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** A new process per test: the plugin manager's routes and containers start empty, like the router's. */
    @Before
    public void newPluginManager() {
        ReflectionHelpers.<AtomicBoolean>getStaticField(XLinkPluginManager.class, "initialized").set(false);
        XLinkPluginManager.init(RuntimeEnvironment.getApplication());
    }

    /** Splash's login with a stored session; answers the intent that opens the main screen. */
    protected Intent logIn(String memberId, String account, String corpId) {
        storeSession(memberId, account, corpId);
        start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted(MainActivity.class);
    }

    protected MainActivity show(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main = controller.get();
    }

    protected MainActivity openMain(String memberId, String account, String corpId) {
        return show(logIn(memberId, account, corpId));
    }

    protected MainActivity openMain() {
        return openMain("m1001", "zhangsan@example.com", "c1001");
    }

    protected String select(int position) {
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(position, false);
        idle();
        return text(main.getWindow().getDecorView(), R.id.tv_title);
    }

    protected Fragment page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Lays the list out and taps its item at position. */
    protected static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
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
