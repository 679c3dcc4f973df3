/*
 * Event carrying one id fixed at construction and read back with getCommitId.
 */
package com.calverex.fitment.hotel.task.model;

public class TaskCommitSucModel {

    private String commitId;

    public TaskCommitSucModel(String commitId) {
        this.commitId = commitId;
    }

    public String getCommitId() {
        return commitId;
    }
}
