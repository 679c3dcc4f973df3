// Stand-in for the device SDK's IThingMqttInterceptListener (outside code, members as the app calls them).
package com.calverex.smart.android.mqtt;

public interface IThingMqttInterceptListener {
    default boolean onMessageIntercept(MqttMessageBean messageBean) {
        return false;
    }

    default void onMessageReceived(MqttMessageBean messageBean) {
    }
}
