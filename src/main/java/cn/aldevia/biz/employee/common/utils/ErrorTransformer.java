package cn.aldevia.biz.employee.common.utils;

import android.text.TextUtils;

import cn.aldevia.restful.XLinkRestfulError;

/**
 * Text to show for a cloud error: the server's message, or its code when it sent none.
 */
public class ErrorTransformer {

    public static String getErrorMsg(XLinkRestfulError.ErrorWrapper.Error error) {
        if (error == null) {
            return "";
        }
        return TextUtils.isEmpty(error.msg) ? "错误码：" + error.code : error.msg;
    }
}
