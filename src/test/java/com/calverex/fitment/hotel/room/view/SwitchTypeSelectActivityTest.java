/*
 * Checks that SwitchTypeSelectActivity lists the virtual device types loaded for a task, and that
 * tapping a row finishes the page with RESULT_OK and the row's ConfigBean. For hotel-task-1 the
 * list has three entries, and position 1 reads "Curtain" with code "curtain".
 */
package com.calverex.fitment.hotel.room.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwitchTypeSelectActivityTest {

    @Test
    public void theTaskConfigsAreListedAndATappedOneIsReturned() {
        // The session uses the sid that HotelAppTest signs in with, so that the config request is
        // answered.
        CloudServer.get().openSession("standin-sid-1");
        Intent intent = new Intent().putExtra("__args_task_id", "hotel-task-1")
                .putExtra("__args_selected_code", "light");
        ActivityController<SwitchTypeSelectActivity> controller =
                Robolectric.buildActivity(SwitchTypeSelectActivity.class, intent).setup();
        // The config list loads asynchronously, so the looper is idled before the adapter is read.
        ShadowLooper.idleMainLooper();
        SwitchTypeSelectActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.x);
        RecyclerView.Adapter adapter = rv.getAdapter();
        assertEquals(3, adapter.getItemCount());

        // The row is bound into a detached holder, because the test needs only its text and its
        // click, not a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("Curtain", ((TextView) row.itemView.findViewById(R.id.Z)).getText().toString());
        row.itemView.performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        DeviceVirtualConfig.ConfigBean chosen = (DeviceVirtualConfig.ConfigBean)
                Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("__result_key_selection");
        assertEquals("curtain", chosen.getCode());
        assertTrue(activity.isFinishing());
    }
}
