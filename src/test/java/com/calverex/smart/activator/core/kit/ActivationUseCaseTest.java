/*
 * Drives the device activation use cases through a ThingDeviceActiveBuilder and records what each
 * one reports. Each test makes a builder with a Recorder listener and fills in the fields its use
 * case reads. It then calls startActive, and most tests idle the main looper so posted work
 * finishes before the assertions. scanned() builds the nested beans that a Bluetooth discovery
 * result carries. The multi-mode cases open a CloudServer session before starting.
 */
package com.calverex.smart.activator.core.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.activator.core.kit.active.usecase.BeaconDeviceActiveUseCase;
import com.calverex.smart.activator.core.kit.active.usecase.MultModeActivateUseCase;
import com.calverex.smart.activator.core.kit.active.usecase.QRCodeSingleBleDeviceActiveUseCase;
import com.calverex.smart.activator.core.kit.active.usecase.ReplacePidMultModeActivateUseCase;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData;
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode;
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivationUseCaseTest {

    /** Records what an activation reports. */
    static class Recorder implements IThingMeshDeviceActiveListener {
        /**
         * found holds the ids passed to onFind, in order; activated holds the beans from
         * onActiveSuccess and errors those from onActiveError; finished turns true on onFinish.
         * onBind and onActiveLimited are ignored.
         */
        final List<String> found = new ArrayList<>();
        final List<DeviceBean> activated = new ArrayList<>();
        final List<ThingDeviceActiveErrorBean> errors = new ArrayList<>();
        boolean finished;

        public void onFind(String devId) { found.add(devId); }
        public void onBind(String devId) { }
        public void onActiveSuccess(DeviceBean deviceBean) { activated.add(deviceBean); }
        public void onActiveError(ThingDeviceActiveErrorBean errorBean) { errors.add(errorBean); }
        public void onActiveLimited(ThingDeviceActiveLimitBean limitBean) { }
        public void onFinish() { finished = true; }
    }

    /**
     * Sets the listener and home id 1001; the invalid-parameter test builds its own builder so the
     * home id stays unset.
     */
    private static ThingDeviceActiveBuilder builder(Recorder recorder) {
        ThingDeviceActiveBuilder builder = new ThingDeviceActiveBuilder().setListener(recorder);
        builder.setHomeId(1001L);
        return builder;
    }

    /** A device as a Bluetooth scan heard it (stubs/cloud-data.json bleNearby). */
    private static ThingActivatorScanDeviceBean scanned(String id, String uuid) {
        // Links three layers under the same uuid: the outer bean holds the discover data as its
        // real device bean, and that data holds the scan bean with the device id. A bean built
        // without this chain counts as not heard in the beacon test.
        ScanDeviceBean scan = new ScanDeviceBean();
        scan.setId(id);
        scan.setUuid(uuid);
        ThingDiscoverDeviceData data = new ThingDiscoverDeviceData();
        data.setUniqueId(uuid);
        data.setScanDeviceBean(scan);
        ThingActivatorScanDeviceBean bean = new ThingActivatorScanDeviceBean();
        bean.setUniqueId(uuid);
        bean.setRealDeviceBean(data);
        return bean;
    }

    @Test
    public void qrCodeSingleBleFindsTheScannedLockAndActivatesIt() {
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = builder(recorder);
        builder.setUuid("uuid-lock-1");
        QRCodeSingleBleDeviceActiveUseCase useCase = new QRCodeSingleBleDeviceActiveUseCase();
        useCase.startActive(builder);
        // Runs the work posted during activation; stop is called only after the results are in.
        shadowOf(Looper.getMainLooper()).idle();
        useCase.stop();

        // Only the uuid was given, yet the found and activated device is reported by its scanned
        // id, ble-near-1.
        assertEquals(Collections.singletonList("ble-near-1"), recorder.found);
        assertEquals("ble-near-1", recorder.activated.get(0).getDevId());
    }

    @Test
    public void qrCodeSingleBleWithoutAHomeFailsAsAnInvalidParameter() {
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = new ThingDeviceActiveBuilder().setListener(recorder);
        builder.setUuid("uuid-lock-1");
        // No looper idle here: the error is already recorded when startActive returns, so the home
        // id check comes before any posted work.
        new QRCodeSingleBleDeviceActiveUseCase().startActive(builder);

        assertEquals(ThingDeviceActiveErrorCode.INVALID_PARAMETER.getErrorCode(), recorder.errors.get(0).getErrCode());
        assertTrue(recorder.activated.isEmpty());
    }

    @Test
    public void beaconActivatesEachScannedDeviceThenFinishes() {
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = builder(recorder);
        List<ThingActivatorScanDeviceBean> beans = new ArrayList<>();
        beans.add(scanned("ble-near-1", "uuid-lock-1"));
        beans.add(scanned("ble-near-2", "uuid-light-2"));
        builder.setMeshSearchBeans(beans);
        new BeaconDeviceActiveUseCase().startActive(builder);
        shadowOf(Looper.getMainLooper()).idle();

        // Both beans are activated in list order, so the second activation is the uuid-light-2
        // device.
        assertEquals(2, recorder.activated.size());
        assertEquals("uuid-light-2", recorder.activated.get(1).getUuid());
        assertTrue(recorder.finished);
    }

    @Test
    public void beaconSkipsADeviceNotHeardByBluetoothAndActivatesTheRest() {
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = builder(recorder);
        // Carries only a unique id, with no real device bean behind it.
        ThingActivatorScanDeviceBean unheard = new ThingActivatorScanDeviceBean();
        unheard.setUniqueId("uuid-not-heard");
        List<ThingActivatorScanDeviceBean> beans = new ArrayList<>();
        beans.add(unheard);
        beans.add(scanned("ble-near-2", "uuid-light-2"));
        builder.setMeshSearchBeans(beans);
        new BeaconDeviceActiveUseCase().startActive(builder);
        shadowOf(Looper.getMainLooper()).idle();

        // The first activation is the second bean: the unheard one was passed over without ending
        // the run, and onFinish still fired.
        assertEquals("uuid-light-2", recorder.activated.get(0).getUuid());
        assertTrue(recorder.finished);
    }

    @Test
    public void multiModeFetchesAPairingTokenThenActivatesTheLightOntoTheWifi() {
        com.calverex.standin.CloudServer.get().openSession("fitter-session");
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = builder(recorder);
        builder.setSsid("office");
        builder.setThingActivatorScanDeviceBean(scanned("ble-near-2", "uuid-light-2"));
        new MultModeActivateUseCase().startActive(builder);
        shadowOf(Looper.getMainLooper()).idle();

        // The use case writes the token it fetched back into the builder.
        assertEquals("standin-pair-token", builder.getToken());
        assertEquals("ble-near-2", recorder.activated.get(0).getDevId());
    }

    /**
     * Builds a light with pid "pid-lamp" and the given category pid, opens a session, runs the
     * replace-pid multi-mode use case on the light and returns the recorder.
     */
    private static Recorder replacePid(String categoryPid) {
        com.calverex.standin.CloudServer.get().openSession("fitter-session");
        Recorder recorder = new Recorder();
        ThingDeviceActiveBuilder builder = builder(recorder);
        builder.setSsid("office");
        ThingActivatorScanDeviceBean light = scanned("ble-near-2", "uuid-light-2");
        light.setPid("pid-lamp");
        light.setCategroyPid(categoryPid);
        builder.setThingActivatorScanDeviceBean(light);
        new ReplacePidMultModeActivateUseCase().startActive(builder);
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void replacePidActivatesTheLightAsTheProductTheCloudAllows() {
        // With category pid "pid-lamp-v2" the light is activated under its scanned id.
        Recorder recorder = replacePid("pid-lamp-v2");
        assertEquals("ble-near-2", recorder.activated.get(0).getDevId());
    }

    @Test
    public void replacePidRefusedByTheCloudFailsWithoutActivating() {
        Recorder recorder = replacePid("pid-switch-2gang");
        // With "pid-switch-2gang" the run ends in REPLACE_PID_INVALID and nothing is activated.
        assertEquals(ThingDeviceActiveErrorCode.REPLACE_PID_INVALID.getErrorCode(), recorder.errors.get(0).getErrCode());
        assertTrue(recorder.activated.isEmpty());
    }
}
