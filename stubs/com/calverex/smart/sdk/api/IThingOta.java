// Stand-in for the device SDK's IThingOta (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IThingOta {
    void getOtaInfo(IGetOtaInfoCallback callback);

    void setOtaListener(IOtaListener listener);

    void startOta();

    void onDestroy();
}
