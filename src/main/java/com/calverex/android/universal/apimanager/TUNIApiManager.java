package com.calverex.android.universal.apimanager;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.android.eventbus.ThingLiveData;
import com.calverex.android.universal.apimanager.util.TUNIChannelCallbackWrapper;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.anno.MethodInfo;
import com.calverex.smart.base.utils.ThingFileUtils;
import com.calverex.smart.base.utils.ThingPathUtils;
import com.calverex.utilscore.logger.ThingLogUtil;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The API manager provides several interfaces for processing the method calls of
 * native plugins.
 */

public class TUNIApiManager {

    /**
     * The call proxy class method, which is converted into the plugin class method
     * @param context The container context
     * @param module Plugin name
     * @param method Plugin method name
     * @param params Parameters
     * @param callback Callback
     * @param activityResultCallback Second callback
     */
    public static void invokeMethod(TUNIContext context, String module, String method, String params, ITUNIChannelCallback callback, ITUNIChannelCallback activityResultCallback){
        // Each callback gets its own wrapper built from the same context, module, method and
        // params, so both carry the identity of this call.
        TUNIMethodCallProxy.invokeMethod(context, module, method, params, new TUNIChannelCallbackWrapper(context, module, method, params, callback), new TUNIChannelCallbackWrapper(context, module, method, params, activityResultCallback));
    }

    /**
     * The native calls the dynamic plugin's synchronous methods
     * @param context The container context
     * @param module Plugin name
     * @param method Plugin method name
     * @param params Parameters
     * @return The call result
     */
    public static String invokeSync(TUNIContext context, String module, String method, String params){
        return TUNIMethodCallProxy.invokeSync(context, module, method, params);
    }

    /**
     * Get the supported methods of plugins
     * @param clazz Plugin class
     * @return The methods declared by its interfaces
     */
    private static List<Method> getPluginMethods(Class<?> clazz){
        // Only interfaces the class itself implements are scanned. Superinterfaces and interfaces
        // of superclasses are skipped, so a method declared only there is never matched.
        List<Method> methods = new ArrayList<>();
        for (Class<?> anInterface : clazz.getInterfaces()) {
            Method[] declaredMethods = anInterface.getDeclaredMethods();
            methods.addAll(Arrays.asList(declaredMethods));
        }
        return methods;
    }

    /**
     * Resolve the payload class of a live data type argument
     * @param type The type argument
     * @return The matching class
     */
    private static Class<?> toPayloadClass(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    /**
     * Set the callbacks after the plugin is called
     * @param context The container context
     * @param callback The callback after invoking the plugin
     * @param activityResultCallback Second callback
     */
    public static void setChannelCallbacks(TUNIContext context, ITUNIChannelCallback callback, ITUNIChannelCallback activityResultCallback) {
        TUNIMethodCallProxy.setChannelCallbacks(context, callback, activityResultCallback);
    }

    /**
     * Create a local call proxy object
     * @param api The object class to be proxied
     * @param pluginNames All plugin component names
     * @param context The container context
     * @param <T> The object class to be proxied
     * @return The created proxy object
     */
    public static <T> T createApiProxy(TUNIContext context, Class<T> api, List<String> pluginNames) {
        // Registration happens once per proxy created for this context; onContainerRelease does
        // the matching unregister.
        TUNINativeEventManager.getInstance().register(context);
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Plugins are tried in list order, and the first one whose interface declares an
                // equal Method handles the call. An empty list goes straight to the fallback
                // string.
                for (String name : pluginNames) {
                    // This test does not depend on name, so it is settled on the first pass
                    // through the loop.
                    if (method.getReturnType() == ThingLiveData.class){
                        // Methods returning ThingLiveData are served from the live bus
                        MethodInfo info = method.getAnnotation(MethodInfo.class);
                        String data = null;
                        // Only a call with exactly one argument adds a key suffix; no arguments or
                        // several leave it off.
                        if (args != null && 1 == args.length){
                            data = String.valueOf(args[0]);
                        }

                        // The method must carry MethodInfo, or info is null here. With context
                        // hash 42, className "Dev", method "status" and argument 7, the key is
                        // "42_Dev.status7". The hash ties the key to one container.
                        return ThingLiveBus.with(String.format("%s_%s.%s%s", context.hashCode(), info.className(), method.getName(), data == null ? "":data), toPayloadClass(((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]));
                    }

                    // A fixed locale keeps lowercasing independent of the device locale, such as
                    // Turkish dotted and dotless i. Name "Camera" loads
                    // com.calverex.smart.plugin.camera.Camera, and a missing class throws out of
                    // invoke.
                    Class<?> pluginClass = Class.forName(String.format("com.calverex.smart.plugin.%s.%s", name.toLowerCase(Locale.CHINA),name));
                    List<Method> pluginMethods = getPluginMethods(pluginClass);
                    for (Method pluginMethod : pluginMethods) {
                        if (pluginMethod.equals(method)) {
                            // Method.equals also compares the declaring class, so the api
                            // interface must be the very interface the plugin implements.
                            // Exceptions thrown by the plugin arrive wrapped in
                            // InvocationTargetException.
                            return method.invoke(TUNIModuleManager.getInstance().getPlugin(context, name, pluginClass), args);
                        }
                    }
                }
                // This string is returned for any unmatched method. A caller whose method returns
                // neither String nor void gets a ClassCastException.
                return "can not find match method in any plugin";
            }
        });
    }

    /**
     * When the plugin and container call the system mobile phone protocol, the container listens to the result and passes the callback result to the plugin
     * @param context The container context
     * @param requestCode requestCode parameters
     * @param resultCode resultCode parameters
     * @param data Data parameters
     */
    public static void onActivityResult(TUNIContext context, int requestCode, int resultCode, Intent data) {
        TUNIMethodCallProxy.onActivityResult(context, requestCode, resultCode, data);
    }

    /**
     * Container Free notification
     * @param context The container context
     */
    public static void onContainerDestroy(TUNIContext context) {
        TUNIMethodCallProxy.onContainerDestroy(context);
        // Each link in the chain may be null, and any null skips the size check.
        if (context != null && context.getExtraEnv() != null && context.getExtraEnv().getTempPath() != null){
            // Clear the temporary directory once it exceeds 2 GB
            String tempPath = context.getExtraEnv().getTempPath();
            File file  = new File(tempPath);
            try {
                // 2147483648 bytes is 2^31, or 2 GiB; a directory at or below that size is left in
                // place.
                if (ThingPathUtils.b(file) > 2147483648L){
                    ThingFileUtils.f(file);
                }
            } catch (Exception exception){
                // A cleanup failure is only logged and does not propagate to the caller.
                ThingLogUtil.b("TUNIApiManager", "onContainerDestroy remove temp failed!!!");
            }
        }
    }

    /**
     * Container pause notification
     * @param context The container context
     */
    public static void onContainerPause(TUNIContext context) {
        TUNIMethodCallProxy.onContainerPause(context);
    }

    /**
     * Container recovery notification
     * @param context The container context
     */
    public static void onContainerResume(TUNIContext context) {
        TUNIMethodCallProxy.onContainerResume(context);
    }

    /**
     * The container receives a callback of permission application results
     * @param context The container context
     * @param requestCode requestCode Parameters
     * @param permissions permissions
     * @param grantResults grantResults parameters
     */
    public static void onRequestPermissionsResult(TUNIContext context, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        TUNIMethodCallProxy.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }

    /**
     * Container release notification
     * @param context The container context
     */
    public static void onContainerRelease(TUNIContext context) {
        TUNIMethodCallProxy.onContainerRelease(context);
        // The native event manager is unregistered after the proxy layer is released, pairing with
        // the register in createApiProxy.
        TUNINativeEventManager.getInstance().unregister(context);
    }
}
