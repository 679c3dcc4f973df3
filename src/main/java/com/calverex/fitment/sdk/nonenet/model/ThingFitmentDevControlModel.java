/*
 * Sends data-point commands and scenes for one device, named by its real device id, through a
 * local control object that each model creates. sendCommand and sendScene resolve the target id
 * and node id, then look up the device. They parse the JSON dps into an ordered map with raw
 * values encoded, and hand it, along with a SandO for that device, to the local control. Failures
 * come back through the callback: 11002 for an unknown device and 11001 for dps that parse to
 * null. onDestroy releases the local control.
 */
package com.calverex.fitment.sdk.nonenet.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calverex.fitment.sdk.nonenet.manager.IThingFitmentDevControlModel;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentDevLocalControlImpl;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.smart.android.device.utils.SandRMap;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.interior.device.confusebean.SandO;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.List;

public class ThingFitmentDevControlModel extends BaseModel implements IThingFitmentDevControlModel {

    /**
     * Used for all device lookups in buildDevPublish, for dp encoding and for SandO caching;
     * meshId, when given, only overrides the publish target.
     */
    private final String realDevId;
    private String meshId;

    private ThingFitmentDevLocalControlImpl localControl;

    public ThingFitmentDevControlModel(Context context, String devId) {
        super(context);
        this.realDevId = devId;
        localControl = new ThingFitmentDevLocalControlImpl();
    }

    public ThingFitmentDevControlModel(Context context, String devId, String meshId) {
        this(context, devId);
        this.meshId = meshId;
    }

    @Override
    public void onDestroy() {
        localControl.release();
    }


    /**
     * Publishes with method 0; sendScene is identical except that it passes 3.
     */
    public void sendCommand(String dps, final IResultCallback callback) {
        DevPublish devPublish = buildDevPublish(realDevId);
        publishCommand(devPublish.deviceId, devPublish.nodeId, dps, 0, callback);

    }

    public void sendScene(String params, final IResultCallback callback) {
        DevPublish devPublish = buildDevPublish(realDevId);
        publishCommand(devPublish.deviceId, devPublish.nodeId, params, 3, callback);
    }

    /**
     * The callback must not be null here, since the not-found path calls it directly, unlike
     * publishCommand.
     */
    public void addZigBeeScene(List<String> zigBeeDevIds, String zigBeeGroupId, String params, IResultCallback callback) {
        DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager().getDeviceBeanByRealDevId(realDevId);
        if (deviceBean == null) {
            callback.onError("11002", "deviceBean == null");
            return;
        }
        LanControlModel.sendSceneAction(deviceBean.getDevId(), 0, zigBeeGroupId, params, zigBeeDevIds, callback);
    }

    public void removeZigBeeScene(List<String> zigBeeDevIds, String zigBeeGroupId, String params, IResultCallback callback) {

    }


    /**
     * Example: realDevId "d1", whose bean has node id "n1" and mesh id "m1", gives ("m1", "n1"). A
     * meshId field of "m2" gives ("m2", "n1") whatever the bean says. With no bean the result is
     * ("d1", "d1").
     */
    private DevPublish buildDevPublish(String devId) {
        String deviceId = devId;
        String nodeId;
        DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager().getDeviceBeanByRealDevId(devId);
        if (deviceBean != null) {
            nodeId = deviceBean.getNodeId();
            if (!TextUtils.isEmpty(nodeId)) {
                if (!TextUtils.isEmpty(deviceBean.getMeshId())) {
                    deviceId = deviceBean.getMeshId();
                }
            }
            if (meshId != null) {
                deviceId = meshId;
            }
        } else {
            nodeId = devId;
        }
        return new DevPublish(deviceId, nodeId);
    }

    private static class DevPublish {
        private String nodeId;
        private String deviceId;

        public DevPublish(String deviceId, String nodeId) {
            this.deviceId = deviceId;
            this.nodeId = nodeId;
        }
    }

    /**
     * Looks the device up by the resolved devId, which may be a mesh id rather than the real id,
     * and reports 11002 with no message if it is not found. The wrapper forwards both outcomes and
     * allows a null callback.
     */
    public void publishCommand(String devId, String nodeId, String dps, int method, final IResultCallback callback) {
        DeviceBean deviceBean = NoneNetManagerFactory.getFitmentManager().getDeviceBeanByRealDevId(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }

        sendControl(deviceBean, nodeId, method, dps, getOrCreateSand(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * LinkedHashMap keeps the data points in the JSON's order, and DevUtil then encodes raw dp
     * values into the map by realDevId.
     */
    private LinkedHashMap<String, Object> parseParams(final String dps) {
        LinkedHashMap<String, Object> params = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        DevUtil.encodeRawDpValuesByRealDevId(realDevId, dps, params);
        return params;
    }

    /**
     * One SandO per realDevId is kept in the shared SandRMap, so models for the same device reuse
     * it, and a() is called on it before every send.
     */
    private SandO getOrCreateSand() {
        SandO sand = SandRMap.getInstance().get(realDevId);
        if (sand == null) {
            sand = new SandO();
            SandRMap.getInstance().put(realDevId, sand);
        }
        sand.a();
        return sand;
    }

    /**
     * Parsing happens before sending, so that dps which parse to null fail with 11001 without
     * reaching the local control.
     */
    private void sendControl(DeviceBean deviceBean, String nodeId, int method, String dps, SandO sand, IResultCallback callback) {
        LinkedHashMap<String, Object> params = parseParams(dps);
        if (params == null) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        localControl.sendControl(deviceBean.getDevId(), nodeId, method, params, sand, callback);
    }
}
