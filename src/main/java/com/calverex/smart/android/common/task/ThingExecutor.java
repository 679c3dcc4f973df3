/*
 * Keeps one process-wide pair of thread pools behind getInstance(). executorBackupPolicy and
 * excutorCallerRunsPolicy each hand a Runnable to one pool, and the pools differ only in how they
 * handle a backlog.
 */
package com.calverex.smart.android.common.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared background executor. executorBackupPolicy queues work without bound;
 * excutorCallerRunsPolicy runs a task on the caller's thread when the pool is full.
 */
public class ThingExecutor {

    private static final ThingExecutor INSTANCE = new ThingExecutor();

    /**
     * The queue has no bound, so this pool stays at its 2 core threads and execute never rejects;
     * daemon threads do not keep the process alive.
     */
    private final ThreadPoolExecutor backupPool = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "ThingExecutor-backup");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Up to 4 threads plus 16 queued tasks: the 21st concurrent task runs on the submitting
     * thread, blocking it until done; threads above 2 end after 30 idle seconds.
     */
    private final ThreadPoolExecutor callerRunsPool = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(16), r -> {
                Thread thread = new Thread(r, "ThingExecutor-caller");
                thread.setDaemon(true);
                return thread;
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    public static ThingExecutor getInstance() {
        return INSTANCE;
    }

    public void executorBackupPolicy(Runnable runnable) {
        backupPool.execute(runnable);
    }

    public void excutorCallerRunsPolicy(Runnable runnable) {
        callerRunsPool.execute(runnable);
    }
}
