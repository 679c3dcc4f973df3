/*
 * Takes and releases a lock on a sub-device by group id and gateway id, reporting Boolean results
 * to a callback; onDestroy ends use of the lock object.
 */
package com.calverex.fitment.sdk.api.activator;

import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

public interface IThingFitmentDeviceGroupLock {
    /**
     * 释放锁
     */
    void releaseLock(long gid, String gwId);

    /**
     * 释放锁
     */
    void releaseLock(long gid, String gwId,IThingFitmentResultCallback<Boolean> callback);

    /**
     * 尝试加锁
     */
    void tryLock(long gid, String gwId,IThingFitmentResultCallback<Boolean> callback);

    /**
     * 销毁使用
     */
    void onDestroy();
}
