/*
 * Shared constants: response status codes, JSON key names, a notification channel id, two key
 * strings, and FROM_ codes numbered 0 to 5.
 */
package cn.aldevia.biz.employee.common;

public class ConstantCode
{


    /**
     * The CODE_ and JS_ fields are not final, so they are read at run time; the fields marked
     * final are compile-time constants.
     */
    public static int CODE_SUCCESS = 200; // 成功状态码
    public static int CODE_ERROR = 400;   //失败状态码
    public static String JS_SUCCESS = "success";
    public static String JS_ERROR = "error";
    public static String JS_STATUS = "status";
    public static String JS_NAME = "name";
    public static String JS_MAC = "mac";
    public static String JS_DEVCIEID = "devcieid";
    public static String JS_MSG = "msg";
    public static String JS_DATA = "data";
    public static final String NOTIFICATION_CHANNEL = "1";
    public static final String USER_INFO = "user_info";
    public static final String BELONG_APPLICATION = "belong_application";

    /**
     * The FROM_ values are distinct consecutive ints from 0 to 5, so callers can compare them or
     * switch on them.
     */
    public static final int FROM_ACCOUNT = 0;
    
    public static final int FROM_PSW = 1;
    
    public static final int FROM_PSW_CONFIRM = 2;
    
    public static final int FROM_VERIFY = 3;
    
    public static final int FROM_OTHER = 4;
    public static final int FROM_INPUT_NOT_SAME = 5;
}
