// Stand-in for the device SDK's IThingLightningActivator (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingLightningActivator {
    void startSearch(java.util.List<String> devIds, long timeout, long searchTime, java.util.function.Consumer<com.calverex.smart.home.sdk.bean.LightningSearchBean> listener);

    void stopSearch();
}
