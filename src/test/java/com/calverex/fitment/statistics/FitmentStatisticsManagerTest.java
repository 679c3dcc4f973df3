/*
 * Checks that trackTaskCategory records a ThingStatSdk event only when both task type and category
 * are given: of two calls, one with an empty category, exactly one event is added, and its
 * parameters carry both values.
 */
package com.calverex.fitment.statistics;

import static org.junit.Assert.assertEquals;

import com.calverex.smart.event.stat.ThingStatSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FitmentStatisticsManagerTest {

    @Test
    public void taskCategoryIsRecordedOnlyWithTypeAndCategory() {
        // The event list may already hold entries from earlier calls, so growth is measured from
        // this count rather than from zero.
        int before = ThingStatSdk.f().getEvents().size();
        FitmentStatisticsManager.getInstance().trackTaskCategory("NETWORK", "");
        FitmentStatisticsManager.getInstance().trackTaskCategory("NETWORK", "light");

        List<Map.Entry<String, Map<String, Object>>> events = ThingStatSdk.f().getEvents();
        assertEquals(before + 1, events.size());
        Map<String, Object> params = events.get(events.size() - 1).getValue();
        assertEquals("NETWORK", params.get("taskType"));
        assertEquals("light", params.get("category"));
    }
}
