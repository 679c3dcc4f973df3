/*
 * Checks the state of a room's bound positions and forwards binding and task verification to a
 * LimitRoomBusiness created in the constructor. Each check walks the position list and resolves
 * every device id through the DeviceCacheHelp cache. A device id the cache does not know therefore
 * counts as missing, and in hasOfflineDevice as offline. The homeId given at construction is
 * passed on both to task verification and to the switch-DP lookup.
 */
package com.calverex.fitment.free.ui.model;

import android.text.TextUtils;

import com.calverex.fitment.free.ui.business.LimitRoomBusiness;
import com.calverex.fitment.free.ui.contract.presenter.LimitTaskDevicePresenter;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.position.IFixReConstruction;
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory;
import com.calverex.fitment.free.util.ExtensionKt;
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class LimitHotelRoomModel {
    private LimitRoomBusiness business;
    private String homeId;

    public LimitHotelRoomModel(String homeId) {
        this.homeId = homeId;
        business = new LimitRoomBusiness();
    }

    public void bindRoom(BindArgs args, Business.ResultListener listener) {
        if (business == null) return;
         business.bindRoomDevice(args, listener);
    }

    /**
     * Hands the stored homeId to verifyTask along with the trace id, station id and listener.
     */
    public void submitTask(String traceId, String stationId, LimitTaskDevicePresenter.TaskSubmitCheckListener listener) {
         business.verifyTask(traceId, homeId, stationId, listener);
    }



    /**
     * 判断绑定设备是否存在默认名称的DP
     *
     * @param list 绑定列表
     * @return true 存在 false 不存在
     */
    public boolean hasDefaultDp(List<ThingFitmentPositionBean> list) {
        if (list != null && !list.isEmpty()) {
            for (ThingFitmentPositionBean siteBean : list) {
                if (!TextUtils.isEmpty(siteBean.getDeviceId())) {
                    DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(siteBean.getDeviceId());
                    if (deviceBean != null) {
                        List<SwitchDpUiBean> dps = DpControlModel.getInstance().
                                getSwitchDpsWithTemplate(deviceBean, homeId);
                        List<FitmentTemplateDp> templateDpList = PositionsBeanFactory.getSubDeviceList(siteBean);
                        // Only as many DPs are compared as the template lists sub-devices. With 4
                        // switch DPs and 2 template entries, just the first 2 are checked; when
                        // the template lists as many or more, every DP is checked.
                        if (dps.size() > templateDpList.size()){
                            dps = dps.subList(0,templateDpList.size());
                        }
                        for (SwitchDpUiBean dp : dps) {
                            // Returns at the first DP named "DefaultDpName" across all sites.
                            // Sites with no device id, or with no cached device, are skipped.
                            if (TextUtils.equals(dp.getDpName(), "DefaultDpName")) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * 判断是否点位有需要绑定的
     *
     * @param sites 绑定列表
     */
    public boolean hasMissingDevice(List<ThingFitmentPositionBean> sites) {
        // A null or empty list reports nothing missing.
        if (sites == null || sites.size() <= 0) {
            return false;
        }
        for (ThingFitmentPositionBean site : sites) {
            // Returns true at the first site that has no device id or whose id the device cache
            // cannot resolve.
            if (TextUtils.isEmpty(site.getDeviceId())) {
                return true;
            }
            DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(site.getDeviceId());
            if (deviceBean == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否点位有离线的
     *
     * @param sites 绑定列表
     */
    public boolean hasOfflineDevice(List<ThingFitmentPositionBean> sites) {
        if (sites != null && !sites.isEmpty()) {
            for (ThingFitmentPositionBean site : sites) {
                // Skips sites with no device id and sites for which isPositionOffline returns
                // true. Any other site whose device is absent from the cache or not online makes
                // the result true.
                if (!TextUtils.isEmpty(site.getDeviceId()) &&
                        !ExtensionKt.isPositionOffline(site)) {
                    DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(site.getDeviceId());
                    if (deviceBean == null || !deviceBean.getIsOnline()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取绑定设备状态
     */
    public PositionStateBean getPositionState(List<ThingFitmentPositionBean> sites) {
        // Sorts each site into the counts. No device id or no cached device adds to missingCount,
        // and a cached but offline device adds to offlineCount. Example: 5 sites, one with an
        // empty id, one unknown and one offline, give missing 2, offline 1, present 3.
        PositionStateBean positionStateBean = new PositionStateBean();
        if (sites != null && sites.size() > 0) {
            for (ThingFitmentPositionBean siteBean : sites) {
                siteBean.getPositionId();
                if (TextUtils.isEmpty(siteBean.getDeviceId())) {
                    positionStateBean.setMissingCount(positionStateBean.getMissingCount() + 1);
                    continue;
                }
                DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(siteBean.getDeviceId());
                if (deviceBean == null) {
                    positionStateBean.setMissingCount(positionStateBean.getMissingCount() + 1);
                    continue;
                }
                if (!deviceBean.getIsOnline()) {
                    positionStateBean.setOfflineCount(positionStateBean.getOfflineCount() + 1);
                }
            }
            // presentCount is everything not missing, so offline devices are included in it. For a
            // null or empty list all three counts stay 0.
            positionStateBean.setPresentCount(sites.size() - positionStateBean.getMissingCount());
        }
        return positionStateBean;

    }

    /**
     * 判断是否有可以重构的点位
     */
    public boolean hasReconstructablePosition(List<ThingFitmentPositionBean> sites, IFixReConstruction fixReConstruction) {
        // Returns false when there are no sites or no IFixReConstruction to ask.
        if (sites == null || sites.isEmpty() || fixReConstruction == null) {
            return false;
        }
        for (ThingFitmentPositionBean siteBean : sites) {
            if (TextUtils.isEmpty(siteBean.getDeviceId()) ||
                    DeviceCacheHelp.getInstance().getDevice(siteBean.getDeviceId()) == null) {
                continue;
            }
            // Only sites whose device resolves in the cache reach this check. The first position
            // the callback reports as bound makes the result true.
            if (fixReConstruction.isPositionBound(siteBean.getPositionId())) {
                return true;
            }
        }
        return false;
    }


    public void onDestroy() {
        business.onDestroy();
    }

    /**
     * 设备绑定状态封装
     */
    public static class PositionStateBean {
        private int presentCount;
        private int offlineCount;
        private int missingCount;

        public int getPresentCount() {
            return presentCount;
        }

        public int getOfflineCount() {
            return offlineCount;
        }

        public int getMissingCount() {
            return missingCount;
        }

        public void setPresentCount(int presentCount) {
            this.presentCount = presentCount;
        }

        public void setOfflineCount(int offlineCount) {
            this.offlineCount = offlineCount;
        }

        public void setMissingCount(int missingCount) {
            this.missingCount = missingCount;
        }
    }
}
