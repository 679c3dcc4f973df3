/*
 * Runs a once-per-second countdown on an Rx Flowable and reports each remaining value, and then
 * the end, to a registered CountDownCall on the Android main thread. Set the callback before
 * start; cancel disposes the current subscription.
 */
package com.calverex.fitment.free.ui.logic.repair.verifycode.timer

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 发送验证码后倒计时
 */
class SendVerifyCodeTimeCountDown : TimeCountDown {

    private var disposable: Disposable? = null

    private var callback: CountDownCall? = null

    fun setCallback(call: CountDownCall) {
        callback = call
    }

    /**
     * 开始倒计时
     */
    fun start(duration: Long) {
        // For duration 60, intervalRange emits 0 to 59 starting at once, so onTick receives 60
        // down to 1 and never 0, and onComplete follows the last tick.
        disposable =
            Flowable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {callback?.onTick(duration - it) }
                .doOnComplete { callback?.onComplete() }
                .subscribe()
    }

    /**
     * 取消倒计时
     */
    fun cancel() {
        disposable?.dispose()
    }
}
