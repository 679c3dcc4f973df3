/*
 * Lets a repair user pick a replacement device for a point, or start adding a new device, and
 * returns the outcome to the launching screen. start packs the task, point and gateway values into
 * a bundle, onHandleExtras restores them into fields, and createPresenter hands several of them to
 * RepairSelectDevicePresenter. The presenter supplies the device list and online flag that
 * showEmptyState renders, and after a replacement request it calls back through showToast,
 * showDeviceError or hideLoading. Every outcome passes through finishWithResult, and the confirm
 * button stays disabled until the adapter reports a selection through onDeviceSelected.
 */
package com.calverex.fitment.free.ui.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.databinding.ActivityRepairSelectDeviceBinding;
import com.calverex.fitment.free.ui.adapter.repair.RepairSelectDeviceAdapter;
import com.calverex.fitment.free.ui.base.HBaseActivity;
import com.calverex.fitment.free.ui.contract.RepairSelectDeviceView;
import com.calverex.fitment.free.ui.contract.presenter.repair.RepairSelectDevicePresenter;
import com.calverex.fitment.free.util.Utils;
import com.calverex.fitment.statistics.FitmentRPStatisticsManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * RepairSelectDeviceActivity 维修中选择设备
 */
public class RepairSelectDeviceActivity extends HBaseActivity<RepairSelectDevicePresenter, ActivityRepairSelectDeviceBinding> implements View.OnClickListener, RepairSelectDeviceAdapter.SelectDeviceListener, RepairSelectDeviceView {
    private RecyclerView deviceRecyclerView;
    private LinearLayout emptyLayout;
    private TextView addButton;
    private TextView confirmButton;
    private RepairSelectDeviceAdapter deviceAdapter;
    /**
     * Stays null until the adapter reports a pick, so confirming without a pick submits nothing.
     */
    private DeviceBean selectedDevice;
    private RepairSelectDevicePresenter presenter;
    private String taskId;
    private String productId;
    /**
     * 点位ID
     */
    private String positionId;
    /**
     * 原始设备ID
     */
    private String originDeviceId;

    /**
     * Passed unchanged into the presenter; it is not the value returned under the repairStatus
     * result key.
     */
    private int repairStatus;
    /**
     * Device ids handed to the presenter together with the task and product ids.
     */
    private List<String> selectedDeviceIds;

    //Activity.RESULT_OK
    private int resultCode = -1;

    //设备复制模式
    private int deviceCopy = 1;

    //是否分享网关 0表示false 1表示true
    private int shareGateway = 0;

    //网关绑定时的记录id
    private String recordId;
    //网关绑定时的房间id
    private String roomId;

    //网关id
    private long dgId;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Launches only when the caller activity is non-null and taskId is non-empty; otherwise the
     * call silently does nothing. Every argument is stored under the same key that onHandleExtras
     * later reads, so renaming a key on one side alone breaks the restore.
     */
    public static void start(Activity activity, String taskId, String productId, int repairStatus,
                             String positionId, String originDeviceId, ArrayList<String> selectedDeviceId, int deviceCopy,
                             int shareGateway, String recordId, String roomId, long dgId, int requestCode) {

        if (activity != null && !TextUtils.isEmpty(taskId)) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("positionId", positionId);
            bundle.putString("productId", productId);
            bundle.putStringArrayList("repair_select_device_id_list", selectedDeviceId);
            bundle.putString("originDeviceId", originDeviceId);
            bundle.putInt("repairStatus", repairStatus);
            bundle.putInt("device_copy", deviceCopy);
            bundle.putInt("share_gateway", shareGateway);
            bundle.putString("recordId", recordId);
            bundle.putString("roomId", roomId);
            bundle.putLong("dgId", dgId);


            Intent intent = new Intent(activity, RepairSelectDeviceActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);

        }
    }

    @Override
    public void showDeviceError(String deviceId) {
        ProgressUtils.dismissFullPageLoading();
        // The copy dialog is offered only when copy mode is 1 and the presenter says the failing
        // device matches. Cancelling or skipping the dialog returns copyStatus 2, while confirming
        // returns copyStatus 3; repairStatus is 2 on every path.
        if (deviceCopy == 1 && getPresenter() != null && getPresenter().isMatchingDevice(deviceId)) {
            FamilyDialogUtils.showBooleanConfirmAndCancelDialog(RepairSelectDeviceActivity.this,
                    getResources().getString(R.string.a1),
                    getResources().getString(R.string.Z0),
                    getResources().getString(R.string.l1),
                    getResources().getString(R.string.p1),
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            // The stage event is tracked on both no-copy paths, but not when the
                            // user chooses to copy.
                            FitmentRPStatisticsManager.getInstance().trackStageF();
                            finishWithResult(deviceId, 2, 2);
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            //复制新点位
                            finishWithResult(deviceId, 3, 2);
                            return true;
                        }
                    });

        } else {
            FitmentRPStatisticsManager.getInstance().trackStageF();
            finishWithResult(deviceId, 2, 2);
        }
    }
    
    @Override
    public void hideLoading() {
        // Reached after the presenter finishes a request; the result is an empty deviceId with
        // copyStatus 1 and repairStatus 1.
        finishWithResult("", 1, 1);
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityRepairSelectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showToast(String message) {
        // Clears the full-page loading shown in onClick so the message is visible and the screen
        // is usable again after a failed request.
        ProgressUtils.dismissFullPageLoading();
        ToastUtil.c(this, message);
    }

    @Override
    public void onHandleExtras(@Nullable Bundle savedInstanceState) {
        super.onHandleExtras(savedInstanceState);
        // Fields are filled only when the bundle is non-null; otherwise the defaults stay in
        // place, for example copy mode 1 and shareGateway 0.
        if (savedInstanceState != null) {
            taskId = savedInstanceState.getString("taskId");
            productId = savedInstanceState.getString("productId");
            selectedDeviceIds = savedInstanceState.getStringArrayList("repair_select_device_id_list");
            positionId = savedInstanceState.getString("positionId");
            originDeviceId = savedInstanceState.getString("originDeviceId");
            repairStatus = savedInstanceState.getInt("repairStatus");
            deviceCopy = savedInstanceState.getInt("device_copy");
            shareGateway = savedInstanceState.getInt("share_gateway");//是否共享网关
            recordId = savedInstanceState.getString("recordId");//网关绑定时的记录id
            roomId = savedInstanceState.getString("roomId");//网关绑定时的房间id
            dgId = savedInstanceState.getLong("dgId");//网关id
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The adapter and views are created here, and showEmptyState relies on them, so this must
        // run before initData.
        deviceRecyclerView = findViewById(R.id.o0);
        emptyLayout = findViewById(R.id.T);
        addButton = findViewById(R.id.O0);
        addButton.setText(String.format("%s%s", "+", getResources().getString(R.string.n)));
        addButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.u1);
        confirmButton.setOnClickListener(this);
        // Confirm starts disabled with the grey background; only onDeviceSelected enables it and
        // switches it to blue.
        confirmButton.setEnabled(false);
        confirmButton.setBackgroundResource(R.drawable.fitment_repair_bt_bg_un_enable);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new RepairSelectDeviceAdapter(this);
        deviceAdapter.setListener(this);
        deviceRecyclerView.setAdapter(deviceAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        showEmptyState();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        CommonUtil.k(this, getResources().getColor(R.color.D), false, false);
        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.r));

        hideTitleBarLine();
        setTitle(getResources().getString(R.string.y3));
        setToolBarColor(getResources().getColor(R.color.F));
        setDisplayLeftFirstIcon(view -> this.onBackClick(view))
                .setImageResource(R.drawable.fitment_toolbar_left);

        // The right-hand toolbar text also uses this activity as its click listener, so a tap on
        // it goes to the non-confirm branch of onClick and starts device activation, as the add
        // button does.
        TextView addDevice = setDisplayRightBlackText(this);
        addDevice.setText(String.format("%s%s", "+", getResources().getString(R.string.b)));
        addDevice.setTextColor(getResources().getColor(com.calverex.fitment.free.R.color.F));
        addDevice.setTextSize(14);
        addDevice.setPadding(Utils.dp2px(this, 16), Utils.dp2px(this, 10),
                Utils.dp2px(this, 16), Utils.dp2px(this, 10));
    }

    @Override
    public void showEmptyState() {
        // The list is pushed to the adapter first; the empty layout shows only when the list has
        // zero entries.
        List<DeviceBean> list = presenter.getDevices();
        deviceAdapter.setDevices(list);
        emptyLayout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // Confirm stays hidden unless the presenter reports at least one online device, even if
        // offline devices are listed.
        confirmButton.setVisibility(!presenter.hasOnlineDevice() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button's id is checked; every other view routed here starts device
        // activation.
        if (view.getId() == R.id.u1) {

            FamilyDialogUtils.showBooleanConfirmAndCancelDialog(RepairSelectDeviceActivity.this,
                    getResources().getString(R.string.s1),
                    "",
                    getResources().getString(R.string.i),
                    getResources().getString(R.string.h),
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object o) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object o) {
                            //执行替换操作
                            if (selectedDevice != null) {
                                ProgressUtils.showFullPageLoadingEmpty(RepairSelectDeviceActivity.this);
                                // Sends the original device, the chosen device id and the point;
                                // the presenter's reply arrives through showToast, showDeviceError
                                // or hideLoading.
                                presenter.submitRepairRequest(originDeviceId, selectedDevice.getDevId(), positionId);
                            }
                            return true;
                        }
                    });

        } else {
            //创建分享网关实体类
            ShareGatewayTaskBean shareGatewayTaskBean = null;
            // Only value 1 enables sharing. In that case the gateway record, gateway id, room and
            // task are attached; otherwise the bean only carries false.
            if (1 == shareGateway) {
                shareGatewayTaskBean = new ShareGatewayTaskBean(true, recordId, dgId, roomId, taskId);
            } else {
                shareGatewayTaskBean = new ShareGatewayTaskBean(false);
            }
            // The builder starts from the manager's current config and overrides only the
            // share-gateway setting before activation begins.
            FitmentActivatorCurtainsManager manager = FitmentActivatorCurtainsManager.INSTANCE;
            manager.startActivator(this,
                    new FitmentActivatorConfig.Builder(manager.getConfig())
                            .shareGateway(shareGatewayTaskBean)
                            .build());
            ThingDeviceActivatorManager.a.startDeviceActivator(this);
        }
    }



    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the full-page overlay started here does not outlive
        // the screen; the presenter is released last.
        ProgressUtils.dismissFullPageLoading();
        super.onDestroy();
        presenter.onDestroy();
    }

    @Nullable
    @Override
    public RepairSelectDevicePresenter createPresenter() {
        // Takes whatever task, product, status and id-list values the fields hold at this moment,
        // so the extras must already be restored when this runs.
        presenter = new RepairSelectDevicePresenter(taskId, productId, repairStatus, selectedDeviceIds, this);
        return presenter;
    }

    /**
     * Always sets resultCode -1, so the caller tells outcomes apart only by the copyStatus and
     * repairStatus extras. For example, a declined copy returns copyStatus 2 and repairStatus 2,
     * and positionId is added on every path.
     */
    public void finishWithResult(String deviceId, int selectDeviceCopy, int isSelectDevice) {
        Intent result = new Intent();
        result.putExtra("deviceId", deviceId);
        result.putExtra("positionId", positionId);
        result.putExtra("copyStatus", selectDeviceCopy);
        result.putExtra("repairStatus", isSelectDevice);
        setResult(resultCode, result);
        finish();
    }


    @Override
    public void onDeviceSelected(DeviceBean device) {
        // Refreshes every row so the adapter can redraw the selection, then the chosen device is
        // stored for the confirm dialog.
        deviceAdapter.notifyDataSetChanged();
        selectedDevice = device;
        confirmButton.setEnabled(true);
        //更换颜色
        confirmButton.setBackgroundResource(R.drawable.fitment_free_transfer_bt_bg_blue);
    }
}
