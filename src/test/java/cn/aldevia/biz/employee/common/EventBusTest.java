/*
 * Tests the app's own EventBus. Listeners register per event type, and a listener added twice for
 * a type is still called once. Dispatch follows registration order and reaches only listeners of
 * that type. Removing a listener drops it from every type it was registered for, as the silent
 * logout dispatch shows.
 */
package cn.aldevia.biz.employee.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.aldevia.biz.employee.common.eventbus.Event;
import cn.aldevia.biz.employee.common.eventbus.EventBus;
import cn.aldevia.biz.employee.common.eventbus.EventListener;

public class EventBusTest {

    @Test
    public void dispatchReachesListenersOfTheTypeOnceInOrderUntilRemoved() {
        EventBus bus = new EventBus();
        List<String> heard = new ArrayList<>();
        EventListener first = event -> heard.add("first:" + event.getType());
        EventListener second = event -> heard.add("second:" + event.getType());
        bus.addEventListener("login", first);
        bus.addEventListener("login", second);
        // Registering first again for login must not make it fire twice.
        bus.addEventListener("login", first);
        bus.addEventListener("logout", second);

        bus.dispatchEvent(new Event(this, "login"));
        assertEquals(List.of("first:login", "second:login"), heard);

        heard.clear();
        bus.removeEventListener(second);
        bus.dispatchEvent(new Event(this, "login"));
        bus.dispatchEvent(new Event(this, "logout"));
        bus.dispatchEvent(new Event(this, "other"));
        assertEquals(List.of("first:login"), heard);
    }

    @Test
    public void aListenerRemovingItselfWhileItRunsLeavesTheOthersToHearTheEvent() {
        EventBus bus = new EventBus();
        List<String> heard = new ArrayList<>();
        // The one-element array lets the lambda refer to itself, since a lambda cannot name the
        // variable it is being assigned to.
        EventListener[] once = new EventListener[1];
        once[0] = event -> {
            heard.add("once");
            bus.removeEventListener(once[0]);
        };
        bus.addEventListener("login", once[0]);
        bus.addEventListener("login", event -> heard.add("always"));

        bus.dispatchEvent(new Event(this, "login"));
        bus.dispatchEvent(new Event(this, "login"));
        // Removing itself during the first dispatch must not skip the listener after it, and the
        // second dispatch no longer reaches it.
        assertEquals(List.of("once", "always", "always"), heard);
    }
}
