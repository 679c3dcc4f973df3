package com.melraro.sdk.network.base.model;

import android.text.TextUtils;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one IThingBlueMeshDevice per mesh id, shared by all listeners on that mesh. It is created
 * by the first addMeshListener and destroyed when the last listener is removed.
 */
public class ThingBlueMeshDeviceDaemon {

    private Map<String, List<IMeshDevListener>> listenerMap       = new ConcurrentHashMap<>();

    private Map<String, IThingBlueMeshDevice> deviceMap    = new ConcurrentHashMap<>();

    public static ThingBlueMeshDeviceDaemon getInstance() {
        return ThingBlueMeshDeviceDaemonHolder.instance;
    }

    private static class ThingBlueMeshDeviceDaemonHolder {
        public static ThingBlueMeshDeviceDaemon instance = new ThingBlueMeshDeviceDaemon();
    }

    /**
     * The mesh kind is taken from the bean that first registers on this mesh id.
     */
    private IThingBlueMeshDevice createMeshDevice(DeviceBean deviceBean) {
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getMeshId())) {
            IThingBlueMeshDevice meshDevice = null;
            if (deviceBean.isSigMesh()) {
                meshDevice = ThingHomeSdk.newSigMeshDeviceInstance(deviceBean.getMeshId());
            } else {
                meshDevice = ThingHomeSdk.newBlueMeshDeviceInstance(deviceBean.getMeshId());
            }
            deviceMap.put(deviceBean.getMeshId(), meshDevice);
            // The wrapper captures the list object for this mesh at construction. addMeshListener
            // puts the list in the map before calling this, and the list is never replaced, so
            // later additions are seen. If the list were swapped, events would keep going to the
            // old one.
            IMeshDevListenerWarp listenerWrap = new IMeshDevListenerWarp(deviceBean.getMeshId());
            meshDevice.registerMeshDevListener(listenerWrap);
            return meshDevice;
        }
        return null;
    }

    /**
     * Returns null for null arguments, for a mesh with no live device here, or for an unknown
     * node.
     */
    public String getDevIdByNodeId(String meshId, String nodeId) {

        if(meshId==null||nodeId==null)
            return  null;

        IThingBlueMeshDevice meshDevice = deviceMap.get(meshId);

        if(meshDevice==null){
            return  null;
        }

        DeviceBean deviceBean = meshDevice.getMeshSubDevBeanByNodeId(nodeId);

        if (deviceBean!=null) {
            return  deviceBean.getDevId();
        }
        return  null;
    }

    public IThingBlueMeshDevice addMeshListener(DeviceBean deviceBean, IMeshDevListener listener) {
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getMeshId())) {
            return null;
        }
        String meshId = deviceBean.getMeshId();
        List<IMeshDevListener> listeners = listenerMap.get(meshId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenerMap.put(meshId, listeners);
        }
        // The same listener added twice is kept twice and receives every event twice; each removal
        // takes out one copy.
        listeners.add(listener);
        IThingBlueMeshDevice meshDevice = deviceMap.get(meshId);
        if (meshDevice == null) {
            meshDevice = createMeshDevice(deviceBean);
        }
        return meshDevice;
    }

    public void removeMeshListener(DeviceBean deviceBean, IMeshDevListener listener) {
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getMeshId()) || listener == null) {
            return;
        }
        String meshId = deviceBean.getMeshId();
        List<IMeshDevListener> listeners = listenerMap.get(meshId);
        if (listeners == null) {
            return;
        }
        // Teardown happens only when this call removed something and the list is now empty. The
        // empty list stays mapped so a later add reuses it.
        boolean hasRemove = listeners.remove(listener);
        if (hasRemove) {
            if (listeners.isEmpty()) {
                IThingBlueMeshDevice meshDevice = deviceMap.get(meshId);
                if (meshDevice != null) {
                    // Detach the wrapper before destroying, then forget the device so the next add
                    // creates a fresh one.
                    meshDevice.unRegisterMeshDevListener();
                    meshDevice.onDestroy();
                    deviceMap.remove(meshId);
                }
            }
        }
    }

    private ThingBlueMeshDeviceDaemon() {
    }

    /**
     * Fans each event out to every listener on one mesh without filtering by device; filtering is
     * left to the listeners.
     */
    private class IMeshDevListenerWarp implements IMeshDevListener {

        private String meshId;

        List<IMeshDevListener> listeners;

        public IMeshDevListenerWarp(String meshId) {
            this.meshId = meshId;
            this.listeners = listenerMap.get(meshId);
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            // This iterates the live list, so a callback must not add or remove listeners for the
            // same mesh, or the iteration fails.
            for(IMeshDevListener listener:listeners){
                listener.onDevInfoUpdate(devId);
            }
        }

        @Override
        public void onDpUpdate(String nodeId, String dps, boolean isFromLocal) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            for(IMeshDevListener listener:listeners){
                listener.onDpUpdate(nodeId,dps,isFromLocal);
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            for(IMeshDevListener listener:listeners){
                listener.onNetworkStatusChanged(devId,status);
            }
        }

        @Override
        public void onRawDataUpdate(byte[] bytes) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            for(IMeshDevListener listener:listeners){
                listener.onRawDataUpdate(bytes);
            }
        }

        @Override
        public void onRemoved(String devId) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            for(IMeshDevListener listener:new ArrayList<>(listeners)){
                listener.onRemoved(devId);
            }
        }

        @Override
        public void onStatusChanged(List<String> online, List<String> offline, String gwId) {
            if(listeners==null||listeners.isEmpty()){
                return;
            }
            for(IMeshDevListener listener:listeners){
                listener.onStatusChanged(online,offline,gwId);
            }
        }
    }

}
