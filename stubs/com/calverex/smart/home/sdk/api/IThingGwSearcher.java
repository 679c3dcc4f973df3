// Stand-in for the device SDK's IThingGwSearcher (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingGwSearcher {
    void registerGwSearchListener(IGwSearchListener listener);

    void unRegisterGwSearchListener();
}
