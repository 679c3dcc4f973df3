/*
 * Client for locking and releasing one device within a device group through server requests.
 * tryLock and the callback form of releaseLock each send one request through the shared
 * DeviceGroupLockBusiness and turn its listener into the caller's result callback. The form
 * without a callback hands this instance and both ids to DeviceGroupLockReleaser. onDestroy
 * forwards to the business object, which every request here uses.
 */
package com.calverex.fitment.sdk.activator;

import com.calverex.fitment.sdk.activator.business.DeviceGroupLockBusiness;
import com.calverex.fitment.sdk.api.activator.IThingFitmentDeviceGroupLock;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;


public class ThingFitmentDeviceGroupLock implements IThingFitmentDeviceGroupLock {

    /**
     * Created once per instance and used by every lock and release request until onDestroy.
     */
    private DeviceGroupLockBusiness business;

    public ThingFitmentDeviceGroupLock() {
        business = new DeviceGroupLockBusiness();
    }

    @Override
    public void tryLock(long dgid, String lockDeviceId,final IThingFitmentResultCallback<Boolean> resultCallback) {
        // The callback may be null, in which case the outcome is dropped. On failure the error
        // code and message come from the response. On success the server's Boolean is passed on as
        // received, so it may be null.
        business.tryDeviceLock(dgid, lockDeviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s1) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s1) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
            }
        });
    }

    // 不带回调的释放锁
    @Override
    public void releaseLock(long dgid, String lockDeviceId) {
        // No result reaches the caller from this form; the releaser receives this object itself
        // along with the ids.
        DeviceGroupLockReleaser.releaseLock(this, dgid, lockDeviceId);
    }

    @Override
    public void releaseLock(long dgid, String lockDeviceId,final IThingFitmentResultCallback<Boolean> resultCallback) {
        // Same handling as tryLock: a null callback drops the outcome, and errors carry the
        // response's code and message.
        business.releaseDeviceLock(dgid, lockDeviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s1) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s1) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
