/*
 * One single-thread executor for the process, so database tasks run one at a time in order. Its
 * thread is named "ipc-disk" and is a daemon, so it never keeps the JVM running on its own.
 */
package cn.aldevia.ipc.player.second;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程池: one thread for the database.
 */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor mDiskIO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ipc-disk");
        thread.setDaemon(true);
        return thread;
    });

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
