/*
 * Stores the signed-in user's identity, credentials, tokens, certification state and phone number
 * in preferences through SpHelper, together with the API and H5 base addresses. Login data is
 * written by the single setters or all at once by updateUserInfo, and is read back with null as
 * the usual default. logout and clearInfoExceptAccount delete local device types, unregister push
 * for the current user and drop chosen keys, moving that work off the main thread when called from
 * it.
 */
package cn.aldevia.biz.employee.common.manager;

import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.common.utils.AppExecutors;
import cn.aldevia.biz.employee.common.utils.SpHelper;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.api.app.MessageApi;

import com.aldevia.device_manage.db.AppDataBaseHelper;

/**
 * 管理登录用户的相关信息，以及App基础服务器域名配置
 */
public class UserManager {
    public static final String KEY_USER_ID = "cn.aldevia.support.preferences.key_user_id";
    public static final String KEY_ACCOUNT = "cn.aldevia.support.preferences.key_account";
    public static final String KEY_PASSWORD = "cn.aldevia.support.preferences.key_password";
    public static final String KEY_CORP_ID = "cn.aldevia.support.preferences.key_corp_id";
    public static final String KEY_TOKEN = "cn.aldevia.support.preferences.key_token";
    public static final String KEY_REFRESH_TOKEN = "cn.aldevia.support.preferences.key_refresh_token";
    public static final String KEY_AUTHORIZE = "cn.aldevia.support.preferences.key_authorize";
    public static final String KEY_CERTIFICATION = "cn.aldevia.support.preferences.key_certification";
    public static final String KEY_PHONE_NUM = "cn.aldevia.support.preferences.key_phone_num";

    public static final boolean DEFAULT_BOOLEAN = false;
    /**
     * Used as the int fallback for getCertificateState, not for any user id read in this class.
     */
    public static final int DEFAULT_USER_ID = Integer.MAX_VALUE;
    public static final String DEFAULT_STRING = null;

    private SpHelper spHelper;

    private AppExecutors mExecutors = AppExecutors.getInstance();

    public UserManager(SpHelper preferenceHelper) {
        this.spHelper = preferenceHelper;
    }

    public void setUserId(String userId) {
        spHelper.setStringValue(KEY_USER_ID, userId);
    }

    public String getUserId() {
        return spHelper.getStringValue(KEY_USER_ID, DEFAULT_STRING);
    }

    public void setAccount(String account) {
        spHelper.setStringValue(KEY_ACCOUNT, account);
    }

    public boolean hasLogin() {
        // DEFAULT_STRING is null, so this reference comparison is just a null check: any non-null
        // stored user id counts as logged in.
        return spHelper.getStringValue(KEY_USER_ID, DEFAULT_STRING) != DEFAULT_STRING;
    }

    public String getAccount() {
        return spHelper.getStringValue(KEY_ACCOUNT, DEFAULT_STRING);
    }

    public void setPassword(String password) {
        spHelper.setStringValue(KEY_PASSWORD, password);
    }

    public String getPassword() {
        return spHelper.getStringValue(KEY_PASSWORD, DEFAULT_STRING);
    }

    public String getKeyCorpId() {
        return spHelper.getStringValue(KEY_CORP_ID, null);
    }

    public void setKeyCorpId(String corpId) {
        spHelper.setStringValue(KEY_CORP_ID, corpId);
    }

    public void setToken(String token) {
        spHelper.setStringValue(KEY_TOKEN, token);
    }

    public String getToken() {
        return spHelper.getStringValue(KEY_TOKEN, DEFAULT_STRING);
    }

    public void setRefreshToken(String refreshToken) {
        spHelper.setStringValue(KEY_REFRESH_TOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return spHelper.getStringValue(KEY_REFRESH_TOKEN, DEFAULT_STRING);
    }

    public void setAuthorize(String authorize) {
        spHelper.setStringValue(KEY_AUTHORIZE, authorize);
    }

    public String getAuthorize() {
        return spHelper.getStringValue(KEY_AUTHORIZE, DEFAULT_STRING);
    }

    public void setCertification(int certification) {
        spHelper.setIntValue(KEY_CERTIFICATION, certification);
    }

    public int getCertificateState() {
        // Returns Integer.MAX_VALUE when no certification state has been saved.
        return spHelper.getIntValue(KEY_CERTIFICATION, DEFAULT_USER_ID);
    }

    public void setPhoneNum(String phoneNum) {
        spHelper.setStringValue(KEY_PHONE_NUM, phoneNum);
    }

    public String getPhoneNum() {
        return spHelper.getStringValue(KEY_PHONE_NUM, DEFAULT_STRING);
    }

    /**
     * Overwrites all six login keys in one go; phone number, certification state and corp id keep
     * their old values.
     */
    public void updateUserInfo(String userId, String account, String password, String token, String refreshToken, String authorize) {
        spHelper.setStringValue(KEY_USER_ID, userId);
        spHelper.setStringValue(KEY_ACCOUNT, account);
        spHelper.setStringValue(KEY_PASSWORD, password);
        spHelper.setStringValue(KEY_TOKEN, token);
        spHelper.setStringValue(KEY_REFRESH_TOKEN, refreshToken);
        spHelper.setStringValue(KEY_AUTHORIZE, authorize);
    }

    public void logout() {
        // Push unregistration runs before the preference removal because it reads the user id that
        // the last step deletes. Account and password are kept, so they can still be read after
        // logout.
        Runnable runnable = () -> {
            AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().deleteAll();
            unRegisterAliPush();
            clearWebViewCaches();
            spHelper.remove(KEY_USER_ID, KEY_TOKEN, KEY_REFRESH_TOKEN, KEY_AUTHORIZE, KEY_CERTIFICATION, KEY_PHONE_NUM);
        };

        // 主线程中不做磁盘和网络操作
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A main-thread call returns at once while the work runs later on the disk executor,
            // so callers must not expect the keys to be gone on return.
            mExecutors.diskIO().execute(runnable);
        } else {
            runnable.run();
        }
    }

    public void clearWebViewCaches() {
        // Drops web storage for all origins, then removes every cookie with no completion callback
        // and flushes the cookie store to disk.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public void clearInfoExceptAccount() {
        // Unlike logout, this drops the password but keeps the account and phone number, and
        // leaves web storage and cookies in place.
        Runnable runnable = () -> {
            AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().deleteAll();
            unRegisterAliPush();
            spHelper.remove(KEY_USER_ID, KEY_PASSWORD, KEY_TOKEN, KEY_REFRESH_TOKEN, KEY_AUTHORIZE, KEY_CERTIFICATION);
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            mExecutors.diskIO().execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Sends a blocking unregister request for the current user id and is only called from the two
     * cleanup runnables. Any failure is printed and swallowed, so the local cleanup that follows
     * still runs.
     */
    private void unRegisterAliPush() {
        MessageApi.UnregisterPushRequest request = new MessageApi.UnregisterPushRequest();
        request.appId = BuildConfig.APP_ID;
        request.pushType = 3;
        try {
            XLinkRestful.getApplicationApi().postUserUnregisterPush(getUserId(), request).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to a built-in default address until setBaseUrl stores one under "xlink_base_api".
     */
    public String getApiBaseUrl() {
        return spHelper.getStringValue("xlink_base_api", "https://api.vendor.example");
    }

    public String getH5BaseUrl() {
        return spHelper.getStringValue("xlink_base_api_h5", "https://mobile.vendor.example");
    }

    /**
     * Both keys are written together, so the API and H5 addresses change as a pair.
     */
    public void setBaseUrl(String apiBaseUrl, String h5BaseUrl) {
        spHelper.setStringValue("xlink_base_api", apiBaseUrl);
        spHelper.setStringValue("xlink_base_api_h5", h5BaseUrl);
    }

}
