/*
 * Immutable pairing of a display name with an integer status code, both fixed at construction and
 * exposed only through getters.
 */
package com.calverex.fitment.home.model.bean;

public class TaskStatusBean {

    private String statusName;
    private int status;

    public TaskStatusBean(String statusName, int status) {
        this.statusName = statusName;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
