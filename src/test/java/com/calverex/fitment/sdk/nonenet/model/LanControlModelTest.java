/*
 * Exercises the LAN control model and LAN OTA against the gateways LanHardware provides, with the
 * registry set once so the Application start sets up the offline service. The callback helper
 * appends "ok" or the error code, and each test idles the main looper once before comparing.
 */
package com.calverex.fitment.sdk.nonenet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean;
import com.calverex.fitment.sdk.api.nonenet.bean.OTAInfoBean;
import com.calverex.fitment.sdk.api.nonenet.listener.ILanGetFirmwareVersionCallback;
import com.calverex.fitment.sdk.nonenet.manager.ThingLanOta;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.standin.LanHardware;
import com.calverex.smart.sdk.api.IResultCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanControlModelTest {

    @BeforeClass
    public static void registry() {
        ModuleRegistry.use(null); // ModuleConfigClazzCache, as the Application's start reads it
    }

    @Test
    public void theGatewaysAnswerToAnActivationFrameReachesTheLocalDeviceManagersListener() {
        // the offline service that the start's FitmentService looked up set up its LocalDeviceManager
        AbsNoneNetFitmentService service = MicroServiceManager.getInstance().findServiceByInterface(AbsNoneNetFitmentService.class.getName());
        assertNotNull(service);
        List<String> heard = new ArrayList<>();
        // Records the device id, the success flag and the reply body as text for every Zigbee
        // response.
        NoneNetManagerFactory.getLocalDeviceManager().registerZigbeeListener(
                (devId, type, success, data) -> heard.add(devId + " " + success + " " + new String(data)));
        HgwBean gateway = LanHardware.get().getDevId("gw-lan-1");
        List<String> sent = new ArrayList<>();
        // The activation from gw-lan-1 must both succeed on its callback and deliver the
        // {"result":0} reply to the listener.
        LanControlModel.activateLanGw(gateway, "{\"token\":\"t-1\"}", callback(sent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("ok"), sent);
        assertEquals(Collections.singletonList("gw-lan-1 true {\"result\":0}"), heard);
    }

    @Test
    public void dpFrameAnsweredByOnlineGatewayOnly() {
        // FitmentUtils gets the application context before any frame is sent.
        FitmentUtils.setContext(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        // Both requests are sent before the idle, and results are appended in the order they
        // arrive.
        LanControlModel.requestDeviceDps("gw-lan-1", "{\"1\":true}", callback(results));
        LanControlModel.requestDeviceDps("gw-missing", "{\"1\":true}", callback(results));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertEquals("ok", results.get(0));
        // The second entry only has to differ from "ok", so any error code for the missing gateway
        // passes.
        assertEquals(false, "ok".equals(results.get(1)));
    }

    @Test
    public void twoVersionRepliesInARowReachTheOtaVersionCallbackOnce() {
        FitmentUtils.setContext(RuntimeEnvironment.getApplication());
        OTAInfoBean info = new OTAInfoBean();
        info.setCid("gw-lan-1");
        // The OTA is bound to gw-lan-1, the cid that the reply below carries.
        ThingLanOta ota = new ThingLanOta("gw-lan-1", 0, info);
        List<String> versions = new ArrayList<>();
        ota.checkFirmwareVersion(new ILanGetFirmwareVersionCallback() {
            public void onSuccess(FirmwareVersionBean bean) { versions.add(bean.getSoftVer()); }
            public void onError(String code, String msg) { versions.add(code); }
        });
        byte[] reply = "{\"cid\":\"gw-lan-1\",\"firmwareType\":0,\"softVer\":\"1.0.0\"}".getBytes();
        // The same version reply is delivered twice by calling onResponse directly, and only the
        // first may reach the callback.
        ota.onResponse(new HResponse("gw-lan-1", FrameTypeEnum.LAN_CHECK_GW_UPDATE.getType(), 0, 0, reply, null));
        ota.onResponse(new HResponse("gw-lan-1", FrameTypeEnum.LAN_CHECK_GW_UPDATE.getType(), 0, 0, reply, null));
        shadowOf(Looper.getMainLooper()).idle();
        // The OTA is torn down only after the idle has delivered the result.
        ota.onDestroy();

        assertEquals(Collections.singletonList("1.0.0"), versions);
    }

    /**
     * Shared by both LAN tests: success appends "ok" and failure appends the error code.
     */
    private static IResultCallback callback(List<String> results) {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                results.add(code);
            }

            @Override
            public void onSuccess() {
                results.add("ok");
            }
        };
    }
}
