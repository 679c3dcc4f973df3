/*
 * Checks that a dp published for a device through ThingHomeSdk reaches the listener DeviceManager
 * holds for that device. It should arrive as one onDpUpdate(devId, dps) call carrying the device
 * id and the raw dp JSON. Only that callback records anything; the others are left empty.
 */
package com.calverex.fitmentsdk.free.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerDpTest {

    /**
     * Registration goes through static DeviceManager methods, so its state outlives one test;
     * releasing after each test keeps this listener out of later ones.
     */
    @After
    public void release() {
        DeviceManager.release();
    }

    @Test
    public void aPublishedDpComesBackToTheRegisteredListener() {
        List<String> reports = new ArrayList<>();
        FitmentDevice device = new FitmentDevice("dev-switch-1", null, null, null, "Lobby switch", "kg",
                0, false, false, false, false, true, 0L);
        DeviceManager.registerListener(device, new DeviceManager.OnDeviceChangeListener() {
            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onDpUpdate(String devId, String dps) {
                reports.add(devId + " " + dps);
            }

            @Override
            public void onDpUpdate(String gwId, String devId, boolean online) {
            }

            @Override
            public void onDeviceOnlineChanged(String devId, boolean online) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });

        // The publish gets a null callback, so only what the listener reports is observed.
        ThingHomeSdk.newDeviceInstance("dev-switch-1").publishDps("{\"1\":true}", null);
        // Runs the tasks queued on the main looper, so a report posted there arrives before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one report: the publish must not be delivered twice.
        assertEquals(1, reports.size());
        assertEquals("dev-switch-1 {\"1\":true}", reports.get(0));
    }
}
