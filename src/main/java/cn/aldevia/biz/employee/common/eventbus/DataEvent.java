package cn.aldevia.biz.employee.common.eventbus;

/**
 * 表示封装某类型的事件参数数据的实体，适用于向事件监听器传递参数数据的事件类型.
 * @param <A> 事件参数数据的类型
 */
public class DataEvent<A>
    extends Event
{

    /** 事件的参数数据 */
    protected A args;

    /**
     * 构造方法.
     *
     * @param sender 发送者对象
     * @param type 类型标识
     * @param args 事件参数数据
     */
    public DataEvent(
        Object sender,
        String type,
        A args)
    {
        super(sender, type);
        // args is stored as given and may be null.
        this.args = args;
    }

    /**
     * 返回事件的参数数据.
     *
     * @return 事件的参数数据
     */
    public A getArgs()
    {
        return args;
    }

}
