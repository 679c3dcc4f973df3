/*
 * Int codes for a task's sync state: 1 and 2 select the unsynced and synced labels, while 0 hides
 * the label.
 */
package com.calverex.fitment.nonenet.task.bean;

public class SubTaskSyncStatus {

    // 初始化状态，不需要展示任何状态
    public static final int TASK_SYNC_STATUS_INIT = 0;

    // 未同步到大排线
    public static final int TASK_SYNC_STATUS_UN_SYNC = 1;

    // 已同步到大排线
    public static final int TASK_SYNC_STATUS_SYNC = 2;

}
