package cn.aldevia.biz.employee.common.utils;

import android.os.SystemClock;
import android.view.View;

import cn.aldevia.biz.employee.R;

/**
 * Drops a second click on the same view within {@link #INTERVAL} ms.
 */
public class AntiShakeUtils {
    private static final long INTERVAL = 500;

    public static boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(R.id.anti_shake_last_click);
        view.setTag(R.id.anti_shake_last_click, now);
        return last instanceof Long && now - (Long) last < INTERVAL;
    }
}
