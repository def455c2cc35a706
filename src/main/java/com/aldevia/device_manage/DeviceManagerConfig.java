package com.aldevia.device_manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.aldevia.device_manage.saas.manager.UserManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;

/**
 * Entry point of the device-management module for the host app: the cloud host, the signed-in
 * member's profile and logout.
 */
public class DeviceManagerConfig {
    private static final String TAG = "DeviceManagerConfig";
    private static final DeviceManagerConfig INSTANCE = new DeviceManagerConfig();

    public static DeviceManagerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Points the module's cloud client at apiBaseUrl; called again whenever the app's host changes.
     */
    public static void registerAPIHost(Context context, String apiBaseUrl) {
        UserManager.getInstance().setContext(context);
        XLinkApiManager.getInstance().init(apiBaseUrl);
    }

    public String getPackageName() {
        return UserManager.getInstance().getContext().getPackageName();
    }

    /**
     * Loads the current member's name, phone and roles from the cloud into the current UserInfo.
     * Needs the member id saved at login and the access token; without them nothing is asked.
     */
    public static void getUserInfo() {
        UserInfo current = UserInfo.getCurrentUserInfo();
        if (current == null || TextUtils.isEmpty(current.getId())
                || TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
            return;
        }
        XLinkApiManager.call(XLinkApiManager.getInstance().getApi().getUserInfo(current.getId()),
                new OnResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        UserInfo.saveCurrentUserInfo(result);
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        Log.w(TAG, "user info: " + code + " " + error);
                    }
                });
    }

    /** Forgets the member and the access token. */
    public static void onLogout() {
        UserInfo.clearCurrentUserInfo();
        UserManager.getInstance().setAccessToken(null);
    }
}
