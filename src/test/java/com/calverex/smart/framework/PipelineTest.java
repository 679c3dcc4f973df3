/*
 * Tests the start-up pipeline that LauncherApplicationAgent builds from ModuleRegistry. The test
 * installs its own registry source with a start stage, an async stage and one dependency. It then
 * checks that onCreate runs the start stage's steps on the calling thread in listed order, with a
 * step's dependency just ahead of it. Async work must run off the main thread and finish by the
 * time awaitStart returns. Every step appends to the shared RAN list. restore puts back the
 * default registry and reruns onCreate so later tests see the normal start-up.
 */
package com.calverex.smart.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    /**
     * Shared, ordered record of which steps ran; it is a CopyOnWriteArrayList because Background
     * appends to it from another thread.
     */
    static final List<String> RAN = new CopyOnWriteArrayList<>();

    public static class First extends AbstractPipeLineRunnable {
        @Override
        public void run() {
            RAN.add("first");
        }
    }

    public static class Needed extends AbstractPipeLineRunnable {
        @Override
        public void run() {
            RAN.add("needed");
        }
    }

    public static class NeedsOther extends AbstractPipeLineRunnable {
        @Override
        public void run() {
            RAN.add("needsOther");
        }
    }

    public static class Background extends AbstractPipeLineRunnable {
        @Override
        public void run() {
            // Records whether it ran on the main looper, so the assertions can tell a background
            // run from a main-thread one.
            RAN.add(Looper.myLooper() == Looper.getMainLooper() ? "background on main" : "background");
        }
    }

    @After
    public void restore() {
        // Puts back the default registry source and reruns start-up on the Robolectric
        // application, so other tests run against the build's own pipeline.
        ModuleRegistry.use(null);
        LauncherApplicationAgent.getInstance().onCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startStageRunsInRegistryOrderWithDependenciesFirstAndAsyncStepsInTheBackground() throws Exception {
        // Loaded by name and listed among the start steps; it adds nothing to RAN, so it has no
        // place in the expected lists.
        Class<?> absent = Class.forName("com.calverex.smart.family.FamilyPipeLine");
        Map<String, List<Class<?>>> stages = new java.util.HashMap<>();
        // Background is listed in both stages, yet the final check expects exactly one
        // "background" entry and never "background on main".
        stages.put(LauncherApplicationAgent.STAGE_START, Arrays.asList(Background.class, First.class, absent, NeedsOther.class));
        stages.put(LauncherApplicationAgent.STAGE_ASYNC, Collections.singletonList(Background.class));
        // Needed is in no stage, yet it must run, and just before NeedsOther, because NeedsOther
        // depends on it.
        Map<Class<?>, List<Class<?>>> deps = Collections.singletonMap(NeedsOther.class, Collections.singletonList(Needed.class));
        ModuleRegistry.use(new ModuleRegistry.Source() {
            @Override
            public Map<String, Class<?>> getModuleMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, Class<?>> getServiceMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, List<Class<?>>> getPipeLineMap() {
                return stages;
            }

            @Override
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() {
                return deps;
            }

            @Override
            public Map<String, Class<?>> getRouteInterceptorMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, List<EventModuleModel>> getEventMap() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, RoutePageModel> getPageRouteMap() {
                return Collections.emptyMap();
            }
        });
        RAN.clear();
        LauncherApplicationAgent.getInstance().onCreate(new Application());
        // A snapshot taken as onCreate returns: Background may or may not have finished by then,
        // so its entry is dropped if present and only the main-thread steps are compared.
        List<String> ranBeforeReturn = new java.util.ArrayList<>(RAN);
        ranBeforeReturn.remove("background");
        assertEquals(Arrays.asList("first", "needed", "needsOther"), ranBeforeReturn);
        // Waits up to 5000 ms for the background work to finish.
        LauncherApplicationAgent.getInstance().awaitStart(5000);
        List<String> ran = new java.util.ArrayList<>(RAN);
        // remove returns false if the background step never ran. The remaining three entries show
        // it was recorded once and never on the main thread.
        assertTrue(ran.remove("background"));
        assertEquals(Arrays.asList("first", "needed", "needsOther"), ran);
    }
}
