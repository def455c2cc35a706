// Stand-in for the maker's QR scanner SDK (cn.aldevia.sdk.qrcode, not served by any registry): the
// library set-up, which records the screen's size and density that the capture screen sizes its
// viewfinder from.
package cn.aldevia.sdk.qrcode;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    private static DisplayMetrics metrics;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        metrics = new DisplayMetrics();
        metrics.setTo(dm);
    }

    /** The viewfinder's side: 70% of the screen's shorter side. */
    static int viewfinderSize(Context context) {
        DisplayMetrics dm = metrics != null ? metrics : context.getResources().getDisplayMetrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.7f);
    }
}
