// Stand-in for the device SDK's entry point (com.calverex.smart.home.sdk.ThingHomeSdk), backed by com.calverex.standin.
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.smart.android.user.api.INeedLoginWithTypeListener;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingUser;
import com.calverex.standin.BleManager;
import com.calverex.standin.DeviceHost;
import com.calverex.standin.Home;
import com.calverex.standin.HomeManager;
import com.calverex.standin.MqttChannel;
import com.calverex.standin.Sdk;
import com.calverex.standin.UserSession;

public class ThingHomeSdk {
    private static INeedLoginWithTypeListener needLoginListener;
    private static boolean debugMode;
    private static boolean deviceGroupStatus;

    public static void init(Application application) {
        Sdk.init(application);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onDestroy() {
    }

    public static IThingUser getUserInstance() {
        return UserSession.get();
    }

    public static IThingDeviceDataCacheManager getDataInstance() {
        return DeviceHost.get();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return DeviceHost.get().newDeviceInstance(devId);
    }

    public static com.calverex.smart.sdk.api.IThingGroup newGroupInstance(long groupId) {
        return com.calverex.standin.GroupsAndGateways.group(groupId);
    }

    public static com.calverex.smart.sdk.api.IThingGateway newGatewayInstance(String devId) {
        return com.calverex.standin.GroupsAndGateways.gateway(devId);
    }

    public static IThingHome newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static com.calverex.standin.Messages getMessageInstance() {
        return com.calverex.standin.Messages.get();
    }

    public static com.calverex.smart.home.sdk.api.IThingRoom newRoomInstance(long roomId) {
        return new com.calverex.standin.Room(roomId);
    }

    public static HomeManager getHomeManagerInstance() {
        return HomeManager.get();
    }

    public static MqttChannel getMqttChannelInstance() {
        return MqttChannel.get();
    }

    public static BleManager getBleManager() {
        return BleManager.get();
    }

    public static void setOnNeedLoginWithTypeListener(INeedLoginWithTypeListener listener) {
        needLoginListener = listener;
    }

    public static INeedLoginWithTypeListener getNeedLoginWithTypeListener() {
        return needLoginListener;
    }

    public static void setDeviceGroupStatus(boolean status) {
        deviceGroupStatus = status;
    }


    public static com.calverex.standin.SigMeshClient getThingSigMeshClient() {
        return com.calverex.standin.SigMeshClient.get();
    }

    public static com.calverex.standin.SigMeshClient getThingBlueMeshClient() {
        return com.calverex.standin.SigMeshClient.blue();
    }

    public static com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        return new com.calverex.standin.MeshDevice(meshId);
    }

    public static com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
        return new com.calverex.standin.MeshDevice(meshId);
    }

    public static com.calverex.smart.sdk.api.IThingOta newOTAInstance(String devId) {
        return new com.calverex.standin.OtaHost(devId);
    }

    public static com.calverex.smart.sdk.api.IThingOta newOTAInstance(String meshId, String devId, String nodeId) {
        return new com.calverex.standin.OtaHost(devId);
    }

    public static com.calverex.smart.android.blemesh.api.IThingBlueMeshOta newMeshOtaManagerInstance(com.calverex.smart.android.blemesh.builder.ThingBlueMeshOtaBuilder builder) {
        return com.calverex.standin.OtaHost.meshOta(builder);
    }

    public static com.calverex.smart.sdk.api.bluemesh.IThingBlueMesh getMeshInstance() {
        return com.calverex.standin.OtaHost.blueMesh();
    }


    public static com.calverex.standin.Activators getActivatorInstance() {
        return com.calverex.standin.Activators.get();
    }
}
