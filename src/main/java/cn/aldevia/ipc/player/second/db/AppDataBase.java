package cn.aldevia.ipc.player.second.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.aldevia.ipc.player.second.db.model.Collect;
import cn.aldevia.ipc.player.second.db.model.NewDevice;
import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.db.model.PlayerDevice;
import cn.aldevia.ipc.player.second.db.model.Project;

@Database(entities = {Collect.class, NewDevice.class, Organization.class, PlayerDevice.class, Project.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public static final String DB_NAME = "xlink_ipc.db";

    public abstract CollectionDao collectionDao();
}
