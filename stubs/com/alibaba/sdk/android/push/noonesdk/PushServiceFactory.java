// Stand-in for the cloud push SDK (com.alibaba.sdk.android.push, not served by any registry). There is
// no push server here: registering makes this install's device id once (a random id kept in the
// SharedPreferences file "cloud_push_channel", key "device_id") and answers success with it on the
// main thread. init(context) must come first; registering before it answers failure.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final String PREFS = "cloud_push_channel";
    private static final String KEY_DEVICE_ID = "device_id";
    private static Context appContext;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            if (appContext == null) {
                main.post(() -> callback.onFailed("NOT_INIT", "PushServiceFactory.init was not called"));
                return;
            }
            SharedPreferences sp = prefs();
            String id = sp.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            String deviceId = id;
            main.post(() -> callback.onSuccess(deviceId));
        }

        @Override
        public String getDeviceId() {
            return appContext == null ? null : prefs().getString(KEY_DEVICE_ID, null);
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
