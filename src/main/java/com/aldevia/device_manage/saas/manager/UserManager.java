package com.aldevia.device_manage.saas.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context and the access token the module sends with every cloud request.
 * The token is kept in the module's preferences so that it survives a restart.
 */
public class UserManager {
    private static final String PREFERENCES = "device_manage_user";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    private static final UserManager INSTANCE = new UserManager();

    private Context mContext;
    private String mAccessToken;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        if (mContext != null) {
            getPreferences().edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
        }
    }

    public String getAccessToken() {
        if (mAccessToken == null && mContext != null) {
            mAccessToken = getPreferences().getString(KEY_ACCESS_TOKEN, null);
        }
        return mAccessToken;
    }
}
