/*
 * Launches the device discovery activity and checks that its list shows one row per device the
 * Bluetooth scan reports. The main looper is idled after setup so results posted there reach the
 * adapter before the count is read.
 */
package com.calverex.smart.activator.device.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.activator.device.discover.activity.ThingDeviceDiscoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingDeviceDiscoverActivityTest {

    @Test
    public void theSheetListsTheDevicesTheBluetoothScanHears() {
        ThingDeviceDiscoverActivity page = Robolectric.buildActivity(ThingDeviceDiscoverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.listView);
        // stubs/cloud-data.json: bleNearby holds two devices
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
