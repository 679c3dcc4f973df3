/*
 * Plain holder pairing a record id with an integer status code. The fields stay null and 0 until
 * set.
 */
package com.calverex.fitment.hotel.task.bean;

public class TaskStatusBean {
    private String recordId;
    private int status;

    public String getRecordId() {
        return recordId;
    }

    public int getStatus() {
        return status;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
