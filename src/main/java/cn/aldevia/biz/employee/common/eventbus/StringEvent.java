/*
 * A DataEvent whose argument is a String, plus the type strings that tell these events apart.
 * EventBus looks up listeners by the exact type string, so a listener registered under one of
 * these constants receives only events built with that same constant. The sender, type and text
 * are fixed at construction.
 */
package cn.aldevia.biz.employee.common.eventbus;

public class StringEvent
    extends DataEvent<String>
{
    public static final String ON_SHOWPHOTOPICKER = "cn.aldevia.xwebkit.ON_SHOWPHOTOPICKER";

    public static final String ON_SHOWPHOTOPICKER_RESULT = "cn.aldevia.xwebkit.ON_SHOWPHOTOPICKER_RESULT";

    public static final String ON_SHOWPICKER = "cn.aldevia.xwebkit.ON_SHOWPICKER";

    public static final String ON_SHOWPICKER_RESULT = "cn.aldevia.xwebkit.ON_SHOWPICKER_RESULT";

    public static final String ON_BLE_STATUS_CHANGED = "cn.aldevia.xwebkit.ON_BLE_STATUS_CHANGED";

    public static final String ON_CLOSEWINDOWS = "cn.aldevia.xwebkit.ON_CLOSEWINDOWS";

    public static final String ON_SENDXDEVICEDATA = "cn.aldevia.xwebkit.ON_SENDXDEVICEDATA";

    public static final String ON_NOTIFICATION = "cn.aldevia.xwebkit.ON_NOTIFICATION";

    /**
     * The last four type strings are plain words rather than the prefixed form above; they work
     * the same way, because matching is by exact string only.
     */
    public static final String STRING_EVENT = "StringEvent";

    public static final String REFRESH_MESSAGE_ACCOUNT = "REFRESH_MESSAGE_ACCOUNT";

    public static final String NEW_MSG_RECEIVER = "NEW_MSG_RECEIVER";

    public static final String ACCESS_TOKEN_INVALID = "ACCESS_TOKEN_INVALID";

    /**
     * 构造方法.
     *
     */
    public StringEvent(
            Object sender,
            String type,
            String args)
    {
        // DataEvent keeps args, and Event keeps the sender and type.
        super(sender, type, args);
    }

    /**
     * Only forwards to the constructor; it is a shorthand for new StringEvent(sender, type, args).
     */
    public static StringEvent newInstance(
            Object sender,
            String type,
            String args)
    {
        return new StringEvent(sender, type, args);
    }

}
