/*
 * Checks that HotelRepairModel keeps a repair mark per position and per task. The task comes from
 * the "fitmentHasNetTaskId" preference, so once that preference names another task, a mark made
 * under task-1001 is no longer reported.
 */
package com.calverex.fitment.hotel.room.repair;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.android.base.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotelRepairModelTest {

    @Test
    public void aRepairMarkIsKeptPerPositionAndTask() {
        PreferencesUtil.set("fitmentHasNetTaskId", "task-1001");
        HotelRepairModel model = HotelRepairModel.getInstance();

        assertFalse(model.isPositionRepaired("pos-1"));
        model.markRepaired("pos-1");
        assertTrue(model.isPositionRepaired("pos-1"));
        assertFalse(model.isPositionRepaired("pos-2"));

        PreferencesUtil.set("fitmentHasNetTaskId", "task-1002");
        assertFalse(model.isPositionRepaired("pos-1"));
    }
}
