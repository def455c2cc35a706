/*
 * Stores strings and ints in one private preferences file, "xlink_preferences". It opens the file
 * through the application context, so any context reaches the same file. Every write uses apply,
 * which changes memory at once, writes to disk in the background and reports no failure.
 */
package cn.aldevia.biz.employee.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, on one SharedPreferences file.
 */
public class SpHelper {
    private static final String NAME = "xlink_preferences";
    private final SharedPreferences mPreferences;

    public SpHelper(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setStringValue(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setIntValue(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /**
     * Removes all the given keys in one editor and one apply. Passing no keys changes nothing.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
