package com.aldevia.device_manage.event;

/** Asks task lists to reload; type names the list (4: confirmed tasks, -1: every list). */
public class RefreshDataEvent {
    public final int type;

    public RefreshDataEvent(int type) {
        this.type = type;
    }
}
