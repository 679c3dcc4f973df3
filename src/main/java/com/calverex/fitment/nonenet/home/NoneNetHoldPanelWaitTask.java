/*
 * Blocks until the OTA and sub lua callbacks have both counted down the shared latch, then runs
 * NoneNetHoldPanelResultTask on ThreadEnv.j().
 */
package com.calverex.fitment.nonenet.home;

import com.calverex.smart.asynclib.schedulers.ThreadEnv;

class NoneNetHoldPanelWaitTask implements Runnable {

    final NoneNetHoldPanelCallback callback;

    NoneNetHoldPanelWaitTask(NoneNetHoldPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.latch.await();
            ThreadEnv.j().execute(new NoneNetHoldPanelResultTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
