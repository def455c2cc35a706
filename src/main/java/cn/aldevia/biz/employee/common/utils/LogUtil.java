/*
 * Writes debug messages to Logcat under the fixed tag "employee".
 */
package cn.aldevia.biz.employee.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "employee";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
