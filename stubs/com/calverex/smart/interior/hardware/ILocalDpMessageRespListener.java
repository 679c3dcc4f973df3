// Stand-in for the device SDK's ILocalDpMessageRespListener (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

import com.alibaba.fastjson.JSONObject;

public interface ILocalDpMessageRespListener {
    boolean isDataUpdated(String devId, int sequence);

    boolean isDataUpdated(String devId, int sequence, int type);

    void onLocalDataReceived(String devId, int type, JSONObject data);

    void onLocalDpReceivedError(String devId, String resultCode, String resultDesc);

    void onLocalDpReceivedSuccess(String devId, String dps, long time);

    void onLocalDpSubDeviceReceivedSuccess(String devId, String cid, int type, String dps, long time);

    void onLocalDpZigbeeGroupReceivedSuccess(String devId, String groupId, String dps);

    String getLocalKey(String devId);

    String getLpv(String devId);
}
