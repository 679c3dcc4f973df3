// Stand-in for the device SDK's own plugins (user, Bluetooth, mesh, LAN hardware).
package com.calverex.standin;

import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.api.IThingUserListenerPlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.interior.callback.ILogoutSuccessListener;
import com.calverex.smart.sdk.api.IThingUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class SdkPlugins {
    private static final List<ILogoutSuccessListener> LOGOUT_LISTENERS = new CopyOnWriteArrayList<>();

    private SdkPlugins() {
    }

    static Object create(Class<?> clazz) {
        if (clazz == IThingUserPlugin.class || clazz == IThingUserListenerPlugin.class) {
            return new IThingUserPlugin() {
                @Override
                public IThingUser getUserInstance() {
                    return UserSession.get();
                }

                @Override
                public List<ILogoutSuccessListener> getLogoutSuccessListeners() {
                    return LOGOUT_LISTENERS;
                }
            };
        }
        if (clazz == IThingBlePlugin.class) {
            return (IThingBlePlugin) BleManager::get;
        }
        if (clazz == IThingBlueMeshPlugin.class) {
            return (IThingBlueMeshPlugin) MeshHost::get;
        }
        if (clazz == IThingHardwarePlugin.class) {
            return (IThingHardwarePlugin) LanHardware::get;
        }
        return null;
    }
}
