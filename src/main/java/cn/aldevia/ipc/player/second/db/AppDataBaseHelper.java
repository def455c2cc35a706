package cn.aldevia.ipc.player.second.db;

import android.content.Context;

import androidx.room.Room;

import cn.aldevia.ipc.player.second.config.IPCPlayConfig;

/**
 * Opens the module's database on the context given to IPCPlayConfig.init; a new context (a new
 * application) opens it anew.
 */
public class AppDataBaseHelper {
    private static final AppDataBaseHelper INSTANCE = new AppDataBaseHelper();

    private Context mContext;
    private AppDataBase mDataBase;

    public static AppDataBaseHelper getInstance() {
        return INSTANCE;
    }

    public synchronized AppDataBase getAppDataBase() {
        Context context = IPCPlayConfig.getContext();
        if (context == null) {
            throw new IllegalStateException("IPCPlayConfig.init has not been called");
        }
        if (mDataBase == null || mContext != context) {
            mContext = context;
            mDataBase = Room.databaseBuilder(context, AppDataBase.class, AppDataBase.DB_NAME).build();
        }
        return mDataBase;
    }
}
