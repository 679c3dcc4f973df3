/*
 * Sends network-task statistics to ThingStatSdk. Each method builds a map holding the task type,
 * and for some a category and an error message, then passes it with its own fixed identifier to
 * ThingStatSdk.f().e. Every method returns early without sending when a required string is null or
 * empty, so an event never goes out without its required fields. The instance is created lazily
 * and only once through the holder class, and it keeps no state.
 */
package com.calverex.fitment.statistics;

import android.text.TextUtils;

import com.calverex.fitment.statistics.core.IFitmentNetworkStatistics;
import com.calverex.smart.event.stat.ThingStatSdk;

import java.util.HashMap;
import java.util.Map;

public class FitmentStatisticsManager implements IFitmentNetworkStatistics {

    public static FitmentStatisticsManager getInstance() {
        return FitmentStatisticsManager.FitmentStatisticsManagerHolder.instance;
    }

    private static class FitmentStatisticsManagerHolder {
        public static FitmentStatisticsManager instance = new FitmentStatisticsManager();
    }

    /**
     * Both taskType and category must be non-empty. ("scan", "") sends nothing, while ("scan",
     * "lamp") sends a two-entry map.
     */
    public void trackTaskCategory(String taskType, String category) {
        if (TextUtils.isEmpty(taskType) || TextUtils.isEmpty(category)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        hashMmap.put("category", category);
        ThingStatSdk.f().e("thing_5s9gskiox4746mfro8ze4sancbf4uxbm", hashMmap);
    }

    /**
     * Only taskType and category are checked. errorMsg may be null or empty and is still placed in
     * the map under "errorMsg".
     */
    public void trackTaskErrorCategory(String taskType, String errorMsg, String category) {
        if (TextUtils.isEmpty(taskType) || TextUtils.isEmpty(category)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        hashMmap.put("errorMsg", errorMsg);
        hashMmap.put("category", category);
        ThingStatSdk.f().e("thing_xcwfsx8r9m11w15k6wg9caut5tbm6r7g", hashMmap);
    }

    /**
     * Uses the same guard and keys as trackTaskCategory, and only the identifier differs. The same
     * holds for trackTaskCategoryExtra.
     */
    public void trackTaskCategoryAlt(String taskType, String category) {
        if (TextUtils.isEmpty(taskType) || TextUtils.isEmpty(category)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        hashMmap.put("category", category);
        ThingStatSdk.f().e("thing_jwklck9bskjmiugsph0ejpeg5y501poo", hashMmap);
    }

    public void trackTaskCategoryExtra(String taskType, String category) {
        if (TextUtils.isEmpty(taskType) || TextUtils.isEmpty(category)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        hashMmap.put("category", category);
        ThingStatSdk.f().e("thing_gl2uwfzfwjignjsylsysrr4eike7rv6f", hashMmap);
    }

    /**
     * The three single-argument methods share this guard and the lone "taskType" key, differing
     * only in identifier. An empty taskType sends nothing.
     */
    public void trackTaskTypeA(String taskType) {
        if (TextUtils.isEmpty(taskType)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        ThingStatSdk.f().e("thing_j2xjdu4wynbnw7o2lj18k51g7fei0a6f", hashMmap);
    }

    public void trackTaskTypeB(String taskType) {
        if (TextUtils.isEmpty(taskType)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        ThingStatSdk.f().e("thing_hnq87alipes0yd8p5sk4ee4xhs2l0b5q", hashMmap);
    }

    public void trackTaskTypeC(String taskType) {
        if (TextUtils.isEmpty(taskType)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("taskType", taskType);
        ThingStatSdk.f().e("thing_hjahlv25otbr5p3hgshuac0ys22edm5k", hashMmap);
    }
}
