/*
 * Reads the app's icon and label from its ApplicationInfo. loadLabel falls back to the package
 * name when no label is set.
 */
package cn.aldevia.biz.employee.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * This app's own icon and label.
 */
public class PackageUtil {

    public static Drawable getAppIcon(Context context) {
        return ContextCompat.getDrawable(context, context.getApplicationInfo().icon);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
