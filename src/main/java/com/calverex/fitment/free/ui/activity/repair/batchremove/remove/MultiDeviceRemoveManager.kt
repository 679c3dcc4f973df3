/*
 * Removes a batch of devices at once, reporting each outcome and then a final summary.
 * `removeDevices` clears the previous results and starts one DeviceRemoveManager removal per id.
 * Each removal callback records its id in a shared list and counts down a latch sized to the
 * batch. A task on `ThreadEnv.g()` blocks on that latch and then hands `notifyResult` to
 * `ThreadEnv.j()`. `notifyResult` delivers the failed list, the success list and the counts, in
 * that order. The lists belong to the instance, so a new batch started before the previous summary
 * is delivered overwrites its results.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.remove

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import java.util.concurrent.CountDownLatch

class MultiDeviceRemoveManager {

    private val tag = "MultiDeviceRemoveManager"

    private var callback: DeviceRemoveResult? = null
    private lateinit var items: List<String>

    private val removeManager = DeviceRemoveManager()

    /**
     * Ids with no device bean go into neither list, so the counts can total less than the batch
     * size. For example, with three ids where one is unknown and two succeed, `onFinished(2, 0)`
     * is reported.
     */
    private val failedItems = arrayListOf<String>()
    private val successItems = arrayListOf<String>()


    private fun awaitAndNotify(
        countDownLatch: CountDownLatch,
        callback: DeviceRemoveResult
    ) {
        try {
            // Blocks this background thread until every id has counted down. If the wait is
            // interrupted, the exception is only printed and `notifyResult` does not run.
            countDownLatch.await()
            ThreadEnv.j().execute {
                notifyResult(callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyResult(
        callback: DeviceRemoveResult
    ) {
        // The summary calls arrive in this order: failed ids, successful ids, then the counts.
        callback.onFailedItems(failedItems)
        callback.onSuccessItems(successItems)
        callback.onFinished(successItems.size, failedItems.size)
    }


    fun removeDevices(
        deviceIds: List<String>,
        callback: DeviceRemoveResult
    ) {
        // An empty list returns at once and triggers no callback, not even `onFinished`.
        if (deviceIds.isEmpty()) return

        items = deviceIds
        this.callback = callback

        //清除上一次的删除结果缓存，避免影响统计展示
        successItems.clear()
        failedItems.clear()

        // The latch must reach zero exactly once per id, whether through the skip below or one of
        // the two removal callbacks. For example, four ids create a latch of four.
        val countDownLatch = CountDownLatch(items.size)
        items.forEach { deviceId ->
            val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)
            // An id with no device bean counts down without being recorded or reported through
            // `onItemRemoved`.
            val devId = deviceBean?.devId ?: run {
                countDownLatch.countDown()
                return@forEach
            }
            // The logs record the thread each callback runs on. `onItemRemoved` fires from that
            // thread, before the summary.
            removeManager.removeDevice(devId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.i(tag, "device remove error on thread: ${Thread.currentThread().name} and error message: $error")
                    callback.onItemRemoved(false, deviceId)
                    failedItems.add(deviceId)
                    countDownLatch.countDown()
                }

                // This is also reached when DeviceRemoveManager found no device or mesh instance,
                // so such ids land in `successItems`.
                override fun onSuccess() {
                    L.i(
                        tag,
                        "device remove success on thread: ${Thread.currentThread().name} and device id: $deviceId"
                    )
                    callback.onItemRemoved(true, deviceId)
                    successItems.add(deviceId)
                    countDownLatch.countDown()
                }

            })
        }
        // The wait runs off the caller's thread, so `removeDevices` returns immediately.
        ThreadEnv.g().execute {
            awaitAndNotify(countDownLatch, callback)
        }
    }

    /**
     * Receives one `onItemRemoved` call per removed or failed id, then the three summary calls
     * once the whole batch has finished.
     */
    interface DeviceRemoveResult {
        /**
         * @param taskStatus if false means delete failed
         */
        fun onItemRemoved(taskStatus: Boolean, target: String)
        fun onFailedItems(failItems: ArrayList<String>)
        fun onSuccessItems(successItems: ArrayList<String>)
        fun onFinished(successCount: Int, failCount: Int)
    }
}
