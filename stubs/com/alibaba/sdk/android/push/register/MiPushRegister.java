// Stand-in for the cloud push SDK's Xiaomi channel (com.alibaba.sdk.android.push.register, not served
// by any registry). That vendor channel exists only on that maker's phones and needs its system
// service, so here it only keeps the app id and key it was given.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private static String appId;
    private static String appKey;

    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        MiPushRegister.appId = appId;
        MiPushRegister.appKey = appKey;
    }
}
