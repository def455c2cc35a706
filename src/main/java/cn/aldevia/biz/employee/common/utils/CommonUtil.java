/*
 * getString reads through ContextUtil's application context. convertDIP2PX rounds, so 10 dp at
 * density 2.75 gives 28 px.
 */
package cn.aldevia.biz.employee.common.utils;

import android.content.Context;

import androidx.annotation.StringRes;

public class CommonUtil {

    public static String getString(@StringRes int resId) {
        return ContextUtil.getContext().getString(resId);
    }

    public static int convertDIP2PX(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
