/*
 * Shows one room of a fitment task: its name, status and note, the devices placed in it, a fixed
 * face-panel entry and a gateway entry that starts device activation. onCreate copies the extras
 * written by launch into fields, builds the views, and only then creates the presenter, because
 * initPresenter calls refreshDevices at once and the presenter's callbacks (showDeviceList,
 * showErrorMessage, showToast) use the adapter and views from initView. List rows and the
 * face-panel view share one listener that sends bind, removal, status and rename actions to the
 * presenter. Submitting finishes the room through confirmation dialogs, and finishActivity returns
 * RESULT_OK to the caller.
 */
package com.calverex.fitment.apartment.room.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.fitment.apartment.room.adapter.ApartmentDeviceListAdapter;
import com.calverex.fitment.apartment.room.contract.IApartmentRoomView;
import com.calverex.fitment.apartment.room.presenter.ApartmentRoomPresenter;
import com.calverex.fitment.apartment.room.sharegw.ApartmentZigbeeGatewayHolder;
import com.calverex.fitment.apartment.utils.WaterMeterDeviceHelp;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.core.CoreBindManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型房间详情
 */
public class ApartmentRoomActivity extends BaseActivity implements IApartmentRoomView {

    /**
     * Read from the "key_room_id" extra in onCreate and passed to the presenter, which later
     * reports it back through getRoomId.
     */
    private String roomId;

    private Button submitButton;
    private TextView statusText;
    private TextView descText;
    private String roomDesc;
    /**
     * Parcelable from the "KEY_TASK_BEAN" extra; its type "DISMANTLE" switches task clicks,
     * submitting and the status-6 label to removal behaviour.
     */
    private TaskBean taskBean;
    private ApartmentDeviceListAdapter deviceListAdapter;
    private ApartmentRoomPresenter presenter;
    /**
     * Both views are looked up in initView; hideBottomLayout does nothing until both are set.
     */
    FrameLayout gatewayLayout;
    RecyclerView deviceListView;
    /**
     * Built in onCreate with the shared-gateway flag and handed to the activator config as its
     * custom holder on each gateway tap.
     */
    private ApartmentZigbeeGatewayHolder gatewayHolder;
    /**
     * Read from "KEY_ROOM_TASK_ID"; passed to the presenter and to updateRoom when a subtitle is
     * renamed.
     */
    private String roomTaskId;
    /**
     * 是否为共享ZigBee网关
     */
    private boolean isSharedGateway = false;
    /**
     * Read with a default of 1 when the extra is absent; the value 9 sets isSharedGateway.
     */
    private int serviceType;
    private ApartmentFaceDeviceView faceDeviceView;
    /**
     * Built in initView with construction status 0 and category "aipad", not taken from the
     * presenter's device list.
     */
    private DeviceInfoBean faceDeviceBean;

    /**
     * Must run after initView, since refreshDevices can answer through showDeviceList, which
     * writes into deviceListAdapter. The full-page loading shown here stays until showDeviceList,
     * showToast, showErrorMessage or hideLoadingDialog dismisses it.
     */
    private void initPresenter() {
        this.presenter = new ApartmentRoomPresenter(this, this,
                roomId,
                roomTaskId,
                taskBean.getType(),
                serviceType);
        presenter.handleIntent(getIntent());
        ProgressUtils.showFullPageLoadingEmpty(this);
        presenter.refreshDevices();
    }

    /**
     * Reads the name, status and note extras written by launch. A missing status gives 0, which
     * matches no case in updateStatusText, so the label keeps its layout text until
     * updateRoomStatus sets it.
     */
    private void initView() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        deviceListAdapter = new ApartmentDeviceListAdapter(getBaseContext(), taskBean);
        String roomNameString = getIntent().getStringExtra("key_room_name");
        int roomStatus = getIntent().getIntExtra("key_room_status", 0);
        roomDesc = getIntent().getStringExtra("key_room_desc");

        TextView roomName = findViewById(R.id.D);
        roomName.setText(roomNameString);
        statusText = findViewById(R.id.E);
        updateStatusText(roomStatus);
        descText = findViewById(R.id.A);
        descText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A null note becomes "", so the label then shows only the fixed prefix string.
        descText.setText(getString(R.string.y) + (roomDesc == null ? "" : roomDesc));

        gatewayLayout = findViewById(R.id.k);
        gatewayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDataManager.setDevicePrepareToAdd("");
                // The config starts as a copy of the manager's current config and only adds the
                // shared-gateway task and this screen's gatewayHolder before activation starts.
                ShareGatewayTaskBean shareGateway = new ShareGatewayTaskBean(true);
                FitmentActivatorConfig config = new FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.INSTANCE
                        .getConfig()).shareGateway(shareGateway).customHolder(gatewayHolder).build();
                FitmentActivatorCurtainsManager.INSTANCE.startActivator(ApartmentRoomActivity.this, config);
                ThingDeviceActivatorManager.a.startDeviceActivator(ApartmentRoomActivity.this);
            }
        });

        setTitle(getString(R.string.F));

        submitButton = findViewById(R.id.b);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClick();
            }
        });

        deviceListView = findViewById(R.id.o);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        // One listener serves both the device list and the face-panel view, so both take the same
        // routes below.
        ApartmentDeviceListAdapter.OnDeviceItemListener listener = new ApartmentDeviceListAdapter.OnDeviceItemListener() {
            @Override
            public void onRepairClick(DeviceInfoBean deviceInfoBean) {
                showRemoveDeviceDialog(deviceInfoBean);
            }

            @Override
            public void onBindClick(DeviceInfoBean deviceInfoBean) {
                handleDeviceBind(deviceInfoBean);
            }

            @Override
            public void onTaskClick(DeviceInfoBean deviceInfoBean) {
                // In a DISMANTLE task, rows with construction status 6 or 0 ignore the tap and
                // others open the removal dialog; in every other task, including a null taskBean,
                // the tap opens the unbind dialog.
                if (taskBean != null &&
                        TextUtils.equals(taskBean.getType(), "DISMANTLE")) {
                    if (deviceInfoBean.getConstructionStatus() == 6
                            || deviceInfoBean.getConstructionStatus() == 0) {
                        return;
                    }
                    showRemoveDeviceDialog(deviceInfoBean);
                } else {
                    showUnbindDialog(deviceInfoBean);
                }
            }

            @Override
            public void onSubtitleClick(ApartmentDeviceListAdapter.DeviceInfoBeanWrapper wrapper) {
                showRenameDialog(wrapper);
            }

            @Override
            public void onItemClick(DeviceInfoBean deviceInfoBean) {
                // The "aipad" category maps to bind mode "sp"; any other category is used as the
                // bind mode unchanged. The face-panel bean has category "aipad", so its taps take
                // the "sp" branch.
                if (TextUtils.equals(deviceInfoBean.getCategory(), "aipad")) {
                    CoreBindManager.getInstance().setBindMode("sp");
                } else {
                    CoreBindManager.getInstance().setBindMode(deviceInfoBean.getCategory());
                }
                presenter.onDeviceClick(deviceInfoBean);
            }
        };

        deviceListView.setAdapter(deviceListAdapter);
        deviceListView.setLayoutManager(layoutManager);
        deviceListAdapter.setOnDeviceItemListener(listener);

        faceDeviceView = findViewById(R.id.a);
        faceDeviceView.setClickListener(listener);
        faceDeviceBean = new DeviceInfoBean();
        faceDeviceBean.setConstructionStatus(0);
        faceDeviceBean.setCategory("aipad");
        // Passes taskBean so the view can draw the entry for the current task type.
        faceDeviceView.updateDevice(faceDeviceBean, taskBean);

        // A shared gateway hides the gateway entry at once; showEmptyState(false) can hide it
        // later in the other case.
        if (isSharedGateway) {
            hideBottomLayout();
        }

    }

    /**
     * Bind status 2 sends the device to room selection by its id; any other status starts a fresh
     * bind with the whole bean.
     */
    private void handleDeviceBind(DeviceInfoBean infoBean) {
        if (infoBean.getBindStatus() == 2) {
            presenter.selectRoom(infoBean.getDeviceId());
        } else {
            presenter.bindDevice(infoBean);
        }
    }

    /**
     * Tasks that are not DISMANTLE, and a null taskBean, go straight to the finish checks. For
     * DISMANTLE the presenter is first asked whether construction is still running, and a query
     * error falls back to the same finish checks.
     */
    private void onSubmitClick() {
        if (taskBean == null || !TextUtils.equals(taskBean.getType(),
                "DISMANTLE")) {
            showFinishDialog();
        } else {
            presenter.queryConstructing(new IThingResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // True shows a notice whose two buttons start no further work, so the room
                    // stays open; false continues like a confirmed finish: an empty note loads
                    // devices directly, otherwise the note is shown first.
                    if (aBoolean) {
                        FamilyDialogUtils.showConfirmAndCancelDialog(ApartmentRoomActivity.this,
                                getString(R.string.a),

                                getString(R.string.h),
                                new FamilyDialogUtils.ConfirmAndCancelListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onConfirmClick() {

                                    }
                                });
                    } else {
                        if (TextUtils.isEmpty(roomDesc)) {
                            presenter.loadDevices();
                        } else {
                            showLeaveConfirmDialog();
                        }
                    }
                }

                @Override
                public void onError(String code, String error) {
                    showFinishDialog();
                }
            });
        }

    }


    /**
     * Shows the room note as the dialog body; only the confirm button goes on to
     * presenter.loadDevices, cancel just returns.
     */
    private void showLeaveConfirmDialog() {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                getString(R.string.f),

                roomDesc,
                getString(R.string.s),
                getString(R.string.c),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        presenter.loadDevices();
                        return true;
                    }
                });
    }

    /**
     * Three outcomes in order: no devices gives a toast, any device not yet activated gives a
     * different toast, otherwise a confirm dialog whose confirm button applies the same note check
     * as the DISMANTLE path.
     */
    private void showFinishDialog() {
        if (!hasDevices()) {
            ToastUtil.c(this, getString(R.string.x));
        } else {
            if (presenter.hasUnactivatedDevice()) {
                ToastUtil.c(this, getString(R.string.G));
            } else {
                FamilyDialogUtils.showConfirmAndCancelDialog(this,
                        getString(R.string.a),

                        getString(R.string.L),
                        new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                if (TextUtils.isEmpty(roomDesc)) {
                                    presenter.loadDevices();
                                } else {
                                    showLeaveConfirmDialog();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Every extra key written here must match the key read in onCreate or initView. The screen is
     * started for a result with request code 20, and finishActivity answers it with RESULT_OK.
     */
    public static void launch(Activity activity,
                              TaskRoomBean roomBean,
                              int serviceType,
                              TaskBean taskBean) {
        Intent intent = new Intent(activity.getBaseContext(), ApartmentRoomActivity.class);
        intent.putExtra("key_room_name", roomBean.getRoomAddress());
        intent.putExtra("key_room_status", roomBean.getRoomStatus());
        intent.putExtra("key_room_desc", roomBean.getNote());
        intent.putExtra("key_room_id", roomBean.getRoomId());
        intent.putExtra("KEY_ROOM_TASK_ID", roomBean.getTaskId());
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("KEY_TASK_BEAN", taskBean);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected String getPageName() {
        return "RoomActivity";
    }


    /**
     * A missing adapter counts as having devices, so only an adapter whose item list is null or
     * empty makes showFinishDialog show the no-devices toast.
     */
    private boolean hasDevices() {
        return deviceListAdapter == null
                || (deviceListAdapter.getItems() != null && !deviceListAdapter.getItems().isEmpty());
    }

    /**
     * 隐藏网关布局，同时重置设备列表的布局参数
     */
    private void hideBottomLayout() {
        if (gatewayLayout == null || deviceListView == null) {
            return;
        }
        gatewayLayout.setVisibility(View.GONE);
        // Fresh params of MATCH_PARENT width and WRAP_CONTENT height replace whatever size and
        // margins the list had from the layout file.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 0;
        deviceListView.setLayoutParams(layoutParams);
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDeviceList(List<DeviceInfoBean> deviceList) {
        ProgressUtils.dismissFullPageLoading();
        List<ApartmentDeviceListAdapter.DeviceInfoBeanWrapper> deviceInfoBeanWrapperList =
                new ArrayList<>();
        for (DeviceInfoBean bean : deviceList) {
            ApartmentDeviceListAdapter.DeviceInfoBeanWrapper wrapper =
                    new ApartmentDeviceListAdapter.DeviceInfoBeanWrapper();
            wrapper.setDeviceInfo(bean);
            if (WaterMeterDeviceHelp.getInstance().containsDevice(bean.getSecondCategory())) {
                wrapper.setSubtitle(presenter.getRoomName(bean.getDeviceId()));
            }
            deviceInfoBeanWrapperList.add(wrapper);
        }
        deviceListAdapter.updateData(deviceInfoBeanWrapperList);
        updateRoomStatus(deviceList.size() == 0);
    }

    /**
     * An empty list shows status 2. A non-empty list shows status 3 only when LocalDataManager
     * holds unbound entries for the presenter's room id; otherwise only a log line is written and
     * the label keeps its current state.
     */
    private void updateRoomStatus(boolean isEmptyDevice) {
        if (isEmptyDevice) {
            updateStatusText(2);
        } else {
            List<String> devUnBindList = LocalDataManager.getUnbindList(presenter.getRoomId());
            if (devUnBindList == null || devUnBindList.isEmpty()) {
                L.i("ApartmentRoomActivity", "devUnBindList == null || devUnBindList.isEmpty(");
            } else {
                updateStatusText(3);
            }

        }
    }

    /**
     * Looks the device up in the SDK's cached device data by id. When found, ZigBee, BLE-mesh and
     * 433 devices that connect over Wi-Fi get one warning text and all other devices another, and
     * both confirm buttons remove the device by the cached bean's id. When the cache has no such
     * device, removal starts right away with the list bean's id and no dialog.
     */
    private void showRemoveDeviceDialog(DeviceInfoBean deviceInfoBean) {
        final DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceInfoBean.getDeviceId());
        if (deviceBean != null) {
            if (deviceBean.isZigBeeWifi() || deviceBean.isBleMeshWifi() || deviceBean.is433Wifi()) {
                FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                        "",

                        getString(R.string.p),
                        getString(R.string.i0),
                        getString(R.string.g0),
                        true,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object data) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object data) {
                                presenter.removeDevice(deviceBean.getDevId());
                                return true;
                            }
                        });
            } else {
                FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                        "",

                        getString(R.string.o),
                        getString(R.string.i0),
                        getString(R.string.g0),
                        true,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object o) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object o) {
                                presenter.removeDevice(deviceBean.getDevId());
                                return true;
                            }
                        });
            }
        } else {
            presenter.removeDevice(deviceInfoBean.getDeviceId());
        }

    }

    /**
     * Both buttons record a result: cancel sends value 3 for the device and confirm sends 6, so
     * closing the dialog through either button always updates the device.
     */
    private void showUnbindDialog(DeviceInfoBean deviceInfo) {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                getString(R.string.D),
                getString(R.string.C),
                getString(R.string.A),
                getString(R.string.z),
                true,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        presenter.updateDeviceValue(deviceInfo.getDeviceId(),
                                3);
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        presenter.updateDeviceValue(deviceInfo.getDeviceId(),
                                6);
                        return true;
                    }

                });
    }

    /**
     * Handles statuses 2, 6 and 3; any other value leaves the label unchanged. Status 2 clears the
     * icon so one set by an earlier status 6 or 3 does not remain.
     */
    private void updateStatusText(int roomStatus) {
        switch (roomStatus) {
            case 2:
                statusText.setText(getString(R.string.J));
                statusText.setTextColor(getResources().getColor(R.color.e));
                statusText.setCompoundDrawables(null, null, null, null);
                break;
            case 6:
                // Status 6 shows a different text for DISMANTLE tasks but the same icon and
                // colour.
                boolean isDismantle = taskBean != null &&
                        TextUtils.equals(taskBean.getType(), "DISMANTLE");
                statusText.setText(isDismantle ? getString(R.string.g)
                        : getString(R.string.I));
                Drawable onlineDrawable = getResources().getDrawable(R.drawable.online);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set
                // to the minimum size first; without them the icon would have zero size.
                onlineDrawable.setBounds(0, 0,
                        onlineDrawable.getMinimumWidth(), onlineDrawable.getMinimumHeight());
                statusText.setCompoundDrawables(onlineDrawable, null, null, null);
                statusText.setTextColor(getResources().getColor(R.color.c));
                statusText.setCompoundDrawablePadding(3);
                break;
            case 3:
                statusText.setText(getString(R.string.H));
                Drawable groupDrawable = getResources().getDrawable(R.drawable.group);
                groupDrawable.setBounds(0, 0,
                        groupDrawable.getMinimumWidth(), groupDrawable.getMinimumHeight());
                statusText.setCompoundDrawables(groupDrawable, null, null, null);
                statusText.setTextColor(getResources().getColor(R.color.f));
                statusText.setCompoundDrawablePadding(3);
                break;
        }
    }

    /**
     * The dialog is prefilled with the current subtitle. A null, empty or whitespace-only name is
     * refused with a toast, for example "   " trims to "" and is rejected; any other name goes to
     * updateRoom with the room task id and the device id, unchanged and untrimmed.
     */
    private void showRenameDialog(final ApartmentDeviceListAdapter.DeviceInfoBeanWrapper wrapper) {
        FamilyDialogUtils.showSaveDialog(this,
                getString(R.string.K),

                "",
                "",
                wrapper.getSubtitle(),
                new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean onSave(final String name) {
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                            showToast(getString(R.string.v));
                            return false;
                        }
                        presenter.updateRoom(roomTaskId, wrapper.getDeviceInfo().getDeviceId(), name);
                        return false;
                    }

                    public void onCancel() {

                    }
                });
    }

    /**
     * The parameter is a device id; that one device is redrawn in both the face-panel view and the
     * list, and the loading overlay is closed.
     */
    @Override
    public void showErrorMessage(String deviceId) {
        ProgressUtils.dismissFullPageLoading();
        faceDeviceView.refreshDevice(deviceId, taskBean);
        deviceListAdapter.notifyDeviceChanged(deviceId);

    }

    /**
     * Besides closing the loading overlay, this changes the submit button's text.
     */
    @Override
    public void hideLoadingDialog() {
        ProgressUtils.dismissFullPageLoading();
        submitButton.setText(R.string.E);
    }

    /**
     * Extras are read before initView because it uses taskBean for the adapter and isSharedGateway
     * to hide the gateway entry; the presenter is created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        setContentView(R.layout.d);
        taskBean = getIntent().getParcelableExtra("KEY_TASK_BEAN");
        roomId = getIntent().getStringExtra("key_room_id");
        roomTaskId = getIntent().getStringExtra("KEY_ROOM_TASK_ID");
        serviceType = getIntent().getIntExtra("serviceType", 1);
        // Service type 9 marks a shared ZigBee gateway; every other value, including the default
        // 1, does not.
        isSharedGateway = serviceType == 9;
        gatewayHolder = new ApartmentZigbeeGatewayHolder(isSharedGateway);
        initView();
        initPresenter();
    }

    /**
     * Lets the presenter release its own work when the screen is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        ProgressUtils.showFullPageLoadingEmpty(this);
    }

    @Override
    public void showToast(String msg) {
        ProgressUtils.dismissFullPageLoading();
        ToastUtil.e(this, msg);
    }

    /**
     * Only the non-empty case changes the layout, by hiding the gateway entry; an empty state
     * never brings it back.
     */
    @Override
    public void showEmptyState(boolean isEmpty) {
        if (!isEmpty) {
            hideBottomLayout();
        }
    }
}
