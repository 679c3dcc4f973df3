/*
 * Callback contract for receiving a TaskCommitSucModel event.
 */
package com.calverex.fitment.hotel.task.model;

public interface TaskCommitSucEvent {
    void onEventMainThread(TaskCommitSucModel taskCommitSucModel);
}
