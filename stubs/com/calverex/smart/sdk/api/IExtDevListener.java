// Stand-in for the device SDK's IExtDevListener (outside code, members as the app calls them): a device listener that hears dps with their source.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DpsInfoBean;

public interface IExtDevListener extends IDevListener {
    void onDpUpdate(String devId, DpsInfoBean dpsInfoBean);

    @Override
    default void onDpUpdate(String devId, String dpStr) {
        DpsInfoBean bean = new DpsInfoBean();
        bean.setDps(dpStr);
        onDpUpdate(devId, bean);
    }
}
