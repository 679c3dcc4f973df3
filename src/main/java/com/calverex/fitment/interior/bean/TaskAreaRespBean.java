/*
 * Groups a place id and name with the list of TaskPositionRespBean entries under it.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;

public class TaskAreaRespBean {
    private String placeId;
    private String placeName;
    /**
     * Null until setPositions is called; the getter returns the stored list itself.
     */
    private List<TaskPositionRespBean> positions;

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public List<TaskPositionRespBean> getPositions() {
        return positions;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPositions(List<TaskPositionRespBean> positions) {
        this.positions = positions;
    }
}
