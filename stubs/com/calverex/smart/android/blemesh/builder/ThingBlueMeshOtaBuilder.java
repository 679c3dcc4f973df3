// Stand-in for the device SDK's ThingBlueMeshOtaBuilder (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.builder;

import com.calverex.smart.android.blemesh.api.MeshUpgradeListener;

public class ThingBlueMeshOtaBuilder {
    private byte[] data;
    private String meshId;
    private String productKey;
    private String nodeId;
    private String devId;
    private String mac;
    private String version;
    private MeshUpgradeListener listener;

    public ThingBlueMeshOtaBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public ThingBlueMeshOtaBuilder setMeshId(String meshId) {
        this.meshId = meshId;
        return this;
    }

    public ThingBlueMeshOtaBuilder setProductKey(String productKey) {
        this.productKey = productKey;
        return this;
    }

    public ThingBlueMeshOtaBuilder setNodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }

    public ThingBlueMeshOtaBuilder setThingBlueMeshActivatorListener(MeshUpgradeListener listener) {
        this.listener = listener;
        return this;
    }

    public ThingBlueMeshOtaBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingBlueMeshOtaBuilder setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ThingBlueMeshOtaBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public ThingBlueMeshOtaBuilder bulid() {
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getDevId() {
        return devId;
    }

    public String getVersion() {
        return version;
    }

    public MeshUpgradeListener getListener() {
        return listener;
    }
}
