package com.calverex.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: background work on one cached pool, completions on the main thread.
 */
public final class ThreadEnv {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private ThreadEnv() {
    }

    /** Hands a result back to the main thread (the callers notify views and adapters from it). */
    public static Executor j() {
        return MAIN;
    }

    /** Background work (requests, waits). */
    public static Executor g() {
        return BACKGROUND;
    }

    /** Background work (camera sessions). */
    public static Executor getExecutor() {
        return BACKGROUND;
    }

    public static Executor backgroundExecutor() {
        return BACKGROUND;
    }

    public static Executor io() {
        return BACKGROUND;
    }

    public static Executor ui() {
        return MAIN;
    }

    /** Runs completions on the main thread. */
    public static Executor completionExecutor() {
        return MAIN;
    }
}
