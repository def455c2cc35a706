package cn.aldevia.ipc.player.second.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 播放中的设备 (one per player slot)
 */
@Entity(tableName = "player_device")
public class PlayerDevice {
    @PrimaryKey
    @NonNull
    private String deviceId = "";
    private String name;

    public PlayerDevice() {
    }

    public PlayerDevice(@NonNull String deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
