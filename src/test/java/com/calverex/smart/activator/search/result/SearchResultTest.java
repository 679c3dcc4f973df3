/*
 * Checks three parts of the device search result flow under Robolectric. The first fetches a BLE
 * lock's offline code, which writes a value from CloudServer into the lock's dp "9". The second
 * covers the web bridge's handling of a known and an unknown action, and the third maps link-mode
 * types to activation modes. The lock test needs an open CloudServer session and drains the main
 * looper, so any work queued on the main thread has run before the listener's results are read.
 */
package com.calverex.smart.activator.search.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.search.result.plugin.ThingConfigDeviceJSComponent;
import com.calverex.smart.activator.search.result.presenter.AfterAddPresenter;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.activator.search.result.viewmodel.SearchLoadingViewModel;
import com.calverex.smart.sdk.api.IBleActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.standin.DeviceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Test
    public void anAddedBleLockGetsItsActiveTimeFromTheCloud() {
        com.calverex.standin.CloudServer.get().openSession("fitter-session");
        DeviceBean lock = DeviceHost.get().getDeviceBean("dev-lock-6");
        List<DeviceBean> done = new ArrayList<>();
        AfterAddPresenter.getLockOfflineCode(1001L, lock, new IBleActivatorListener() {
            public void onSuccess(DeviceBean deviceBean) { done.add(deviceBean); }
            public void onFailure(int code, String msg, Object handle) { }
        });
        // Drains queued main-thread work before asserting, so a result posted back to the main
        // thread is in done before get(0) is read; an empty done would make get(0) throw.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(lock, done.get(0));
        // Reads dp "9" from a fresh DeviceHost lookup, and String.valueOf turns whatever type the
        // dp holds into text so it can be compared with the expected string.
        assertEquals("1765800000", String.valueOf(DeviceHost.get().getDeviceBean("dev-lock-6").getDps().get("9")));
    }

    @Test
    public void theWebPagesApRequestFinishesThePageAndAnUnknownOneToo() {
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ThingConfigDeviceJSComponent bridge = new ThingConfigDeviceJSComponent(new HybridContext(page));
        // A known and an unknown action both finish the hosting page; only the return value tells
        // them apart, true for pushActivatorAPModeView and false for "unknown".
        assertEquals(true, bridge.execute("pushActivatorAPModeView", "{}"));
        assertEquals(true, page.isFinishing());
        android.app.Activity other = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertEquals(false, new ThingConfigDeviceJSComponent(new HybridContext(other)).execute("unknown", "{}"));
        assertEquals(true, other.isFinishing());
    }

    @Test
    public void linkModesMapToActivationModesAndUnknownOnesToNone() {
        SearchLoadingViewModel model = new SearchLoadingViewModel(RuntimeEnvironment.getApplication());
        assertEquals(ThingDeviceActiveModeEnum.AP, model.fromLinkMode(ConfigModeEnum.AP.getType()));
        assertEquals(ThingDeviceActiveModeEnum.SUB, model.fromLinkMode(ConfigModeEnum.ZIGSUB.getType()));
        // -1 matches no ConfigModeEnum type, so fromLinkMode returns null rather than falling back
        // to some default mode.
        assertEquals(null, model.fromLinkMode(-1));
    }
}
