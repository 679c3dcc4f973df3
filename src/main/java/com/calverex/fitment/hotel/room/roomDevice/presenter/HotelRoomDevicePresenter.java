/*
 * Presenter for a hotel-room device screen that loads the room detail through the HotelRoomModel
 * singleton, passes device lists and per-room position lists to the view, and runs binding
 * requests: device to place, device to position, switch dp to sub device, and virtual config.
 * Picker flows share state across calls. loadPlaces or loadPlacesWithPositions store deviceId and
 * mRoomList, and selectPlace or selectPosition later find the chosen entry in mRoomList, set
 * placeId and start a bind. bindDp needs loadSubDevices to have run first so that subDevices is
 * set, and mSwitchIndexMap remembers which sub device each dp was bound to. Most request failures
 * go to the view's showMessage.
 */
package com.calverex.fitment.hotel.room.roomDevice.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.ObservableList;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SubDevicesBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.call.IDeviceChangeName;
import com.calverex.fitment.hotel.room.roomDevice.call.OnDeviceNameChangeCall;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpControlModel;
import com.calverex.fitment.hotel.room.roomDevice.view.IHotelRoomDeviceView;
import com.calverex.fitment.sdk.hasnet.manager.bind.core.CoreBindManager;
import com.calverex.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.bluemesh.manager.MeshClientManager;
import com.calverex.smart.bluemesh.manager.SigMeshClientManager;
import com.calverex.smart.commonbiz.api.AbsDeviceService;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.utils.FamilyToastUtil;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the screen's selection state in fields between asynchronous callbacks, so each picker
 * selection acts on whatever the most recent load stored.
 */
@ThingRequireApi
public class HotelRoomDevicePresenter extends BasePresenter {
    public static String TAG = "HotelRoomDevicePresenter";
    /**
     * Null when no service is registered under the AbsDeviceService interface name; the
     * constructor and onDestroy both check for that before using it.
     */
    private final AbsDeviceService deviceService;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance the constructor
     * added.
     */
    private OnDeviceNameChangeCall deviceNameChangeCall;

    /**
     * Set through setDeviceChangeListener and may stay null; it is notified only after bindDp
     * succeeds.
     */
    private IDeviceChangeName deviceChangeListener;

    /**
     * Device passed to the last loadPlaces or loadPlacesWithPositions call; bindRoomToPlace and
     * unbindRoomFromPlace read it when they run.
     */
    private String deviceId;
    /**
     * Null until a places load succeeds; selectPlace and selectPosition iterate it, so a picker
     * selection must come after that load.
     */
    private List<RoomListBean> mRoomList;
    private final Context mContext;
    /**
     * Holds a place id after selectPlace, but a position id after selectPosition, and it is sent
     * as the first argument of the next bind.
     */
    private String placeId;
    /**
     * recordId and roomId are set only in requestData's success path and are null when the
     * returned bean is null.
     */
    private String recordId;
    private String roomId;
    private final IHotelRoomDeviceView roomDeviceView;
    /**
     * Set only by loadSubDevices; bindDp reads element index from it.
     */
    private List<SubDevicesBean> subDevices;
    // key: "<devId>-<dpId>", value: index of the sub device the dp was bound to
    private final Map<String, Integer> mSwitchIndexMap = new HashMap();

    /**
     * Registers on the event bus, forwards device renames to the model and starts loading room
     * data immediately. onDestroy must run to undo both registrations.
     */
    public HotelRoomDevicePresenter(Context context, IHotelRoomDeviceView iHotelRoomDeviceView) {
        super(context);
        this.mContext = context;
        this.roomDeviceView = iHotelRoomDeviceView;
        // Registration lets onEvent receive ActivityCloseEventModel posts.
        ThingSmartSdk.getEventBus().register(this);
        AbsDeviceService absDeviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
        this.deviceService = absDeviceService;
        if (absDeviceService != null) {
            this.deviceNameChangeCall = new OnDeviceNameChangeCall() {
                @Override
                public void onDeviceNameChanged(String devId, String name) {
                    // Forwards every rename the device service reports to
                    // HotelRoomModel.renameDevice.
                    HotelRoomModel.getInstance().renameDevice(devId, name);
                }
            };
            absDeviceService.addDeviceServiceListener(this.deviceNameChangeCall);
        }
        requestData();
        // The page index follows the size of the model's positions list. Item range changes and
        // moves leave the size the same, so those callbacks do nothing.
        HotelRoomModel.getInstance().addPositionsListChangedCallback(new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList observableList) {
                iHotelRoomDeviceView.setPageIndex(observableList.size());
            }

            @Override
            public void onItemRangeChanged(ObservableList observableList, int i, int i2) {
            }

            @Override
            public void onItemRangeInserted(ObservableList observableList, int i, int i2) {
                iHotelRoomDeviceView.setPageIndex(observableList.size());
            }

            @Override
            public void onItemRangeMoved(ObservableList observableList, int i, int i2, int i3) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList observableList, int i, int i2) {
                iHotelRoomDeviceView.setPageIndex(observableList.size());
            }
        });
        CoreBindManager.getInstance().setBindMode("");
    }

    /**
     * Returns the sub-device index stored for this device and dp, or -1 when either id is null or
     * nothing is stored. For example, devId "d1" and dpId "2" look up the key "d1-2".
     */
    private int getCachedIndex(String devId, String dpId) {
        if (devId == null || dpId == null) {
            return -1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(devId);
        sb.append("-");
        sb.append(dpId);
        Integer num = this.mSwitchIndexMap.get(sb.toString());
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    /**
     * Null ids are ignored, and a later bind for the same key overwrites the earlier index. After
     * cacheIndex("d1", "2", 3), getCachedIndex("d1", "2") returns 3.
     */
    private void cacheIndex(String devId, String dpId, int index) {
        if (devId == null || dpId == null) {
            return;
        }
        Map<String, Integer> map = this.mSwitchIndexMap;
        StringBuilder sb = new StringBuilder();
        sb.append(devId);
        sb.append("-");
        sb.append(dpId);
        map.put(sb.toString(), Integer.valueOf(index));
    }

    /**
     * Destroys both the classic and the SIG mesh client singletons; onDestroy calls it last.
     */
    private void releaseMeshClients() {
        MeshClientManager.getInstance().destroy();
        SigMeshClientManager.getInstance().destroy();
    }

    public void requestData() {
        L.i(TAG, "Request Data Start:getData()");
        // The loading dialog is cancelled on both the error and the success path, including when
        // the detail is null.
        final Dialog fButtonLoadingDialog = ProgressUtils.showLoadingDialog(this.mContext);
        HotelRoomModel.getInstance().loadRoomDetail(new IThingResultCallback<HotelRoomDetailBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(HotelRoomDevicePresenter.TAG, "requestData error:" + errorCode + "  " + errorMessage);
                HotelRoomDevicePresenter.this.roomDeviceView.showToast(errorMessage);
                fButtonLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(HotelRoomDetailBean hotelRoomDetailBean) {
                HotelRoomDevicePresenter.this.roomId = hotelRoomDetailBean != null ? hotelRoomDetailBean.getRoomId() : null;
                // The model receives the room id even when it is null.
                HotelRoomModel.getInstance().setRoomId(HotelRoomDevicePresenter.this.roomId);
                HotelRoomDevicePresenter.this.recordId = hotelRoomDetailBean != null ? hotelRoomDetailBean.getRecordId() : null;
                L.i(HotelRoomDevicePresenter.TAG, "requestData.getRoomId:" + HotelRoomDevicePresenter.this.roomId);
                // With a null bean or a null device list, the view is not updated and no handlers
                // are registered, but the dialog still closes below.
                if (hotelRoomDetailBean == null || hotelRoomDetailBean.getDeviceList() == null) {
                    L.e(HotelRoomDevicePresenter.TAG, "hotelRoomDetailBean==null or hotelRoomDetailBean.deviceList is empty");
                } else {
                    L.i(HotelRoomDevicePresenter.TAG, "hotelRoomDetailBean.getDeviceList:" + hotelRoomDetailBean.getDeviceList().size());
                    HotelRoomDevicePresenter.this.roomDeviceView.showRoomList(hotelRoomDetailBean.getDeviceList());
                    L.i(HotelRoomDevicePresenter.TAG, "refreshTab--finish");
                    // Mesh initialisation runs before any position handler is registered.
                    MeshDeviceManager.getInstance().initMesh();
                    // Registers one SafeHandler per device-list entry under that entry's index.
                    // Messages whose what is 301 pass arg1 as the index and obj as the position
                    // list to showPositions. Any other message returns false, so it is left
                    // unconsumed.
                    for (int i = 0; i < hotelRoomDetailBean.getDeviceList().size(); i++) {
                        HotelRoomModel.getInstance().registerHandler(i, new SafeHandler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                if (message.what == 301) {
                                    List list = (List) message.obj;
                                    L.i(HotelRoomDevicePresenter.TAG, "registerHandler  index---" + message.arg1);
                                    HotelRoomDevicePresenter.this.roomDeviceView.showPositions(message.arg1, list);
                                    return true;
                                }
                                return false;
                            }
                        }));
                    }
                    // Runs only after indexes 0 to size minus one all have a handler, and it
                    // selects room 0 even when the device list is empty.
                    HotelRoomModel.getInstance().setCurrentRoom(0);
                }
                fButtonLoadingDialog.cancel();
            }
        });
    }

    /**
     * Looks up a virtual device by device id and dp id in the model without any local caching.
     */
    public com.calverex.fitment.hotel.room.bean.DeviceVirtualList.DeviceVirtualListBean getVirtualDevice(String deviceId, String dpId) {
        return HotelRoomModel.getInstance().findVirtualDevice(deviceId, dpId);
    }

    public void loadPlaces(String deviceId) {
        // deviceId is stored before the request, so it changes even when the request fails.
        this.deviceId = deviceId;
        HotelRoomModel.getInstance().removeRoomsWithDevice(deviceId, new IThingResultCallback<List<RoomListBean>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(List<RoomListBean> list) {
                HotelRoomDevicePresenter.this.mRoomList = list;
                ArrayList arrayList = new ArrayList();
                // Each room becomes a picker entry that carries only its place name, with no
                // second-level items.
                for (int i = 0; i < list.size(); i++) {
                    RoomListBean roomListBean = list.get(i);
                    ContentMultiNumberPickerBean contentMultiNumberPickerBean = new ContentMultiNumberPickerBean();
                    contentMultiNumberPickerBean.setMainItem(roomListBean.getPlaceName());
                    arrayList.add(contentMultiNumberPickerBean);
                }
                // An empty room list shows no picker. The true flag passed to showNumberPicker
                // here contrasts with false in loadPlacesWithPositions.
                if (arrayList.isEmpty()) {
                    ToastUtil.b(HotelRoomDevicePresenter.this.mContext, R.string.X);
                } else {
                    HotelRoomDevicePresenter.this.roomDeviceView.showNumberPicker(arrayList, true);
                }
            }
        });
    }

    public void loadPlacesWithPositions(String deviceId) {
        this.deviceId = deviceId;
        // Unlike loadPlaces, each entry here also carries the room's positions as second-level
        // items, and the picker is shown even when the list is empty.
        HotelRoomModel.getInstance().loadRoomsForDevice(deviceId, new IThingResultCallback<List<RoomListBean>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(List<RoomListBean> list) {
                HotelRoomDevicePresenter.this.mRoomList = list;
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    RoomListBean roomListBean = list.get(i);
                    ContentMultiNumberPickerBean contentMultiNumberPickerBean = new ContentMultiNumberPickerBean();
                    contentMultiNumberPickerBean.setMainItem(roomListBean.getPlaceName());
                    List<PositionsBean> positions = roomListBean.getPositions();
                    ArrayList arrayList2 = new ArrayList();
                    // Each position contributes its id and name, and selectPosition later matches
                    // on that id.
                    for (PositionsBean positionsBean : positions) {
                        ContentMultiNumberPickerSecondBean contentMultiNumberPickerSecondBean = new ContentMultiNumberPickerSecondBean();
                        contentMultiNumberPickerSecondBean.setId(positionsBean.getPositionId());
                        contentMultiNumberPickerSecondBean.setName(positionsBean.getPositionName());
                        arrayList2.add(contentMultiNumberPickerSecondBean);
                    }
                    contentMultiNumberPickerBean.setSecItems(arrayList2);
                    arrayList.add(contentMultiNumberPickerBean);
                }
                HotelRoomDevicePresenter.this.roomDeviceView.showNumberPicker(arrayList, false);
            }
        });
    }

    /**
     * recordId and roomId both come from the last successful requestData and are null before it.
     */
    public String getRecordId() {
        return this.recordId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    /**
     * Passes its three strings and the listener unchanged to HotelRoomModel.verifyTemplate.
     */
    public void updateDeviceName(String str, String str2, String str3, Business.ResultListener<Boolean> resultListener) {
        HotelRoomModel.getInstance().verifyTemplate(str, str2, str3, resultListener);
    }

    public void setDeviceChangeListener(IDeviceChangeName iDeviceChangeName) {
        this.deviceChangeListener = iDeviceChangeName;
    }

    /**
     * Uses the placeId chosen in selectPlace and the deviceId stored by loadPlaces.
     */
    public void bindRoomToPlace() {
        final Dialog fButtonLoadingDialog = ProgressUtils.showLoadingDialog(this.mContext);
        // On success, nothing is shown beyond closing the dialog; a failure sends the response's
        // error message to the view.
        HotelRoomModel.getInstance().bindDeviceToPlace(this.placeId, this.deviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(businessResponse.getErrorMsg());
                fButtonLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                fButtonLoadingDialog.cancel();
            }
        });
    }

    /**
     * Sends placeId and deviceId to bindDeviceToPositionById; selectPosition sets placeId to a
     * position id just before calling this.
     */
    public void unbindRoomFromPlace() {
        final Dialog fButtonLoadingDialog = ProgressUtils.showLoadingDialog(this.mContext);
        // Closes the dialog on both outcomes, as bindRoomToPlace does.
        HotelRoomModel.getInstance().bindDeviceToPositionById(this.placeId, this.deviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(businessResponse.getErrorMsg());
                fButtonLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                fButtonLoadingDialog.cancel();
            }
        });
    }

    /**
     * Hands the bean to the model's addVirtualDevice with no local state change.
     */
    public void saveVirtualDevice(DeviceVirtualList.DeviceVirtualListBean deviceVirtualListBean) {
        HotelRoomModel.getInstance().addVirtualDevice(deviceVirtualListBean);
    }

    /**
     * Only defers to BasePresenter.
     */
    @Override
    public boolean handleMessage(Message message) {
        return super.handleMessage(message);
    }

    public void bindDp(final SwitchDpUiBean switchDpUiBean, final String dpName, final int index) {
        // Returns early for a null bean or name, for a negative index, or when the bean already
        // has this dp name, so none of these cases sends a request. The index must also be below
        // subDevices.size().
        if (switchDpUiBean == null || dpName == null || index < 0 || TextUtils.equals(switchDpUiBean.getDpName(), dpName)) {
            return;
        }
        SubDevicesBean subDevicesBean = this.subDevices.get(index);
        String defaultDpId = null;
        // Searches the parent device's dp-name map for the first dp whose name equals dpName. If
        // that dp is already cached for another sub device, defaultDpId stays null. For example,
        // if dp "1" named "Light" is cached for index 0, binding "Light" at index 2 leaves it
        // null, while binding it at index 0 reuses "1".
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(switchDpUiBean.getParentId());
        if (deviceBean != null && deviceBean.getDpName() != null) {
            Iterator<Map.Entry<String, String>> it = deviceBean.getDpName().entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<String, String> next = it.next();
                if (TextUtils.equals(next.getValue(), dpName)) {
                    String key = next.getKey();
                    int cachedIndex = getCachedIndex(deviceBean.getDevId(), key);
                    // the dp is already bound to another sub device: do not reuse its id
                    if (cachedIndex != -1 && cachedIndex != index) {
                        break;
                    }
                    defaultDpId = key;
                    break;
                }
            }
        }
        // The bean is flagged for a dp id reset whenever no reusable id was found, and that
        // includes a missing device or dp-name map.
        switchDpUiBean.setNeedResetDpId(defaultDpId == null);
        HotelRoomModel.getInstance().bindSwitchDp(switchDpUiBean, dpName, subDevicesBean.getVirtualDeviceName(), subDevicesBean.getVirtualDeviceCode(), defaultDpId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str3) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(businessResponse.getErrorMsg());
                L.i(HotelRoomDevicePresenter.TAG, "bindDp: onFailure " + businessResponse.getErrorCode() + " " + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str3) {
                L.i(HotelRoomDevicePresenter.TAG, "bindDp: onSuccess " + businessResponse.getSuccess() + " " + businessResponse.getResult());
                // The cache key uses the bean's parent id and its own id. A later lookup therefore
                // matches only when those equal the device id and dp key found in the loop above.
                HotelRoomDevicePresenter.this.cacheIndex(switchDpUiBean.getParentId(), switchDpUiBean.getId(), index);
                // The bean's name changes only after the server accepts the bind, and a changed
                // name also flags a dp id reset.
                if (!TextUtils.equals(switchDpUiBean.getDpName(), dpName)) {
                    switchDpUiBean.setDpName(dpName);
                    switchDpUiBean.setNeedResetDpId(true);
                    L.i(HotelRoomDevicePresenter.TAG, "bindDp onSuccess setDpName:" + dpName);
                }
                // The listener receives the updated bean, so it sees the new dp name.
                if (HotelRoomDevicePresenter.this.deviceChangeListener != null) {
                    HotelRoomDevicePresenter.this.deviceChangeListener.onDeviceNameChanged(switchDpUiBean);
                }
            }
        });
    }

    /**
     * configBean is dereferenced directly and must not be null; success leaves local state
     * unchanged.
     */
    public void bindVirtualConfig(final SwitchDpUiBean switchDpUiBean, final String dpName, DeviceVirtualConfig.ConfigBean configBean) {
        HotelRoomModel.getInstance().updateSwitchDp(switchDpUiBean, dpName, configBean.getName(), configBean.getCode(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str2) {
                HotelRoomDevicePresenter.this.roomDeviceView.showMessage(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str2) {
            }
        });
    }

    /**
     * Unregisters from the event bus and the device service that the constructor registered on,
     * then releases both mesh client managers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ThingSmartSdk.getEventBus().unregister(this);
        if (this.deviceService != null) {
            this.deviceService.removeDeviceServiceListener(this.deviceNameChangeCall);
        }
        releaseMeshClients();
    }

    /**
     * Called through the event bus registration made in the constructor.
     */
    public void onEvent(ActivityCloseEventModel activityCloseEventModel) {
        // Ignores null events and any whose b() value is not "close_all"; otherwise it re-runs
        // mesh initialisation.
        if (activityCloseEventModel == null || !TextUtils.equals(activityCloseEventModel.b(), "close_all")) {
            return;
        }
        MeshDeviceManager.getInstance().initMesh();
    }

    /**
     * Matches rooms by place name, so with duplicate names the first room wins. If nothing
     * matches, no bind runs and placeId keeps its old value.
     */
    public void selectPlace(ContentMultiNumberPickerBean contentMultiNumberPickerBean) {
        Iterator<RoomListBean> it = this.mRoomList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RoomListBean next = it.next();
            if (TextUtils.equals(next.getPlaceName(), contentMultiNumberPickerBean.getMainItem())) {
                this.placeId = next.getPlaceId();
                bindRoomToPlace();
                break;
            }
        }
    }

    /**
     * Uses only the first second-level item's id. placeId is set to the matching position id
     * before the occupancy check.
     */
    public void selectPosition(ContentMultiNumberPickerBean contentMultiNumberPickerBean) {
        loop0: for (RoomListBean roomListBean : this.mRoomList) {
            if (TextUtils.equals(roomListBean.getPlaceName(), contentMultiNumberPickerBean.getMainItem())) {
                for (PositionsBean positionsBean : roomListBean.getPositions()) {
                    if (TextUtils.equals(positionsBean.getPositionId(), contentMultiNumberPickerBean.getSecItems().get(0).getId())) {
                        this.placeId = positionsBean.getPositionId();
                        // A position that already has a device shows a tip and binds nothing; an
                        // empty one is bound to deviceId.
                        if (!TextUtils.isEmpty(positionsBean.getDeviceId())) {
                            this.roomDeviceView.showTip(this.mContext.getResources().getString(R.string.Y));
                            break loop0;
                        }
                        unbindRoomFromPlace();
                        break loop0;
                    }
                }
            }
        }
    }

    /**
     * Passes the toggle straight to DpControlModel for the given device and dp.
     */
    public void controlDp(String devId, String dpId) {
        DpControlModel.getInstance().toggleDp(devId, dpId);
    }

    /**
     * Null arguments do nothing. The repair flag is cleared before the request, so it stays
     * cleared even if the bind fails.
     */
    public void repairPosition(PositionsBean positionsBean, DeviceBean deviceBean) {
        if (positionsBean == null || deviceBean == null) {
            return;
        }
        positionsBean.setNeedDataRepair(false);
        HotelRoomModel.getInstance().bindDeviceToPositionById(positionsBean.getPositionId(), deviceBean.getDevId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bool, String str) {
                String errorMsg = businessResponse.getErrorMsg();
                // An empty server message is replaced with a fallback string resource.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = ThingSdk.getApplication().getString(R.string.l0);
                }
                FamilyToastUtil.b(HotelRoomDevicePresenter.this.mContext, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bool, String str) {
                FamilyToastUtil.b(HotelRoomDevicePresenter.this.mContext, HotelRoomDevicePresenter.this.mContext.getString(R.string.f0));
                // After a successful repair, the room id from the last requestData is submitted to
                // the model.
                HotelRoomModel.getInstance().submitTemplateChecked(HotelRoomDevicePresenter.this.roomId);
            }
        });
    }

    /**
     * Stores the returned list so that bindDp can index into it; call this before any bindDp.
     */
    public List<SubDevicesBean> loadSubDevices(String deviceId) {
        List<SubDevicesBean> subDevicesForDevice = HotelRoomModel.getInstance().getSubDevicesForDevice(deviceId);
        this.subDevices = subDevicesForDevice;
        return subDevicesForDevice;
    }

    /**
     * Reads positions for the given room index directly from the model.
     */
    public List<PositionsBean> getPositions(int roomIndex) {
        return HotelRoomModel.getInstance().getPositionsAt(roomIndex);
    }
}
