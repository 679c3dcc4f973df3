/*
 * Pairs one building label with a list of unit labels; the list is stored and returned as the same
 * reference, so it may be null or shared.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;

public class UnitBean {

    private String building;
    private List<String> units;

    public String getBuilding() {
        return building;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setUnits(List<String> units) {
        this.units = units;
    }
}
