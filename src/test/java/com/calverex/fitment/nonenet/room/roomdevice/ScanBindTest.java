/*
 * Calls NoneNetRoomDevicePrensenter.bindDeviceByScan with a gateway whose local bean reports
 * offline, and expects no started activity and exactly one tip. The view is a dynamic proxy that
 * records only showTip texts. The module registry is reset both before and after each test, so
 * registry state does not carry from one test to the next.
 */
package com.calverex.fitment.nonenet.room.roomdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calverex.fitment.nonenet.room.roomdevice.fragment.INoneNetRoomDeviceView;
import com.calverex.fitment.nonenet.room.roomdevice.presenter.NoneNetRoomDevicePrensenter;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Binding a Zigbee sub-device by its install code needs the room's gateway on line: else a tip, and no scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanBindTest {

    /**
     * Collects each showTip message; JUnit builds a new test instance for every test method, so
     * the list starts empty each time.
     */
    private final List<String> tips = new ArrayList<>();
    private Activity room;
    private NoneNetRoomDevicePrensenter presenter;

    @Before
    public void setUp() {
        ModuleRegistry.use(null); // the program\'s own registry, ModuleConfigClazzCache
        // The context is set before the presenter is constructed below.
        FitmentUtils.setContext(RuntimeEnvironment.getApplication());
        room = Robolectric.buildActivity(Activity.class).setup().get();
        // The proxy answers every view method with null, which works only for void or
        // object-returning methods; a call to a method with a primitive return type would throw a
        // NullPointerException when that null is unboxed.
        INoneNetRoomDeviceView view = (INoneNetRoomDeviceView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INoneNetRoomDeviceView.class}, (p, m, args) -> {
                    if (m.getName().equals("showTip")) {
                        tips.add((String) args[0]);
                    }
                    return null;
                });
        // The presenter is tied to the room activity, whose started intents the test inspects
        // afterwards.
        presenter = new NoneNetRoomDevicePrensenter(room, view, "lan-task-1", "room-1");
    }

    @After
    public void restore() {
        // The presenter is ended first, then the registry is reset, reversing the order of setUp.
        presenter.onDestroy();
        ModuleRegistry.use(null);
    }

    /**
     * The gateway carries two ids, fgw-1 on the FDeviceBean and gw-lan-1 on the nested DeviceBean;
     * online state lives only in the DeviceLocalBean, which is what the argument toggles.
     */
    private static FDeviceBean gateway(boolean online) {
        DeviceLocalBean local = new DeviceLocalBean();
        local.setOnline(online);
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDevId("gw-lan-1");
        FDeviceBean gateway = new FDeviceBean();
        gateway.setDevId("fgw-1");
        gateway.setLocalBean(local);
        gateway.setDeviceBean(deviceBean);
        return gateway;
    }

    /**
     * Only an id is set, with no local bean and no DeviceBean.
     */
    private static FDeviceBean subDevice() {
        FDeviceBean device = new FDeviceBean();
        device.setDevId("fsub-1");
        return device;
    }

    @Test
    public void anOfflineGatewayOnlyTips() {
        // gateway(false) makes the gateway offline, so the expected outcome is a tip and no
        // navigation.
        presenter.bindDeviceByScan(subDevice(), gateway(false), true);
        // The shadow returns null when no intent was started from the room activity, so opening a
        // scan screen fails this check.
        assertNull(shadowOf(room).getNextStartedActivity());
        // Zero tips means the offline case went unreported, and two means it was reported twice.
        assertEquals(1, tips.size());
    }
}
