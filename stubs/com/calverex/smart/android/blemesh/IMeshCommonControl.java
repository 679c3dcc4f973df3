// Stand-in for the device SDK's IMeshCommonControl (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IMeshCommonControl {
    void publishDps(String nodeId, String pcc, String dps, IResultCallback callback);

    void multicastDps(String localId, String pcc, String dps, IResultCallback callback);

    void querySubDevStatusByLocal(String pcc, String nodeId, IResultCallback callback);
}
