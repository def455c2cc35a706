/*
 * Receives a request's outcome: the result, or a code and message.
 */
package com.aldevia.device_manage.interfaces;

public interface OnResponseCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String error);
}
