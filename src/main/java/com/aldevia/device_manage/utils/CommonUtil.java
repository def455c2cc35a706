package com.aldevia.device_manage.utils;

import com.aldevia.device_manage.saas.manager.UserManager;

public class CommonUtil {
    private CommonUtil() {
    }

    /**
     * Reads a string resource through the application context set with UserManager.setContext.
     */
    public static String getString(int resId) {
        return UserManager.getInstance().getContext().getString(resId);
    }
}
