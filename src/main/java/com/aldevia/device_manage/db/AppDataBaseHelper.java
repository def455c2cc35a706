/*
 * Keeps one helper per context and compares contexts by identity. When UserManager returns a
 * different context object, a new helper, with a new Room database, replaces the cached one.
 */
package com.aldevia.device_manage.db;

import android.content.Context;

import androidx.room.Room;

import com.aldevia.device_manage.saas.manager.UserManager;

/**
 * Opens the module's database on first use, with the context given to UserManager.setContext
 * (again when that context changes).
 */
public class AppDataBaseHelper {
    private static final String DB_NAME = "device_manage.db";
    /**
     * volatile so that a thread reading it outside the lock sees a fully built helper.
     */
    private static volatile AppDataBaseHelper sInstance;

    private final Context mContext;
    private final AppDataBase mAppDataBase;

    private AppDataBaseHelper(Context context) {
        mContext = context;
        // Room opens the database file on the first query, not when build runs.
        mAppDataBase = Room.databaseBuilder(context, AppDataBase.class, DB_NAME).build();
    }

    public static AppDataBaseHelper getInstance() {
        Context context = UserManager.getInstance().getContext();
        // The check is repeated inside the lock, so two threads that see a stale instance at the
        // same time do not both build a database.
        if (sInstance == null || sInstance.mContext != context) {
            synchronized (AppDataBaseHelper.class) {
                if (sInstance == null || sInstance.mContext != context) {
                    sInstance = new AppDataBaseHelper(context);
                }
            }
        }
        return sInstance;
    }

    public AppDataBase getAppDataBase() {
        return mAppDataBase;
    }
}
