/*
 * A Room database whose only table is device_type, at version 1, with no exported schema.
 */
package com.aldevia.device_manage.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.aldevia.device_manage.db.model.DeviceType;

@Database(entities = {DeviceType.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public abstract DeviceTypeDao deviceTypeDao();
}
