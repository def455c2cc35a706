package cn.aldevia.biz.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.splash.SplashActivity;

/**
 * The host's part of starting the app (README, "Starting the app"): Robolectric creates MyApp, the
 * base-URL setting is pointed at the cloud named by -Dcloud.url, SplashActivity starts and the
 * looper runs, each screen the app opens is started in turn, and the one it lands on is printed and
 * drawn to -Dscreen.png (default target/screen.png). Surefire runs it only when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        String api = System.getProperty("cloud.url", "http://127.0.0.1:8765/");
        XLinkAgent.getInstance().getUserManager().setBaseUrl(api, api.replaceAll("/+$", ""));
        MyApp.getInstance().initRestful();

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                quiet = 0;
            }
            Thread.sleep(25);
        }

        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File file = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + " (" + screen.getTitle() + "), picture: " + file.getAbsolutePath());
    }
}
