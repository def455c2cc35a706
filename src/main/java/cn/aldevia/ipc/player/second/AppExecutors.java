package cn.aldevia.ipc.player.second;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程池: one thread for the database.
 */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor mDiskIO = Executors.newSingleThreadExecutor();

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
