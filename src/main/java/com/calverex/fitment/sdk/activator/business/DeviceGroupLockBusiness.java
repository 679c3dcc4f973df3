/*
 * Wraps two session-bound calls, one that tries to take and one that releases a lock on a
 * sub-device named by gateway id within group gid, each handing a Boolean to the listener
 * asynchronously.
 */
package com.calverex.fitment.sdk.activator.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class DeviceGroupLockBusiness extends Business {
    public void releaseDeviceLock(long gid, String gwId,ResultListener<Boolean> listener){
        ThingApiParams params = new ApiParams("thing.m.sub.device.lock.release", "1.0");
        params.setSessionRequire(true);
        params.putPostData("gwId", gwId);
        // The group id goes in as a request parameter through setGid, while gwId travels in the
        // post body.
        params.setGid(gid);
        asyncRequest(params, Boolean.class, listener);
    }

    public void tryDeviceLock(long gid, String gwId,ResultListener<Boolean> listener){
        ThingApiParams params = new ApiParams("thing.m.sub.device.lock.try", "1.0");
        params.setSessionRequire(true);
        params.putPostData("gwId", gwId);
        params.setGid(gid);
        asyncRequest(params, Boolean.class, listener);
    }
}
