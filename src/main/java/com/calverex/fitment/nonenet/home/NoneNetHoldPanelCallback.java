/*
 * Receives the panel UI download result and records it on the payload. It then waits, off the
 * calling thread, for the latch that the OTA and sub lua downloads count down. After a panel
 * error, an AsyncTask awaits the latch and then always reports failure through ThreadEnv.j().
 * After a success, NoneNetHoldPanelWaitTask is run on ThreadEnv.g(); it awaits the same latch and
 * lets NoneNetHoldPanelResultTask decide. Either way, the result is reported only once both other
 * downloads have finished.
 */
package com.calverex.fitment.nonenet.home;

import android.os.AsyncTask;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.concurrent.CountDownLatch;

class NoneNetHoldPanelCallback implements IResultCallback {

    final NoneNetPayloadBean payload;
    final CountDownLatch latch;
    /**
     * Once the latch opens, failure is reported whatever the other downloads did. If the wait is
     * interrupted, no result is delivered.
     */
    private static void awaitAndNotify(CountDownLatch latch, NoneNetHold.LoadConfigResult result) {
        try {
            latch.await();
            ThreadEnv.j().execute(result::onFailure);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final NoneNetHold hold;
    final NoneNetHold.LoadConfigResult result;

    final boolean shouldJump;

    final TaskBean task;

    NoneNetHoldPanelCallback(NoneNetHold hold, NoneNetPayloadBean payload, CountDownLatch latch, NoneNetHold.LoadConfigResult result, boolean shouldJump, TaskBean task) {
        this.hold = hold;
        this.payload = payload;
        this.latch = latch;
        this.result = result;
        this.shouldJump = shouldJump;
        this.task = task;
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (payload != null) {
            payload.setCompleteCacheUiPanel(false);
        }
        // latch.await blocks, so the wait runs on an AsyncTask thread rather than the callback's
        // thread.
        AsyncTask.execute(() -> awaitAndNotify(latch, result));
    }

    @Override
    public void onSuccess() {
        if (payload != null) {
            payload.setCompleteCacheUiPanel(true);
        }
        // Waiting is handed off because latch.await would block the callback's thread.
        ThreadEnv.g().execute(new NoneNetHoldPanelWaitTask(this));
    }


}
