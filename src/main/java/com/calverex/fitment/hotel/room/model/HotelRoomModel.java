/*
 * Keeps a fitment task's room-setup state in one singleton and syncs device placement with the
 * backend and the home SDK. Callers get it with getInstance, call init with the home id and mode
 * before anything else, and then call loadRoomDetail. rooms is a list whose last entry is a bucket
 * of home devices not placed in any other room. Bind, rename and device-change paths edit position
 * beans in place, then push the affected room to a per-room SafeHandler as message 301, or as 302
 * on a bad index. validateRoomSetup walks every real room before submission, and release tears
 * everything down and drops the singleton.
 */
package com.calverex.fitment.hotel.room.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.fitment.hotel.room.bean.HotelProductInfo;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomVerifyBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.business.HotelBindBusiness;
import com.calverex.fitment.hotel.room.business.HotelRoomBusiness;
import com.calverex.fitment.hotel.room.business.IrBusiness;
import com.calverex.fitment.hotel.room.repair.HotelRepairModel;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.RelationsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SubDevicesBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpControlModel;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpStatusModel;
import com.calverex.fitment.hotel.utils.HandlerSender;
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.BindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.OnDeviceChangedListener;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.fitment.statistics.FitmentHTStatisticsManager;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.fitmentsdk.free.api.bean.TaskDetail;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentService;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Of the DpStatusModel.DeviceStatusListener callbacks, only onStatusChanged does any work here: it
 * re-sends the unbound bucket to the current handler.
 */
public final class HotelRoomModel implements IHotelRoomModel, DpStatusModel.DeviceStatusListener {
    /**
     * 设备绑定
     */
    private BindManager bindManager;
    /**
     * 设备解绑/绑定变化的监听
     */
    OnDeviceChangedListener deviceChangedListener;
    /**
     * 不在未关联列表中显示的设备ID
     */
    final List<String> hiddenDeviceIds = new ArrayList<>();

    /**
     * Room id sent in BindArgs by bindDeviceToRoom; it is set through setRoomId and reset to null
     * by release.
     */
    private String roomId;
    String homeId;
    /**
     * Mode 9 selects the hotel path: loadRoomDetailForHotel, unBindPlace when a device is removed,
     * the virtual-device check in checkSwitchDpsBound, and no trimming or name pairing of switch
     * DPs in validateRoomSetup.
     */
    private int hotelMode;
    /**
     * Parsed with Long.parseLong to list the home's devices in getUnboundPositions and
     * bindDeviceToPlace; a parse failure is caught there and leaves the device list empty.
     */
    String familyId;
    String templateId;
    String templateName;
    /**
     * When it is 2, validateRoomSetup lets positions with no device, or with a device the SDK no
     * longer knows, pass instead of failing.
     */
    int roomType;
    /**
     * Last device handed to bindDeviceToRoom. It is stored before the bind request is sent and
     * kept whatever the result, so a repeat call with the same device id returns early.
     */
    private DeviceBean boundDevice;
    /**
     * Filled by setCurrentRoom with the same bean objects as the current room's list. Field edits
     * therefore show in both lists, but removals must be made on both, as the device-changed
     * listener does.
     */
    final List<PositionsBean> roomPositions = new ArrayList<>();

    HotelRoomBusiness roomBusiness;
    HotelBindBusiness bindBusiness;
    private IrBusiness irBusiness;
    ProductInfoModel productInfoModel;
    /**
     * 房间列表，最后一项为未关联设备
     */
    List<RoomListBean> rooms = new ArrayList<>();
    /**
     * 当前房间索引
     */
    int currentRoomIndex;
    /**
     * Receives every refreshRoomPositions message; it is picked from handlers by setCurrentRoom
     * and stays null until then.
     */
    private SafeHandler currentHandler;
    /**
     * Keyed by room index through registerHandler; bindDeviceToPlace uses it to refresh the target
     * room even when that room is not the current one.
     */
    private final SparseArray<SafeHandler> handlers = new SparseArray<>();
    /**
     *  关系数据
     */
    List<RelationsBean> relations = new ArrayList<>();
    boolean isRoomLoaded;
    /**
     * 待配网列表
     */
    List<String> pendingDeviceIds = new ArrayList<>();
    /**
     * Looked up from the micro-service manager when the model is constructed; fetchTaskDetail is
     * the one method here that uses it.
     */
    private final FreeFitmentService fitmentService = MicroServiceManager.getInstance().findServiceByInterface(FreeFitmentService.class.getName());

    /**
     * 按设备ID缓存的虚拟设备列表
     */
    Map<String, List<DeviceVirtualList.DeviceVirtualListBean>> virtualDeviceMap;
    /**
     * 红外产品ID列表
     */
    List<String> irProductIds;
    /**
     * MESH排除列表
     */
    List<String> excludedProductIds;

    boolean isChecked;
    /**
     * Put on the response when the gateway check in validateRoomSetup fails. That result arrives
     * through onSuccess with success set to false, so callers must inspect the response rather
     * than rely on which callback fired.
     */
    public static String NO_DEVICE_ERROR_CODE="99999";

    public static String TAG = "HotelRoomModel";
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance;
     * release sets it back to null.
     */
    private static volatile HotelRoomModel instance;
    public static final String CLASS_TAG = "HotelRoomModel";

    private HotelRoomModel() {}

    private void loadRoomDetailStandard(final IThingResultCallback<HotelRoomDetailBean> callback) {
        // Before init, or after release, roomBusiness is null and the method returns without ever
        // calling the callback.
        if (roomBusiness == null) {
            return;
        }
        // The detail, then the room relations and virtual devices (HotelRoomModel$1 and the listeners it chains).
        roomBusiness.getTaskDetail(homeId, new HotelRoomModel$1(this, callback));
    }

    private void loadRoomDetailForHotel(final IThingResultCallback<HotelRoomDetailBean> callback) {
        // Same guard as the standard path: with no business object the callback is never answered.
        if (roomBusiness == null) {
            return;
        }
        // The detail, then the room relations and virtual devices (HotelRoomModel$2 and the listeners it chains).
        roomBusiness.getTaskDetail(homeId, new HotelRoomModel$2(this, callback));
    }

    /**
     * 在指定家庭中按设备ID查找设备
     */
    final void findDeviceInHome(String homeId, final String devId, final IThingResultCallback<DeviceBean> callback) {
        // Empty ids return without answering the callback. Otherwise the full home detail is
        // fetched and its device list scanned: the first device with the same id goes to
        // onSuccess, no match yields onSuccess(null), and SDK errors are forwarded unchanged.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(devId)) {
            return;
        }
        ThingHomeSdk
                .newHomeInstance(Long.parseLong(homeId))
                .getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        if (bean != null) {
                            List<DeviceBean> deviceBeans = bean.getDeviceList();
                            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                                for (DeviceBean item : deviceBeans) {
                                    if (item != null && TextUtils.equals(item.getDevId(), devId)) {
                                        if (callback != null) {
                                            callback.onSuccess(item);
                                        }
                                        return;
                                    }
                                }
                            }
                        }

                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }
                    }
                });
    }


    /**
     * 把指定房间的位置列表发送给handler
     *
     * @param roomIndex 房间索引
     * @param handler 刷新positions的handler
     */
    private void sendPositionsToHandler(int roomIndex, SafeHandler handler) {
        // Routes by index. An index below the last slot sends that room's stored positions, the
        // last slot sends a freshly computed unbound list, and anything else, including an empty
        // rooms list, sends 302. With two real rooms plus the bucket, indexes 0 and 1 send stored
        // lists, 2 recomputes and 3 errors. Message 301 carries the room index so the receiver can
        // tell rooms apart.
        if (!rooms.isEmpty() && roomIndex < rooms.size() - 1) {
            HandlerSender.sendObject(handler, 301, rooms.get(roomIndex).getPositions(),roomIndex);
        } else if (!rooms.isEmpty() && roomIndex == rooms.size() - 1) {
            HandlerSender.sendObject(handler, 301, getUnboundPositions(),roomIndex);
        } else {
            HandlerSender.sendResult(handler, 302, "-1", "roomIndex error!");
        }
    }

    /**
     * 把设备绑定到当前房间
     */
    final void bindDeviceToRoom(DeviceBean deviceBean) {
        // A repeat call for the device already bound here is ignored, so one bind request is sent
        // per change of device.
        if (boundDevice != null && boundDevice.getDevId().equals(deviceBean.getDevId())) {
            L.i(TAG, "bindDeivceToRoom: deviceBean.getDevId()="+deviceBean.getDevId());
            return;
        }
        boundDevice = deviceBean;
        // The family id comes from the stored preference, not from the familyId field.
        BindArgs.Builder builder = new BindArgs.Builder(deviceBean.getDevId(), deviceBean.getUuid(),
                templateId, roomId, PreferencesUtil.getString("fitmentHasNetFamilyId"));
        // The pending-add record is a comma-separated pair, device id first and uuid second. A
        // record of "d1,u1" sets last device id d1 and last uuid u1 on the request.
        String lastDeviceString = LocalDataManager.getDevicePrepareToAdd();
        if (!TextUtils.isEmpty(lastDeviceString)) {
            String[] spit = lastDeviceString.split(",");
            builder.setLastDeviceId(spit[0]);
            builder.setLastUuid(spit[1]);
        }
        L.i(TAG, "bindDeivceToRoom: roomId="+roomId+"  familyId="+PreferencesUtil.getString("fitmentHasNetFamilyId"));
        // The outcome is only logged; callers get no result from this method.
        bindBusiness.bindRoomDevice(builder.build(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                L.i(TAG, "bindRoom.onFailure");
                FitmentLogUtil.getInstance().logResponse(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                L.i(TAG, "bindRoom.onSuccess");
                FitmentLogUtil.getInstance().logResponse(bizResponse);
            }
        });
    }

    /**
     * 获取未关联房间的设备位置列表，并写入最后一个房间
     */
    final List<PositionsBean> getUnboundPositions() {
        //获取所有家庭设备
        List<DeviceBean> deviceList = new ArrayList<>();

        // The SDK list is copied into a local list so the removals below act only on that copy.
        // Any exception, such as a non-numeric familyId, is logged and leaves the list empty,
        // which gives an empty bucket.
        try {
            List<DeviceBean> oldDevList = ThingHomeSdk.getDataInstance().getHomeDeviceList(Long.parseLong(familyId));
            if (oldDevList != null) {
                for (DeviceBean deviceBean : oldDevList) {
                    deviceList.add(deviceBean);
                }
            }
            L.i(TAG,"not associated getVisibleDevices:"+deviceList);
        } catch (Exception e) {
            e.printStackTrace();
            L.i(TAG,"not associated getVisibleDevices Exception");
        }

        // Drops devices already placed in a real room; each position removes at most one matching
        // entry before the next position is checked.
        if (getRoomsExceptLast() != null) {
            for (RoomListBean roomListBean : getRoomsExceptLast()) {
                for (PositionsBean positionsBean : roomListBean.getPositions()) {
                    Iterator<DeviceBean> iterator = deviceList.iterator();
                    while (iterator.hasNext()) {
                        DeviceBean deviceBean = iterator.next();

                        if (deviceBean.getDevId().equals(positionsBean.getDeviceId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        // A second pass removes devices whose product capability equals 8192 and any device listed
        // in hiddenDeviceIds, so neither kind shows as unplaced.
        Iterator<DeviceBean> iterator = deviceList.iterator();
        while (iterator.hasNext()) {
            DeviceBean deviceBean = iterator.next();

            if (deviceBean.getProductBean().getCapability() == 8192) {
                iterator.remove();
                continue;
            }
            //过滤隐藏的设备
            for (String hiddenDeviceId:hiddenDeviceIds){
                if (hiddenDeviceId.equals(deviceBean.getDevId())){
                    iterator.remove();
                    break;
                }
            }
        }
        // Each remaining device becomes a position through the factory. If a relation with the
        // same device id exists, its status is copied; otherwise the factory's status stays.
        List<PositionsBean> unboundPositionBeans = new ArrayList<>();
        for (DeviceBean deviceBean : deviceList) {
            PositionsBean positionsBean = HotelPositionsBeanFactory.createPositionsBean(deviceBean);
            RelationsBean relationsBean = findRelationByDeviceId(deviceBean.getDevId());
            if (relationsBean != null) {
                positionsBean.setStatus(relationsBean.getStatus());
            }
            unboundPositionBeans.add(positionsBean);
        }
        // The bucket's list is cleared and refilled in place rather than replaced, so callbacks
        // attached through addPositionsListChangedCallback stay on the same list and see the
        // change. With no rooms nothing is stored and null is returned.
        if (!rooms.isEmpty()) {
            rooms.get(rooms.size() - 1).getPositions().clear();
            rooms.get(rooms.size() - 1).getPositions().addAll(unboundPositionBeans);
        }
        return (!rooms.isEmpty()) ? (rooms.get(rooms.size() - 1)).getPositions() : null;
    }

    /**
     * 判断设备是否挂在其他设备下（子设备，或父设备已在房间中）
     * @param deviceBean
     * @return
     */
    private Boolean isDeviceRelated(DeviceBean deviceBean) {
        /*子设备*/
        if (deviceBean.getParentId() != null && !deviceBean.getParentId().equals(deviceBean.getMeshId())) {
            // A parent id that differs from the device's mesh id marks a sub-device, which counts
            // as related without looking at the rooms.
            return true;
        }

        if (rooms==null || rooms.isEmpty()){
            return false;
        }

        // Otherwise the device is related when its parent id equals the device id of any position
        // in any room, the unbound bucket included. A device with parent g1 and a position holding
        // g1 returns true.
        for (RoomListBean roomListBean : rooms) {
            for (PositionsBean position : roomListBean.getPositions()) {
                 if (deviceBean.getParentId() != null && deviceBean.getParentId().equals(position.getDeviceId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initBindManager() {
        // The bind manager and the listener are each created only on the first call, so a later
        // init reuses them; the listener is added to the manager at the end of every call.
        if (bindManager == null) {
            // The bind calls go through the room's binder (HotelRoomModel$3).
            bindManager = new BindManager(homeId, new HotelRoomModel$3(this));
        }

        if (deviceChangedListener == null) {
            // Clears the given device from every real-room position, drops it from the pending
            // list and, in hotel mode, releases its place on the backend. It then tidies the
            // current-room copy and refreshes the current room.
            deviceChangedListener = new OnDeviceChangedListener() {
                @Override
                public void onDeviceChanged(String connectedDeviceId, boolean connected) {
                    //清除房间中该设备的绑定
                    String placeId_temp=null;
                    // placeId_temp ends up holding the place id of the last real room where the
                    // device was found; if several rooms held it, only that last one is sent to
                    // unBindPlace.
                    if (getRoomsExceptLast()!=null && getRoomsExceptLast().size()>0) {
                        for (RoomListBean roomListBean : getRoomsExceptLast()) {
                            for (PositionsBean position1 : roomListBean.getPositions()) {
                                if (TextUtils.equals(connectedDeviceId, position1.getDeviceId())) {
                                    position1.setDeviceId(null);
                                    position1.setNeedDataRepair(false);
                                    placeId_temp = roomListBean.getPlaceId();
                                }
                            }
                        }
                    }

                    //从待配网列表中移除
                    if(pendingDeviceIds !=null && pendingDeviceIds.size()>0){
                        // Every occurrence of the id is removed, not only the first.
                        Iterator<String> iterator = pendingDeviceIds.iterator();
                        while(iterator.hasNext()){
                            if(iterator.next().equals(connectedDeviceId)){
                                iterator.remove();
                            }
                        }
                    }

                    // The backend place binding is released only in mode 9, and only when the
                    // device was found in a real room.
                    if (hotelMode == 9 && placeId_temp!=null && bindBusiness!=null) {
                        bindBusiness.unBindPlace(homeId, connectedDeviceId,placeId_temp, new Business.ResultListener<Boolean>() {
                            @Override
                            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                                FitmentLogUtil.getInstance().logResponse(bizResponse);
                            }

                            @Override
                            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                                FitmentLogUtil.getInstance().logResponse(bizResponse);
                            }
                        });
                    }

                    PositionsBean positionsBean = null;
                    // The first loop already cleared matching beans in the real rooms, and
                    // roomPositions shares those bean objects when the current room is a real
                    // room. A match here therefore comes from beans that loop did not reach, such
                    // as ones copied from the unbound bucket.
                    for (PositionsBean tempPositionBean : roomPositions) {
                        if (connectedDeviceId.equals(tempPositionBean.getDeviceId())) {
                            positionsBean = tempPositionBean;
                            break;
                        }
                    }
                    if (positionsBean != null) {
                        positionsBean.setDeviceId(null);
                        positionsBean.setNeedDataRepair(false);
                        //没有位置ID的项从当前房间中删除
                        if (positionsBean.getPositionId()==null) {
                            // Positions without a position id are removed from both the copy and
                            // the current room's list rather than left empty; the index check
                            // keeps an out-of-range currentRoomIndex from being used.
                            roomPositions.remove(positionsBean);
                            if (currentRoomIndex>=0 && currentRoomIndex < rooms.size()) {
                                List<PositionsBean> positionBeanList=rooms.get(currentRoomIndex).getPositions();

                                if (positionBeanList != null && !positionBeanList.isEmpty()) {
                                    positionBeanList.remove(positionsBean);
                                }
                            }

                        }
                    }
                    refreshRoomPositions(currentRoomIndex);
                }

                @Override
                public void onDeviceBound(DeviceBindBean result) {
                    // Re-initialises the mesh. When the result is a PositionsBean, its device id
                    // is copied onto the current-room position with the same position id and the
                    // category statistic is recorded; other result types change nothing.
                    // Refreshing the last index then recomputes the bucket against the updated
                    // positions.
                    MeshDeviceManager.getInstance().initMesh();
                    for (PositionsBean positionsBean : roomPositions) {
                        if (result instanceof PositionsBean) {
                            if (positionsBean.getPositionId() != null && positionsBean.getPositionId().equals(((PositionsBean) result).getPositionId())) {
                                positionsBean.setDeviceId(((PositionsBean) result).getDeviceId());
                                FitmentStatisticsManager.getInstance().trackTaskCategoryExtra("NETWORK", positionsBean.getCategory());
                                break;
                            }
                        }
                    }

                    refreshRoomPositions(rooms.size() - 1);
                }
            };
        }
        bindManager.addListener(deviceChangedListener);
    }

    private PositionsBean findPositionById(String positionId) {
        // Searches only the real rooms and returns the first position whose id matches; an empty
        // id, no rooms or no match gives null.
        if (TextUtils.isEmpty(positionId)) {
            return null;
        }

        List<RoomListBean> lists = getRoomsExceptLast();
        if (lists == null || lists.isEmpty()) {
            return null;
        }

        for (RoomListBean roomListBean : lists) {
            List<PositionsBean> positions = roomListBean.getPositions();
            if (positions == null || positions.isEmpty()) {
                continue;
            }
            for (PositionsBean positionsBean : positions) {
                if (positionsBean == null) {
                    continue;
                }
                if (TextUtils.equals(positionId, positionsBean.getPositionId())) {
                    return positionsBean;
                }
            }
        }
        return null;
    }

    /**
     * 根据设备ID查找关系
     * @param deviceId
     * @return
     */
    private RelationsBean findRelationByDeviceId(String deviceId) {
        // Linear scan returning the first relation with that device id; a null relations list
        // gives null.
        if (relations == null) {
            return null;
        }
        for (RelationsBean relationsBean : relations) {
            if (TextUtils.equals(relationsBean.getDeviceId(), deviceId)) {
                return relationsBean;
            }
        }
        return null;
    }

    /**
     * 移除设备自带的红外子设备，再按位置配置重新绑定
     */
    private void removeInfraredSubDevices(final String deviceId, final PositionsBean positionsBean) {
        // Looks the device up in the SDK cache and then its product info. An unknown device, a
        // missing productInfoModel or a product-info error stops here with nothing removed.
        final DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);

        if (deviceBean == null) {
            return;
        }

        if (productInfoModel == null) {
            return;
        }
        productInfoModel.queryProductInfo(deviceBean.getProductId(), new IThingResultCallback<HotelProductInfo>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.i(TAG,"remove IR Device errorCode:"+errorCode+"errorMessage:"+errorMessage);
            }

            // Acts only for products of category "wnykq" or listed in irProductIds; other products
            // keep their sub-devices and nothing is re-bound.
            @Override
            public void onSuccess(HotelProductInfo bean) {
                if ("wnykq".equals(bean.getCategory())
                        || (irProductIds != null && irProductIds.contains(deviceBean.getProductId()))) {

                    final CountDownLatch countDownLatch;

                    List<DeviceBean> deviceBeans = ThingHomeSdk.getDataInstance().getSubDeviceBean(deviceId);//获取设备的子设备列表
                    if (deviceBeans != null && !deviceBeans.isEmpty()) {
                        // The latch counts every sub-device, and non-infrared ones count down at
                        // once, so await returns once each infrared removal has reported success
                        // or error. With three sub-devices of which two are infrared, the count
                        // starts at 3, drops to 2 immediately and reaches 0 after both removal
                        // callbacks.
                        countDownLatch = new CountDownLatch(deviceBeans.size());
                        for (DeviceBean deviceBean : deviceBeans) {
                            if (deviceBean.isInfraredSubDev()) {
                                ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).removeDevice(new IResultCallback() {
                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        countDownLatch.countDown();
                                    }
                                });
                            } else {
                                countDownLatch.countDown();
                            }
                        }
                    } else {
                        // With no sub-devices there is nothing to wait for, but the re-bind below
                        // still runs.
                        countDownLatch = null;
                    }
                    // The wait runs on AsyncTask's background executor, so await blocks that
                    // worker and not the thread that delivered the product-info result.
                    L.i(TAG,"onSuccess-remove IR Device");

                    //等待红外子设备移除完成后再绑定
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (countDownLatch != null) {
                                    countDownLatch.await();
                                }
                                // Each sub-device value in the position is serialized with
                                // fastjson and sent through bindIrSubDevice with its product id
                                // and the gateway's device id. An exception stops the remaining
                                // binds and is only printed.
                                for (SubDevicesBean subDevicesBean : positionsBean.getSubDevices()) {
                                    if (!TextUtils.isEmpty(JSON.toJSONString(subDevicesBean.getSubDeviceValue()))) {
                                        bindIrSubDevice(subDevicesBean
                                                .getSubDeviceValue().getProductId(), deviceId, JSON.toJSONString(subDevicesBean.getSubDeviceValue()));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 比较设备是否更改
     */
    final boolean isDeviceChanged(PositionsBean item, DeviceBean deviceBean) {
        // Null input counts as unchanged. Otherwise the device has changed when its name differs
        // from the position's custom name or its switch DPs disagree with the position's
        // sub-devices; the same name with a mismatch returns true.
        if (deviceBean == null || item == null) {
            return false;
        }
        boolean isNameTheSame = TextUtils.equals(
                deviceBean.getName(), item.getCustomDeviceName()
        );

        boolean hasVirtualDeviceMismatch = hasVirtualDeviceMismatch(item, deviceBean);
        return !(isNameTheSame && !hasVirtualDeviceMismatch);
    }

    /**
     * 位置上的子设备与设备当前的开关DP是否不一致
     */
    private boolean hasVirtualDeviceMismatch(PositionsBean positionsBean, DeviceBean deviceBean) {
        // Compares the position's sub-devices with the switch DPs that DpControlModel reports for
        // the device; null inputs count as no mismatch.
        boolean isV = false;
        if (positionsBean == null || deviceBean == null) {
            return isV;
        }
        List<SubDevicesBean> subDevicesBeanList = positionsBean.getSubDevices();
        List<SwitchDpUiBean> switchDpUiBeanList = DpControlModel.getInstance().getSwitches(deviceBean);

        return !isSubDevicesMatching(subDevicesBeanList, switchDpUiBeanList);
    }

    private boolean isSubDevicesMatching(
            List<SubDevicesBean> subDevicesBeanList, List<SwitchDpUiBean> switchDpUiBeanList) {
        boolean result = true;
        // An empty or null list on either side counts as matching.
        if (subDevicesBeanList == null || switchDpUiBeanList == null
                || subDevicesBeanList.isEmpty() || switchDpUiBeanList.isEmpty()) {
            return result;
        }

        Map<String, SubDevicesBean> subDevicesBeanMap = new HashMap<>();
        Map<String, SwitchDpUiBean> switchDpUiBeanMap = new HashMap<>();
        // Switches still named "DefaultDpName" are skipped. For the remaining switches and for the
        // sub-devices, a later entry with the same name replaces an earlier one in its map.
        for (SwitchDpUiBean switchDpUiBean : switchDpUiBeanList) {
            if (TextUtils.equals(switchDpUiBean.getDpName(), "DefaultDpName")) {
                continue;
            }
            switchDpUiBeanMap.put(switchDpUiBean.getDpName(), switchDpUiBean);
        }
        for (SubDevicesBean subDevicesBean : subDevicesBeanList) {
            subDevicesBeanMap.put(subDevicesBean.getSubDeviceName(), subDevicesBean);
        }

        for (Map.Entry<String, SwitchDpUiBean> switchDpUiBeanEntrySet : switchDpUiBeanMap.entrySet()) {
            String key = switchDpUiBeanEntrySet.getKey();
            if (TextUtils.equals(key, "DefaultDpName")) {
                continue;
            }
            // A named switch with no sub-device of the same name is a mismatch at once.
            SubDevicesBean subDevicesBeanItem = subDevicesBeanMap.get(key);
            SwitchDpUiBean switchDpUiBeanItem = switchDpUiBeanEntrySet.getValue();
            if (subDevicesBeanItem == null || switchDpUiBeanItem == null) {
                return false;
            }

            String originCode = null;
            // Looks the switch up in the virtual-device cache by parent device id and DP id. With
            // no cached entry, or one whose code is null, the switch is not checked further.
            DeviceVirtualList.DeviceVirtualListBean virtualBoundDevice = HotelRoomModel.getInstance().findVirtualDevice(switchDpUiBeanItem.getParentId(), switchDpUiBeanItem.getId());
            if (virtualBoundDevice != null) {
                originCode = virtualBoundDevice.getCode();
            } else {
                continue;
            }

            String source = String.valueOf(subDevicesBeanItem.getVirtualDeviceType());
            String promatch = String.valueOf(subDevicesBeanItem.getVirtualDeviceCode());

            if (originCode == null) {
                continue;
            }
            // The cached code matches when it equals either the sub-device's virtual device type
            // or its virtual device code, both taken as strings; a cached code of "5" passes if
            // either field reads 5. A named switch that fails both ends the scan with false.
            boolean contrast = TextUtils.equals(originCode, source);
            if (contrast) {
                continue;
            }
            boolean compare = TextUtils.equals(originCode, promatch);
            if (compare) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 通过设备插件查询指定设备的DP
     *
     * @param deviceId
     */
    final void queryDps(String deviceId) {
        // Asks the device plugin to query the device's DPs; if the plugin or its device instance
        // is unavailable, nothing is sent.
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null && plugin.getThingSmartDeviceInstance() != null) {
            plugin.getThingSmartDeviceInstance().queryDps(deviceId);
        }
    }

    private void bindIrSubDevice(String gwProductId, String gwDeviceId, String subDevInfoString) {
        // Silently skipped when irBusiness is null, which is the case before init and after
        // release.
        if (irBusiness == null) {
            return;
        }

        irBusiness.bindInfraredData("3", gwProductId, gwDeviceId, subDevInfoString);
    }

    /**
     * The category codes "kg" and "tdq" are compared literally; filterPositionsForProduct uses
     * them to add the switch-count condition.
     */
    private boolean isKgCategory(String category) {
        return TextUtils.equals(category, "kg");
    }


    private boolean isTdqCategory(String category){
        return TextUtils.equals(category, "tdq");
    }

    /**
     * 通知当前handler刷新指定房间的位置列表
     */
    public void refreshRoomPositions(int roomIndex) {
        // Same routing as sendPositionsToHandler, but always to currentHandler. Refreshing the
        // last index also rewrites the bucket's list through getUnboundPositions.
        if (!rooms.isEmpty() && roomIndex < rooms.size() - 1) {
            HandlerSender.sendObject(currentHandler, 301, rooms.get(roomIndex).getPositions(),roomIndex);
        } else if (!rooms.isEmpty() && roomIndex == rooms.size() - 1) {
            HandlerSender.sendObject(currentHandler, 301, getUnboundPositions(),roomIndex);
        } else {
            HandlerSender.sendResult(currentHandler, 302, "-1", "roomIndex error!");
        }
    }

    /**
     * current room
     */
    public void setCurrentRoom(int roomIndex) {
        // The index is stored even when out of range, in which case roomPositions is left empty.
        currentRoomIndex = roomIndex;
        roomPositions.clear();
        if (rooms.size()>0 && rooms.size()>currentRoomIndex) {

            roomPositions.addAll(rooms.get(currentRoomIndex).getPositions());
        }

        // SparseArray.size counts registered entries, not the highest key, so the handler is
        // switched only when the index is below that count. With handlers registered for 0, 1 and
        // 2, any of those indexes switches it; otherwise the previous handler stays current, and a
        // missing key yields null.
        if (handlers.size()>0 && handlers.size()>roomIndex){
            currentHandler = handlers.get(roomIndex);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public static HotelRoomModel getInstance() {
        // Double-checked locking: the unsynchronised test skips the lock once the model is built,
        // and the second test stops two threads that both saw null from creating two models.
        if (instance == null) {
            synchronized (HotelRoomModel.class) {
                if (instance == null) {
                    instance = new HotelRoomModel();
                }
            }
        }
        return instance;
    }

    public void init(String homeId, int hotelMode) {
        // Must run before loading or binding. It stores the home id and mode and creates fresh
        // business objects, replacing any earlier ones.
        this.homeId = homeId;
        this.hotelMode = hotelMode;
        roomBusiness = new HotelRoomBusiness();
        bindBusiness = new HotelBindBusiness();
        irBusiness = new IrBusiness();
        productInfoModel = new ProductInfoModel();
        initBindManager();
    }

    /**
     * 释放资源并重置单例
     */
    public void release() {
        // Each business object is destroyed and nulled, so later calls that check for null return
        // early; the listener is removed before the bind manager is destroyed.
        if (roomBusiness != null) {
            roomBusiness.onDestroy();
            roomBusiness = null;
        }
        if (bindBusiness != null) {
            bindBusiness.onDestroy();
            bindBusiness = null;
        }

        if (irBusiness != null) {
            irBusiness.onDestroy();
            irBusiness = null;
        }

        if (productInfoModel != null) {
            productInfoModel.destroy();
            productInfoModel = null;
        }

        if (bindManager != null) {
            bindManager.removeListener(deviceChangedListener);
            bindManager.destroy();
            deviceChangedListener = null;
            bindManager = null;
        }
        if (boundDevice != null) {
            boundDevice = null;
        }
        // Shared lists are cleared in place and the singleton is dropped, so the next getInstance
        // builds a new model, while a caller still holding this object sees empty rooms. Fields
        // such as homeId, familyId and the virtual-device cache are not reset on this object.
        rooms.clear();
        roomPositions.clear();
        handlers.clear();
        relations.clear();
        pendingDeviceIds.clear();
        roomId = null;
        instance = null;
        L.i(TAG, "HotelRoomModel onDestroy()");
    }

    //确认排房设置
    public void confirmRoomSetup( Business.ResultListener<Boolean> bizResultListener){
        // Reports the task for the current home; before init nothing is sent and the listener is
        // not called.
        if (roomBusiness != null) {
            roomBusiness.reportTask(homeId,bizResultListener);
        }
    }


    /**
     * 注册房间对应的handler
     *
     * @param roomIndex
     * @param handler 刷新该房间位置列表的handler
     */
    public void registerHandler(int roomIndex, SafeHandler handler){
        // A second registration for the same index replaces the first.
        if (handlers!=null){
            handlers.put(roomIndex,handler);
        }
    }

    /**
     * loadRoomDetail
     * @param callback
     */
    public void loadRoomDetail(final IThingResultCallback<HotelRoomDetailBean> callback) {
        // The home id doubles as the task id: it is saved under the task-id preference key and
        // passed to getTaskDetail.
        PreferencesUtil.set("fitmentHasNetTaskId",homeId);
        if (hotelMode == 9){
            loadRoomDetailForHotel(callback);
        }else {
            loadRoomDetailStandard(callback);
        }
    }

    /**
     * 增加未关联列表变化的回调
     * @param roomListChangedCallback
     */
    public void addPositionsListChangedCallback(ObservableList.OnListChangedCallback roomListChangedCallback){
        // The cast requires the bucket's positions to be an ObservableArrayList; with no rooms
        // nothing is attached. The callback keeps working across refreshes because
        // getUnboundPositions refills that same list.
        if (!rooms.isEmpty()) {
            ((ObservableArrayList) rooms.get(rooms.size() - 1).getPositions()).addOnListChangedCallback(roomListChangedCallback);
        }
    }

    /**
     * 排房验证
     * @param bizResultListener
     */
    public void verifyRoom(int index,Business.ResultListener<HotelRoomVerifyBean> bizResultListener){
        if (roomBusiness!=null){
            // The index is sent as a string along with the template and home ids; nothing happens
            // before init.
            roomBusiness.verifyTask(templateId,homeId,String.valueOf(index),bizResultListener);
        }
    }

    /**
     * 点击绑定设备
     */
    public void bindDeviceToPosition(PositionsBean positionsBean, String deviceId, Business.ResultListener<Boolean> bizResultListener) {
        // A null position or one without an id cannot be bound, and the method returns without
        // calling the listener.
        if (positionsBean == null || TextUtils.isEmpty(positionsBean.getPositionId())) {
            return;
        }
        FitmentStatisticsManager.getInstance().trackTaskCategory("NETWORK",positionsBean.getCategory());
        L.i(TAG,"Device bind Position Start");
        if (bindBusiness != null) {
            // The request carries both the new device id and the position's current device id and
            // custom name.
            bindBusiness.bindPosition(
                    homeId,
                    positionsBean.getPositionId(),
                    deviceId,
                    positionsBean.getCustomDeviceName(),positionsBean.getDeviceId(),
                    new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            FitmentLogUtil.getInstance().logResponse(bizResponse);
                            if(bizResponse!=null){
                                // The error statistic needs a response for its message, but the
                                // caller's listener is told either way.
                                FitmentStatisticsManager.getInstance().trackTaskErrorCategory("NETWORK",bizResponse.getErrorMsg(),positionsBean.getCategory());
                            }
                            bizResultListener.onFailure(bizResponse,bizResult,apiName);
                            L.i(TAG,"Device Bind Position-onFailure");
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            FitmentLogUtil.getInstance().logResponse(bizResponse);
                            // The caller hears of success before the local state below is updated,
                            // so reading positions inside its onSuccess still shows the old
                            // binding.
                            bizResultListener.onSuccess(bizResponse,bizResult,apiName);
                            L.i(TAG,"Device Bind Position-onSuccess");

                            L.i(TAG,"check IR Start");
                            // The infrared reset finishes on a background worker, and the position
                            // edits below do not wait for it.
                            removeInfraredSubDevices(deviceId, positionsBean);
                            L.i(TAG,"check IR Over");

                            /*清除其他位置上的同一设备*/
                            for (RoomListBean roomListBean : getRoomsExceptLast()) {
                                // Clears the device from every real-room position that holds it,
                                // this one included, so it ends up at a single position. The
                                // position gets the device only after this loop, so the clearing
                                // cannot undo it.
                                Iterator<PositionsBean> iterator1 = roomListBean.getPositions().iterator();
                                while (iterator1.hasNext()) {
                                    PositionsBean item = iterator1.next();
                                    if (deviceId.equals(item.getDeviceId())) {
                                        item.setDeviceId(null);
                                    }
                                }

                            }

                            positionsBean.setDeviceId(deviceId);
                            HotelPositionsBeanFactory.setDefaultDpNames(deviceId);
                            /*refresh 当前房间*/
                            refreshRoomPositions(currentRoomIndex);

                            //查找该位置所在的房间并刷新
                            int roomIndex=-1;
                            // Finds the real room containing this position id for a second
                            // refresh. The break leaves only the inner loop, so if several rooms
                            // share the id the last one wins. With the device placed in room 1
                            // while room 0 is current, both rooms are refreshed.
                            for (int i = 0; i < getRoomsExceptLast().size(); i++) {
                                List<PositionsBean> positionsBeanList = getRoomsExceptLast().get(i).getPositions();
                                if (positionsBeanList != null) {
                                    for (int i1 = 0; i1 < positionsBeanList.size(); i1++) {
                                        if (positionsBeanList.get(i1) != null && TextUtils.equals(positionsBeanList.get(i1).getPositionId(), positionsBean.getPositionId())){
                                            roomIndex=i;
                                            break;
                                        }
                                    }
                                }

                            }

                            if (roomIndex>=0){
                                refreshRoomPositions(roomIndex);
                            }

                            L.i(TAG,"Device bind Position Over");
                        }
                    });
        }
    }


    //提交模板
    public void submitTemplateChecked(String roomId) {
            if (roomBusiness!=null && !TextUtils.isEmpty(roomId)){

                // Submission is withheld while any real-room position still needs data repair; the
                // backend result is only logged.
                if (!isAllDataRepaired()){
                    return;
                }

                roomBusiness.confirmCheckStatus(homeId,roomId, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        L.i(CLASS_TAG,"submitTemplateChecked--onFailure:"+bizResult);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        L.i(CLASS_TAG,"submitTemplateChecked--onSuccess:"+bizResult);
                    }
                });
            }
    }

    private boolean isAllDataRepaired(){
        // No real rooms counts as repaired; otherwise the first position flagged for repair
        // returns false.
        List<RoomListBean> list=getRoomsExceptLast();
        if (list==null || list.isEmpty()){
            return true;
        }

        for (RoomListBean roomListBean:list){
            List<PositionsBean> positionsBeanList=roomListBean.getPositions();
            if (positionsBeanList==null || positionsBeanList.isEmpty()){
                continue;
            }

            for (PositionsBean positionsBean:positionsBeanList){
                if(positionsBean.isNeedDataRepair()){
                    return false;
                }
            }

        }
        return true;
    }

    public void bindDeviceToPositionById(String positionId, String deviceId, Business.ResultListener<Boolean> bizResultListener) {
        // Unknown position ids are ignored and the listener is never called.
        PositionsBean positionsBean = findPositionById(positionId);
        if (positionsBean != null) {
            bindDeviceToPosition(positionsBean, deviceId, bizResultListener);
        }
    }

    /**
     * 缓存虚拟设备，同一DP只保留最新一条
     */
    public void addVirtualDevice(DeviceVirtualList.DeviceVirtualListBean deviceVirtualListBean) {
        // Entries are grouped by device id, and any entry for the same DP id is removed before the
        // new one is appended, so each DP keeps only its latest entry. With entries for DPs 1 and
        // 2, adding DP 1 leaves DP 2 followed by the new DP 1.
        if (virtualDeviceMap == null) {
            virtualDeviceMap = new HashMap<>();
        }

        List<DeviceVirtualList.DeviceVirtualListBean> deviceVirtualListBeanList = virtualDeviceMap.get(deviceVirtualListBean.getDeviceId());
        if (deviceVirtualListBeanList == null) {
            deviceVirtualListBeanList = new ArrayList<>();
            virtualDeviceMap.put(deviceVirtualListBean.getDeviceId(), deviceVirtualListBeanList);
        }
        Iterator<DeviceVirtualList.DeviceVirtualListBean> iterator = deviceVirtualListBeanList.iterator();
        while (iterator.hasNext()) {
            DeviceVirtualList.DeviceVirtualListBean virtualBoundDevice = iterator.next();
            if (TextUtils.equals(virtualBoundDevice.getDpId(), deviceVirtualListBean.getDpId())) {
                iterator.remove();
            }
        }
        deviceVirtualListBeanList.add(deviceVirtualListBean);
    }

    /**
     * Filled by validateRoomSetup with the names of offline devices found in real rooms; cleared
     * at the start of each run and exposed live by getOfflineDeviceNames.
     */
    private List<String> offlineDeviceNames=new ArrayList<>();

    /**
     * 校验房间设置
     * @param context
     * @param isCheck
     * @param type
     * @param resultCallback
     */
    public void validateRoomSetup(Context context, boolean isCheck, int type, Business.ResultListener<HotelRoomVerifyBean> resultCallback) {
        // The checks run in a fixed order, and the first failure ends the run. They cover devices
        // left in the bucket and missing mesh gateways. Then, per position in room order, they
        // check the device, the repair flag, switch naming and pairing, and the repair status.
        // Every failure except the gateway case goes through onFailure with a message resource.
        // The gateway case uses onSuccess with success set to false.
        BusinessResponse bizResponse = new BusinessResponse();
        bizResponse.setSuccess(true);

        offlineDeviceNames.clear();

        // Any position in the freshly computed bucket that carries a device id fails the run.
        for (PositionsBean positionsBean : getUnboundPositions()) {
            if(!TextUtils.isEmpty(positionsBean.getDeviceId())){
                bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.O));
                resultCallback.onFailure(bizResponse,null,"");
                FitmentHTStatisticsManager.getInstance().trackTaskResume();
                return;
            }
        }

        // Collects real-room devices for the gateway check, skipping unknown devices and products
        // in excludedProductIds. The first list gets devices reporting isSigMesh, the second those
        // reporting hasConfigSigMesh.
        List<DeviceBean> zigbeeGateways=new ArrayList<>();
        List<DeviceBean> meshGateways =new ArrayList<>();
        for (int i = 0; i < rooms.size() - 1; i++) {
            for (PositionsBean positionsBean : rooms.get(i).getPositions()){
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(positionsBean.getDeviceId());
                if (deviceBean==null){
                    continue;
                }

                if (deviceBean.isSigMesh()&& !excludedProductIds.contains(deviceBean.getProductId())){
                    zigbeeGateways.add(deviceBean);
                }
                if (deviceBean.hasConfigSigMesh()&& !excludedProductIds.contains(deviceBean.getProductId())){
                    meshGateways.add(deviceBean);
                }
            }
        }

        // A device in the first list that is not also in the second, and is not related to another
        // device, fails the run; the message depends on whether the second list is empty. One
        // isSigMesh device with no hasConfigSigMesh devices and no parent in the rooms gets
        // resource w.
        for (DeviceBean zigbeeGateway:zigbeeGateways){
            if (!meshGateways.contains(zigbeeGateway) && !isDeviceRelated(zigbeeGateway)){
                bizResponse.setSuccess(false);
                bizResponse.setErrorCode(NO_DEVICE_ERROR_CODE);
                if (meshGateways.isEmpty()){
                    bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.w));
                }else {
                    bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.x));
                }
                resultCallback.onSuccess(bizResponse, null, "");
                return;
            }
        }

        for (int i = 0; i < rooms.size() - 1; i++) {
            for (PositionsBean positionsBean : rooms.get(i).getPositions()) {
                // A position with no device, or with a device the SDK no longer knows, fails
                // unless roomType is 2.
                if(TextUtils.isEmpty(positionsBean.getDeviceId())){
                    if (roomType==2){
                        continue;
                    }
                    bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.N));
                    resultCallback.onFailure(bizResponse,null,"");

                    FitmentHTStatisticsManager.getInstance().trackTaskFinish();
                    return;
                }
                else{
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(positionsBean.getDeviceId());

                    if (deviceBean==null){
                        if (roomType==2){
                            continue;
                        }

                        bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.N));
                        resultCallback.onFailure(bizResponse,null,"");
                        FitmentHTStatisticsManager.getInstance().trackTaskFinish();
                        return;
                    }

                    // A position still flagged for data repair fails before its switches are
                    // examined.
                    if (positionsBean.isNeedDataRepair()){
                        bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.g0));
                        resultCallback.onFailure(bizResponse,null,"");
                        FitmentHTStatisticsManager.getInstance().trackTaskStart();
                        return;
                    }

                    List<SwitchDpUiBean> switchDpUiBeanList=DpControlModel.getInstance().getSwitches(deviceBean);
                    List<SubDevicesBean> subDevicesBeanList=HotelPositionsBeanFactory.getVirtualSubDevices(positionsBean);

                    // Outside mode 9, only as many switches as the position has virtual
                    // sub-devices are checked; four switch DPs against two sub-devices keeps the
                    // first two.
                    if(hotelMode != 9 && switchDpUiBeanList.size()>subDevicesBeanList.size()){
                        switchDpUiBeanList=switchDpUiBeanList.subList(0,subDevicesBeanList.size());
                    }
                    // Any checked switch still carrying the placeholder name "DefaultDpName" fails
                    // the run.
                    for (SwitchDpUiBean switchDpUiBean:switchDpUiBeanList){
                        L.i(TAG,"switchDpUiBean.getDpName():"+switchDpUiBean.getDpName());
                        if (TextUtils.equals(switchDpUiBean.getDpName(),"DefaultDpName")){
                            bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.b0));
                            resultCallback.onFailure(bizResponse,null,"");
                            L.i(TAG,"switch Name Not Set"+switchDpUiBean.getDpName());
                            FitmentHTStatisticsManager.getInstance().trackTaskCancel();
                            return;
                        }
                    }

                    // In mode 9 every switch also needs a cached virtual device; other modes pass
                    // this check.
                    if (!checkSwitchDpsBound(switchDpUiBeanList)) {
                        bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.b0));
                        resultCallback.onFailure(bizResponse,null,"");
                        FitmentHTStatisticsManager.getInstance().trackTaskCancel();
                        return;
                    }

                    // Outside mode 9, each switch name must match a distinct sub-device name.
                    // After trimming, the counts can differ only when there are fewer switches
                    // than sub-devices, and that fails at once without a statistics event.
                    if (hotelMode != 9 && !switchDpUiBeanList.isEmpty()) {
                        if (subDevicesBeanList.size()!=switchDpUiBeanList.size()){
                            bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.L));
                            resultCallback.onFailure(bizResponse,null,"");
                            return;
                        }

                        // Each slot starts at -1 and is claimed by the first switch with the same
                        // name; a switch whose name still misses at the last slot fails the run.
                        // Sub-devices A, B with switches B, A claim slots 1 then 0 and pass;
                        // switches A, C fail when C misses B at the last slot.
                        int[] switchBoolArray =new int [subDevicesBeanList.size()];
                        for (int i3 = 0; i3 < switchBoolArray.length; i3++) {
                            switchBoolArray[i3] = -1;
                        }
                        for (SwitchDpUiBean item : switchDpUiBeanList) {
                            for (int i1 = 0; i1 < subDevicesBeanList.size(); i1++) {
                                SubDevicesBean subDevicesBean= subDevicesBeanList.get(i1);
                                if (TextUtils.equals(item.getDpName(), subDevicesBean.getSubDeviceName())) {
                                    if (switchBoolArray[i1] > -1) {
                                        continue;
                                    }
                                    switchBoolArray[i1]=i1;
                                    break;
                                }else if(i1==subDevicesBeanList.size()-1){
                                    bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.L));
                                    resultCallback.onFailure(bizResponse,null,"");
                                    FitmentHTStatisticsManager.getInstance().trackTaskCancel();
                                    return;
                                }
                            }
                        }

                        // Any slot left unclaimed fails the run; sub-devices B, A with two
                        // switches both named A leave slot 0 at -1.
                        for (int item:switchBoolArray){
                            if (item ==-1){
                                bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.L));
                                resultCallback.onFailure(bizResponse,null,"");
                                FitmentHTStatisticsManager.getInstance().trackTaskCancel();
                                return;
                            }
                        }
                    }


                    // An offline device is only recorded for getOfflineDeviceNames; it does not
                    // fail validation.
                    if (!deviceBean.getIsOnline()){
                        if (!deviceBean.getIsOnline()){
                            offlineDeviceNames.add(deviceBean.getName());
                        }
                    }

                    /*检验修复数据*/
                    if (HotelRepairModel.getInstance().isInitialized()){

                        // Checked only when the repair model is initialized: a position with
                        // status 1 then fails the run.
                        if (positionsBean.getStatus()==1){
                            bizResponse.setErrorMsg(MicroContext.getApplication().getResources().getString(R.string.F));
                            resultCallback.onFailure(bizResponse,null,"");
                            FitmentHTStatisticsManager.getInstance().trackTaskStart();
                            return;
                        }
                    }

                }
            }
        }
        // Reached only when every check passed, with the response still marked successful.
        resultCallback.onSuccess(bizResponse,null,"");
    }

    private boolean checkSwitchDpsBound(List<SwitchDpUiBean> switchDpUiBeanList) {
        // Only mode 9 requires each switch to have a virtual device cached under its parent id and
        // DP id; a null or empty list, or any other mode, passes.
        if (hotelMode == 9 && switchDpUiBeanList!=null && !switchDpUiBeanList.isEmpty()) {
            for (SwitchDpUiBean switchDpUiBean : switchDpUiBeanList) {
                DeviceVirtualList.DeviceVirtualListBean deviceVirtualListBean = findVirtualDevice(switchDpUiBean.getParentId(), switchDpUiBean.getId());
                if (deviceVirtualListBean == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public void bindSwitchDp(final SwitchDpUiBean switchDpUiBean, String dpName, final String dpId, String portValue, String defaultDpId, final Business.ResultListener<Boolean> listener) {
        // Renames this switch's DP on the backend and relays the result to the listener; before
        // init nothing happens and the listener is not called.
        if (roomBusiness == null) {
            return;
        }

        roomBusiness.modifyDeviceDp(
                homeId,
                switchDpUiBean.getParentId(),
                switchDpUiBean.getId(),
                dpName,
                dpId,
                portValue,
                new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                FitmentLogUtil.getInstance().logResponse(bizResponse);
                listener.onFailure(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                FitmentLogUtil.getInstance().logResponse(bizResponse);
                listener.onSuccess(bizResponse, bizResult, apiName);
            }
        });

        // 把默认dpId对应的DP重置为默认名称
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(switchDpUiBean.getParentId());
        // When the device's DP-name map has the defaultDpId key, that DP is set back to
        // "DefaultDpName" with the same dpId and port value, after a 100 ms pause on the calling
        // thread. Map keys are unique, so at most one such request is sent, and its result is only
        // logged.
        if (deviceBean == null ||
            deviceBean.getDpName() == null ||
            defaultDpId == null) {
            return;
        }
        for (Map.Entry<String, String> stringStringEntry : deviceBean.getDpName().entrySet()) {
            if (TextUtils.equals(stringStringEntry.getKey(), defaultDpId)) {
                try {
                    Thread.sleep(100L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                roomBusiness.modifyDeviceDp(homeId,
                        switchDpUiBean.getParentId(),
                        stringStringEntry.getKey(),
                        "DefaultDpName",
                        dpId,
                        portValue,
                        new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        L.i(TAG, "bindDp===onFailure:"+bizResponse.getErrorCode()+" "+bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        L.i(TAG, "bindDp===onSuccess:"+bizResponse.getSuccess()+" "+bizResponse.getResult());
                    }
                });
            }
        }
    }

    public void updateSwitchDp(SwitchDpUiBean switchDpUiBean, String dpName, String dpId, String portValue, Business.ResultListener<Boolean> listener) {
        // Sends the same request as the first half of bindSwitchDp, but the listener hears only of
        // failures; success is just logged.
        if (roomBusiness == null) {
            return;
        }

        roomBusiness.modifyDeviceDp(
                homeId,
                switchDpUiBean.getParentId(),
                switchDpUiBean.getId(),
                dpName,
                dpId,
                portValue, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                FitmentLogUtil.getInstance().logResponse(bizResponse);
                listener.onFailure(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                FitmentLogUtil.getInstance().logResponse(bizResponse);
            }
        });
    }

    public void bindDeviceToPlace(String placeId, final String deviceId, Business.ResultListener<Boolean> bizResultListener) {
        // This local rooms shadows the field and holds only the real rooms, while the loop below
        // uses this.rooms, bucket included.
        List<RoomListBean> rooms = getRoomsExceptLast();
        PositionsBean positionsBean_temp=null;
        // Finds a position already holding the device to supply the status carried over. The break
        // leaves only the inner loop, so the match in the last such room wins, and that room can
        // be the bucket.
        if (this.rooms != null && this.rooms.size()>0) {
            for (RoomListBean roomListBean : this.rooms) {
                for (PositionsBean positionsBean_other : roomListBean.getPositions()) {
                    if (deviceId.equals(positionsBean_other.getDeviceId())) {
                        positionsBean_temp=positionsBean_other;
                        break;
                    }
                }
            }
        }


        if (rooms == null || rooms.size() == 0) {
            return;
        }
        // Only the first real room whose place id matches is bound, after which the method
        // returns; with no match no request is sent and the listener is never called.
        for (int i=0;i<rooms.size();i++) {
            final RoomListBean roomListBean = rooms.get(i);
            if (TextUtils.equals(placeId, roomListBean.getPlaceId())) {
                final int status;

                // The status comes from the existing position, or is 5 when the device held none.
                if (positionsBean_temp!=null){
                        status=positionsBean_temp.getStatus();
                }else {
                    status=5;
                }
                final int roomIndex=i;
                if (bindBusiness != null) {
                    bindBusiness.bindPlace(homeId, placeId, deviceId,roomListBean.getPlaceName(),status, new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            FitmentLogUtil.getInstance().logResponse(bizResponse);
                            bizResultListener.onFailure(bizResponse, bizResult, apiName);
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            FitmentLogUtil.getInstance().logResponse(bizResponse);
                            // The caller hears first. Then every real-room position holding the
                            // device is removed outright, whereas bindDeviceToPosition only clears
                            // the id.
                            bizResultListener.onSuccess(bizResponse, bizResult, apiName);
                            /*从所有房间中移除该设备*/

                            for (RoomListBean roomListBean : getRoomsExceptLast()) {
                                Iterator<PositionsBean> iterator1 = roomListBean.getPositions().iterator();
                                while (iterator1.hasNext()) {
                                    PositionsBean positionsBean_temp = iterator1.next();
                                    if (TextUtils.equals(positionsBean_temp.getDeviceId(), deviceId)) {
                                        iterator1.remove();
                                    }
                                }
                            }

                            // A fresh position is built from the home device list. If the device
                            // is absent or familyId cannot be parsed, a bare position holding only
                            // the device id is used; either way it gets the carried-over status.
                            List<DeviceBean> devList = new ArrayList<>();
                            try {
                                devList=ThingHomeSdk.getDataInstance().getHomeDeviceList(Long.parseLong(HotelRoomModel.this.familyId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            PositionsBean positionsBean=null;
                            if (devList!=null && devList.size()>0){
                                for (DeviceBean deviceBean : devList) {
                                    if (TextUtils.equals(deviceId, deviceBean.getDevId())) {
                                        positionsBean= HotelPositionsBeanFactory.createPositionsBean(deviceBean);
                                        break;
                                    }
                                }
                            }
                            if(positionsBean==null){
                                positionsBean=new PositionsBean();
                                positionsBean.setDeviceId(deviceId);
                            }
                            positionsBean.setStatus(status);

                            // Here roomListBean is again the captured target room, since the loop
                            // variable of the same name is out of scope, so the new position is
                            // appended to the bound room.
                            roomListBean.getPositions().add(positionsBean);
                            HotelPositionsBeanFactory.setDefaultDpNames(deviceId);
                            refreshRoomPositions(currentRoomIndex);


                            // The target room is also sent to its own registered handler, which
                            // matters when it is not the current room.
                            SafeHandler handler=handlers.get(roomIndex);
                            if (handler!=null){
                                sendPositionsToHandler(roomIndex,handler);
                            }
                        }
                    });
                }
                return;
            }
        }
    }

    public void renameDevice(String deviceId, String customName) {
        // The guard needs the current-room copy to be non-empty, but names are changed in every
        // real room. Both the custom and the display name are set, and the current room is
        // refreshed either way.
        if (roomPositions != null && !roomPositions.isEmpty()) {
            for (int i=0;i<rooms.size()-1;i++) {
                if (rooms.get(i)==null || rooms.get(i).getPositions()==null){
                    continue;
                }
                for (PositionsBean positionsBean : rooms.get(i).getPositions()) {
                    if (TextUtils.equals(positionsBean.getDeviceId(),deviceId)) {
                        positionsBean.setCustomDeviceName(customName);
                        positionsBean.setDeviceName(customName);
                    }
                }
            }
        }
        refreshRoomPositions(currentRoomIndex);
    }

    /**
     * 获取匹配产品的第一个可选位置
     */
    public PositionsBean findFirstMatchingPosition(List<PositionsBean> positionsBeanList, HotelProductInfo info) {
        // Takes the first entry of the filtered list, so input order decides; null when nothing
        // matches.
        List<PositionsBean> matchedPositions = filterPositionsForProduct(positionsBeanList, info);
        return (matchedPositions == null || matchedPositions.isEmpty()) ? null : matchedPositions.get(0);
    }

    /**
     * 筛选与给定产品匹配的所有可选位置
     */
    public List<PositionsBean> filterPositionsForProduct(List<PositionsBean> positionsBeanList, HotelProductInfo info) {
        List<PositionsBean> list = new ArrayList<>();

        // Null or empty input gives an empty list; matches keep their input order.
        if (positionsBeanList == null || positionsBeanList.isEmpty()) return list;

        // A position matches first on equal product id. Failing that, it matches on equal
        // category, where kg and tdq positions also need compareSwitchCount to return 1 or 0 for
        // the device id carried in info, and other categories need nothing more. A kg position
        // whose comparison gives neither value is dropped.
        for (PositionsBean bean : positionsBeanList) {
            // 先按productId匹配
            if (TextUtils.equals(bean.getProductId(), info.getProductId())) {
                list.add(bean);
                continue;
            }

            //再按category匹配
            if (TextUtils.equals(bean.getCategory(), info.getCategory())) {
                //kg类别仅在子设备可用时匹配
                if (isKgCategory(bean.getCategory()) && (HotelPositionsBeanFactory.compareSwitchCount(bean,info.getDeviceId())==1 ||HotelPositionsBeanFactory.compareSwitchCount(bean,info.getDeviceId())==0)) {
                    list.add(bean);
                    continue;
                }

                //tdq类别仅在子设备可用时匹配
                if (isTdqCategory(bean.getCategory()) && (HotelPositionsBeanFactory.compareSwitchCount(bean,info.getDeviceId())==1 ||HotelPositionsBeanFactory.compareSwitchCount(bean,info.getDeviceId())==0)) {
                    list.add(bean);
                    continue;
                }

                if (isKgCategory(bean.getCategory()) || isTdqCategory(bean.getCategory())) {
                } else {
                    list.add(bean);
                }
            }
        }

        return list;
    }

    /**
     * total
     */
    public List<RoomListBean> getRooms () {
        // Returns the live list, bucket included, so changes made through it change the model.
        return rooms;
    }

    /**
     * 没有最后一个房间的集合
     */
    public List<RoomListBean> getRoomsExceptLast () {
        // Returns a subList view backed by rooms, not a copy, or null when there are no rooms; a
        // single room gives an empty view. For an ArrayList, structural changes to rooms after
        // taking the view make the view fail on its next use.
        if (rooms == null || rooms.isEmpty()) {
            return null;
        }
        return rooms.subList(0, rooms.size() - 1);
    }

    /**
     * 房间列表索引
     */
    public List<PositionsBean> getPositionsAt(int roomIndex) {
        // Same routing as refreshRoomPositions, but the list is returned. The last index
        // recomputes the bucket, and a bad index or no rooms gives null.
        if (!rooms.isEmpty() && roomIndex < rooms.size() - 1) {
            return rooms.get(roomIndex).getPositions();
        } else if (!rooms.isEmpty() && roomIndex == rooms.size() - 1) {
            return getUnboundPositions();
        } else {
            return null;
        }
    }

    /**
     * virtual
     */
    public DeviceVirtualList.DeviceVirtualListBean findVirtualDevice(String deviceId, String dpId) {
        // Looks up the device id, then returns the first entry with the DP id; no cache, no list
        // or no match gives null.
        if (virtualDeviceMap == null) {
            return null;
        }

        List<DeviceVirtualList.DeviceVirtualListBean> deviceVirtualListBeanList = virtualDeviceMap.get(deviceId);
        if (deviceVirtualListBeanList == null || deviceVirtualListBeanList.isEmpty()) {
            return null;
        }
        for (DeviceVirtualList.DeviceVirtualListBean virtualBoundDevice : deviceVirtualListBeanList) {
            if (TextUtils.equals(virtualBoundDevice.getDpId(), dpId)) {
                return virtualBoundDevice;
            }
        }
        return null;
    }

    /**
     * roomList for device
     */
    public void loadRoomsForDevice(final String deviceId, final IThingResultCallback<List<RoomListBean>> callback) {
        // An unknown device or a missing productInfoModel returns without calling the callback; a
        // product-info error is forwarded.
        final DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);

        if (deviceBean == null) {
            return;
        }
        if (productInfoModel == null) {
            return;
        }

        productInfoModel.queryProductInfo(deviceBean.getProductId(), new IThingResultCallback<HotelProductInfo>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(HotelProductInfo hotelProductInfo) {
                List<RoomListBean> roomListBeanList = new ArrayList<>();
                if ( getRoomsExceptLast() != null && getRoomsExceptLast().size() > 0) {
                    for (RoomListBean roomListBean : getRoomsExceptLast()) {
                        RoomListBean item = new RoomListBean();
                        // The device id is set on the product info before filtering because
                        // filterPositionsForProduct hands it to compareSwitchCount.
                        hotelProductInfo.setDeviceId(deviceId);
                        List<PositionsBean> list = filterPositionsForProduct(roomListBean.getPositions(), hotelProductInfo);
                        // Only the first candidate already holding this device is dropped, so the
                        // device is not offered its own position; rooms left with no candidates
                        // are skipped.
                        Iterator<PositionsBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            PositionsBean positionsBean = iterator.next();
                            if (deviceId.equals(positionsBean.getDeviceId())) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (list.isEmpty()) {
                            continue;
                        }
                        // The returned rooms are new objects carrying only the place name and the
                        // candidate positions; the model's room lists are not modified.
                        item.setPlaceName(roomListBean.getPlaceName());
                        item.setPositions(list);
                        roomListBeanList.add(item);
                    }
                }

                // If no room has a candidate, the result is onError with code -1.
                if (!roomListBeanList.isEmpty()) {
                    callback.onSuccess(roomListBeanList);
                }else {
                    callback.onError("-1", MicroContext.getApplication().getString(R.string.X));
                }
            }
        });
    }

    /**
     * 返回不包含该设备的房间列表
     * @param deviceId
     * @param callback
     */
    public void removeRoomsWithDevice(String deviceId, final IThingResultCallback<List<RoomListBean>> callback){
        if (callback!=null){
            // Copies the real-room list so removals leave the model untouched, drops each room
            // with a position holding the device, and answers synchronously; rooms with no
            // positions are kept.
            List<RoomListBean> roomList=new ArrayList<>(getRoomsExceptLast());
            Iterator<RoomListBean> iteratorRoomListBean =roomList.iterator();
            while (iteratorRoomListBean.hasNext()){
                RoomListBean itemRoomListBean=iteratorRoomListBean.next();
                if (itemRoomListBean.getPositions()==null || itemRoomListBean.getPositions().isEmpty()){
                    continue;
                }
                Iterator<PositionsBean> iteratorPositionsBean =itemRoomListBean.getPositions().iterator();
                boolean isContains=false;
                while (iteratorPositionsBean.hasNext()){
                    PositionsBean itemPositionsBean=iteratorPositionsBean.next();
                    if (TextUtils.equals(deviceId,itemPositionsBean.getDeviceId())){
                        isContains=true;
                        break;
                    }
                }

                if (isContains){
                    iteratorRoomListBean.remove();
                }
            }
            callback.onSuccess(roomList);
        }
    }

    public String getFamilyId() {
        return familyId;
    }

    @Override
    public void onDpUpdate(String deviceId, String dps) {
    }

    @Override
    public void onDevInfoUpdate(String deviceId) {

    }

    @Override
    public void onStatusChanged(String deviceId, boolean online) {
        // Any device going online or offline refreshes the bucket through the current handler,
        // whichever device it is.
        refreshRoomPositions(rooms.size() - 1);

    }

    public List<String> getOfflineDeviceNames() {
        // Returns the live list that validateRoomSetup clears and refills.
        return offlineDeviceNames;
    }

    public RoomListBean findRoomByPlaceId(String placeId) {
        // Searches all rooms, bucket included, and returns the first with that place id.
        if (rooms == null) {
            return null;
        }

        for (RoomListBean roomListBean : rooms) {
            if (TextUtils.equals(roomListBean.getPlaceId(), placeId)) {
                return roomListBean;
            }
        }
        return null;
    }

    /**
     * 获取当前房间中该设备已命名的子设备
     * @param deviceId
     * @return
     */
    public List<SubDevicesBean> getSubDevicesForDevice(String deviceId) {
        // Reads the current-room copy and collects the named sub-devices of every position holding
        // the device; unnamed ones are skipped.
        List<SubDevicesBean> subDevicesBeanList = new ArrayList<>();
        for (PositionsBean positionsBean : roomPositions) {
            if (TextUtils.isEmpty(positionsBean.getDeviceId()) || !TextUtils.equals(positionsBean.getDeviceId(), deviceId)) {
                continue;
            }
            if (positionsBean.getSubDevices() == null || positionsBean.getSubDevices().isEmpty()) {
                continue;
            }
            for (SubDevicesBean subDevicesBean : positionsBean.getSubDevices()) {
                if (TextUtils.isEmpty(subDevicesBean.getSubDeviceName())) {
                    continue;
                }
                subDevicesBeanList.add(subDevicesBean);
            }
        }
        return subDevicesBeanList;
    }

    public void fetchTaskDetail(ResultCall<TaskDetail> callback) {
        // Uses the home id as the task id, as loadRoomDetail does.
        fitmentService.getTaskDetail(homeId, callback);
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isChecked(){
        return isChecked;
    }

    /**
     * 校验模板
     * @param roomId
     * @param templateId
     * @param desc
     * @param resultCallback
     */
    public void verifyTemplate(String roomId,String templateId,String desc,Business.ResultListener<Boolean> resultCallback){
        // Sent with the given room and template ids rather than the model's fields; nothing
        // happens before init.
        if (roomBusiness!=null){
            roomBusiness.maintainDevice(roomId,templateId,desc,resultCallback);
        }
    }
}
