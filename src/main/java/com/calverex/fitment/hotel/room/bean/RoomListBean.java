/*
 * One place, with an id, a name and its list of positions. `HotelRoomDetailBean` holds these as
 * its device list, grouping the room's devices by place.
 */
package com.calverex.fitment.hotel.room.bean;

import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.sdk.api.base.ApiMark;

import java.util.List;

public class RoomListBean implements ApiMark {

    private String placeId;
    private String placeName;
    private List<PositionsBean> positions;

    public RoomListBean() {
    }

    /**
     * Sets only the name. The id and positions remain null until their setters run.
     */
    public RoomListBean(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public List<PositionsBean> getPositions() {
        // Returns the stored list, which may be null.
        return positions;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPositions(List<PositionsBean> positions) {
        this.positions = positions;
    }

    @Override
    public String toString() {
        // Prints each field. For the positions it uses the list's own `toString`, so a null list
        // prints as "null".
        return "RoomListBean{" +
                "placeId='" + placeId + '\'' +
                ", placeName='" + placeName + '\'' +
                ", positions=" + positions +
                '}';
    }
}
