/*
 * Room access to the collect table: a lookup by device id and an insert that replaces.
 */
package cn.aldevia.ipc.player.second.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.aldevia.ipc.player.second.db.model.Collect;

@Dao
public interface CollectionDao {

    /**
     * Returns null when no row has the id. LIMIT 1 caps the result at one row.
     */
    @Query("SELECT * FROM collect WHERE deviceId = :deviceId LIMIT 1")
    Collect getCollect(String deviceId);

    /**
     * REPLACE overwrites any row with the same deviceId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Collect collect);
}
