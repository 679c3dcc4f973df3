// Stand-in for the device SDK's MQTT channel: the cloud's pushed messages (CloudServer.push) reach the registered listeners on the main looper.
package com.calverex.standin;

import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MqttChannel {
    private static final MqttChannel INSTANCE = new MqttChannel();
    private final List<IThingMqttInterceptListener> listeners = new CopyOnWriteArrayList<>();

    public static MqttChannel get() {
        return INSTANCE;
    }

    public void registerMqttRetainChannelListener(IThingMqttInterceptListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterMqttRetainChannelListener(IThingMqttInterceptListener listener) {
        listeners.remove(listener);
    }

    /** Delivers one pushed message: listeners that intercept it stop it from going further. */
    public void push(MqttMessageBean message) {
        Main.post(() -> {
            for (IThingMqttInterceptListener listener : listeners) {
                if (listener.onMessageIntercept(message)) {
                    return;
                }
                listener.onMessageReceived(message);
            }
        });
    }
}
