/*
 * Model for a room's device screen in non-net fitment mode. It reads device lists from the fitment
 * manager, adapts them to FDeviceBean, and starts commands whose results arrive later as numbered
 * messages on mHandler: 301/302 for channel shift, 303/304/308/309 for the gateway log, 305/306
 * for scene panel config and 307 for unplaced-device changes. If the AbsFitmentService lookup
 * fails, fitmentService stays null and each public method returns an empty list, null or false, or
 * does nothing. onDestroy must be called to remove the listener the constructor registers.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.GetGateWayLogSucModel;
import com.calverex.fitment.nonenet.room.bean.NoneNetScenePanelCommandBean;
import com.calverex.fitment.nonenet.room.bean.NoneNetScenePanelCommandBeanNew;
import com.calverex.fitment.nonenet.room.roomdevice.positontag.util.FDeviceExtKt;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.IThingFitmentLocalPanelManager;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentLocalPanelImpl;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ThingRequireApi
public class NoneNetRoomDeviceModel extends BaseModel implements INoneNetRoomDeviceModel {
    private String roomId;
    private String homeId;
    /**
     * Null when no AbsFitmentService is registered; sendSceneBindConfig uses it without a check
     * and is reached only after configureSceneSwitch has checked it.
     */
    private AbsNoneNetFitmentService fitmentService;
    private IUnPlacedDeviceChangeListener unPlacedDeviceListener;

    public NoneNetRoomDeviceModel(Context context, SafeHandler handler, String roomId, String homeId) {
        super(context, handler);
        this.roomId = roomId;
        this.homeId = homeId;
        AbsFitmentService service = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName());
        if(service != null) {
            fitmentService = service.getNoneNetFitmentService();
        }

        unPlacedDeviceListener = new IUnPlacedDeviceChangeListener() {
            @Override
            public void OnUnPlacedDeviceChanged(List<UnPlacedDeviceBean> list) {
                mHandler.sendEmptyMessage(307);
            }
        };
        // Registration is skipped without a service and onDestroy skips removal under the same
        // condition, so the two stay balanced.
        if (fitmentService != null) {
            fitmentService.getFitmentManager().registerUnPlacedDeviceChangeListener(homeId, roomId, unPlacedDeviceListener);
        }
    }

    @Override
    public void shiftChannel(String mac, int channel) {

        if(fitmentService == null){
            return;
        }

        // The result arrives asynchronously as 301 on success or 302 on error; with no service
        // neither is posted.
        fitmentService.getFitmentManager().shiftChanel(mac, channel, new IResultCallback() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(301);

            }

            @Override
            public void onError(String s, String s1) {
                mHandler.sendEmptyMessage(302);
            }
        });
    }

    /**
     * Returns a new list, never null; each unplaced entry becomes a new FDeviceBean whose inner
     * DeviceBean carries the entry's devId.
     */
    @Override
    public List<FDeviceBean> getUnPlacedDeviceList() {
        List<FDeviceBean> list = new ArrayList<>();
        if(fitmentService == null){
            return list;
        }
        List<UnPlacedDeviceBean> unPlacedDeviceBeans = fitmentService.getFitmentManager().getUnPlacedDevices();
        if(unPlacedDeviceBeans == null) {
            return list;
        }
        for(UnPlacedDeviceBean unPlacedDeviceBean : unPlacedDeviceBeans){
            FDeviceBean fDeviceBean = new FDeviceBean();
            ProductConfigBean configBean = unPlacedDeviceBean.getProductConfigBean();
            // With no product config the name comes from string resource D0 and no product id is
            // set; otherwise the config supplies the name and its category as product id.
            if(configBean == null) {
                fDeviceBean.setName(mContext.getResources().getString(R.string.D0));
            } else {
                fDeviceBean.setName(configBean.getName());
                fDeviceBean.setProductId(configBean.getCategory());
            }
            // The outer devId prefers the local bean's mac and falls back to its gateway id when
            // the mac is null or empty: mac "" with gwId "g1" gives devId "g1". Without a local
            // bean the outer devId stays unset.
            if(unPlacedDeviceBean.getDeviceLocalBean()!=null) {
                fDeviceBean.setDevId( TextUtils.isEmpty(unPlacedDeviceBean.getDeviceLocalBean().getMac())
                        ? unPlacedDeviceBean.getDeviceLocalBean().getGwId()
                        : unPlacedDeviceBean.getDeviceLocalBean().getMac());
            }
            fDeviceBean.setProductConfigBean(configBean);
            fDeviceBean.setLocalBean(unPlacedDeviceBean.getDeviceLocalBean());
            DeviceBean deviceBean = new DeviceBean();
            deviceBean.setDevId(unPlacedDeviceBean.getDevId());
            fDeviceBean.setDeviceBean(deviceBean);
            list.add(fDeviceBean);
        }
        return list;
    }


    /**
     * 获取房间所有已绑定的设备
     */
    public List<FDeviceBean> getBoundDevices(){
        // Returns real, non-gateway bound devices in manager order, or an empty list, never null,
        // when there is no service or nothing is bound.
        List<FDeviceBean> list = new ArrayList<>();
        if(fitmentService == null){
            return list;
        }

        List<FDeviceBean> devices = fitmentService.getFitmentManager().getBindDevices(homeId, roomId);
        if(devices == null || devices.isEmpty()){
            return list;
        }
        for(FDeviceBean fDeviceBean:devices){
            if(!fDeviceBean.isGateway()&& fDeviceBean.isAlwaysRealDevice()){
                list.add(fDeviceBean);
            }
        }
        return list;
    }
    /**
     * Null when the service or its manager is missing; otherwise the manager's lookup result for
     * the real device id.
     */
    @Nullable
    public FDeviceBean getDeviceByRealDevId(String devId) {
        if (fitmentService == null || fitmentService.getFitmentManager() == null) {
            return null;
        }
        return  fitmentService.getFitmentManager().getFDeviceBeanByRealDevId(devId);
    }

    @Override
    public void requestGatewayLog(String gwId){
        if(fitmentService == null){
            return;
        }
        // Message 309 is queued before the request starts and is due 60 × 1000 = 60000 ms later;
        // none of the callbacks below removes it, so it arrives whether or not the log request has
        // finished.
        mHandler.sendEmptyMessageDelayed(309, 60 * 1000);
        fitmentService.getFitmentManager().requestGatewayLog(gwId, new IRequestProgressCallBack<File>() {
            @Override
            public void onProgress(float v) {
                // Progress travels as a boxed Float in message.obj under code 308.
                Message message = mHandler.obtainMessage();
                message.what = 308;
                message.obj = v;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(File file) {
                // The downloaded File is not forwarded; success is signalled only by 304 and the
                // event bus post.
                mHandler.sendEmptyMessage(304);
                ThingSmartSdk.getEventBus().post(new GetGateWayLogSucModel());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mHandler.sendEmptyMessage(303);
            }
        });
    }

    /**
     * 设备房间挪动
     * @param fDeviceBean 要挪动的设备
     * @param deviceBeanTarget 要挪动到的房间内任一设备
     *
     * @return false 参数有问题，未触发挪动指令
     */
    @Override
    public boolean shiftDeviceRoom(FDeviceBean fDeviceBean, FDeviceBean deviceBeanTarget){
        // Returns false without calling the manager when there is no service or the source has no
        // inner DeviceBean id; otherwise it returns the manager's result. The source is sent by
        // its inner DeviceBean id and the target by its own getDevId, and deviceBeanTarget must be
        // non-null because it is used unchecked.
        if(fitmentService == null){
            return false;
        }
        if (fDeviceBean.getDeviceBean() == null || TextUtils.isEmpty(fDeviceBean.getDeviceBean().getDevId())) {
            return false;
        }
        return fitmentService.getFitmentManager().realDeviceShiftRoom(fDeviceBean.getDeviceBean().getDevId(), deviceBeanTarget.getDevId());
    }
    @Override
    public void checkGatewayUpgrade(String gatewayId, @Nullable IThingResultCallback<Boolean> resultListener){
        // With no service the listener is never invoked.
        if(fitmentService == null){
            return ;
        }
        fitmentService.getFitmentManager().checkGatewayUpgrade(gatewayId,resultListener);
    }

    @Override
    public FDeviceBean getGatewayFDeviceBean(String gwId) {
        if(fitmentService == null){
            return null;
        }
        return fitmentService.getFitmentManager().getGatewayFDeviceBean(gwId);
    }

    @Override
    public void configureSceneSwitch(FDeviceBean fDeviceBean){
        if(fitmentService == null){
            return;
        }
        // This panel manager only answers the composite-switch query; each path calls
        // sendSceneBindConfig first and destroys it afterwards, which needs
        // newThingLocalScenePanel to return a ThingFitmentLocalPanelImpl.
        DeviceBean deviceBean = fDeviceBean.getDeviceBean();
        IThingFitmentLocalPanelManager panelManager = fitmentService.getSceneManager().newThingLocalScenePanel(deviceBean);
        // For compound scene switches, query success selects the newer command format (isSwitch
        // true) and query error falls back to the plain format.
        if(FDeviceExtKt.isCompoundSceneSwitch(fDeviceBean)){
            panelManager.getGatewayCompositeSwitch(new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    sendSceneBindConfig(fDeviceBean, false);
                    ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();

                }

                @Override
                public void onSuccess() {
                    sendSceneBindConfig(fDeviceBean, true);
                    ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();
                }
            });
        }else {
            // Other scene switches skip the query and always use the plain format.
            sendSceneBindConfig(fDeviceBean, false);
            ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();
        }
    }

    @Override
    public List<FDeviceBean> getHouseDeviceList() {
        // Returns the manager's own FDeviceBean objects after updating their switchBindScene flag,
        // or an empty list without a service; the house info must be non-null.
        List<FDeviceBean> resultList = new ArrayList<>();
        if(fitmentService == null){
            return resultList;
        }
        List<FDeviceBean> deviceBeanList = fitmentService.getFitmentManager().getHouseInfoAndOperate(homeId, roomId).getDeviceBeanList();
        for(FDeviceBean deviceBean:deviceBeanList){
            // Each scene switch is reset to false, then set true if any rule panel config with the
            // same devId has non-empty binds. For example, two configs for that devId with binds
            // [] and [b1] give true. Other devices pass through unchanged.
            if(deviceBean.isSceneSwitch()){
                deviceBean.setSwitchBindScene(false);
                // The rule list is fetched again for every scene switch; a null or empty list
                // leaves the flag false.
                List<RulePanelConfigBean> list = fitmentService.getFitmentManager().getCurrentRulePanelBeanList();
                if(list != null && !list.isEmpty()){
                    for(RulePanelConfigBean rulePanelConfigBean : list){
                        if (TextUtils.equals(rulePanelConfigBean.getDevId(), deviceBean.getDevId())
                                && rulePanelConfigBean.getBinds() != null
                                && !rulePanelConfigBean.getBinds().isEmpty()) {
                            deviceBean.setSwitchBindScene(true);
                        }
                    }
                }
            }
            resultList.add(deviceBean);
        }
        return resultList;
    }


    /**
     * 将面板的场景绑定规则下发到设备，只处理第一个匹配的面板配置
     */
    private void sendSceneBindConfig(final FDeviceBean fDeviceBean, boolean isSwitch){
        // Precondition: fitmentService is non-null.
        final DeviceBean deviceBean = fDeviceBean.getDeviceBean();

        // When the list is null or no config matches, nothing is sent and no result message is
        // posted.
        List<RulePanelConfigBean> panelConfigBeanList = fitmentService.getFitmentManager().getCurrentRulePanelBeanList();
        if(panelConfigBeanList == null){
            return;
        }
        for(RulePanelConfigBean rulePanelConfigBean : panelConfigBeanList){
            // Configs are matched by the device's local key rather than its devId. A config with
            // null binds is skipped, so a later entry can still match.
            if(TextUtils.equals(rulePanelConfigBean.getDevId(),deviceBean.getLocalKey())
                    && rulePanelConfigBean.getBinds()!=null){
                List<RuleBindConfigBean> ruleBindConfigBeanList = new ArrayList<>();
                for(RuleBindConfigBean ruleBindConfigBean:rulePanelConfigBean.getBinds()){
                    // Binds are cloned so that renaming them with string resource p1 leaves the
                    // stored configs unchanged; a null clone is left out of the payload.
                    RuleBindConfigBean clone = ruleBindConfigBean.clone();
                    if(clone!=null){
                        clone.setRuleName(mContext.getResources().getString(R.string.p1));
                        ruleBindConfigBeanList.add(clone);
                    }
                }
                NoneNetScenePanelCommandBean bean;
                if(isSwitch){
                    bean = new NoneNetScenePanelCommandBeanNew();

                    // The dp id comes from the first schema entry whose key equals
                    // scene_id_group_id ignoring case. If there is no schema or no such key, dp_id
                    // is not set. Integer.parseInt throws NumberFormatException unless the schema
                    // id is a decimal integer string.
                    ProductConfigBean productConfigBean = ConfigUtil.findProductConfig(FitmentManager.getInstance().getCurrentConfig(), fDeviceBean.getProductId());
                    if(productConfigBean!=null
                            && productConfigBean.getSchemaInfo()!=null
                            && productConfigBean.getSchemaInfo().getDpCodeSchemaMap() != null
                            && !productConfigBean.getSchemaInfo().getDpCodeSchemaMap().isEmpty()){
                        Map<String, SchemaBean> map = productConfigBean.getSchemaInfo().getDpCodeSchemaMap();
                        for (Map.Entry<String, SchemaBean> entry : map.entrySet()) {
                            SchemaBean schemaBean = entry.getValue();
                            if(entry.getKey()!=null && "scene_id_group_id".equalsIgnoreCase(entry.getKey())){
                                ((NoneNetScenePanelCommandBeanNew)bean).setDp_id( Integer.parseInt( schemaBean.getId() ));
                                break;
                            }
                        }
                    }
                    ((NoneNetScenePanelCommandBeanNew)bean).setReqType(NoneNetScenePanelCommandBeanNew.BIND_PANEL_SCENE);
                }else {
                    bean = new NoneNetScenePanelCommandBean();
                }
                bean.setCid(deviceBean.getNodeId());
                bean.setBinds(ruleBindConfigBeanList);
                String jsonString = JSON.toJSONString(bean);
                // The new format wraps the bean in an object whose only key is data; the plain
                // format sends the bean's JSON as it is.
                if(isSwitch){
                    JSONObject object = new JSONObject();
                    object.put("data",bean);
                    jsonString = object.toString();
                }
                // A separate panel manager performs the send and is destroyed in both callbacks
                // after posting 305 with the device or 306.
                final IThingFitmentLocalPanelManager panelManager = fitmentService.getSceneManager().newThingLocalScenePanel(deviceBean);
                panelManager.sendScenePanelConfig(jsonString, isSwitch, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        Message message = mHandler.obtainMessage();
                        message.what = 305;
                        message.obj = fDeviceBean;
                        mHandler.sendMessage(message);
                        ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();
                    }

                    @Override
                    public void onError(String s, String s1) {
                        mHandler.sendEmptyMessage(306);
                        ((ThingFitmentLocalPanelImpl)panelManager).onDestroy();

                    }
                });

                // Returning here means at most one send and one result message per call.
                return;
            }
        }

    }

    @Override
    public void onDestroy() {
        if (fitmentService != null) {
            fitmentService.getFitmentManager().unRegisterUnPlacedDeviceChangeListener(homeId, roomId, unPlacedDeviceListener);
        }
    }

    @Override
    public boolean isGatewayOnline(String currentGatewayId) {
        // Requires a non-null gateway list. Real gateways need a non-null local
        // bean.
        if(fitmentService == null){
            return false;
        }
        List<? extends FDeviceBean> list = fitmentService.getFitmentManager().getAllGateways();
        if(list.isEmpty()) {
            return false;
        }
        FDeviceBean currentGateway = null;
        // The loop does not stop at a match, so if several real gateways share the id the last one
        // decides; null and non-real entries are skipped.
        for(FDeviceBean fDeviceBean:list){
            if(fDeviceBean!=null && fDeviceBean.isAlwaysRealDevice()){
                if (TextUtils.equals(currentGatewayId, fDeviceBean.getLocalBean().getGwId())) {
                    currentGateway = fDeviceBean;
                }
            }
        }
        // An id missing from the list also yields false.
        if(currentGateway==null) {
            return false;
        }
        return currentGateway.isOnline();
    }

    @Override
    public void sendScanConfigInfo(String currentGatewayId, List<ScanInstallCodeBean> scanInstallCodeBeans, IResultCallback resultCallback) {
        if(fitmentService == null){
            return;
        }
        // With no service the resultCallback is never invoked.
        fitmentService.getFitmentManager().sendScanConfigInfo(currentGatewayId, scanInstallCodeBeans, resultCallback);
    }

    @Override
    public List<FDeviceBean> getShiftableDevices(FDeviceBean deviceBean) {
        // Returns null, not an empty list, for a null or non-real device or a missing service;
        // otherwise the manager's list for the device's local bean id.
        if(deviceBean == null || !deviceBean.isAlwaysRealDevice()) {
            return null;
        }
        if(fitmentService != null) {
            return fitmentService.getFitmentManager().getFDeviceBeanListForShift(deviceBean.getLocalBean().getId());
        }
        return null;
    }

}
