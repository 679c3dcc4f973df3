/*
 * Startup state lives in the one INSTANCE. onCreate records the Application, resets the set of
 * finished steps and runs the start stage. The Forwarder it registers reads the callbacks list on
 * every Activity event. The main thread and the single background thread share ranSteps, so
 * whichever thread reaches a step first runs it and the other skips it. awaitStart waits on the
 * Future left by the latest runStartStage, and before onCreate it returns at once.
 */
package com.calverex.smart.api.start;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RegistryClasses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program from its Application: sets MicroContext, passes the Activities' lifecycle to
 * the registered CrossActivityLifecycleCallbacks, and runs the start stage of the pipeline
 * registry (PIPE_LINE_BUSINESS_PIPELINE_APPLICATION_START) in its order: the steps listed under
 * PIPE_LINE_APPLICATION_ASYNC on one background thread, the others on the calling (main) thread;
 * a step's dependencies (getPipeLineDep) run before it. Steps of absent parts are skipped.
 */
public final class LauncherApplicationAgent {

    public static final String STAGE_START = "PIPE_LINE_BUSINESS_PIPELINE_APPLICATION_START";
    public static final String STAGE_SYNC = "PIPE_LINE_APPLICATION_SYNC";
    public static final String STAGE_ASYNC = "PIPE_LINE_APPLICATION_ASYNC";
    private static final String TAG = "LauncherAgent";
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    /**
     * Copy-on-write so a callback may register or unregister another while an event is being
     * passed out; each loop in Forwarder walks the snapshot taken when it began.
     */
    private final List<CrossActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Classes of steps already started for this Application; the synchronized add keeps a step
     * from running twice when both threads reach it.
     */
    private final Set<Class<?>> ranSteps = Collections.synchronizedSet(new HashSet<>());
    /**
     * One thread, so background steps run one after another in list order.
     */
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
    private volatile Future<?> asyncStage;
    private Application application;

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** Called from Application.onCreate; a second call for the same Application does nothing. */
    public synchronized void onCreate(Application application) {
        // Identity comparison: only the very same Application object counts as a repeat, and
        // another one resets the steps and runs the stage again.
        if (this.application == application) {
            return;
        }
        this.application = application;
        ranSteps.clear();
        MicroContext.init(application);
        application.registerActivityLifecycleCallbacks(new Forwarder());
        runStartStage();
    }

    public void registerCrossActivityLifecycleCallback(CrossActivityLifecycleCallback callback) {
        // Duplicates by equals are refused, so a callback registered twice still hears each event
        // once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCrossActivityLifecycleCallback(CrossActivityLifecycleCallback callback) {
        callbacks.remove(callback);
    }

    /** The id of the app's bundle: its package name. */
    public String getBundleId() {
        // Empty string until MicroContext holds an Application.
        return MicroContext.getApplication() == null ? "" : MicroContext.getApplication().getPackageName();
    }

    /** Waits until the background steps of the start stage are done. */
    public void awaitStart(long timeoutMillis) throws Exception {
        // Read once into a local because onCreate may replace the field meanwhile.
        Future<?> stage = asyncStage;
        if (stage != null) {
            // Throws TimeoutException when the background steps outlast the timeout.
            stage.get(timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    private void runStartStage() {
        ModuleRegistry.Source registry = ModuleRegistry.get();
        Map<String, List<Class<?>>> stages = registry.getPipeLineMap();
        List<Class<?>> start = stages.get(STAGE_START);
        List<Class<?>> async = stages.get(STAGE_ASYNC);
        // Without a start list nothing runs and asyncStage keeps its old value.
        if (start == null) {
            return;
        }
        List<Class<?>> background = new ArrayList<>();
        for (Class<?> step : start) {
            // Example: start [A, B, C], async [B], deps {C: [B]}. A runs here, then B runs here as
            // C's dependency before C, so the background task later finds B in ranSteps and skips
            // it.
            if (async != null && async.contains(step)) {
                background.add(step);
            } else {
                runStep(step, registry.getPipeLineDep());
            }
        }
        // Submitted after the main-thread steps, even when background is empty, so awaitStart has
        // a Future to wait on.
        asyncStage = asyncExecutor.submit(() -> {
            for (Class<?> step : background) {
                runStep(step, registry.getPipeLineDep());
            }
        });
    }

    private void runStep(Class<?> step, Map<Class<?>, List<Class<?>>> deps) {
        // Marked before its dependencies run, so a dependency cycle ends instead of recursing
        // forever, and a step whose instance comes back null is not tried again.
        if (!ranSteps.add(step)) {
            return;
        }
        List<Class<?>> before = deps.get(step);
        if (before != null) {
            for (Class<?> dep : before) {
                // Dependencies run on the thread of the step that needs them, even when they are
                // listed for the background.
                runStep(dep, deps);
            }
        }
        AbstractPipeLineRunnable runnable = RegistryClasses.create(step, AbstractPipeLineRunnable.class);
        if (runnable == null) {
            return;
        }
        try {
            runnable.run();
            Log.i(TAG, "start step done: " + step.getName());
        } catch (RuntimeException e) {
            Log.e(TAG, "start step failed: " + step.getName(), e);
        }
    }

    /** Hears the lifecycle of every Activity of the program. */
    public interface CrossActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }

    private final class Forwarder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (CrossActivityLifecycleCallback callback : callbacks) {
                callback.onCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (CrossActivityLifecycleCallback callback : callbacks) {
                callback.onStarted(activity);
            }
        }

        /**
         * Resume, pause and saved state are not forwarded, since CrossActivityLifecycleCallback
         * has no methods for them.
         */
        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (CrossActivityLifecycleCallback callback : callbacks) {
                callback.onStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (CrossActivityLifecycleCallback callback : callbacks) {
                callback.onDestroyed(activity);
            }
        }
    }
}
