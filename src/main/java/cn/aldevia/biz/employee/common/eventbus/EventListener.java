package cn.aldevia.biz.employee.common.eventbus;

/**
 * 表示事件监听器的接口.
 */
public interface EventListener
{

    /**
     * 事件处理.
     *
     * @param event 事件对象
     */
    void performed(Event event);

}
