/*
 * Sends task lifecycle statistics to ThingStatSdk. The lifecycle methods pass only a fixed event
 * identifier to ThingStatSdk.f().d. The two count methods build a two-entry map and pass it with
 * their own identifier to ThingStatSdk.f().e. The single instance keeps no state, so the methods
 * can be called in any order.
 */
package com.calverex.fitment.statistics;

import android.text.TextUtils;

import com.calverex.fitment.statistics.core.IFitmentStatistics;
import com.calverex.smart.event.stat.ThingStatSdk;

import java.util.HashMap;
import java.util.Map;

public class FitmentHTStatisticsManager implements IFitmentStatistics {

    public static FitmentHTStatisticsManager getInstance() {
        return FitmentHTStatisticsManager.FitmentStatisticsManagerHolder.instance;
    }

    private static class FitmentStatisticsManagerHolder {
        public static FitmentHTStatisticsManager instance = new FitmentHTStatisticsManager();
    }

    private FitmentHTStatisticsManager() {

    }

    /**
     * Sends nothing when taskId is null or empty, or when itemCount is zero or negative. For
     * example, taskId "t1" with itemCount 3 sends {taskId: "t1", deviceCount: 3}.
     */
    public void trackTaskDeviceCount(String taskId, int itemCount) {
        if (TextUtils.isEmpty(taskId) || itemCount <= 0) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskId", taskId);
        // The int is autoboxed to Integer, because the map holds Object values.
        hashMmap.put("deviceCount", itemCount);
        ThingStatSdk.f().e("thing_7qJogjSJE7U6Ueacs1X7XpAYwrnAmhcx", hashMmap);
    }

    public void trackTaskStart() {
        ThingStatSdk.f().d("thing_bs8Hx5IU8Gf5OX6PW3kIUhyFQgHraGrQ");
    }

    public void trackTaskFinish() {
        ThingStatSdk.f().d("thing_N6bMS4psk2Apqn6cfjJvBb1bPG6sjfr2");
    }

    public void trackTaskCancel() {
        ThingStatSdk.f().d("thing_iPlGWtVwifV1WwO8en3nLdY6T7Cq3TtB");
    }

    public void trackTaskRetry() {
        ThingStatSdk.f().d("thing_aP6HK1AU3RSVDUvighF0H4xG7HEnU9H5");
    }

    public void trackTaskPause() {
        ThingStatSdk.f().d("thing_KQRSiWkHQA074QB8mPZcROXEUaR65yEv");
    }

    public void trackTaskResume() {
        ThingStatSdk.f().d("thing_64CKh4YpOBeLedKrObm7mYuIro11h81C");
    }

    /**
     * Uses the same guard as trackTaskDeviceCount but with the keys recordId and taskCount, so a
     * count of 0 sends nothing.
     */
    public void trackRecordTaskCount(String recordId, int itemCount) {
        if (TextUtils.isEmpty(recordId) || itemCount <= 0) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("recordId", recordId);
        hashMmap.put("taskCount", itemCount);
        ThingStatSdk.f().e("thing_bMhsIgHfkYfm4PIUGj14ySMJBrJTI7uP", hashMmap);
    }


}
