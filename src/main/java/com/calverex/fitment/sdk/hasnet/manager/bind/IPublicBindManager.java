/*
 * Server operations that BindManager delegates to. bindDevice and unbindDevice report
 * asynchronously through Business.ResultListener. toBindBean turns a DeviceBean into the
 * DeviceBindBean that listeners receive.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IPublicBindManager {

    void bindDevice(DeviceBean bean, Business.ResultListener<Boolean> resultListener);

    void unbindDevice(String devId, Business.ResultListener<Boolean> resultListener);

    DeviceBindBean toBindBean(DeviceBean device);

}
