package cn.aldevia.biz.employee.common.eventbus;

/**
 * 表示一个事件实体.
 */
public class Event
{
    /** 发送者对象 */
    protected Object sender;

    /** 类型标识 */
    protected String type;

    /**
     * 构造方法.
     *
     * @param sender 发送者对象
     * @param type 类型标识
     */
    public Event(
        Object sender,
        String type)
    {
        this.sender = sender;
        // type is the key EventBus uses to choose listeners; nothing is checked here.
        this.type = type;
    }

    /**
     * 返回发送者对象.
     *
     * @return 发送者对象
     */
    public Object getSender()
    {
        return sender;
    }

    /**
     * 返回类型标识.
     *
     * @return 类型标识
     */
    public String getType()
    {
        return type;
    }

}
