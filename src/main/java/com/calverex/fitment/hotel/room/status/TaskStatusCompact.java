/*
 * Holds the status query helper and the contract for the task-finished callback.
 */
package com.calverex.fitment.hotel.room.status;

public class TaskStatusCompact {
    TaskStatusBusiness business;

    public interface TaskStatusCallback {
        void onTaskFinished();
    }
}
