// Stand-in for the cloud push SDK (com.alibaba.sdk.android.push, not served by any registry): the
// answer to an asynchronous push call, delivered on the main thread.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
