/*
 * Tests the panel services found through MicroContext: loading a cached panel bundle, fetching
 * i18n resources, keeping lifecycle listeners and creating a panel container fragment. Callbacks
 * append short strings to events, so each test asserts on the order and count of those entries.
 * setUp loads the module registry and clears CloudServer's request record, so request counts start
 * from zero in every test.
 */
package com.calverex.smart.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.panel.download.PanelLoadManager;
import com.calverex.smart.panelapi.AbsPanelFragmentContainerService;
import com.calverex.smart.panelapi.AbsPanelLifecycleService;
import com.calverex.smart.panelapi.AbsPanelReloadService;
import com.calverex.smart.panelapi.PanelLifecycleListener;
import com.calverex.smart.panelapi.callback.IOnPanelLoadCallback;
import com.calverex.smart.panelapi.callback.Ii18nLoadCallback;
import com.calverex.smart.sdk.bean.UiInfo;
import com.calverex.standin.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelServicesTest {

    /**
     * JUnit builds a new test instance for each test, so entries never carry over from one test to
     * the next.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ModuleRegistry.use(null);
        CloudServer.get().clearSent();
    }

    /**
     * Logs success with the path read from EXTRA_BUNDLE_PATH, a failure with its code, and
     * progress with its value.
     */
    private IOnPanelLoadCallback loadCallback() {
        return new IOnPanelLoadCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                events.add("success " + bundle.getString(PanelLoadManager.EXTRA_BUNDLE_PATH));
            }

            @Override
            public void onFailure(String code, String msg) {
                events.add("failure " + code);
            }

            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }
        };
    }

    @Test
    public void reloadServiceLoadsTheCachedBundleOfAPanelUiOrFails() throws Exception {
        AbsPanelReloadService service = MicroContext.findService(AbsPanelReloadService.class.getName());
        UiInfo uiInfo = new UiInfo();
        uiInfo.setUi("1.0.3_5");
        // First call: no bundle file exists yet for ui 1.0.3_5, so it fails with ERROR_NOT_FOUND.
        service.startPanelLoad(uiInfo, loadCallback());
        // A UiInfo with no ui set fails with ERROR_UI_INFO instead.
        service.startPanelLoad(new UiInfo(), loadCallback());
        // bundleFile gives the cache path for that ui. Writing a single byte there is enough for
        // the third call to succeed.
        File bundle = PanelLoadManager.bundleFile(MicroContext.getApplication(), "1.0.3_5");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), new byte[]{1});
        // Now the file exists, so progress 100 is logged first and then success with the file's
        // absolute path.
        service.startPanelLoad(uiInfo, loadCallback());
        // No looper idle comes before these checks, so each startPanelLoad call has reported
        // before it returns.
        assertEquals("failure " + PanelLoadManager.ERROR_NOT_FOUND, events.get(0));
        assertEquals("failure " + PanelLoadManager.ERROR_UI_INFO, events.get(1));
        assertEquals("progress 100", events.get(2));
        assertEquals("success " + bundle.getAbsolutePath(), events.get(3));
    }

    @Test
    public void i18nResourcesAreFetchedOncePerVersion() {
        AbsPanelReloadService service = MicroContext.findService(AbsPanelReloadService.class.getName());
        Ii18nLoadCallback callback = new Ii18nLoadCallback() {
            @Override
            public void onSuccess() {
                events.add("ok");
            }

            @Override
            public void onFailure(String code, String msg) {
                events.add("failure " + code);
            }
        };
        // With the session closed, the first request ends in the USER_SESSION_LOSS failure.
        CloudServer.get().closeSession();
        service.loadI18nResources("pid-switch", "en", 2, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the session lets the next request succeed.
        CloudServer.get().openSession("standin-sid-1");
        service.loadI18nResources("pid-switch", "en", 2, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The same product, language and version as the previous call, followed by a call for
        // version 3.
        service.loadI18nResources("pid-switch", "en", 2, callback);
        service.loadI18nResources("pid-switch", "en", 3, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Four calls give four callbacks, the first a session failure and the last ok. Only three
        // i18n requests are recorded, so one of the four calls is answered without a new request.
        assertEquals("failure USER_SESSION_LOSS", events.get(0));
        assertEquals(4, events.size());
        assertEquals("ok", events.get(3));
        long fetched = CloudServer.get().sent().stream().filter(s -> "thing.m.panel.i18n.get".equals(s.apiName)).count();
        assertEquals(3, fetched);
    }

    @Test
    public void lifecycleServiceKeepsEachListenerOnce() {
        AbsPanelLifecycleService service = MicroContext.findService(AbsPanelLifecycleService.class.getName());
        PanelLifecycleListener listener = new PanelLifecycleListener() {
        };
        service.registerListener(listener);
        // Registering the same listener twice and null once still leaves a single entry.
        service.registerListener(listener);
        service.registerListener(null);
        assertEquals(1, service.getListeners().size());
        // Unregistering that one listener empties the list.
        service.unregisterListener(listener);
        assertTrue(service.getListeners().isEmpty());
    }

    @Test
    public void containerFragmentReportsAPanelThatCannotLoad() {
        AbsPanelFragmentContainerService service = MicroContext.findService(AbsPanelFragmentContainerService.class.getName());
        // An empty Bundle is passed as the panel arguments, and the test expects the load to
        // report ERROR_UI_INFO through this callback.
        Fragment fragment = service.createPanelFragment(new Bundle(), new AbsPanelFragmentContainerService.OnLoadCallback() {
            @Override
            public void onLoadSuccess() {
                events.add("loaded");
            }

            @Override
            public void onLoadFailure(String code, String msg) {
                events.add(code);
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the failure is already logged by the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, events.size());
        assertEquals(PanelLoadManager.ERROR_UI_INFO, events.get(0));
        // A load failure on its own does not finish the activity.
        assertFalse(activity.isFinishing());
        ((com.calverex.smart.panel.react_native.ui.ThingPanelContainerFragment) fragment).onBackPressed();
        // Without a React host, back goes to the activity's own back handling, which closes it.
        assertTrue(activity.isFinishing());
    }
}
