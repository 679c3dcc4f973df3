package com.calverex.fitment.sdk.bean;

import java.util.List;
import java.util.Map;

/**
 * Holds reasonMap, a list of maps from string keys to ThingFitmentStatusBean entries. The field is
 * public, so it can be set without the setter.
 */
public class ThingFitmentStatusMapBean {
    public List<Map<String, ThingFitmentStatusBean>> reasonMap;

    public List<Map<String, ThingFitmentStatusBean>> getReasonMap() {
        return reasonMap;
    }

    public void setReasonMap(List<Map<String, ThingFitmentStatusBean>> reasonMap) {
        this.reasonMap = reasonMap;
    }
}
