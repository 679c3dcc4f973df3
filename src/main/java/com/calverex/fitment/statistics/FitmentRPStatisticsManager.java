/*
 * Sends repair-flow statistics to ThingStatSdk. The stage and record methods pass a single fixed
 * identifier to ThingStatSdk.f().d. The two error methods put the message under "errorMsg" in a
 * one-entry map and pass it with an identifier to ThingStatSdk.f().e. The single instance is
 * created lazily in the holder class and keeps no state.
 */
package com.calverex.fitment.statistics;

import android.text.TextUtils;

import com.calverex.fitment.statistics.core.IFitmentRPStatistics;
import com.calverex.smart.event.stat.ThingStatSdk;

import java.util.HashMap;
import java.util.Map;

public class FitmentRPStatisticsManager implements IFitmentRPStatistics {

    public static FitmentRPStatisticsManager getInstance() {
        return FitmentRPStatisticsManager.FitmentRPStatisticsManagerHolder.instance;
    }

    private static class FitmentRPStatisticsManagerHolder {
        public static FitmentRPStatisticsManager instance = new FitmentRPStatisticsManager();
    }

    public void trackStageA() {
        ThingStatSdk.f().d("thing_4810to3kfmig7byilbzj1zi5iytx7631");
    }

    public void trackStageB() {
        ThingStatSdk.f().d("thing_ncjnu8qa78x11maeqhlqwscn6vzuqi9u");
    }

    public void trackStageC() {
        ThingStatSdk.f().d("thing_ogn6jk8m0x0637ocg73mqxfavvxmzaag");
    }

    public void trackStageD() {
        ThingStatSdk.f().d("thing_4vplzfm5cetu2pdkmw9048mg3w6wwwd1");
    }

    public void trackStageE() {
        ThingStatSdk.f().d("thing_h143mr64nnmurs2b7ienf7149co3lmfk");
    }

    public void trackStageF() {
        ThingStatSdk.f().d("thing_hhucq7dniy6ucfh2b5t8y3nn22wh7xjo");
    }

    /** A moved position that was left unrepaired (status 3 or no device). */
    public void recordUnrepaired() {
        // Unlike the stage methods, the three record methods send readable event names. The text
        // here is the identifier that is sent, so editing it changes the event.
        ThingStatSdk.f().d("fitment_repair_position_unrepaired");
    }

    /** A moved position that was repaired (status 1). */
    public void recordRepaired() {
        ThingStatSdk.f().d("fitment_repair_position_repaired");
    }

    /** Any position moved in the repair room. */
    public void recordMoved() {
        ThingStatSdk.f().d("fitment_repair_position_moved");
    }

    public void trackStageG() {
        ThingStatSdk.f().d("thing_ubmxgroji0qk6pzpjgqxirtm3t8yd2pe");
    }

    /**
     * Null or empty messages are dropped. This method sends the same identifier as trackStageE, so
     * both report under one event, and this one attaches a message map.
     */
    public void trackErrorMessage(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("errorMsg", errorMsg);
        ThingStatSdk.f().e("thing_h143mr64nnmurs2b7ienf7149co3lmfk", hashMmap);
    }

    public void trackErrorMessageAlt(String errorMsg) {
        // There is no emptiness check here, so a null or empty errorMsg is still placed in the map
        // and sent.
        Map<String, Object> hashMmap = new HashMap<String, Object>();
        hashMmap.put("errorMsg", errorMsg);
        ThingStatSdk.f().e("thing_ublawr3kg3dvtu53s89ibvyd36wo8s9i", hashMmap);
    }
}
