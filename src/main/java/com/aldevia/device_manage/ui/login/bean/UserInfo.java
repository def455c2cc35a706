/*
 * Models the signed-in member and caches the current one in a static field backed by JSON in
 * UserManager's preferences. Saving writes both the field and the preferences; reading fills the
 * field from preferences on first use.
 */
package com.aldevia.device_manage.ui.login.bean;

import android.text.TextUtils;

import com.aldevia.device_manage.network.utils.GsonUtils;
import com.aldevia.device_manage.saas.manager.UserManager;

import java.util.List;

/**
 * The signed-in member as the device-management cloud knows it: name, phone and roles. The
 * current one is kept in memory and in the module's preferences.
 */
public class UserInfo {
    private static final String KEY_USER_INFO = "user_info";
    /**
     * Shared by the two synchronized static methods; null means not loaded yet or signed out.
     */
    private static UserInfo sCurrent;

    private String id;
    private String name;
    private String phone;
    private List<Role> roles;

    public static class Role {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * With no context set yet only memory changes; saving null removes the stored JSON.
     */
    public static synchronized void saveCurrentUserInfo(UserInfo userInfo) {
        sCurrent = userInfo;
        UserManager manager = UserManager.getInstance();
        if (manager.getContext() != null) {
            manager.getPreferences().edit()
                    .putString(KEY_USER_INFO, userInfo == null ? null : GsonUtils.toJson(userInfo)).apply();
        }
    }

    public static synchronized UserInfo getCurrentUserInfo() {
        UserManager manager = UserManager.getInstance();
        // While sCurrent stays null, each call reads preferences again until a saved user is
        // found.
        if (sCurrent == null && manager.getContext() != null) {
            String json = manager.getPreferences().getString(KEY_USER_INFO, null);
            if (!TextUtils.isEmpty(json)) {
                sCurrent = GsonUtils.fromJson(json, UserInfo.class);
            }
        }
        return sCurrent;
    }

    /**
     * Clears both the field and the stored JSON.
     */
    public static void clearCurrentUserInfo() {
        saveCurrentUserInfo(null);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<Role> getRoles() {
        return roles;
    }
}
