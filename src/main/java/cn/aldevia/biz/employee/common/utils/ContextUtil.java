package cn.aldevia.biz.employee.common.utils;

import android.content.Context;

/**
 * Keeps the application context for helpers that have none of their own.
 */
public class ContextUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
