// Stand-in for the device SDK's IDevDpUpdateListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DpsInfoBean;

public interface IDevDpUpdateListener extends IExtDevListener {
    void onDpUpdate(String devId, DpsInfoBean dpsInfoBean);
}
