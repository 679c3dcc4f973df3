/*
 * Groups the task type, status, page number and page size of a projects query as ints with plain
 * getters and setters.
 */
package com.calverex.fitment.sdk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ThingFitmentProjectsParamsBean implements Serializable {
    private int taskType;
    private int status;
    /**
     * Both paging fields read 0 until set; the bean gives no other default and checks no range.
     */
    private int pageNum;
    private int pageSize;


    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
