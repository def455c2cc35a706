package cn.aldevia.biz.employee.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class PackageUtil {

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
