/*
 * Carries a page of project tasks, from the homepage list request or from the local cache, with a
 * total record count and a tip text that the repository sets when it serves cached data.
 */
package com.calverex.fitment.home.model.bean;

import androidx.annotation.Keep;

import com.calverex.fitment.base.data.TaskBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ProjectListBean {
    private List<TaskBean> data;

    private String networkTip;
    private int totalRecord;

    public ProjectListBean() {
    }

    public List<TaskBean> getData() {
        // Returns a fresh empty list, which is not stored, when none was set, so callers never see
        // null.
        return data == null ? new ArrayList<>() : data;
    }

    public String getNetworkTip() {
        return networkTip;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<TaskBean> data) {
        this.data = data;
    }

    public void setNetworkTip(String networkTip) {
        this.networkTip = networkTip;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public ProjectListBean(List<TaskBean> data) {
        this.data = data;
    }

    public ProjectListBean(List<TaskBean> data, String networkTip) {
        this.data = data;
        this.networkTip = networkTip;
    }


}
