/*
 * Sends task statistics to ThingStatSdk using identifiers that differ from those in
 * FitmentHTStatisticsManager. Its methods, guards and map keys match that class one for one.
 * Lifecycle methods pass only an identifier to ThingStatSdk.f().d, and the two count methods build
 * a map and pass it to ThingStatSdk.f().e. The lazily created single instance keeps no state.
 */
package com.calverex.fitment.statistics;

import android.text.TextUtils;

import com.calverex.fitment.statistics.core.IFitmentStatistics;
import com.calverex.smart.event.stat.ThingStatSdk;

import java.util.HashMap;
import java.util.Map;

public class FitmentNTStatisticsManager implements IFitmentStatistics {

    public static FitmentNTStatisticsManager getInstance() {
        return FitmentNTStatisticsManager.FitmentStatisticsManagerHolder.instance;
    }

    private static class FitmentStatisticsManagerHolder {
        public static FitmentNTStatisticsManager instance = new FitmentNTStatisticsManager();
    }

    /**
     * Private, so the holder inside getInstance is the only way to obtain the object.
     */
    private FitmentNTStatisticsManager() {

    }

    /**
     * An empty taskId or an itemCount of -1 returns before any map is built. taskId "a" with count
     * 2 sends deviceCount 2.
     */
    public void trackTaskDeviceCount(String taskId, int itemCount) {
        if (TextUtils.isEmpty(taskId) || itemCount <= 0) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskId", taskId);
        hashMmap.put("deviceCount", itemCount);
        ThingStatSdk.f().e("thing_BmDuXYzxThK6n4FA9zfhlAag29RA6I0j", hashMmap);
    }

    public void trackTaskStart() {
        ThingStatSdk.f().d("thing_JbHaJqNX3SlRIKandAEHwM6WyQC80NjZ");
    }

    public void trackTaskFinish() {
        ThingStatSdk.f().d("thing_RUBeDeYIcEaTJvcQRuARjuNW5dOdAYUO");
    }

    public void trackTaskCancel() {
        ThingStatSdk.f().d("thing_Rz5HELAsxcexZFiKfCNEiIb4EYHsx9OC");
    }

    public void trackTaskRetry() {
        ThingStatSdk.f().d("thing_8oB11w9ppPrCC7NS3AeP5Gda87dyQDoc");
    }

    public void trackTaskPause() {
        ThingStatSdk.f().d("thing_AyIxGNJGRWmNbUZinyus40CO1NluCkM1");
    }

    public void trackTaskResume() {
        ThingStatSdk.f().d("thing_fAtj0xGNXrdujf5v5NAlGjAkZGr0bTWN");
    }

    /**
     * The map keys are recordId and taskCount. An empty recordId, or a count at or below zero,
     * sends nothing.
     */
    public void trackRecordTaskCount(String recordId, int itemCount) {
        if (TextUtils.isEmpty(recordId) || itemCount <= 0) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("recordId", recordId);
        hashMmap.put("taskCount", itemCount);
        ThingStatSdk.f().e("thing_BwGIxr441V3PLzitKPIAL6ufghYPPHyw", hashMmap);
    }


}
