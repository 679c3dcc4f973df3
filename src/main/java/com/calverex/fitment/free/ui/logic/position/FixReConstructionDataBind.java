/*
 * Tracks, per position id, whether a position needs to be bound again, binds positions through the
 * fitment task service, and confirms the room's task status once every tracked position is
 * settled. updatePositionState fills the flag map by comparing a position with the cached device's
 * name and switch data points. bindPosition sends a bind and records its outcome, and each
 * successful bind then checks whether all flags are false. A flag of true means a rebind is needed
 * or the last bind failed; false means no rebind is needed or the bind succeeded.
 */
package com.calverex.fitment.free.ui.logic.position;

import android.text.TextUtils;

import com.calverex.fitment.free.ui.business.LimitRoomBusiness;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FixReConstructionDataBind implements IFixReConstruction {
    private IThingFitmentSmartTask smartTask;
    private LimitRoomBusiness limitRoomBusiness;
    private Map<String, Boolean> positionBindStates = new HashMap<>();
    private String fitmentId;
    private String roomId;

    public FixReConstructionDataBind(String fitmentId, String roomId){
        this.fitmentId = fitmentId;
        this.roomId = roomId;
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(fitmentId);

        limitRoomBusiness = new LimitRoomBusiness();
    }

    /**
     * True only when at least one position is tracked and every flag is false; an empty map
     * returns false, so the room is not confirmed before any state has been recorded.
     */
    private boolean allBindSucceeded() {
        if (positionBindStates.isEmpty()) {
            return false;
        }
        for (Boolean value: positionBindStates.values()){
            if (value) {
                return false;
            }
        }

        return true;
    }

    private boolean needsRebind(ThingFitmentPositionBean positionBean, DeviceBean deviceBean) {
        boolean defaultVal = false;
        if (deviceBean != null && positionBean != null) {
            boolean nameUpdate = !TextUtils.equals(deviceBean.getName(), positionBean.getCustomDeviceName());

            boolean subDeviceChange = false;

            // Tasks that TemplateTypeUtil classes as network tasks skip the sub device comparison,
            // so for them only a name difference triggers a rebind.
            if (!TemplateTypeUtil.INSTANCE.isNetworkTask(fitmentId)) {
                subDeviceChange = hasSubDeviceChanged(positionBean, deviceBean);
            }

            return nameUpdate || subDeviceChange;
        }

        return defaultVal;
    }

    private boolean hasSubDeviceChanged(ThingFitmentPositionBean position, DeviceBean device) {

        boolean changed = false;
        if (position != null && device != null) {
            List<FitmentTemplateDp> subDevs = position.getSubDevices();
            List<SwitchDpUiBean> switchDps = DpControlModel.getInstance().getSwitchDpsWithTemplate(device, fitmentId);

            // checkDpMatch reports a match when either list is null or empty, so missing data
            // never forces a rebind on its own.
            changed = !checkDpMatch(subDevs, switchDps);
        }
        return changed;
    }

    /**
     * Every named switch dp needs a sub device of the same name whose virtual code,
     * if one is cached, matches the sub device's type or code.
     */
    private boolean checkDpMatch(List<FitmentTemplateDp> subDevs, List<SwitchDpUiBean> switchDps) {
        if (subDevs == null || switchDps == null) {
            return true;
        }

        if (subDevs.isEmpty() || switchDps.isEmpty()) {
            return true;
        }

        Map<String, FitmentTemplateDp> subDevMap = new HashMap<>();
        Map<String, SwitchDpUiBean> sDpsMap = new HashMap<>();

        // Placeholder names written by PositionsBeanFactory.setDefaultDpNames are left out, and a
        // later switch with a duplicate name replaces the earlier one.
        for (SwitchDpUiBean sDp: switchDps
        ) {
            if (TextUtils.equals(sDp.getDpName(), "DefaultDpName")) {
                continue;
            }
            sDpsMap.put(sDp.getDpName(), sDp);
        }

        for (FitmentTemplateDp dp: subDevs
        ) {
            // Sub devices are keyed by sub device name so each switch can find its partner by dp
            // name; with duplicate names the last one wins.
            subDevMap.put(dp.getSubDeviceName(), dp);
        }

        boolean isMatch = true;
        for (Map.Entry<String, SwitchDpUiBean> sDp: sDpsMap.entrySet()
        ) {
            String dpName = sDp.getKey();
            if (TextUtils.equals(dpName, "DefaultDpName")) {
                continue;
            }

            FitmentTemplateDp subDp = subDevMap.get(dpName);
            SwitchDpUiBean switchDpUiBean = sDp.getValue();

            // A switch with no sub device of the same name fails the match at once.
            if (subDp != null && switchDpUiBean != null) {
                FitmentTemplateDp virtualDp = DeviceVirtualCacheHelp.getInstance().getVirtualDp(switchDpUiBean.getParentId(), switchDpUiBean.getId());

                String currentCode = null;
                if (virtualDp != null) {
                    currentCode = virtualDp.getVirtualDeviceCode();

                }
                // Both the sub device's type and its code are compared as strings against the
                // cached code.
                String newTypeCode = String.valueOf(subDp.getVirtualDeviceType());
                String newCode = String.valueOf(subDp.getVirtualDeviceCode());

                // With no cached virtual dp for this switch there is nothing to compare, so the
                // switch passes.
                if (currentCode != null) {

                    boolean isDpNameEquals = !TextUtils.equals(currentCode, newTypeCode);
                    boolean isDpCodeEquals = !TextUtils.equals(currentCode, newCode);

                    // The match fails only when the cached code differs from both values; for
                    // example, cached "a" with type "b" and code "a" still matches.
                    if (isDpNameEquals && isDpCodeEquals) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

        return isMatch;

    }

    private void tryCompleteRebind() {
        // Without a room id there is nothing to confirm.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        boolean pass = allBindSucceeded();

        // Each later successful bind that also finds all flags false sends the confirmation again.
        if (pass) {
            limitRoomBusiness.confirmTaskStatus(fitmentId, roomId);
        }
    }

    @Override
    public void bindPosition(ThingFitmentPositionBean position, IThingFitmentResultCallback<Boolean> callback) {
        // Returns without calling the callback when position is null or its device is not in
        // DeviceCacheHelp.
        if (position == null) {
            return;
        }
        String devId = position.getDeviceId();
        DeviceBean bean = DeviceCacheHelp.getInstance().getDevice(devId);
        if (bean == null) {
            return;
        }

        smartTask.bindPosition(position.getDeviceId(), position, new IThingFitmentResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Success clears the flag before the completion check, so this position counts as
                // settled in allBindSucceeded.
                positionBindStates.put(position.getPositionId(), false);
                if (callback!=null) {
                    callback.onSuccess(result);
                }
                tryCompleteRebind();

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed bind is flagged true, which blocks room confirmation until a later bind
                // of the same position succeeds; no completion check runs here.
                positionBindStates.put(position.getPositionId(), true);
                if (callback!=null) {
                    callback.onError(errorCode, errorMessage);
                }

            }
        });

    }

    @Override
    public void clearStates() {
        positionBindStates.clear();
    }

    @Override
    public void updatePositionState(ThingFitmentPositionBean positionBean) {
        if (positionBean == null) {
            return;
        }
        String positionId = positionBean.getPositionId();
        if (TextUtils.isEmpty(positionId)) {
            return;
        }

        // An empty device id records false but does not return; the cache lookup below then writes
        // the final value.
        if (TextUtils.isEmpty(positionBean.getDeviceId())) {
            positionBindStates.put(positionId, false);
        }

        DeviceBean cacheBean = DeviceCacheHelp.getInstance().getDevice(positionBean.getDeviceId());

        // A device missing from the cache is recorded as not needing a rebind.
        if (cacheBean == null){
            positionBindStates.put(positionId, false);
            return;
        }
        boolean needRebind = needsRebind(positionBean, cacheBean);
        positionBindStates.put(positionId, needRebind);

    }

    @Override
    public boolean isPositionBound(String positionId) {
        Boolean state = positionBindStates.get(positionId);
        // A position that was never recorded reads as false.
        return state != null && state;
    }

    @Override
    public void onDestroy() {
        limitRoomBusiness.onDestroy();
        smartTask.onDestroy();
    }
}
