/*
 * Shows a room's devices in a two-page pager. Page 0 holds the presenter's filtered devices and
 * page 1 holds all of its devices, and the presenter drives both through the
 * INoneNetRoomDeviceView callbacks. onCreateView creates the presenter from the arguments, builds
 * the pager and its click handlers, fills both pages and registers a device activation listener.
 * onDestroyView removes that listener and destroys the presenter. A popup menu under the add
 * button opens batch removal, the device monitor or position tag editing, and it also toggles
 * channel edit mode on the first page. Selecting a gateway first runs an upgrade check and then
 * opens a seek bar dialog whose value is sent to the device.
 */
package com.calverex.fitment.nonenet.room.roomdevice.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService;
import com.calverex.fitment.expand.device.detail.api.IFitmentExpandDeviceDetail;
import com.calverex.fitment.expand.device.detail.api.callback.OnGetLatestVersionListener;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.activity.NoneNetDeviceMonitorActivity;
import com.calverex.fitment.nonenet.room.roomdevice.activity.BatchRemoveDeviceActivity;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomDeviceAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomDevicePagerAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.positontag.activity.PositionTagEditActivity;
import com.calverex.fitment.nonenet.room.roomdevice.presenter.NoneNetRoomDevicePrensenter;
import com.calverex.fitment.nonenet.utils.DeviceConfigUtils;
import com.calverex.fitment.nonenet.view.FitmentDialogUtils;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionPickUtils;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.List;

@ThingRequireApi
public class NoneNetRoomDeviceFragment extends BaseFragment implements INoneNetRoomDeviceView, View.OnClickListener {
    // view
    private PagerTab tabs;
    /**
     * The fields from tabs to addBtn are assigned in initView. The methods that touch viewPager
     * guard against null because they may be called before the view exists.
     */
    private ScrollViewPager viewPager;
    private ImageView addBtn;

    /**
     * The views from menuView to close stay null until the first showMenu builds the popup. After
     * that they are reused.
     */
    private View menuView;
    private PopupWindow popupWindow;
    private TextView deleteEditor;
    private TextView monitorTextView;
    private TextView editor;
    private TextView positionEditor;
    private View close;

    // data
    private NoneNetRoomDevicePagerAdapter fragmentAdapter;
    private NoneNetRoomDevicePrensenter presenter;
    private String recordId;
    private String roomId;

    /**
     * Flipped by the editor menu item. updateEditor copies it into the editor label and into the
     * first page's channel mode.
     */
    private boolean channelEditMode = false;

    /**
     * 绑定设备监听
     */
    private final IThingDeviceActiveListener addDeviceListener = new IThingDeviceActiveListener() {
        @Override
        public void a() {
        }

        @Override
        public void b(String message) {
        }

        // Receives newly bound device ids. If any id matches a filtered device, the pager jumps to
        // page 0 and refreshes it; otherwise it shows page 1. The listener is removed in
        // onDestroyView, where the presenter is also cleared.
        @Override
        public void j(List<String> ids) {
            // presenter is null after onDestroyView, so an activation reported after that point is
            // ignored.
            if (presenter == null) return;
            if (containsAnyDevice(presenter.getFilteredDevices(), ids)) {
                switchToChannelPage();
                refreshBound();
            } else {
                setCurrentPage(1);
            }
        }

        // Checks every id against every bean's DeviceBean id and stops at the first match. Beans
        // without a DeviceBean are skipped, and an empty id list gives false. For example, ids
        // ["x"] against a list holding a device with id "x" returns true.
        private boolean containsAnyDevice(
                List<FDeviceBean> list,
                List<String> ids
        ) {
            for (String id : ids) {
                for (FDeviceBean item : list) {
                    DeviceBean device = item.getDeviceBean();
                    if (device != null && id.equals(device.getDevId())) {
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * handler
     */
    private final Handler mHandler = new Handler();

    /**
     * 先让 presenter 检查设备，需要时获取最新版本，然后执行 loadFlagAction
     */
    private void addLoadEvent(String devId, Runnable loadFlagAction) {
        // The action runs on every reported path. It runs after the latest-version result when the
        // check returns true, at once when it returns false, and also on error, so the dialog
        // still opens when the check fails.
        presenter.checkGatewayUpgrade(devId, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    fetchLatestVersion(devId, new OnGetLatestVersionListener() {
                        @Override
                        public void onLatestVersionResult() {
                            if (loadFlagAction != null) loadFlagAction.run();
                        }
                    });
                } else {
                    if (loadFlagAction != null) loadFlagAction.run();
                }
            }

            @Override
            public void onError(String errCode, String errMessage) {
                if (loadFlagAction != null) loadFlagAction.run();
            }
        });
    }

    /**
     * Must run before initView, which calls refreshBound, refreshUnbound and stopLocalDevice on
     * the presenter. The ids come from the "record_id" and "room_id" arguments.
     */
    private void initPresenter() {
        // 获取bundle
        BaseBundle bundle = getArguments();
        recordId = bundle.getString("record_id");
        roomId = bundle.getString("room_id");
        // 初始化
        presenter = new NoneNetRoomDevicePrensenter(getActivity(), this, recordId, roomId);
    }

    /**
     * 设备信息变化
     *
     * @param devId   设备ID
     */
    public void updateDeviceState(String devId, boolean isConnected) {
        fragmentAdapter.refreshDeviceInAllPages(devId, isConnected);
    }

    /**
     * Wired as the pager adapter's filter listener in initView. The reported position becomes the
     * presenter's filter type, and page 0 is then refilled from getFilteredDevices.
     */
    private void onPageSelected(int position) {
        presenter.setFilterType(position);
        refreshBound();
    }

    /**
     * 切到第一页，并把第一个匹配设备的位置交给 adapter
     */
    public void switchToChannelPage() {
        // No-op before initView has built the adapter.
        if (fragmentAdapter == null) return;

        setCurrentPage(0);
        List<FDeviceBean> list = fragmentAdapter.getPageDevices(0);

        // Scans page 0 in order and passes only the first bean whose local type is locatable. For
        // example, [A without a local bean, B locatable] leads to updatePageFilter(0, 1). If
        // nothing matches, the filter is left unchanged.
        for (int i = 0, size = list.size(); i < size; i++) {
            DeviceLocalBean local = list.get(i).getLocalBean();
            if (local != null && DeviceConfigUtils.isLocatableType(DeviceConfigUtils.getLocalType(local))) {
                fragmentAdapter.updatePageFilter(0, i);
                break;
            }
        }
    }


    /**
     * Guarded so calls that arrive before initView, such as from the activation listener, do
     * nothing.
     */
    public void setCurrentPage(int position) {
        if (viewPager == null)
            return;
        viewPager.setCurrentItem(position);
    }

    /**
     * 获取版本信息
     *
     * @param devId    设备dev id
     * @param listener 监听
     */
    public void fetchLatestVersion(String devId, OnGetLatestVersionListener listener) {
        // The service is looked up by class name. When no service is registered or the fragment
        // has no context, checkLatestVersion is not called and the listener never fires.
        IFitmentExpandDeviceDetail fitmentExpandDeviceDetailService = (AbsFitmentExpandDeviceDetailService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentExpandDeviceDetailService.class.getName());
        if (fitmentExpandDeviceDetailService != null && getContext() != null) {
            fitmentExpandDeviceDetailService.checkLatestVersion(getContext(), devId, listener);
        }
    }

    @Override
    public void showProgress(int style, int messageId) {
        ProgressUtils.showProgressDialog(getActivity(), style, getResources().getString(messageId), false);
    }

    @SuppressLint("HandlerCheck")
    @Override
    public void showLoadingMessage(String message) {
        // Any full-page loading is closed first so it does not sit over the status dialog. The
        // status dialog then closes itself 2000 ms later through mHandler.
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.showStatusDialog(getContext(), message);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtils.dismissStatusDialog();
            }
        }, 2000);
    }

    @Override
    public void showTip(String message) {
        FamilyDialogUtils.showTipDialog(getContext(), message, "");
    }

    @Override
    public void showMultiNumberPicker(FDeviceBean deviceBean, List<ContentMultiNumberPickerBean> data, boolean state) {
        // The state flag is unused. The selected entry goes through applyPosition to
        // presenter.onRoomSelected.
        PositionPickUtils.createPositionPickDialogFromList(getContext(), data, item -> applyPosition(deviceBean, item));
    }

    private void applyPosition(FDeviceBean deviceBean, Object item) {
        // Cast from Object; an entry of any other type throws ClassCastException.
        presenter.onRoomSelected(deviceBean, (ContentMultiNumberPickerBean) item);
    }

    @Override
    public void showConfirmDialog(FDeviceBean fDeviceBean, FDeviceBean switchBean) {
        // Only the confirm button moves the device, passing both beans to moveDeviceToRoom. Cancel
        // leaves it where it is.
        FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), getResources().getString(R.string.E1), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                presenter.moveDeviceToRoom(fDeviceBean, switchBean);
            }
        });
    }

    @Override
    public void notifyItemChanged(int position) {
        // Forwards the presenter's index to the pager adapter's refreshPage.
        fragmentAdapter.refreshPage(position);
    }

    @Override
    public void confirmRemoveDevice(FDeviceBean deviceBean) {
        // Confirm hands the bean to presenter.configDevice. Cancel does nothing.
        FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), getResources().getString(R.string.J0), getResources().getString(R.string.I0), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                presenter.configDevice(deviceBean);
            }
        });
    }

    @Override
    public void hideProgress() {
        // Closes both kinds of loading indicator, because showProgress opens a progress dialog and
        // the seek bar confirm opens full-page loading.
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.dismissProgressDialog();
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void refreshUnbound() {
        // Page 1 always gets the presenter's complete device list.
        List<FDeviceBean> list = presenter.getAllDevices();
        fragmentAdapter.setPageDevices(1, list);
    }

    @Override
    public void refreshBound() {
        // Page 0 gets the list filtered by the type last set through onPageSelected.
        List<FDeviceBean> list = presenter.getFilteredDevices();
        fragmentAdapter.setPageDevices(0, list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.j) {
            showMenu();
        } else if (v.getId() == R.id.i0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            Intent intent = new Intent(getActivity(), BatchRemoveDeviceActivity.class);
            // The batch removal screen receives the presenter's home and room ids, under the same
            // keys this fragment reads in initPresenter.
            intent.putExtra("record_id", presenter.getHomeId());
            intent.putExtra("room_id", presenter.getRoomId());
            startActivity(intent);
            if (getActivity() != null)
                getActivity().overridePendingTransition(R.anim.a, R.anim.b);
        } else if (v.getId() == R.id.m0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Unlike batch removal, the monitor screen gets this fragment's own recordId and
            // roomId fields.
            NoneNetDeviceMonitorActivity.start(getContext(), recordId, roomId);
        } else if (v.getId() == R.id.j0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Only toggled from the menu item, which exists only after showMenu built the popup,
            // so editor is non-null here.
            channelEditMode = !channelEditMode;
            updateEditor();
        } else if (v.getId() == R.id.B0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (getContext() != null) {
                PositionTagEditActivity.start(getContext(), recordId, roomId);
            }
        } else if (v.getId() == R.id.X0) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * The label and the first page are updated together, so the menu text always matches the
     * adapter's mode.
     */
    private void updateEditor() {
        if (channelEditMode) {
            editor.setText(R.string.k0);
        } else {
            editor.setText(R.string.l0);
        }
        fragmentAdapter.setFirstPageChannelMode(channelEditMode);
    }

    private void showMenu() {
        // The popup is built once and reused. updateEditor here makes the label match channelEditMode on
        // first show.
        if (popupWindow == null) {
            menuView = LayoutInflater.from(getContext()).inflate(R.layout.C, null, false);
            deleteEditor = menuView.findViewById(R.id.i0);
            monitorTextView = menuView.findViewById(R.id.m0);
            editor = menuView.findViewById(R.id.j0);
            positionEditor = menuView.findViewById(R.id.B0);
            updateEditor();
            close = menuView.findViewById(R.id.X0);
            deleteEditor.setOnClickListener(this);
            monitorTextView.setOnClickListener(this);
            editor.setOnClickListener(this);
            positionEditor.setOnClickListener(this);
            close.setOnClickListener(this);
            // Width comes from a dimension resource and height wraps the menu. Because the window
            // is focusable and outside-touchable, a touch outside it dismisses it.
            int width = (int) (getActivity().getResources().getDimension(R.dimen.a));
            popupWindow = new PopupWindow(menuView,
                    width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }
        // Drops below the add button, shifted right by a quarter of its width and up by 20 px. A
        // 96 px wide button, for example, gives an x offset of 24.
        popupWindow.showAsDropDown(addBtn, addBtn.getWidth() / 4, -20, Gravity.BOTTOM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView needs the presenter, and the activation listener is
        // registered last so its callbacks find both the pager and the presenter.
        View view = inflater.inflate(R.layout.o, container, false);
        initPresenter();
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreateView and removed in onDestroyView; also removed here.
        ThingDeviceActivatorManager.a.removeActiveListener(addDeviceListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the presenter is cleared. The null then makes the
        // listener's callback and onDestroy's check skip a destroyed presenter.
        ThingDeviceActivatorManager.a.removeActiveListener(addDeviceListener);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    private void initListener() {
        ThingDeviceActivatorManager.a.addActiveListener(addDeviceListener);
    }

    private void showSeekBarDialog(FDeviceBean deviceBean) {
        // The dialog starts at the device's channel, clamped so a negative channel shows 0.
        // Confirming shows full-page loading, which stays until hideProgress or showLoadingMessage
        // closes it, and sends the chosen value with the device id.
        FitmentDialogUtils.createSeekBarDialog(getContext(), getResources().getString(R.string.j), "", 26, 11, 1, Math.max(deviceBean.getChanel(), 0), 0, 0, getString(R.string.P), "", true, new FitmentDialogUtils.SeekBarCACFListener() {
            @Override
            public void onOptionSelected(int position) {
            }

            @Override
            public void onOptionCleared(int position) {
            }

            @Override
            public void onValueConfirmed(int value) {
                ProgressUtils.showFullPageLoadingText(getContext(), getResources().getString(R.string.I));
                presenter.sendDeviceCommand(deviceBean.getDevId(), value);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Connects tabs, pager and adapter, installs the item and filter listeners, fills page 0 and
     * page 1 from the presenter and then calls stopLocalDevice.
     */
    private void initView(View view) {
        tabs = view.findViewById(R.id.F);
        viewPager = view.findViewById(R.id.T);
        addBtn = view.findViewById(R.id.j);
        addBtn.setOnClickListener(this);

        fragmentAdapter = new NoneNetRoomDevicePagerAdapter(getContext());
        viewPager.setAdapter(fragmentAdapter);
        tabs.setViewPager(viewPager);

        fragmentAdapter.setItemClickListener(new NoneNetRoomDeviceAdapter.OnDeviceItemClick() {

            private void openSeekBar(FDeviceBean deviceBean) {
                showSeekBarDialog(deviceBean);
            }

            @Override
            public void onRoomSelect(FDeviceBean deviceBean) {
                presenter.showRelatedDevices(deviceBean);
            }

            // Devices with a DeviceBean go through the upgrade check in addLoadEvent before the
            // seek bar opens. Devices without one open it at once.
            @Override
            public void onGatewaySelect(FDeviceBean deviceBean) {
                // 判断是否升级
                DeviceBean bean = deviceBean.getDeviceBean();
                if (bean != null) {
                    addLoadEvent(bean.getDevId(), () -> openSeekBar(deviceBean));
                } else {
                    showSeekBarDialog(deviceBean);
                }
            }

            @Override
            public void onGatewayChannelClick(String id) {
                FDeviceBean deviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(id);
                // The whole condition reduces to its second half, so removal goes ahead unless the
                // bean exists, is always a real device and is offline. Only that case shows the
                // operation tip instead.
                if ((deviceBean != null && deviceBean.isAlwaysRealDevice() && deviceBean.isOnline())
                        || (deviceBean == null || !deviceBean.isAlwaysRealDevice() || deviceBean.isOnline())) {
                    showProgress(0, R.string.x0);
                    presenter.removeDevice(id);
                } else {
                    presenter.showOperationTip();
                }
            }

            @Override
            public void onSceneSwitchClick(FDeviceBean deviceBean) {
                presenter.clickDevice(deviceBean);
            }

            @Override
            public void onDeviceClick(FDeviceBean deviceBean) {
                presenter.openDevicePanel(deviceBean);
            }

            @Override
            public void onVirtualDeviceClick(FDeviceBean deviceBean, boolean remove) {
                // A gateway goes straight to the activator. Any other device needs its gateway,
                // and nothing happens when the presenter finds none.
                if (deviceBean.isGateway()) {
                    presenter.startDeviceActivator(deviceBean);
                } else {
                    String id = deviceBean.getDevId();
                    FDeviceBean gatewayBean = presenter.getGatewayFDeviceBean(id);
                    if (gatewayBean == null) {
                        return;
                    }
                    // A real gateway binds the device by scan with the given remove flag.
                    // Otherwise a confirm dialog must be accepted, and that starts the activator
                    // for the gateway instead.
                    if (gatewayBean.isAlwaysRealDevice()) {
                        presenter.bindDeviceByScan(deviceBean, gatewayBean, remove);
                    } else {
                        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(getContext(),
                                getResources().getString(R.string.B0),
                                "",
                                getResources().getString(R.string.t0),
                                getResources().getString(R.string.Q1)
                                , false, new BooleanConfirmAndCancelListener() {
                                    @Override
                                    public boolean onCancel(Object data) {
                                        return true;
                                    }

                                    @Override
                                    public boolean onConfirm(Object data) {
                                        presenter.startDeviceActivator(gatewayBean);
                                        return true;
                                    }
                                }
                        );
                    }
                }
            }
        });

        fragmentAdapter.setFilterListener(position -> NoneNetRoomDeviceFragment.this.onPageSelected(position));

        // Both pages are filled once when the view is built. Later updates come from the presenter
        // callbacks, page filter changes and activations.
        refreshBound();
        refreshUnbound();
        presenter.stopLocalDevice();
    }
}
