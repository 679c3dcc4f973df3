/*
 * Checks that RepairDpNameEditActivity returns its name only after a type has been chosen. Back is
 * ignored at first; tapping the type control starts SwitchTypeSelectActivity with the same task
 * id; the chosen ConfigBean is handed back; then back finishes with RESULT_OK, the original name
 * and the chosen type.
 */
package com.calverex.fitment.hotel.room.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RepairDpNameEditActivityTest {

    @Test
    public void theNameComesBackOnlyWithATypeChosenInTheTypeList() {
        Intent intent = new Intent().putExtra("__args_task_id", "hotel-task-1").putExtra("__args_dp_name", "Lamp");
        RepairDpNameEditActivity activity = Robolectric.buildActivity(RepairDpNameEditActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // No type has been chosen yet, so back must leave the page open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.c).performClick();
        Intent typeList = shadow.getNextStartedActivity();
        assertEquals(SwitchTypeSelectActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("hotel-task-1", typeList.getStringExtra("__args_task_id"));

        DeviceVirtualConfig.ConfigBean fan = new DeviceVirtualConfig.ConfigBean();
        fan.setCode("fan");
        fan.setName("Fan");
        // Robolectric does not run the type list here, so its result is delivered directly, with
        // the ConfigBean under the selection key.
        shadow.receiveResult(typeList, Activity.RESULT_OK, new Intent().putExtra("__result_key_selection", fan));
        // The looper is idled so that the result is processed before back is pressed.
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Lamp", shadow.getResultIntent().getStringExtra("__ret_key_dp_name"));
        assertEquals("fan", ((DeviceVirtualConfig.ConfigBean) shadow.getResultIntent()
                .getSerializableExtra("__ret_key_device_type")).getCode());
    }
}
