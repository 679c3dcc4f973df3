/*
 * Map key built from a config id and a house id; two keys are equal when both strings match.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import android.text.TextUtils;

import java.util.Objects;

public class LocalMapKey {
    private String configId;
    private String houseId;

    public LocalMapKey(String configId, String houseId) {
        this.configId = configId;
        this.houseId = houseId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMapKey)) return false;
        LocalMapKey key = (LocalMapKey) o;
        // TextUtils.equals treats two nulls as equal, so keys with null ids can match each other;
        // Objects.hash also accepts nulls and stays consistent with this.
        return TextUtils.equals(getConfigId(), key.getConfigId()) && TextUtils.equals(getHouseId(), key.getHouseId());
    }

    public String getConfigId() {
        return configId;
    }

    public String getHouseId() {
        return houseId;
    }

    @Override
    public int hashCode() {

        return Objects.hash(getConfigId(), getHouseId());
    }

    /**
     * Both setters change fields that equals and hashCode read, so changing a key already stored
     * in a HashMap makes that entry unreachable by lookup.
     */
    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
