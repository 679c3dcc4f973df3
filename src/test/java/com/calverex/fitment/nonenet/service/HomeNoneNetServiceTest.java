/*
 * Tests HomeNoneNetServiceImp with no active network: loadConfig must decide from the task's
 * NoneNetPayloadBean flags alone, while hasCompleteCache also requires the sub lua files. The task
 * helper fixes the config-detail and UI-panel flags to true and varies only the OTA and sub lua
 * flags, so each case differs from the others by a single flag.
 */
package com.calverex.fitment.nonenet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Without a network the task's cached payload alone decides: only a complete cache opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeNoneNetServiceTest {

    @After
    public void restore() {
        // The registry is reset after the test too, so its state does not reach later tests.
        ModuleRegistry.use(null);
    }

    /**
     * needOta sets whether an OTA download is still pending; subLua sets whether the sub lua files
     * are completely cached.
     */
    private static TaskBean task(boolean needOta, boolean subLua) {
        NoneNetPayloadBean payload = new NoneNetPayloadBean();
        payload.setHasConfigDetailInCache(true);
        payload.setNeedDownloadOta(needOta);
        payload.setCompleteCacheUiPanel(true);
        payload.setCompleteCacheSubLuaFile(subLua);
        TaskBean task = new TaskBean();
        task.setRecordId("lan-task-2");
        task.setPayload(payload);
        return task;
    }

    @Test
    public void offlineOnlyACompleteCacheLoads() {
        ModuleRegistry.use(null); // the program\'s own registry, ModuleConfigClazzCache
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the active network info through the ConnectivityManager shadow makes the device
        // appear offline for the service.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeNoneNetServiceImp service = new HomeNoneNetServiceImp();
        List<String> results = new ArrayList<>();
        // Results are appended in the order the callbacks fire, and the later list comparison
        // checks that order.
        DownloadTaskConfigCallback callback = new DownloadTaskConfigCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailure() {
                results.add("fail");
            }
        };
        service.loadConfig(home, task(false, true), callback);
        // This case differs from the first only by the pending OTA, so it must fail.
        service.loadConfig(home, task(true, true), callback);
        // Any callbacks posted to the main looper run here, before the results are compared.
        ShadowLooper.idleMainLooper();
        // The first task loads and the second fails, giving ["ok", "fail"] in call order.
        assertEquals(List.of("ok", "fail"), results);
        // The home list's cache mark also needs the sub lua files, which the offline open does not check.
        assertTrue(service.hasCompleteCache(task(false, true)));
        // task(false, false) lacks only the sub lua files, so hasCompleteCache rejects it.
        assertFalse(service.hasCompleteCache(task(false, false)));
    }
}
