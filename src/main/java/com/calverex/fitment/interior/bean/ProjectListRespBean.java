/*
 * Holds a list of ProjectRespBean entries together with a total record count.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;

public class ProjectListRespBean {

    private List<ProjectRespBean> data;
    /**
     * Stored apart from data; nothing here keeps it equal to the list's size.
     */
    private int totalRecord;

    public List<ProjectRespBean> getData() {
        return data;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setData(List<ProjectRespBean> data) {
        this.data = data;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
