/*
 * Carries two counters as plain ints that start at 0 and are set without checks, so overdueNum may
 * exceed taskTotal.
 */
package com.calverex.fitment.sdk.api.task.bean;

public class TaskTodoBean {

    private int overdueNum;

    private int taskTotal;

    public int getOverdueNum() {
        return overdueNum;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }
}
