/*
 * Writes to device_type: insert replaces any row that has the same id, and deleteAll empties the
 * table.
 */
package com.aldevia.device_manage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.aldevia.device_manage.db.model.DeviceType;

@Dao
public interface DeviceTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceType deviceType);

    @Query("DELETE FROM device_type")
    void deleteAll();
}
