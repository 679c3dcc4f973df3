/*
 * Binds devices to room positions of one HotelRoomModel and unbinds them, as an
 * IPublicBindManager. Binding with a known product id starts a product-info query and, under a
 * lock, passes the device to the model's own bind once per device id. The query callback then
 * stores the matched position in positionsByDevice, queries the device's data points and refreshes
 * positions. toBindBean reads that map, so it yields a position only after that query has
 * succeeded. Unbinding scans every room for the device and releases it by position id, or else by
 * the room's place id.
 */
package com.calverex.fitment.hotel.room.model;

import android.text.TextUtils;

import com.calverex.fitment.hotel.room.bean.HotelProductInfo;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.fitment.sdk.hasnet.manager.bind.IPublicBindManager;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

class HotelRoomModel$3 implements IPublicBindManager {
    /**
     * Outer model whose rooms, ids, pending device ids and business objects every method here
     * uses.
     */
    final HotelRoomModel roomModel;
    /**
     * Keyed by device id, so each device keeps its own entry.
     */
    final HashMap<String, PositionsBean> positionsByDevice;

    /** Places the device into a matching room position once its product info is known. */
    class ProductInfoCallback implements IThingResultCallback<HotelProductInfo> {
        final DeviceBean device;

        ProductInfoCallback(DeviceBean device) {
            this.device = device;
        }

        @Override
        public void onSuccess(HotelProductInfo info) {
            info.setDeviceId(device.getDevId());
            HotelRoomModel model = roomModel;
            PositionsBean pos = model.findFirstMatchingPosition(model.roomPositions, info);
            // A null match is stored too, since HashMap allows null values.
            positionsByDevice.put(device.getDevId(), pos);
            roomModel.queryDps(device.getDevId());
            // Both branches refresh the last room: with 4 rooms the index passed is 3 whether or
            // not the current index is 3.
            if (roomModel.currentRoomIndex == roomModel.rooms.size() - 1) {
                roomModel.refreshRoomPositions(roomModel.currentRoomIndex);
            } else {
                roomModel.refreshRoomPositions(roomModel.rooms.size() - 1);
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
        }
    }

    /**
     * Only logs each response; nothing is forwarded to a caller.
     */
    class UnbindLogListener implements Business.ResultListener<Boolean> {

        @Override
        public void onFailure(BusinessResponse response, Boolean bool, String s) {
            FitmentLogUtil.getInstance().logResponse(response);
            L.i(HotelRoomModel.TAG, "unbindRoom onFailure callback");
        }

        @Override
        public void onSuccess(BusinessResponse response, Boolean bool, String s) {
            FitmentLogUtil.getInstance().logResponse(response);
            L.i(HotelRoomModel.TAG, "unbindRoom onSuccess callback");
        }
    }

    /** Logs the response and forwards it to the caller's listener. */
    class UnbindResultListener implements Business.ResultListener<Boolean> {
        final Business.ResultListener listener;

        UnbindResultListener(Business.ResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(BusinessResponse response, Boolean bool, String s) {
            FitmentLogUtil.getInstance().logResponse(response);
            listener.onFailure(response, bool, s);
        }

        @Override
        public void onSuccess(BusinessResponse response, Boolean bool, String s) {
            FitmentLogUtil.getInstance().logResponse(response);
            listener.onSuccess(response, bool, s);
        }
    }

    HotelRoomModel$3(HotelRoomModel model) {
        roomModel = model;
        positionsByDevice = new HashMap<>();
    }

    /**
     * Does nothing for a null bean or a null product info model. The product query runs on every
     * call, but the lock makes the pendingDeviceIds check and add one step, so the model-level
     * bind runs once per device id.
     */
    final void bindDeviceToRoom(DeviceBean bean) {
        if (bean != null && roomModel.productInfoModel != null) {
            roomModel.productInfoModel.queryProductInfo(bean.getProductId(), new ProductInfoCallback(bean));
            synchronized (this) {
                if (!roomModel.pendingDeviceIds.contains(bean.getDevId())) {
                    roomModel.bindDeviceToRoom(bean);
                }
                roomModel.pendingDeviceIds.add(bean.getDevId());
            }
            L.i(HotelRoomModel.TAG, "bindDeivceToRoom");
        }
    }

    @Override
    public void bindDevice(DeviceBean bean, Business.ResultListener<Boolean> listener) {
        L.i(HotelRoomModel.TAG, "bindRoom:" + bean.getProductId());
        // An empty or null product id first looks the device up in the model's family home,
        // handing the bean to a callback built with this manager.
        if (TextUtils.isEmpty(bean.getProductId())) {
            roomModel.findDeviceInHome(roomModel.familyId, bean.getDevId(), new HotelRoomModel$3$1(this, bean));
        } else {
            L.i(HotelRoomModel.TAG, "bindRoomOperate-->" + bean);
            bindDeviceToRoom(bean);
        }
    }

    @Override
    public DeviceBindBean toBindBean(DeviceBean deviceBean) {
        // Returns null when no position was recorded for that device.
        return positionsByDevice.get(deviceBean.getDevId());
    }

    @Override
    public void unbindDevice(String devId, Business.ResultListener<Boolean> listener) {
        if (roomModel.getRooms() == null) {
            return;
        }
        String positionId = null;
        String placeId = null;
        // No loop breaks, so the last matching position wins, and placeId is set only together
        // with positionId.
        for (RoomListBean room : roomModel.getRooms()) {
            if (room.getPositions() == null) {
                continue;
            }
            for (PositionsBean position : room.getPositions()) {
                if (devId.equals(position.getDeviceId())) {
                    positionId = position.getPositionId();
                    placeId = room.getPlaceId();
                }
            }
        }
        // The place branch is reached only when the matched position has a null id; only its
        // responses are logged before going to listener.
        if (positionId != null && roomModel.bindBusiness != null) {
            new UnbindLogListener();
            roomModel.bindBusiness.unBindPosition(roomModel.homeId, devId, positionId, listener);
        } else if (placeId != null && roomModel.bindBusiness != null) {
            roomModel.bindBusiness.unBindPlace(roomModel.homeId, devId, placeId, new UnbindResultListener(listener));
        } else if (roomModel.currentRoomIndex == roomModel.rooms.size() - 1) {
            roomModel.refreshRoomPositions(roomModel.currentRoomIndex);
        }
    }
}
