/*
 * Builds the list of devices in a home that no task position points to, and turns them into
 * position beans for selection. setTaskData must run first: it supplies the home id used to read
 * the device cache, the task detail holding hidden device ids, and the positions that
 * hasBoundDevice checks. The filtering removes items in place from the list returned by the device
 * cache, then wraps each remaining device with PositionsBeanFactory.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择未关联设备管理
 */
public class NotAssociatedManager {

    private String homeId;

    protected ThingFitmentTaskDetailBean taskDetail;
    protected List<ThingFitmentPositionBean> positions;

    public static volatile NotAssociatedManager instance;
    private NotAssociatedManager() {
    }

    /**
     * Exact, case-sensitive match of the device id against every id in the list; an empty list
     * gives false.
     */
    private boolean containsDevId(DeviceBean mDeviceBean, List<String> ids) {
        for (String devId : ids) {
            if (mDeviceBean.getDevId().equals(devId)) {
                return true;
            }
        }
        return false;
    }

    public static NotAssociatedManager getInstance() {
        if(instance==null){
            synchronized (NotAssociatedManager.class){
                if(instance==null){
                    instance=new NotAssociatedManager();
                }
            }
        }
        return instance;
    }

    public List<ThingFitmentPositionBean> getUnassociatedPositions(List<ThingFitmentPositionBean> allPositions){
        return collectUnassociatedPositions(allPositions, true);
    }

    /**
     * Filters in three passes. The first drops devices whose id equals any position's device id,
     * the second optionally drops devices whose product capability is 8192, and the third drops
     * ids listed as hidden in the task's extend info. Example: devices A, B and C, a position on B
     * and hidden id C leave one position built from A. A null or empty position list skips only
     * the first pass.
     */
    public List<ThingFitmentPositionBean> collectUnassociatedPositions(List<ThingFitmentPositionBean> allPositions,
                                                                       boolean filterCapability) {
        List<ThingFitmentPositionBean> unassociatedPositions = new ArrayList<>();
        // A null or empty list here yields an empty result; every pass below checks for that.
        List<DeviceBean> deviceBeans = DeviceCacheHelp.getInstance().getDeviceList(homeId);
        //移除已关联设备
        if (deviceBeans != null && !deviceBeans.isEmpty() && allPositions != null && !allPositions.isEmpty()) {
            Iterator<DeviceBean> iterator = deviceBeans.iterator();
            while(iterator.hasNext()){
                DeviceBean deviceBean = iterator.next();
                for (ThingFitmentPositionBean positionBean:allPositions) {
                    if(TextUtils.equals(deviceBean.getDevId() , positionBean.getDeviceId())){
                        // Removing through the iterator avoids a concurrent modification error
                        // while walking the list. The break moves on after the first matching
                        // position.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        if (filterCapability && deviceBeans != null && !deviceBeans.isEmpty()) {
            Iterator<DeviceBean> iterator = deviceBeans.iterator();
            while(iterator.hasNext()){
                DeviceBean deviceBean = iterator.next();
                if (isCapabilityFiltered(deviceBean)) {
                    iterator.remove();
                }
            }
        }
        //移除隐藏的设备id
        if (deviceBeans != null && !deviceBeans.isEmpty()) {
            Iterator<DeviceBean> iterator = deviceBeans.iterator();
            while(iterator.hasNext()){
                DeviceBean deviceBean = iterator.next();
                // With no task detail, extend info or hidden list, this pass removes nothing.
                if (taskDetail != null && taskDetail.getExtendInfo() != null
                        && taskDetail.getExtendInfo().getHiddenDeviceIds() != null) {
                    if (containsDevId(deviceBean, taskDetail.getExtendInfo().getHiddenDeviceIds())) {
                        iterator.remove();
                    }
                }
            }
        }

        if (deviceBeans != null && !deviceBeans.isEmpty()) {
            for (DeviceBean deviceBean:deviceBeans) {
                ThingFitmentPositionBean unassociatedPosition = PositionsBeanFactory.createPositionBean(deviceBean);
                unassociatedPositions.add(unassociatedPosition);
            }
        }

        return unassociatedPositions;
    }

    /**
     * Uses the positions stored by setTaskData and returns true at the first generated position
     * whose device id is non-empty. It returns false if there is none or the list is empty.
     */
    public boolean hasBoundDevice(){
        for (ThingFitmentPositionBean position : getUnassociatedPositions(positions)) {
            if (!TextUtils.isEmpty(position.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Protected so subclasses can change which devices the capability pass removes. A null device
     * or null product bean is never filtered.
     */
    protected boolean isCapabilityFiltered(DeviceBean deviceBean) {
        return deviceBean != null
                && deviceBean.getProductBean() != null
                && deviceBean.getProductBean().getCapability() == 8192;
    }

    /**
     * Keeps the given references. Later calls read these objects as they are at the time of the
     * call.
     */
    public void setTaskData(String homeId , ThingFitmentTaskDetailBean taskDetail, List<ThingFitmentPositionBean> positions){
        this.homeId = homeId;
        this.taskDetail = taskDetail;
        this.positions = positions;
    }
}
