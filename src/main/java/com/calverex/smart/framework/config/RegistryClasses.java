package com.calverex.smart.framework.config;

import android.util.Log;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates the registry's classes. The registry also names parts of the larger app that this
 * program does not hold; each is declared here as an abstract class with nothing in it, so it
 * is never created: instance() gives null for it, and for anything not of the wanted type.
 * Modules and event handlers are created once and shared.
 */
public final class RegistryClasses {

    private static final String TAG = "RegistryClasses";
    private static final Map<Class<?>, Object> SHARED = new ConcurrentHashMap<>();

    private RegistryClasses() {
    }

    /** True when the class is one this program holds (not an absent part's declaration). */
    public static boolean isPresent(Class<?> clazz) {
        return clazz != null && !Modifier.isAbstract(clazz.getModifiers()) && !clazz.isInterface();
    }

    /** A new instance of the class as the wanted type, or null for an absent part. */
    public static <T> T create(Class<?> clazz, Class<T> type) {
        if (!isPresent(clazz) || !type.isAssignableFrom(clazz)) {
            Log.i(TAG, "not held in this program: " + clazz);
            return null;
        }
        try {
            return type.cast(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + clazz.getName(), e);
            return null;
        }
    }

    /** The one shared instance of the class, created on first use; null for an absent part. */
    public static <T> T shared(Class<?> clazz, Class<T> type) {
        Object instance = clazz == null ? null : SHARED.get(clazz);
        if (instance == null) {
            T created = create(clazz, type);
            if (created == null) {
                return null;
            }
            instance = SHARED.putIfAbsent(clazz, created);
            if (instance == null) {
                instance = created;
            }
        }
        return type.isInstance(instance) ? type.cast(instance) : null;
    }
}
