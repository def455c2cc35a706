// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// its debug log.
package cn.aldevia.restful;

import android.util.Log;

public final class Logger {
    static volatile boolean enabled = true;

    private Logger() {
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
