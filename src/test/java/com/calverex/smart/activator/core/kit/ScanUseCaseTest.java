/*
 * Runs scan use cases against a ScanDeviceInnerCallbackPresenter and records what the presenter
 * passes on. The scan helper wires a use case to a presenter over a fresh Recorder, starts the
 * scan, and idles the main looper so posted results arrive. It then stops the scan. Further tests
 * call the presenter directly to see how a device heard more than once is reported, and restart a
 * BlueScanManager with the same type list.
 */
package com.calverex.smart.activator.core.kit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey;
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder;
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback;
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType;
import com.calverex.smart.activator.core.kit.scan.ScanDeviceInnerCallbackPresenter;
import com.calverex.smart.activator.core.kit.scan.base.AbsScanUseCase;
import com.calverex.smart.activator.core.kit.scan.usecase.LightningScanUseCase;
import com.calverex.smart.activator.core.kit.scan.usecase.MatterScanUseCase;
import com.calverex.smart.activator.core.kit.scan.usecase.SubScanUseCase;
import com.calverex.smart.activator.core.kit.scan.usecase.bluescan.BlueScanManager;
import com.calverex.smart.activator.core.kit.scan.usecase.bluescan.OnScanCallback;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanUseCaseTest {

    /** Records what the scan presenter reports. */
    static class Recorder implements ThingActivatorScanCallback {
        final List<ThingActivatorScanDeviceBean> found = new ArrayList<>();
        final List<ThingActivatorScanDeviceBean> updated = new ArrayList<>();
        final List<ThingActivatorScanDeviceBean> repeated = new ArrayList<>();

        public void deviceFound(ThingActivatorScanDeviceBean deviceBean) { found.add(deviceBean); }
        public void deviceUpdate(ThingActivatorScanDeviceBean deviceBean) { updated.add(deviceBean); }
        public void deviceRepeat(ThingActivatorScanDeviceBean deviceBean) { repeated.add(deviceBean); }
        public void scanFailure(ThingActivatorScanFailureBean failureBean) { }
    }

    /**
     * init has to come before startScan: it hands the use case its builder and the presenter it
     * reports to.
     */
    private Recorder scan(AbsScanUseCase useCase, ThingActivatorScanBuilder builder) {
        Recorder recorder = new Recorder();
        useCase.init(builder, new ScanDeviceInnerCallbackPresenter(new ThingActivatorScanKey("test"), recorder));
        useCase.startScan();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping only after the idle keeps every result posted during the scan.
        useCase.stopScan();
        return recorder;
    }

    @Test
    public void lightningSearchOfAGatewayFindsItsLamp() {
        Recorder recorder = scan(new LightningScanUseCase(),
                new ThingActivatorScanBuilder().setDevIdList(Collections.singletonList("gw-lan-1")));
        assertEquals("uuid-lightning-5", recorder.found.get(0).getUniqueId());
        // The found bean's type list starts with the scan type that heard it.
        assertEquals(ThingActivatorScanType.LIGHTNING, recorder.found.get(0).getScanDeviceTypeList().get(0));
    }

    @Test
    public void lightningSearchStillFindsTheLampWhenItsProductInfoHasNoBody() {
        // The shared CloudServer data is edited in place so the product info api answers with an
        // empty object; the finally block closes the session and removes that entry again.
        JSONObject apis = CloudServer.get().data().getJSONObject("apis");
        apis.put("thing.m.device.product.info", new JSONObject());
        CloudServer.get().openSession("standin-sid-1");
        try {
            Recorder recorder = scan(new LightningScanUseCase(),
                    new ThingActivatorScanBuilder().setDevIdList(Collections.singletonList("gw-lan-1")));
            // The lamp is reported with the same unique id as when the product info has a body.
            assertEquals("uuid-lightning-5", recorder.found.get(0).getUniqueId());
        } finally {
            CloudServer.get().closeSession();
            apis.remove("thing.m.device.product.info");
        }
    }

    @Test
    public void matterDiscoveryFindsThePlugByItsDiscriminator() {
        Recorder recorder = scan(new MatterScanUseCase(), new ThingActivatorScanBuilder());
        assertEquals("3840", recorder.found.get(0).getUniqueId());
        assertEquals("Matter plug", recorder.found.get(0).getProductName());
    }

    @Test
    public void subDeviceScanFindsWhatJoinsTheGateway() {
        // Sub-device scanning is pointed at the gateway by its gateway id, gw-lan-1.
        Recorder recorder = scan(new SubScanUseCase(), new ThingActivatorScanBuilder().setGwId("gw-lan-1"));
        assertEquals("uuid-window-4", recorder.found.get(0).getUniqueId());
        assertEquals(ThingActivatorScanType.SUB, recorder.found.get(0).getScanDeviceTypeList().get(0));
    }

    @Test
    public void aDeviceHeardAgainTheSameWayRepeatsAndAnotherWayUpdates() {
        Recorder recorder = new Recorder();
        ScanDeviceInnerCallbackPresenter presenter = new ScanDeviceInnerCallbackPresenter(new ThingActivatorScanKey("test"), recorder);
        DeviceBean sub = new DeviceBean();
        sub.setDevId("dev-x");
        sub.setUuid("uuid-x");
        // Worked trace: the first onFoundSub gives deviceFound, and the same bean again as a sub
        // gives deviceRepeat. The same bean as a gateway router gives deviceUpdate, and its type
        // list now holds two types.
        presenter.onFoundSub(sub);
        presenter.onFoundSub(sub);
        presenter.onFoundGwRouter(sub);

        assertEquals(1, recorder.found.size());
        assertEquals(1, recorder.repeated.size());
        assertEquals(2, recorder.updated.get(0).getScanDeviceTypeList().size());
    }

    @Test
    public void aBluetoothScanStoppedAndStartedAgainWithTheSameTypeListFindsTheDevices() {
        List<ThingDiscoverDeviceData> found = new ArrayList<>();
        OnScanCallback callback = new OnScanCallback() {
            public void onDeviceFound(ThingDiscoverDeviceData deviceData) { found.add(deviceData); }
            public void onDeviceUpdated(ThingDiscoverDeviceData deviceData) { }
        };
        // One mutable list is passed to both starts, so the restart reuses the very list instance
        // the first scan got.
        List<ScanType> types = new ArrayList<>(Collections.singletonList(ScanType.SINGLE));
        BlueScanManager manager = BlueScanManager.newInstance();
        manager.startScan(types, 60000L, null, callback);
        manager.stopScan();
        // Stopped and started again before the looper runs any posted work.
        manager.startScan(types, 60000L, null, callback);
        // Idled only after the restart, so the count of exactly two checked below means the
        // stopped first scan adds nothing to what the second one reports.
        shadowOf(Looper.getMainLooper()).idle();
        manager.stopScan();

        // stubs/cloud-data.json: bleNearby holds two devices
        assertEquals(2, found.size());
    }
}
