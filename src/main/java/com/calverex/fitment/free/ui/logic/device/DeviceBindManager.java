/*
 * When a BindManager for one home calls back with a device, this class binds that device to a
 * hotel room through LimitHotelRoomModel. It also converts SDK DeviceBean objects into the bind
 * beans that BindManager asks for. The constructor sets everything up through initBindManager, but
 * only when homeId is not empty. boundDeviceIds records the ids passed to bindDevice, so each id
 * triggers one room bind until a device-change event removes it. Call release when done: it
 * detaches the listener, destroys the BindManager and clears the ids.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import com.calverex.fitment.free.ui.bean.LimitDeviceInfoBean;
import com.calverex.fitment.free.ui.model.LimitHotelRoomModel;
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.BindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.IPublicBindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.OnDeviceChangedListener;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceBindManager {

    private LimitHotelRoomModel hotelRoomModel;
    private String homeId;
    private String roomId;
    private BindManager bindManager;
    private OnDeviceChangedListener deviceChangedListener;
    /**
     * Ids already sent to bindRoom. It can hold duplicates, because every bindDevice callback
     * appends its id, while onDeviceChanged removes all copies of an id.
     */
    private List<String> boundDeviceIds = new ArrayList<>();

    public DeviceBindManager(String homeId, String roomId, LimitHotelRoomModel hotelRoomModel) {
        this.homeId = homeId;
        this.roomId = roomId;
        this.hotelRoomModel = hotelRoomModel;
        initBindManager();
    }

    /**
     * The family id comes from the fitmentHasNetFamilyId preference. A non-empty prepare-to-add
     * value must hold at least two comma-separated parts; for example, "d1,u1" sets lastDeviceId
     * to d1 and lastUuid to u1.
     */
    private void bindDevice(final DeviceBean deviceBean) {
        BindArgs.Builder builder = new BindArgs.Builder(deviceBean.getDevId(), deviceBean.getUuid(), homeId, roomId, PreferencesUtil.getString("fitmentHasNetFamilyId"));
        String prepareInfo = LocalDataManager.getDevicePrepareToAdd();
        if (!prepareInfo.isEmpty()) {
            String[] prepareInfoSplit = prepareInfo.split(",");
            builder.setLastDeviceId(prepareInfoSplit[0]);
            builder.setLastUuid(prepareInfoSplit[1]);
        }
        hotelRoomModel.bindRoom(builder.build(), new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                L.i("DeviceBindManager", "bind fail deviceId:" + deviceBean.getDevId());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                L.i("DeviceBindManager", "bind success deviceId:" + deviceBean.getDevId());
            }
        });
    }

    /**
     * Builds the bean that BindManager requests through toBindBean. Online status maps to 1 or 0,
     * and every converted device gets constructionStatus 6.
     */
    private DeviceBindBean toDeviceBindBean(DeviceBean deviceBean) {

        LimitDeviceInfoBean deviceBindBean = new LimitDeviceInfoBean();
        deviceBindBean.setDeviceId(deviceBean.getDevId());
        deviceBindBean.setDeviceName(deviceBean.getName());
        deviceBindBean.setIcon(deviceBean.getIconUrl());
        deviceBindBean.setDeviceStatus(deviceBean.getIsOnline() ? 1 : 0);
        deviceBindBean.setUuid(deviceBean.getUuid());
        deviceBindBean.setMeshId(deviceBean.getMeshId());
        deviceBindBean.setConstructionStatus(6);
        return deviceBindBean;
    }

    private void initBindManager() {
        // An empty homeId leaves bindManager and the listener null; release then only clears
        // boundDeviceIds.
        if (TextUtils.isEmpty(homeId)) {
            return;
        }

        bindManager = new BindManager(homeId, new IPublicBindManager() {
            @Override
            public DeviceBindBean toBindBean(DeviceBean deviceBean) {
                return toDeviceBindBean(deviceBean);
            }

            @Override
            public void bindDevice(DeviceBean deviceBean, Business.ResultListener<Boolean> resultListener) {
                L.i("DeviceBindManager", "roomId:" + roomId);
                // The lock is this anonymous IPublicBindManager, one object per BindManager, so
                // two concurrent bindDevice callbacks cannot both see an id as new. For example,
                // two calls for d1 give one bindRoom call and the list [d1, d1].
                synchronized (this) {
                    if (!boundDeviceIds.contains(deviceBean.getDevId())) {
                        DeviceBindManager.this.bindDevice(deviceBean);
                    }
                    boundDeviceIds.add(deviceBean.getDevId());
                }
            }

            @Override
            public void unbindDevice(String s, Business.ResultListener<Boolean> resultListener) {
                L.i("DeviceBindManager", "callback：unbindRoom");
            }
        });
        // The listener is created only if none exists; release sets it back to null.
        if (deviceChangedListener == null) {
            deviceChangedListener = new OnDeviceChangedListener() {
                @Override
                public void onDeviceBound(DeviceBindBean deviceBindBean) {
                    L.i("DeviceBindManager", "onDeviceAdd");
                }

                @Override
                public void onDeviceChanged(String devId, boolean bound) {
                    // Every copy of devId is removed whether bound is true or false, so the next
                    // bindDevice callback for that id binds the room again.
                    if (boundDeviceIds != null && boundDeviceIds.size() > 0) {
                        Iterator iterator = boundDeviceIds.iterator();
                        while (iterator.hasNext()) {
                            if (((String) iterator.next()).equals(devId)) {
                                iterator.remove();
                            }
                        }
                    }
                    L.i("DeviceBindManager", "onDeviceRemove");
                }
            };
        }
        bindManager.addListener(deviceChangedListener);
    }

    /**
     * The listener is removed before destroy is called. Nothing in this class rebuilds
     * bindManager, so the object cannot be reused after release.
     */
    public void release() {
        if (bindManager != null) {
            bindManager.removeListener(deviceChangedListener);
            bindManager.destroy();
            deviceChangedListener = null;
            bindManager = null;
        }
        boundDeviceIds.clear();
    }
}
