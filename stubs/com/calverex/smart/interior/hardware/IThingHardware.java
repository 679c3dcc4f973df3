// Stand-in for the device SDK's LAN gateway channel (com.calverex.smart.interior.hardware.IThingHardware).
package com.calverex.smart.interior.hardware;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingHardware {
    void control(ThingLocalControlBean bean, IResultCallback callback);

    void control(String gwId, int type, byte[] data, IResultCallback callback);

    void normalControl(ThingLocalNormalControlBean bean, IResultCallback callback);

    void lanGwUpdate(String gwId, String pro, IResultCallback callback);

    void addOnParsePkgFrameChangeListener(IParsePkgFrameListener listener);

    void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener listener);

    void setDevLocalOnlineStatusListener(ILocalOnlineStatusListener listener);

    void setDevDpMessageListener(ILocalDpMessageRespListener listener);

    void addHgw(HgwBean bean);

    void putHgwBean(String gwId, HgwBean bean);

    HgwBean getDevId(String gwId);

    void removeHgwFromMonitorService(String gwId);


    void deleteDev(String devId);
}
