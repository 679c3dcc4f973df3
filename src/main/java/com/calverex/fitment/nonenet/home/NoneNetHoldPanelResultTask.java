/*
 * Decides the outcome after a successful panel download once both other downloads have finished. A
 * missing payload or pending OTA gives failure. Otherwise it reports success and opens the task
 * screen when asked.
 */
package com.calverex.fitment.nonenet.home;

class NoneNetHoldPanelResultTask implements Runnable {

    final NoneNetHoldPanelWaitTask waitTask;

    NoneNetHoldPanelResultTask(NoneNetHoldPanelWaitTask waitTask) {
        this.waitTask = waitTask;
    }

    @Override
    public void run() {
        // The sub lua flag is not consulted, so a failed sub lua download alone still yields
        // success.
        if (waitTask.callback.payload == null || waitTask.callback.payload.isNeedDownloadOta()) {
            waitTask.callback.result.onFailure();
        } else {
            waitTask.callback.result.onSuccess();
            if (waitTask.callback.shouldJump) {
                waitTask.callback.hold.jumpToTaskActivity(waitTask.callback.task);
            }
        }
    }

}
