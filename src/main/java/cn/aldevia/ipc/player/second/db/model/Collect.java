/*
 * Room row of the collect table. Since deviceId is the primary key, there is one row per device.
 * CollectInfo.toCollect builds it from cloud data.
 */
package cn.aldevia.ipc.player.second.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 收藏的设备
 */
@Entity(tableName = "collect")
public class Collect {
    @PrimaryKey
    @NonNull
    public String deviceId = "";
    public String name;
    public String projectId;
    public String picUrl;
    public long collectTime;
}
