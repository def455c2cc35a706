/*
 * Sets the status bar look by editing the decor view's system UI flags. It starts from the flags
 * already set, so flags it doesn't touch are kept.
 */
package cn.aldevia.biz.employee.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /**
     * Lets the content run under a transparent status bar when overlay is set; darkText asks for
     * dark status bar icons.
     */
    public static void appOverlayStatusBar(Activity activity, boolean overlay, boolean darkText) {
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        if (overlay) {
            // The translucent flag is cleared and bar-background drawing is added so that the
            // transparent colour set next takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // The light-status-bar bit is set or cleared on every call, so passing darkText false
        // undoes an earlier request for dark icons.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
