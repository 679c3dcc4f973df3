/*
 * Maps a house hid to its configId through one process-wide cache. A lookup first checks the map.
 * On a miss it rebuilds the map from every task record held by the config manager. putConfigId
 * lets callers add entries directly.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigIdFinder {

    /**
     * Entries are only ever added or overwritten, never removed. A null configId loaded from a
     * HouseBean still counts as present, so getConfigId returns null for that hid without
     * rescanning.
     */
    private Map<String, String> configIds = new HashMap<>();

    /**
     * The nested holder class creates the singleton the first time getInstance touches it.
     */
    private static class INSTANCE_HOLDER {
        public static ConfigIdFinder instance = new ConfigIdFinder();
    }

    /**
     * This scans every house in every record and caches all of them, not only the hid asked for.
     * If the hid is not found, nothing is stored for it, so the next call scans again.
     */
    private String loadConfigId(String hid) {
        Collection<FitmentTaskRealmBean> allTaskRealmBeans = NoneNetManagerFactory.getConfigManager().getAllTaskRecords();
        if (allTaskRealmBeans != null && !allTaskRealmBeans.isEmpty()) {
            for (FitmentTaskRealmBean bean : allTaskRealmBeans) {
                FitmentTaskConfigBean configBean = bean.getTaskContent();
                if (configBean != null) {
                    List<HouseBean> houses = configBean.getHouses();
                    if (houses != null && !houses.isEmpty()) {
                        for (HouseBean houseBean : houses) {
                            configIds.put(houseBean.getHid(), houseBean.getConfigId());
                        }
                    }
                }

            }
        }
        return configIds.get(hid);
    }

    public static ConfigIdFinder getInstance() {
        return INSTANCE_HOLDER.instance;
    }

    public String getConfigId(String hid) {
        if (hid == null) {
            return null;
        }

        String configId = null;
        if (configIds.containsKey(hid)) {
            configId = configIds.get(hid);
        } else {
            configId = loadConfigId(hid);
        }
        return configId;
    }

    public void putConfigId(String hid, String configId) {
        // A pair in which either the hid or the configId is null is silently ignored.
        if (hid != null && configId != null) {
            configIds.put(hid, configId);
        }
    }
}
