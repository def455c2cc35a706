/*
 * Declares the Room database at schema version 1 with a single table, for Collect rows, reached
 * through collectionDao. The schema is not exported to a file.
 */
package cn.aldevia.ipc.player.second.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.aldevia.ipc.player.second.db.model.Collect;

@Database(entities = {Collect.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public static final String DB_NAME = "xlink_ipc.db";

    public abstract CollectionDao collectionDao();
}
