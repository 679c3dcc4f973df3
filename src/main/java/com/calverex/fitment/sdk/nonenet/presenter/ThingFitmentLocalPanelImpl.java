/*
 * Sends scene-panel configuration and a multi-scene capability query to a gateway on the local
 * network, and turns the gateway's later replies into callbacks. Each request stores its callback
 * in a shared field, posts a timeout to the presenter's mHandler and sends the payload. onResponse
 * is registered with the listener manager in the constructor. It matches each reply frame, cancels
 * the timeout and posts the callback to mHandler, while handleMessage reports timeouts.
 * Scene-panel results are also recorded by device id in the scene panel manager, and onDestroy
 * must be called to unregister.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.nonenet.IThingFitmentLocalPanelManager;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiData;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiSceneBean;
import com.calverex.fitment.sdk.nonenet.manager.FrameTypeEnumExt;
import com.calverex.fitment.sdk.nonenet.manager.IResponseListener;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public class ThingFitmentLocalPanelImpl extends BasePresenter implements IThingFitmentLocalPanelManager, IResponseListener {

    private static final int MSG_SCENE_PANEL = 21;
    private static final int MSG_SCENE_MUTI_ENABLE_GET = 34;

    private DeviceBean deviceBean;

    private IThingHardwarePlugin hardwarePlugin = ManagerFactory.getHardwarePlugin();

    /**
     * Volatile because onResponse and the send callbacks may run on threads other than mHandler's.
     * Both send paths share this one slot, so a new send replaces the callback of one still
     * pending.
     */
    private volatile IResultCallback sceneCallback;

    private volatile IResultCallback upgradeCallback;

    public ThingFitmentLocalPanelImpl(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
        NoneNetManagerFactory.getListenerManager().registerResponseListener(this);

    }

    @Override
    public void onResponse(HResponse response) {
        String data = null;

        // The payload is decoded with the platform default charset. An empty or missing payload
        // leaves data null, and then no branch below runs.
        if (response.getDataBinary() != null && response.getDataBinary().length > 0) {
            data = new String(response.getDataBinary(), 0, response.getDataBinary().length);
        }
        /**
         * 场景下发的回调
         */
        if (response.getType() == FrameTypeEnum.LAN_PUBLISH_SCENE_PANEL.getType() && data != null) {
            // This is the reply to sendPanelConfigLegacy. Code 0 means the config was accepted;
            // any other code gives error "11" with the JSON "reason".
            JSONObject json = JSON.parseObject(data);
            //CID
            String cid = json.getString("cid");

            // Replies that carry another panel's cid are skipped.
            if (!deviceBean.getDevId().equals(cid)) {
                return;
            }

            if (response.getCode() == 0) {
                //成功
                Map<String, Boolean> maps = new HashMap<>();
                maps.put(deviceBean.getDevId(), true);
                NoneNetManagerFactory.getScenePanelManager().addSendScenePanel(maps);
                // Removing the timeout before posting keeps handleMessage from reporting a timeout
                // after this result.
                mHandler.removeMessages(MSG_SCENE_PANEL);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sceneCallback != null) {
                            sceneCallback.onSuccess();
                        }
                    }
                });

            } else {
                String reason = json.getString("reason");
                mHandler.removeMessages(MSG_SCENE_PANEL);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sceneCallback != null) {
                            sceneCallback.onError("11", reason);
                        }
                    }
                });

            }

        } else if (response.getType() == FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType() && data != null) {
            try {
                if (!TextUtils.isEmpty(data)) {
                    // This is the reply either to the multi-scene query or to sendPanelConfigNew;
                    // reqType tells them apart.
                    GatewayMutiData gatewayData = JSON.parseObject(data, GatewayMutiData.class);
                    if (gatewayData == null) {
                        return;
                    }
                    final GatewayMutiSceneBean sceneBean = gatewayData.getData();
                    // Only a reply with the multi-scene flag enabled completes the query. A reply
                    // with the flag false fires nothing, so the 5 s timeout later reports error
                    // "10".
                    if (sceneBean != null && TextUtils.equals(sceneBean.getReqType(), GatewayMutiSceneBean.ENGINEER_ABI)
                            && sceneBean.isEnable_muti_scene()) {
                        mHandler.removeMessages(MSG_SCENE_MUTI_ENABLE_GET);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (upgradeCallback != null) {
                                    upgradeCallback.onSuccess();
                                }
                            }
                        });
                    } else if (sceneBean != null && TextUtils.equals(sceneBean.getReqType(), GatewayMutiSceneBean.BIND_PANEL_SCENE)) {
                        //成功
                        final Map<String, Boolean> maps = new HashMap<>();
                        // The device is recorded as sent (true) whatever ret holds. ret only
                        // decides between onSuccess and onError, with ret as the error code.
                        maps.put(deviceBean.getDevId(), true);
                        NoneNetManagerFactory.getScenePanelManager().addSendScenePanel(maps);
                        mHandler.removeMessages(MSG_SCENE_PANEL);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (sceneCallback != null) {
                                    if (sceneBean.getRet() == GatewayMutiSceneBean.RET_SUC) {
                                        sceneCallback.onSuccess();
                                    } else {
                                        sceneCallback.onError(sceneBean.getRet() + "", "");
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Malformed gateway data is ignored
            }
        }
    }

    @Override
    public void getGatewayCompositeSwitch(final IResultCallback callback) {
        // A null callback leaves the earlier callback in place rather than clearing it.
        if (callback != null) {
            this.upgradeCallback = callback;
        }
        JSONObject jsoData = new JSONObject();
        JSONObject jsoDataContent = new JSONObject();
        jsoDataContent.put("reqType", "engineer_abi");
        // The request body is {"data":{"reqType":"engineer_abi"}}. The answer comes back in
        // onResponse as LAN_GW_UPGRADE_STATUS.
        jsoData.put("data", jsoDataContent);
        mHandler.removeMessages(MSG_SCENE_MUTI_ENABLE_GET);
        // Replacing any earlier timeout leaves only one 5 s timeout pending.
        mHandler.sendEmptyMessageDelayed(MSG_SCENE_MUTI_ENABLE_GET, 5000);
        LanControlModel.sendGatewayData(deviceBean.getMeshId(), jsoData.toString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                IResultCallback upgradeCallback = ThingFitmentLocalPanelImpl.this.upgradeCallback;
                if (upgradeCallback != null) {
                    upgradeCallback.onError(code, error);
                }
                // A failed send reports at once and cancels the timeout. A successful send does
                // nothing here, because the answer arrives later in onResponse.
                mHandler.removeMessages(MSG_SCENE_MUTI_ENABLE_GET);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A timeout reports error "10" and nulls the callback, so a reply that arrives afterwards
        // finds no callback to call.
        switch (msg.what) {
            case MSG_SCENE_PANEL:
                if (sceneCallback != null) {
                    sceneCallback.onError("10", "request time out");
                    sceneCallback = null;
                }
                break;
            case MSG_SCENE_MUTI_ENABLE_GET:
                if (upgradeCallback != null) {
                    upgradeCallback.onError("10", "request time out");
                    upgradeCallback = null;
                }
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Sends the config as gateway data and allows 20 s for the reply. The reply arrives as
     * LAN_GW_UPGRADE_STATUS with the bind-panel reqType.
     */
    public void sendPanelConfigNew(String panelConfig, final IResultCallback callback) {
        final Map<String, Boolean> maps = new HashMap<>();

        if (callback != null) {
            this.sceneCallback = callback;
        }

        mHandler.removeMessages(MSG_SCENE_PANEL);
        mHandler.sendEmptyMessageDelayed(MSG_SCENE_PANEL, 20000);

        LanControlModel.sendGatewayData(deviceBean.getMeshId(), panelConfig, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                IResultCallback sceneCallback = ThingFitmentLocalPanelImpl.this.sceneCallback;
                if (sceneCallback != null) {
                    sceneCallback.onError(code, error);
                }

                mHandler.removeMessages(MSG_SCENE_PANEL);
                // If the send fails, the device is recorded as false in the scene panel manager.
                maps.put(deviceBean.getDevId(), false);
                NoneNetManagerFactory.getScenePanelManager().addSendScenePanel(maps);
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Follows the same flow as sendPanelConfigNew but sends through publishScenePanel. Its reply
     * is the LAN_PUBLISH_SCENE_PANEL frame.
     */
    public void sendPanelConfigLegacy(String panelConfig, final IResultCallback callback){
        final Map<String, Boolean> maps = new HashMap<>();

        if (callback != null) {
            this.sceneCallback = callback;
        }

        mHandler.removeMessages(MSG_SCENE_PANEL);
        mHandler.sendEmptyMessageDelayed(MSG_SCENE_PANEL, 20000);

        LanControlModel.publishScenePanel(deviceBean.getMeshId(), panelConfig, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                IResultCallback sceneCallback = ThingFitmentLocalPanelImpl.this.sceneCallback;
                if (sceneCallback != null) {
                    sceneCallback.onError(code, error);
                }

                mHandler.removeMessages(MSG_SCENE_PANEL);
                maps.put(deviceBean.getDevId(), false);
                NoneNetManagerFactory.getScenePanelManager().addSendScenePanel(maps);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and dropping both callbacks means late replies and timeouts call nothing.
        NoneNetManagerFactory.getListenerManager().unregisterResponseListener(this);
        sceneCallback = null;
        upgradeCallback = null;
    }

    @Override
    public void sendScenePanelConfig(String config, boolean newSend, final IResultCallback callback) {
        // true selects the gateway-data path; false selects the legacy publish path.
        if(newSend) {
            sendPanelConfigNew(config,callback);
        } else {
            sendPanelConfigLegacy(config,callback);
        }
    }
}
