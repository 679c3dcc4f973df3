// Stand-in for the device SDK's IThingGateway (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IThingGateway {
    void registerSubDevListener(ISubDevListener listener);

    void unRegisterSubDevListener();
}
