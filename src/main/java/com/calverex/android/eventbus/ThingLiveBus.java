package com.calverex.android.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * An event bus of named {@link ThingLiveData} channels. {@link #with} gives the channel of a key;
 * {@link #of} gives an event interface whose methods each return the channel named after the
 * interface and method.
 */
public class ThingLiveBus {

    private static final Map<String, ThingLiveData<?>> CHANNELS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> ThingLiveData<T> with(String key, Class<T> type) {
        ThingLiveData<?> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new ThingLiveData<T>();
            CHANNELS.put(key, channel);
        }
        return (ThingLiveData<T>) channel;
    }

    public static ThingLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public static <E> E of(final Class<E> eventInterface) {
        return (E) Proxy.newProxyInstance(eventInterface.getClassLoader(), new Class<?>[]{eventInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(eventInterface, proxy, method, args);
                    }
                    return with(eventInterface.getName() + "." + method.getName(), Object.class);
                });
    }

    private static Object objectMethod(Class<?> type, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return type.getName() + "$LiveBusProxy";
        }
    }
}
