// Stand-in for the maker's router SDK (not served by any registry): one navigation request, a
// path and the parameters that the opened activity receives as extras.
package cn.aldevia.router;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BARoute {
    private final BARouter router;
    private final String path;
    private final Bundle extras = new Bundle();

    BARoute(BARouter router, String path) {
        this.router = router;
        this.path = path;
    }

    /** Strings, numbers, booleans, maps and lists keep their type; other objects go as text. */
    public BARoute withParam(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            extras.putString(key, value.toString());
        }
        return this;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void navigation() {
        navigation(null, null);
    }

    public void navigation(Context context) {
        navigation(context, null);
    }

    /** With no context the application context is used. */
    public void navigation(Context context, BANavigationCallback callback) {
        router.navigate(this, context, callback);
    }
}
