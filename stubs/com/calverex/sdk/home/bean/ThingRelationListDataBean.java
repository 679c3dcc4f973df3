// Stand-in for the device SDK's ThingRelationListDataBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

import java.util.List;
public class ThingRelationListDataBean {
    private String relation;
    private List<DeviceSortResponseBean> deviceSortResponseBeanList;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<DeviceSortResponseBean> getDeviceSortResponseBeanList() {
        return deviceSortResponseBeanList;
    }

    public void setDeviceSortResponseBeanList(List<DeviceSortResponseBean> deviceSortResponseBeanList) {
        this.deviceSortResponseBeanList = deviceSortResponseBeanList;
    }
}
