/*
 * Calls native plugin methods by reflection and keeps one static table of fallback callback pairs
 * per TUNIContext. setChannelCallbacks fills the table, invokeMethod falls back on it when a call
 * brings no callbacks of its own, and onContainerRelease clears it together with the context's
 * plugins. Both invoke paths run pluginClass, findMethod and arguments, then get the instance from
 * TUNIModuleManager; reflection failures and runtime exceptions come back as TUNIPluginError
 * results instead of being thrown.
 */
package com.calverex.android.universal.apimanager;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a container's call (module, method, JSON params) into the call of the plugin's method:
 * the plugin class is com.calverex.smart.plugin.&lt;module lower case&gt;.&lt;module&gt;; an
 * asynchronous method takes (params bean, success callback, failure callback) or the two
 * callbacks; a synchronous one takes the params bean or nothing and its result goes back as JSON.
 * Lifecycle calls reach every plugin made for the context.
 */
final class TUNIMethodCallProxy {

    /**
     * Every access holds this map's lock; keys match by identity, since TUNIContext keeps Object's
     * equals and hashCode.
     */
    private static final Map<TUNIContext, ITUNIChannelCallback[]> CHANNEL_CALLBACKS = new HashMap<>();

    private TUNIMethodCallProxy() {
    }

    static Class<?> pluginClass(String module) throws ClassNotFoundException {
        // Locale.CHINA keeps the lower-casing independent of the device locale; for example module
        // "Camera" gives com.calverex.smart.plugin.camera.Camera.
        return Class.forName(String.format("com.calverex.smart.plugin.%s.%s", module.toLowerCase(Locale.CHINA), module));
    }

    /**
     * Returns the first public method, inherited ones included, with that name and a fitting
     * shape, or null; among several fitting overloads the pick follows getMethods order, which is
     * unspecified.
     */
    private static Method findMethod(Class<?> clazz, String name, boolean async) {
        for (Method candidate : clazz.getMethods()) {
            if (!candidate.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = candidate.getParameterTypes();
            int callbacks = 0;
            for (Class<?> type : types) {
                if (ITUNIChannelCallback.class.isAssignableFrom(type)) {
                    callbacks++;
                }
            }
            // Async needs exactly two callback-typed parameters and at most one other; sync needs
            // no callback and at most one parameter.
            if (async ? callbacks == 2 && types.length <= 3 : callbacks == 0 && types.length <= 1) {
                return candidate;
            }
        }
        return null;
    }

    private static Object[] arguments(Method method, String params, Object... callbacks) {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        // first counts the slots before the callbacks: async (Bean, cb, cb) gives 3-2=1 and (cb,
        // cb) gives 0; sync (Bean) gives 1-0=1 and () gives 0.
        int first = types.length - callbacks.length;
        if (first == 1) {
            // Null or empty params pass a null bean instead of parsing.
            args[0] = TextUtils.isEmpty(params) ? null : JSON.parseObject(params, types[0]);
        }
        System.arraycopy(callbacks, 0, args, first, callbacks.length);
        return args;
    }

    static void invokeMethod(TUNIContext context, String module, String method, String params, ITUNIChannelCallback callback, ITUNIChannelCallback activityResultCallback) {
        ITUNIChannelCallback[] channel;
        synchronized (CHANNEL_CALLBACKS) {
            channel = CHANNEL_CALLBACKS.get(context);
        }
        // Callbacks given with the call win over the pair from setChannelCallbacks; a null failure
        // callback means the errors below are dropped, as TUNIResultUtil skips null callbacks.
        ITUNIChannelCallback success = callback != null ? callback : channel == null ? null : channel[0];
        ITUNIChannelCallback failure = activityResultCallback != null ? activityResultCallback : channel == null ? null : channel[1];
        try {
            Class<?> clazz = pluginClass(module);
            Method target = findMethod(clazz, method, true);
            if (target == null) {
                TUNIResultUtil.callbackErrorWithMessage(failure, TUNIPluginError.PLUGIN_METHOD_NOT_FOUND, "-1", module + "." + method);
                return;
            }
            // Made on the first call for this context and module, through its (TUNIContext)
            // constructor.
            Object plugin = TUNIModuleManager.getInstance().getPlugin(context, module, clazz);
            target.invoke(plugin, arguments(target, params, success, failure));
        } catch (ClassNotFoundException e) {
            TUNIResultUtil.callbackErrorWithMessage(failure, TUNIPluginError.PLUGIN_METHOD_NOT_FOUND, "-1", module);
        } catch (InvocationTargetException e) {
            // Reports what the plugin method itself threw rather than the reflection wrapper.
            TUNIResultUtil.callbackErrorWithMessage(failure, TUNIPluginError.PLUGIN_INVOKE_FAIL, "-1", String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Catches the rest, such as NoSuchMethodException for a plugin without a (TUNIContext)
            // constructor or a fastjson parse error from arguments.
            TUNIResultUtil.callbackErrorWithMessage(failure, TUNIPluginError.PLUGIN_INVOKE_FAIL, "-1", String.valueOf(e));
        }
    }

    static String invokeSync(TUNIContext context, String module, String method, String params) {
        ThingPluginResult result;
        try {
            Class<?> clazz = pluginClass(module);
            Method target = findMethod(clazz, method, false);
            if (target == null) {
                result = TUNIResultUtil.errorResultWithMessage(TUNIPluginError.PLUGIN_METHOD_NOT_FOUND, "-1", module + "." + method);
            } else {
                Object plugin = TUNIModuleManager.getInstance().getPlugin(context, module, clazz);
                Object value = target.invoke(plugin, arguments(target, params));
                // A returned ThingPluginResult goes out as is; any other value, null from a void
                // method included, is wrapped as success data.
                result = value instanceof ThingPluginResult ? (ThingPluginResult) value : TUNIResultUtil.successResult(value);
            }
        } catch (ClassNotFoundException e) {
            result = TUNIResultUtil.errorResultWithMessage(TUNIPluginError.PLUGIN_METHOD_NOT_FOUND, "-1", module);
        } catch (InvocationTargetException e) {
            result = TUNIResultUtil.errorResultWithMessage(TUNIPluginError.PLUGIN_INVOKE_FAIL, "-1", String.valueOf(e.getCause()));
        } catch (ReflectiveOperationException | RuntimeException e) {
            result = TUNIResultUtil.errorResultWithMessage(TUNIPluginError.PLUGIN_INVOKE_FAIL, "-1", String.valueOf(e));
        }
        return JSON.toJSONString(result);
    }

    /**
     * Replaces any pair stored earlier for the context.
     */
    static void setChannelCallbacks(TUNIContext context, ITUNIChannelCallback callback, ITUNIChannelCallback activityResultCallback) {
        synchronized (CHANNEL_CALLBACKS) {
            CHANNEL_CALLBACKS.put(context, new ITUNIChannelCallback[]{callback, activityResultCallback});
        }
    }

    static void onActivityResult(TUNIContext context, int requestCode, int resultCode, Intent data) {
        // Iterates a copy from getPlugins, so only plugins already made for the context are told;
        // the other lifecycle calls below work the same way.
        for (ThingBaseUniPlugin plugin : TUNIModuleManager.getInstance().getPlugins(context)) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    static void onRequestPermissionsResult(TUNIContext context, int requestCode, String[] permissions, int[] grantResults) {
        for (ThingBaseUniPlugin plugin : TUNIModuleManager.getInstance().getPlugins(context)) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    static void onContainerDestroy(TUNIContext context) {
        for (ThingBaseUniPlugin plugin : TUNIModuleManager.getInstance().getPlugins(context)) {
            plugin.onContainerDestroy();
        }
    }

    static void onContainerPause(TUNIContext context) {
        for (ThingBaseUniPlugin plugin : TUNIModuleManager.getInstance().getPlugins(context)) {
            plugin.onContainerPause();
        }
    }

    static void onContainerResume(TUNIContext context) {
        for (ThingBaseUniPlugin plugin : TUNIModuleManager.getInstance().getPlugins(context)) {
            plugin.onContainerResume();
        }
    }

    static void onContainerRelease(TUNIContext context) {
        // No plugin hook runs here; a later call on this context makes a fresh plugin and finds no
        // stored callbacks.
        TUNIModuleManager.getInstance().release(context);
        synchronized (CHANNEL_CALLBACKS) {
            CHANNEL_CALLBACKS.remove(context);
        }
    }
}
