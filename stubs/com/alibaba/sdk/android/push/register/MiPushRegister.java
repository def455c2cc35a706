// Stand-in for the cloud push SDK's Xiaomi channel (com.alibaba.sdk.android.push.register, not served
// by any registry). That vendor channel exists only on that maker's phones and needs its system
// service, so registering with it does nothing here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
