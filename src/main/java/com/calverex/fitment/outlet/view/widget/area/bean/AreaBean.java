/*
 * Plain data holder for one area entry: its id, display name, parent's id and a flag saying
 * whether more entries follow. Values are stored and returned unchecked. The flag is a boxed
 * Boolean, so getHasMore returns null when never set, and unboxing it into a boolean would then
 * throw.
 */
package com.calverex.fitment.outlet.view.widget.area.bean;

import androidx.annotation.Keep;

/**
 * <p>
 * 区域</br>
 *
 */
@Keep
public class AreaBean {

    /**
     * 是否还有更多
     */
    private Boolean hasMore;
    /**
     * id
     */
    private String locationId;

    /**
     * 名称
     */
    private String locationName;

    /**
     * 父级ID
     */
    private String parentId;

    public Boolean getHasMore() {
        return hasMore;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
