/*
 * Checks that NativeCrashManager reports a native crash through StatService with the extras
 * attached from a panel's activity. A StatService registered through RedirectService collects the
 * params of each trackEvent call. Two temporary crash logs, naming different libraries, are then
 * passed to ThingCrash.onNativeCrash, and the test expects a report for only the log naming
 * libV8Android.so.
 */
package com.calverex.smart.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.crashcaught.ThingCrash;
import com.calverex.smart.panel.react_native.utils.NativeCrashManager;
import com.calverex.smart.statapi.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeCrashTest {

    @Test
    public void onlyJsEngineCrashesAreReportedWithThePanelsExtras() throws Exception {
        ModuleRegistry.use(null);
        List<Map<String, Object>> reports = new ArrayList<>();
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        // Registering the recorder before any crash is fed in means every trackEvent call lands in
        // reports.
        redirect.registerService(StatService.class.getName(), new StatService() {
            @Override
            public void trackEvent(String eventName, String eventType, Map<String, Object> params) {
                reports.add(params);
            }
        });
        Bundle extras = new Bundle();
        extras.putString("devId", "dev-switch-1");
        // Attaching the activity and its extras before the crashes is what puts devId into the
        // report's params.
        NativeCrashManager.getInstance().attachActivityInfo(Robolectric.buildActivity(Activity.class).get(), extras);

        File other = File.createTempFile("crash", ".log");
        Files.write(other.toPath(), "signal 11 in libc.so".getBytes());
        File js = File.createTempFile("crash", ".log");
        Files.write(js.toPath(), "signal 11 in libV8Android.so".getBytes());
        ThingCrash.onNativeCrash(other.getPath());
        ThingCrash.onNativeCrash(js.getPath());

        // Two logs, one report: the log naming libc.so yields nothing, and the one naming
        // libV8Android.so yields the single entry.
        assertEquals(1, reports.size());
        assertEquals("dev-switch-1", reports.get(0).get("devId"));
    }
}
