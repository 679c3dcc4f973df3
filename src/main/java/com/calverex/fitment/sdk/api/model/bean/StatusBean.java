/*
 * Carries a task status code with a free-text remark, and equality and hashing look only at the
 * status code.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.Objects;

public class StatusBean {

    private int taskStatus;
    private String remark;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatusBean)) return false;
        StatusBean bean = (StatusBean) o;
        // The remark is ignored, so beans with taskStatus 2 and remarks "a" and "b" are equal.
        return getTaskStatus() == bean.getTaskStatus();
    }

    public String getRemark() {
        return remark;
    }


    public int getTaskStatus() {
        return taskStatus;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans get the same hash code
        // in sets and maps.
        return Objects.hash(getTaskStatus());
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
