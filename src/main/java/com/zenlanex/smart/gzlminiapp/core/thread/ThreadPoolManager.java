/*
 * Runs work on a shared scheduled pool of two background threads, either at once or after a delay
 * in milliseconds.
 */
package com.zenlanex.smart.gzlminiapp.core.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The container's background threads. */
public class ThreadPoolManager {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "gzl-pool");
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /**
     * The delay counts from this call.
     */
    public static void executeDelayed(Runnable runnable, long delayMs) {
        POOL.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }
}
