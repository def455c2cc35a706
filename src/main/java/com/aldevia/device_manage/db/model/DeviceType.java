package com.aldevia.device_manage.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device type as last loaded from the cloud.
 */
@Entity(tableName = "device_type")
public class DeviceType {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String name;
}
