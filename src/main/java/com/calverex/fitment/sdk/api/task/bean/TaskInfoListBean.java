/*
 * Wraps a list of TaskBean under a data field, a serializable holder whose getter and setter hand
 * out and keep the same list reference.
 */
package com.calverex.fitment.sdk.api.task.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskInfoListBean implements Serializable {
    private List<com.calverex.fitment.base.data.TaskBean> data;

    public List<com.calverex.fitment.base.data.TaskBean> getData() {
        return data;
    }

    public void setData(List<com.calverex.fitment.base.data.TaskBean> data) {
        this.data = data;
    }

}
