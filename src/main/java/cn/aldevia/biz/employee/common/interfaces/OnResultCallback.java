/*
 * Single-method callback that hands one result of type T back to its caller.
 */
package cn.aldevia.biz.employee.common.interfaces;

public interface OnResultCallback<T> {
    void onResult(T result);
}
