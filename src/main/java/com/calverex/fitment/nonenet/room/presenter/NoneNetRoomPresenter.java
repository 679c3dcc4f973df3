/*
 * Backs the room page. It reads room_name, record_id and room_id from the launching activity's
 * Intent and registers a house-info listener that refreshes the view or updates one device's
 * online state. It also registers a local data observer that caches newly added devices.
 * Acceptance requests and config pushes to the gateway run through the check manager
 * asynchronously and report back through view tips and showLoading. buildCheckBottomDisplay turns
 * the house check detail into a bottom sheet model. onDestroy undoes both registrations, then
 * clears and tears down the FitmentManager singleton.
 */
package com.calverex.fitment.nonenet.room.presenter;

import android.app.Activity;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.CheckAcceptSuccessModel;
import com.calverex.fitment.nonenet.room.activity.IFitmentRoomView;
import com.calverex.fitment.nonenet.utils.DeviceConfigUtils;
import com.calverex.fitment.nonenet.view.checkdialog.NomalBottomDisplayBean;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseCheckDetail;
import com.calverex.fitment.sdk.api.nonenet.listener.IHouseInfoListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.ILocalDataObserver;
import com.calverex.fitment.sdk.nonenet.manager.ILocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无网装修 房间 Presenter
 * <p>
 * 功能描述：房间页面的核心业务逻辑
 **/
@ThingRequireApi
public class NoneNetRoomPresenter extends BasePresenter {

    private final String roomId;
    private final String recordId;
    private final String roomName;
    private final Activity activity;
    private final IFitmentRoomView view;
    private final AbsNoneNetFitmentService fitmentService;

    private final ILocalDataObserver localDataObserver;
    private final IHouseInfoListener houseInfoListener;

    /**
     * 功能描述：构造房间 Presenter，初始化 Service 和设备监听
     */
    public NoneNetRoomPresenter(Activity activity, IFitmentRoomView view) {
        super(activity);
        this.activity = activity;
        this.view = view;

        // Extras are read once; because the fields are final, a missing extra leaves its field
        // null for the presenter's lifetime.
        roomName = activity.getIntent().getStringExtra("room_name");
        recordId = activity.getIntent().getStringExtra("record_id");
        roomId = activity.getIntent().getStringExtra("room_id");

        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance()
                .findService(AbsFitmentService.class.getName()))
                .getNoneNetFitmentService();
        // Bulk updates redraw the whole view, while a status change updates only the one device
        // with its online flag.
        houseInfoListener = new IHouseInfoListener() {
            @Override
            public void onDevInfoUpdate(List<String> list) {
                L.i("NoneNetRoomPresenter","onDevInfoUpdate--" +list);
                view.refreshAll();
            }

            @Override
            public void onMultiDataUpdate() {
                L.i("NoneNetRoomPresenter","onMultiDataUpdate");
                view.refreshAll();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                L.i("NoneNetRoomPresenter","onStatusChanged--" +devId);
                view.updateDevice(devId, online);
            }
        };
        fitmentService.getFitmentManager().registerDeviceListener(houseInfoListener);

        ILocalDeviceManager managerCore = NoneNetManagerFactory.getLocalDeviceManager();
        // Only onDevicesAdded does any work, handing the added devices to
        // DeviceConfigUtils.cacheDevices; the other callbacks are empty.
        localDataObserver = new ILocalDataObserver() {
            @Override
            public void onDeviceUpdated(String devId, DeviceLocalBean deviceLocalBean) {
            }

            @Override
            public void onDevicesAdded(List<DeviceLocalBean> devices) {
                DeviceConfigUtils.cacheDevices(devices);
            }

            @Override
            public void onDataCleared() {

            }

            @Override
            public void onDeviceListChanged(boolean isError, List<DeviceLocalBean> deviceLocalBeans) {
            }
        };

        managerCore.registerDataObserver(localDataObserver);
    }

    /**
     * 请求验收
     */
    public void checkAccept(boolean isChecked) {
        // The progress dialog is shown before the request and dismissed in both callbacks, so
        // either outcome closes it.
        ProgressUtils.showProgress(activity);
        fitmentService.getCheckManager().requestCheckAccept(recordId, roomId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ProgressUtils.dismissProgress();
                view.showTip(error);
            }

            @Override
            public void onSuccess() {
                ProgressUtils.dismissProgress();
                // 验收成功后，发送消息
                ThingSmartSdk.getEventBus().post(new CheckAcceptSuccessModel());
                view.showLoading(activity.getResources().getString(R.string.K), isChecked);
            }
        });
    }

    /**
     * Builds the check summary. The title depends on canCheckHouse, a device tip is always added,
     * and a scene tip is added only when the detail has scenes or conditions. A tip with collected
     * lines uses color g; a tip with none shows a single v1 line in color f. Example: 2 devices to
     * add, none offline and 1 to remove give two lines, each a count followed by the X or W
     * string.
     */
    public NomalBottomDisplayBean buildCheckBottomDisplay() {
        HouseCheckDetail detail = fitmentService.getCheckManager().getHouseCheckDetail();
        NomalBottomDisplayBean nomalBottomDisplayBean = new NomalBottomDisplayBean();
        nomalBottomDisplayBean.setTitle(activity.getResources().getString(canCheckHouse() ? R.string.y:R.string.r));
        List<NomalBottomDisplayBean.NomalBottomDisplayTipBean> tipBeans = new ArrayList<>();

        NomalBottomDisplayBean.NomalBottomDisplayTipBean deviceBean = new NomalBottomDisplayBean.NomalBottomDisplayTipBean();
        deviceBean.setText(activity.getResources().getString(R.string.v0));
        deviceBean.setIconResId(R.drawable.check_device);
        List<String> strDevice = new ArrayList<>();
        if (detail.getDeviceToAdd() > 0) {
            strDevice.add(detail.getDeviceToAdd() + " " + activity.getResources().getString(R.string.X));
        }
        if (detail.getDeviceOffline() > 0) {
            strDevice.add(detail.getDeviceOffline() + " " + activity.getResources().getString(R.string.V));
        }
        if (detail.getDeviceToRemove() > 0) {
            strDevice.add(detail.getDeviceToRemove() + " " + activity.getResources().getString(R.string.W));
        }

        // Scene lines in the device tip apply only when local scenes exist; the unbound line needs
        // scenes or conditions to exist and takes priority over the unchecked line.
        if (!detail.isNoLocalScenes()) {
            if (!detail.isNoSceneAndConditions() && detail.isSceneUnbound()) {
                strDevice.add(activity.getResources().getString(R.string.Z0));
            } else if (detail.isLocalSceneUnchecked()) {
                strDevice.add(activity.getResources().getString(R.string.Y0));
            }
        }

        if (strDevice.isEmpty()) {
            deviceBean.setTextColor(activity.getResources().getColor(R.color.f));
            deviceBean.setSubTexts(new String[]{activity.getResources().getString(R.string.v1)});
        } else {
            deviceBean.setTextColor(activity.getResources().getColor(R.color.g));
            deviceBean.setSubTexts(strDevice.toArray(new String[0]));
        }
        tipBeans.add(deviceBean);

        if (!detail.isNoSceneAndConditions()) {
            //    场景
            NomalBottomDisplayBean.NomalBottomDisplayTipBean sceneBean = new NomalBottomDisplayBean.NomalBottomDisplayTipBean();
            sceneBean.setText(activity.getResources().getString(R.string.X0));
            sceneBean.setIconResId(R.drawable.fitment_nonet_sence);
            List<String> strScene = new ArrayList<>();
            // At most one scene line is added: an uncreated condition takes priority over an
            // unchecked one.
            if (detail.isConditionUnCreated()) {
                strScene.add(activity.getResources().getString(R.string.b1));
            } else if (detail.isConditionUnChecked()) {
                strScene.add(activity.getResources().getString(R.string.a1));
            }

            //                场景
            if (strScene.isEmpty()) {
                sceneBean.setTextColor(activity.getResources().getColor(R.color.f));
                sceneBean.setSubTexts(new String[]{activity.getResources().getString(R.string.v1)});
            } else {
                sceneBean.setTextColor(activity.getResources().getColor(R.color.g));
                sceneBean.setSubTexts(strScene.toArray(new String[0]));
            }
            tipBeans.add(sceneBean);
        }

        nomalBottomDisplayBean.setTips(tipBeans);
        return nomalBottomDisplayBean;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Returns true as soon as one gateway is a real device; null entries and non-real gateways are
     * skipped, and a null or empty list gives false.
     */
    public boolean hasGateway() {
        List<? extends FDeviceBean> devices = fitmentService.getFitmentManager().getAllGateways();
        if (devices != null && !devices.isEmpty()) {
            for (FDeviceBean fDeviceBean : devices) {
                if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canCheckHouse() {
        // Also used by buildCheckBottomDisplay to pick the sheet title.
        return fitmentService.getCheckManager().isCurrentHouseCanCheck();
    }

    /**
     * needFinish is only forwarded to showLoading on success. No progress dialog is shown while sending.
     */
    public void sendConfigToGateway(boolean needFinish) {
        // Without a real gateway nothing is sent and only a tip is shown; on error a fixed tip
        // replaces the returned message.
        if (hasGateway()) {
            fitmentService.getCheckManager().sendAppCacheConfigToGW(new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    view.showTip(activity.getResources().getString(R.string.H1));
                }

                @Override
                public void onSuccess() {
                    view.showLoading(activity.getResources().getString(R.string.I1), needFinish);
                }
            });
        } else {
            view.showTip(activity.getResources().getString(R.string.B1));
        }
    }

    @Override
    public void onDestroy() {
        // The listeners are unregistered first, then the gateway log call is destroyed and the
        // singleton's house id is cleared before it is torn down; every caller of
        // FitmentManager.getInstance() sees this reset.
        super.onDestroy();
        fitmentService.getFitmentManager().unregisterDeviceListener(houseInfoListener);
        ILocalDeviceManager managerCore = NoneNetManagerFactory.getLocalDeviceManager();
        managerCore.unregisterDataObserver(localDataObserver);
        fitmentService.getFitmentManager().destroyGatewayLogCall();
        FitmentManager.getInstance().clearCurrentHouseId();
        FitmentManager.getInstance().onDestroy();
    }

}
