/*
 * Immutable pair of a device id and a display name. Both are final and set once in the constructor
 * with no checks, so either may be null.
 */
package cn.aldevia.ipc.player.second.db.model;

/**
 * 播放中的设备 (one per player slot)
 */
public class PlayerDevice {
    private final String deviceId;
    private final String name;

    public PlayerDevice(String deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }
}
