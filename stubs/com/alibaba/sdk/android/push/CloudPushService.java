// Stand-in for the cloud push SDK (com.alibaba.sdk.android.push, not served by any registry): the
// push channel of this install. PushServiceFactory gives the one instance.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Opens the channel; answers success with this install's device id. */
    void register(Context context, CommonCallback callback);

    /** This install's device id, or null before the first registration. */
    String getDeviceId();
}
