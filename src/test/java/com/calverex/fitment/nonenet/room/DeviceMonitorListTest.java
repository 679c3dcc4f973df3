/*
 * Drives DeviceMonitorListAdapter directly under Robolectric, creating and binding view holders by
 * hand to check row order and visibilities before and after moveToTop. The device helper derives
 * each name from its id, so a bound name text shows which device sits at a position.
 */
package com.calverex.fitment.nonenet.room;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calverex.fitment.nonenet.room.roomdevice.adapter.DeviceMonitorListAdapter;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Device monitoring: a device that reports a dp moves to the top of the list and blinks; a
 * device without a room hides its room line.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMonitorListTest {

    private static FDeviceBean device(String id, String room) {
        FDeviceBean bean = new FDeviceBean();
        bean.setDevId(id);
        bean.setName("name-" + id);
        bean.setRoom(room);
        return bean;
    }

    /**
     * Inflates a fresh holder for every bind, so each check sees only what binding that position
     * produced; view type 0 is used for every row.
     */
    private static DeviceMonitorListAdapter.ViewHolder bind(DeviceMonitorListAdapter adapter, FrameLayout parent, int position) {
        DeviceMonitorListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void reportingDeviceMovesToTopAndBlinks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        DeviceMonitorListAdapter adapter = new DeviceMonitorListAdapter(activity, new LinearLayoutManager(activity));
        // Device c has an empty room string, which the bound row must treat like no room and hide
        // the room text.
        FDeviceBean reporting = device("c", "");
        adapter.setDevices(Arrays.asList(device("a", "Hall"), device("b", "Hall"), reporting));

        DeviceMonitorListAdapter.ViewHolder before = bind(adapter, parent, 0);
        assertEquals("name-a", before.nameText.getText().toString());
        assertEquals(View.GONE, before.group.getVisibility());
        assertEquals(View.VISIBLE, before.roomText.getVisibility());
        assertEquals("Hall", before.roomText.getText().toString());

        // A new bean with the same id c and a null room is passed; the item count staying 3
        // afterwards shows that the existing entry moves rather than a fourth being added.
        adapter.moveToTop(device("c", null));

        DeviceMonitorListAdapter.ViewHolder top = bind(adapter, parent, 0);
        assertEquals("name-c", top.nameText.getText().toString());
        // Row 0 had its group view gone before the move; the moved row now shows it, which is the
        // blink the class comment describes.
        assertEquals(View.VISIBLE, top.group.getVisibility());
        assertEquals(View.GONE, top.roomText.getVisibility());
        // The former head a shifts down to position 1 behind c.
        assertEquals("name-a", bind(adapter, parent, 1).nameText.getText().toString());
        assertEquals(3, adapter.getItemCount());
    }
}
