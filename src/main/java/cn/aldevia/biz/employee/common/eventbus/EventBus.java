package cn.aldevia.biz.employee.common.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 表示集中管理事件监听器的实体.
 */
public class EventBus
{
    /** 监听器列表 */
    protected final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();

    /**
     * 构造方法.
     */
    public EventBus()
    {

    }

    /**
     * 添加事件监听器.
     *
     * @param type 事件类型
     * @param listener 添加的事件监听器
     */
    public void addEventListener(
        String type,
        EventListener listener)
    {
        List<EventListener> list;
        // Each type gets one list, created on its first registration.
        if (listeners.containsKey(type)) {
            list = listeners.get(type);
        }
        else {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // A listener is registered at most once per type, and a repeated add is ignored.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * 移除事件监听器.
     *
     * @param listener 移除的事件监听器
     */
    public void removeEventListener(EventListener listener)
    {
        // Removes the listener from every type; lists left empty stay in the map.
        for (String type : listeners.keySet()) {
            removeEventListener(type, listener);
        }
    }

    /**
     * 移除事件监听器.
     *
     * @param type 事件类型
     * @param listener 移除的事件监听器
     */
    public void removeEventListener(
        String type,
        EventListener listener)
    {
        if (listeners.containsKey(type)) {
            listeners.get(type).remove(listener);
        }
    }

    /**
     * 移除所有事件监听器.
     */
    public void removeEventListeners()
    {
        // ConcurrentHashMap allows removal while iterating its key set, so this loop does not
        // throw ConcurrentModificationException.
        for (String type : listeners.keySet()) {
            listeners.get(type).clear();
            listeners.remove(type);
        }
    }

    /**
     * 派发事件.
     *
     * @param event 需要派发的事件对象
     */
    public void dispatchEvent(Event event)
    {
        String type = event.getType();
        if (listeners.containsKey(type)) {
            List<EventListener> list = listeners.get(type);
            if (list != null && !list.isEmpty()) {
                // Listeners run on the caller's thread in registration order, over a copy, so a
                // listener may add or remove listeners while it runs.
                for (EventListener listener : new ArrayList<>(list)) {
                    listener.performed(event);
                }
            }
        }
    }

}
