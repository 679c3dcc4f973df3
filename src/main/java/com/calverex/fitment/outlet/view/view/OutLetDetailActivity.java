/*
 * Shows one shop's sub-devices in a pull-to-refresh list and lets the user scan a QR code to
 * configure a device, edit a device's address, batch-submit devices, or open update and remove
 * flows. onCreate builds the views, gets the view model and passes it the intent extras,
 * subscribes to its LiveData, and registers a listener with the global activator manager;
 * onDestroy removes that listener. onResume reloads the list every time the page returns to the
 * front. The device observer caches the latest DeviceList in a field, and the menu and batch
 * handlers filter that field by submit status.
 */
package com.calverex.fitment.outlet.view.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.nonenet.utils.DoubleClick;
import com.calverex.fitment.nonenet.utils.DpUtils;
import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.api.AbsOutletService;
import com.calverex.fitment.outlet.view.adapter.DeviceAdapter;
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean;
import com.calverex.fitment.outlet.view.bean.DeviceList;
import com.calverex.fitment.outlet.view.manager.SpacesItemDecoration;
import com.calverex.fitment.outlet.view.viewmodel.OutLetDetailViewModel;
import com.calverex.fitment.outlet.view.widget.FitmentOutletDialog;
import com.calverex.fitment.outlet.view.widget.IActionMoreChooseCallback;
import com.calverex.fitment.outlet.view.widget.IDataChooseCallback;
import com.calverex.fitment.outlet.view.widget.ISubDeviceCallback;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.multimedia.qrcode.ScanQRCodeManager;
import com.calverex.smart.multimedia.qrcode.ScanQRCodeOptions;
import com.calverex.smart.multimedia.qrcode.api.ScanResultListener;
import com.calverex.smart.multimedia.qrcode.api.ScanType;
import com.calverex.smart.permission.ui.ThingPermissionUI;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.SwipeToLoadLayout;
import com.calverex.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.smart.widget.ThingImageView;
import com.calverex.smart.widget.ThingTextView;
import com.calverex.smart.widget.common.toast.ThingCommonToastManager;
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.utilscore.thingpermission.ThingPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :
 * 门店子设备详情页
 */
public class OutLetDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate before any other setup, so the cast to Activity in
     * startActivator holds.
     */
    private Context context;
    private OutLetDetailViewModel viewModel;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private DeviceAdapter deviceAdapter;
    private ThingImageView addButton;
    private ThingImageView moreButton;
    /**
     * The address dialog last opened from a row, kept so its cancel callback and the
     * update-success observer can dismiss it.
     */
    private Dialog detailDialog;
    /**
     * The batch submit dialog, kept so the delete observer can dismiss it after a successful
     * delete.
     */
    private Dialog batchDialog;
    private PopupWindow morePopupWindow;
    private AbsFamilyService familyService;
    private LinearLayout emptyLayout;
    private ThingTextView addTextButton;
    /**
     * Latest list whose devices were non-null, written only by the device observer. It is null
     * until the first load, and every handler that reads it treats null as having no devices.
     */
    private DeviceList deviceList;

    /**
     * Added to the activator manager in onCreate and removed in onDestroy, so the manager holds it
     * while the activity exists.
     */
    private IThingDeviceActiveListener activeListener = new IThingDeviceActiveListener() {
        @Override
        public void a() {

        }

        @Override
        public void b(String i) {

        }

        // When j is called, another activator run starts through startActivator and true is posted
        // on the "add_outlet" bus channel; a and b do nothing.
        @Override
        public void j(List<String> list) {
            startActivator();
            ThingLiveBus.with("add_outlet").send(true);
        }
    };
    @Override
    protected String getPageName() {
        return "AddDeviceActivity";
    }

    @SuppressLint("EventBusUsageDetector")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);
        CommonUtil.k(this, getResources().getColor(R.color.f), false, false);
        // Locks the page to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // initView runs first because the observers set up by observeViewModel use swipeLayout,
        // emptyLayout and deviceAdapter; initData must come before observeViewModel because that
        // method dereferences viewModel.
        initView();
        initData();
        observeViewModel();

        ThingDeviceActivatorManager.a.addActiveListener(activeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading overlay is removed by the device or error observer once loadDeviceList
        // answers. Reloading on each resume makes changes made on routed pages or during
        // activation show up when the user returns.
        ProgressUtils.showFullPageLoadingEmpty(context);
        viewModel.loadDeviceList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThingDeviceActivatorManager.a.removeActiveListener(activeListener);
    }

    private void initData() {
        // Used only by startActivator, to switch the current family before activation.
        familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(OutLetDetailViewModel.class);
        // The extras are handed over before any loadDeviceList call, because the first load
        // happens in onResume, after onCreate has finished.
        viewModel.readArguments(getIntent().getExtras());
    }

    private void initView() {
        initToolbar();
        hideTitleBarLine();
        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.b));
        setToolBarColor(getResources().getColor(R.color.g));
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.fitment_toolbar_left);
        // The right-hand toolbar text opens the batch submit flow.
        TextView rightText = setDisplayRightBlackText(view -> {
            onBatchAddClick(view);
        });
        rightText.setText(getResources().getString(R.string.m));
        rightText.setTextColor(getResources().getColor(R.color.g));
        rightText.setTextSize(14f);
        rightText.setPadding(DpUtils.dp2px(this, 16), DpUtils.dp2px(this, 10),  DpUtils.dp2px(this, 16), DpUtils.dp2px(this, 10));

        // The page title comes from the "shop_name" intent extra.
        setTitle(getIntent().getExtras().getString("shop_name"));

        deviceAdapter = new DeviceAdapter();
        emptyLayout = findViewById(R.id.o);
        emptyLayout.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.z);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.a), 0, false));
        recyclerView.setAdapter(deviceAdapter);
        addButton = findViewById(R.id.l);
        moreButton = findViewById(R.id.n);
        addTextButton = findViewById(R.id.a);
        addTextButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        swipeLayout = findViewById(R.id.C);
        swipeLayout.setTargetView(recyclerView);
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        // Only pull-to-refresh is used; the device and error observers reset the refreshing state.
        swipeLayout.setLoadMoreEnabled(false);
        swipeLayout.setRefreshing(false);
        deviceAdapter.setDetailClickListener(new DeviceAdapter.onDeviceDetailClickListener() {
            @Override
            public void onConfigClicked(DeviceDetailBean deviceDetail) {
                // Configuring a row first checks the camera permission and then scans for that
                // row's device id.
                checkCameraPermissionAndScan(deviceDetail.getDeviceId());
            }

            @Override
            public void onAddressClicked(DeviceDetailBean deviceDetail) {
                // The title depends on the current address: an empty or null address uses string
                // O, and any other value uses string A.
                String title = TextUtils.isEmpty(deviceDetail.getAddress()) ? context.getResources().getString(R.string.O) : context.getResources().getString(R.string.A);
                detailDialog = FitmentOutletDialog.createAddressDialog(context, title, deviceDetail.getAddress(), new IDataChooseCallback() {
                    @Override
                    public void onCancel() {
                        detailDialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String address) {
                        // The dialog stays open here. The update observer dismisses it only when
                        // isSuccess is true, so after a failure the user can retry.
                        ProgressUtils.showFullPageLoadingEmpty(context);
                        viewModel.updateShopInfo(deviceDetail.getDeviceId(), address);
                    }
                });
                detailDialog.show();
            }
        });

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadDeviceList(false);
            }
        });
    }

    private void startScan(String deviceId) {
        ScanQRCodeOptions options = new ScanQRCodeOptions(new ArrayList<>(), "", false, ScanType.Default);
        // The listener gets the scanning activity and a result that may be null. It forwards both,
        // together with the "shop_id" extra and the device id captured by this method.
        ScanQRCodeManager.a.c(this, options, new Bundle(), new ScanResultListener() {
            @Override
            public void a(@NonNull Activity activity, @Nullable String result) {
                handleScanResult(activity, result, getIntent().getExtras().getString("shop_id"), deviceId);
            }
        });
    }


    private void startActivator() {
        // Reads the LiveData's current value, not the cached deviceList field. If nothing has
        // loaded yet, no activation starts.
        DeviceList loaded = viewModel.getDeviceLiveData().getValue();
        if (loaded == null) {
            return;
        }
        // The list's group id is passed as both the id and its string form, so the activator
        // starts with that group as the current family.
        familyService.shiftCurrentFamily(loaded.getGroupId(), String.valueOf(loaded.getGroupId()));
        ThingDeviceActivatorManager.a.startDeviceActivator((Activity) context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The add icon and the add text button both start the same activator flow.
        if (id == R.id.l) {//网关配网
            startActivator();

        } else if (id == R.id.n) {//更多操作
            morePopupWindow = FitmentOutletDialog.createMorePopup(context, new IActionMoreChooseCallback() {
                @Override
                public void onUpdateChosen() {//更新设备
                    // The checks run in order: no devices, then no devices with submit status 1,
                    // then a "shop_num" extra equal to 1. Each one stops with a message and leaves
                    // the popup open.
                    if(deviceList == null || deviceList.getDevices().size() == 0){
                        ToastUtil.c(context, context.getResources().getString(R.string.u));
                        return;
                    }

                    if(filterDevices(true).size() == 0){
                        ToastUtil.c(context, context.getResources().getString(R.string.v));
                        return;
                    }

                    if(getIntent().getExtras().getInt("shop_num") == 1){
                        ToastUtil.c(context, context.getResources().getString(R.string.q));
                        return;
                    }

                    Bundle extras = new Bundle();
                    extras.putBoolean("is_delete_device", false);
                    extras.putString("company_id", getIntent().getExtras().getString("company_id"));
                    extras.putString("shop_id", getIntent().getExtras().getString("shop_id"));
                    // filterDevices builds a fresh list on each call, so the list sent here is a
                    // second copy, not the one that was checked.
                    extras.putParcelableArrayList("sub_device", filterDevices(true));
                    UrlBuilder urlBuilder = new UrlBuilder(context, "router_more_action");
                    urlBuilder.putExtras(extras);
                    UrlRouter.execute(urlBuilder);
                    // The popup is dismissed only after routing; on an early return it stays
                    // visible.
                    morePopupWindow.dismiss();
                }


                @Override
                public void onRemoveChosen() {//移除设备
                    // Unlike update, removal routes devices with status 0, skips the "shop_num"
                    // check and sends no "company_id".
                    if(deviceList == null || deviceList.getDevices().size() == 0){
                        ToastUtil.c(context, context.getResources().getString(R.string.x));
                        return;
                    }

                    if(filterDevices(false).size() == 0){
                        ToastUtil.c(context, context.getResources().getString(R.string.t));
                        return;
                    }

                    Bundle extras = new Bundle();
                    extras.putBoolean("is_delete_device", true);
                    extras.putString("shop_id", getIntent().getExtras().getString("shop_id"));
                    extras.putParcelableArrayList("sub_device", filterDevices(false));
                    UrlBuilder urlBuilder = new UrlBuilder(context, "router_more_action");
                    urlBuilder.putExtras(extras);
                    UrlRouter.execute(urlBuilder);
                    morePopupWindow.dismiss();
                }
            });
            // Anchored below the more button, shifted right by half its width and up by 20 pixels.
            morePopupWindow.showAsDropDown(moreButton, moreButton.getWidth()/2, -20, Gravity.BOTTOM);

        } else if (id == R.id.a) {//添加/配网子设备
            startActivator();

        }
    }

    /**
     * A null list or a null device collection gives an empty list. Devices whose status is neither
     * 0 nor 1 are never returned. Example: statuses [1, 0, 2] give the first device for isAdd true
     * and the second for isAdd false.
     */
    private ArrayList<DeviceDetailBean> filterDevices(boolean isAdd) {
        if(deviceList == null || deviceList.getDevices() == null){
            return new ArrayList<>();
        }

        ArrayList<DeviceDetailBean> deviceDetailBeans = new ArrayList<>();
        for(DeviceDetailBean item : deviceList.getDevices()){
            if(isAdd){
                if(item.getSubmitStatus() == 1){//只获取已提交的
                    deviceDetailBeans.add(item);
                }
            }else{
                if(item.getSubmitStatus() == 0){//只获取已经过配网的
                    deviceDetailBeans.add(item);
                }
            }
        }
        return  deviceDetailBeans;
    }

    private void onBatchAddClick(View view) {
        // Rapid repeat taps are dropped before any work is done.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        if(deviceList != null && deviceList.getDevices().size() > 0){
            List<String> devicesSubmit = new ArrayList<>();
            List<String> devices = new ArrayList<>();
            for(DeviceDetailBean item : deviceList.getDevices()){
                // Only status 0 devices are counted. Example: three status 0 devices, two with
                // non-empty addresses, give devicesSubmit of size 2 and devices of size 1.
                if(item.getSubmitStatus() == 0 && item.getAddress() != null && !TextUtils.isEmpty(item.getAddress())){//子设备未提交,但是有位置信息
                    devicesSubmit.add(item.getDeviceId());
                } else if(item.getSubmitStatus() == 0){//子设备未提交 且 没有位置信息
                    devices.add(item.getDeviceId());
                }
            }

            // There is nothing to offer when every device has already left status 0.
            if(devicesSubmit.size() == 0 && devices.size() == 0){
                ToastUtil.c(context, getResources().getString(R.string.J));
                return;
            }

            // The dialog receives both counts, but confirming passes only the ids in
            // devicesSubmit, joined, to deleteDevice.
            batchDialog = FitmentOutletDialog.createSubmitDialog(context, devicesSubmit.size(), devices.size(), new ISubDeviceCallback() {
                @Override
                public void onConfirm() {
                    viewModel.deleteDevice(joinIds(devicesSubmit));
                }
            });
            batchDialog.show();
        }else {
            ToastUtil.c(context, getResources().getString(R.string.B));
        }

    }



    /**
     * Builds a comma-separated string with no trailing comma. Example: ["a","b","c"] gives
     * "a,b,c", an empty list gives "", and null also gives "".
     */
    public static String joinIds(List<String> ids) {
        if (ids == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i != ids.size() - 1) {
                sb.append(ids.get(i)).append(",");
            } else {
                sb.append(ids.get(i));
            }
        }
        return sb.toString();
    }
    private void observeViewModel() {
        viewModel.getDeviceLiveData().observe(this, new Observer<DeviceList>() {
            @Override
            public void onChanged(DeviceList deviceList) {
                // Loading and refreshing state are cleared on every emission. A list whose devices
                // are null leaves the cache, the adapter and the visibility unchanged.
                ProgressUtils.dismissFullPageLoading();
                swipeLayout.setRefreshing(false);
                if(deviceList.getDevices() != null){
                    OutLetDetailActivity.this.deviceList = deviceList;
                    // The empty layout and the swipe layout are toggled opposite each other, so
                    // exactly one of them is visible after a load.
                    emptyLayout.setVisibility(deviceList.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    swipeLayout.setVisibility(deviceList.getDevices().size() == 0 ? View.GONE : View.VISIBLE);
                    deviceAdapter.s0(deviceList.getDevices());
                }
            }
        });

        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                ProgressUtils.dismissFullPageLoading();
                // The error text from the view model is passed on as-is, and refreshing is stopped
                // so the spinner does not stay stuck.
                ToastUtil.c(context, errorMsg);
                swipeLayout.setRefreshing(false);
            }
        });

        viewModel.getUpdateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                ProgressUtils.dismissFullPageLoading();
                // On failure only the overlay is dismissed; the address dialog stays open.
                if(isSuccess){
                    if(detailDialog != null){
                        detailDialog.dismiss();
                    }
                    viewModel.loadDeviceList(false);
                }
            }
        });

        viewModel.getDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // On success the list reloads without a loading overlay, a SUCCESS-style toast
                // shows string k, and the batch dialog is closed. A false value does nothing.
                if(isSuccess){
                    viewModel.loadDeviceList(false);
                    ThingCommonToastManager.b(context).a(ThingCommonToastStyleEnum.SUCCESS).a(context.getResources().getString(R.string.k)).show();
                    if(batchDialog != null){
                        batchDialog.dismiss();
                    }
                }
            }
        });
    }

    private void handleScanResult(Activity activity, String result, String shopId, String deviceId) {
        // The service is looked up before the null check, so the lookup happens on every scan
        // result.
        AbsOutletService outletService = MicroServiceManager.getInstance().findServiceByInterface(AbsOutletService.class.getName());
        if (result == null) {
            return;
        }
        int index = result.indexOf("qrCodeId=");
        if (index < 0) {
            return;
        }
        // Everything after the marker becomes the code, so nine characters (the length of
        // "qrCodeId=") are skipped. Example: "x?qrCodeId=123" gives "123", and a result without
        // the marker is ignored.
        String qrCodeId = result.substring(index + 9);
        outletService.addOutlet(activity, shopId, deviceId, qrCodeId);
    }

    private void checkCameraPermissionAndScan(String deviceId) {
        // If the camera permission is already held, the scan starts immediately. Otherwise a
        // ThingPermissionUI is built for CAMERA; its listener's a callback starts the scan, and b
        // and c do nothing.
        if (!ThingPermission.hasPermissions(context, Manifest.permission.CAMERA)) {
            new ThingPermissionUI.Builder(this)
                    .r(Manifest.permission.CAMERA)
                    .w(new PermissionUIListener() {
                        @Override
                        public void a(@NonNull List<String> granted, boolean isAllGranted) {
                            startScan(deviceId);
                        }

                        @Override
                        public void b(@NonNull List<String> denied) {

                        }

                        @Override
                        public void c(String[] permissions, int[] grantResults) {

                        }
                    }).s().J();
        } else {
            startScan(deviceId);
        }
    }
}
