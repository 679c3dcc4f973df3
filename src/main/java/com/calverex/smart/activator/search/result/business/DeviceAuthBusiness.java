package com.calverex.smart.activator.search.result.business;

import com.calverex.smart.activator.search.result.bean.AmLockOfflineDpBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

/**
 * Cloud requests about a just-added lock's authorisation.
 */
public class DeviceAuthBusiness extends Business {

    /** The offline-code dp of a lock in a home. */
    public void getLockOfflineDp(String homeId, String devId, ResultListener<AmLockOfflineDpBean> listener) {
        ApiParams params = new ApiParams("thing.m.device.lock.offline.dp.get", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("devId", devId);
        asyncRequest(params, AmLockOfflineDpBean.class, listener);
    }
}
