/*
 * Mutable holder for one area-page notification, with string ids, a page index, a refresh flag, an
 * untyped payload and a notify type. The int constants name the notify types, but setNotifyType
 * accepts any int without checking it against them.
 */
package com.calverex.fitment.free.event.bean;

public class NotifyAreaPage {
    public static final int NOTIFY_MINIMAL_REFRESH = 5;
    public static final int NOTIFY_PULL_REFRESH = 4;
    public static final int NOTIFY_TYPE_ALL = 1;
    public static final int NOTIFY_TYPE_REFRESH = 3;
    public static final int NOTIFY_TYPE_SINGLE = 0;
    public static final int NOTIFY_TYPE_SINGLE_WITH_POSITION_ID = 2;
    private String areaId;
    /**
     * A boxed Boolean, so getRefresh returns null until setRefresh is called, and unboxing that
     * result without a check would throw.
     */
    private Boolean isRefresh;
    private Object object;
    private int pageIndex;
    private String positionId;
    /**
     * Starts at 1, the value of NOTIFY_TYPE_ALL, until setNotifyType changes it.
     */
    private int notifyType = 1;

    public String getAreaId() {
        return areaId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public Object getObject() {
        return object;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getPositionId() {
        return positionId;
    }

    public Boolean getRefresh() {
        return isRefresh;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setRefresh(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
