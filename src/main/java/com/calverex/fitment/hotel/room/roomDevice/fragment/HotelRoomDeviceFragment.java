/*
 * Shows the rooms as pages of a pager, each listing the device positions of one room, and sends
 * item actions either to a presenter or to routed screens. The presenter is created in onCreate
 * with this fragment as its view and name-change listener, and it calls back through showRoomList,
 * showPositions, showNumberPicker, showMessage, showTip and setPageIndex. Position updates are
 * held in pendingRefresh, pendingPosition and positionsBeans, and are applied only while the
 * fragment is resumed, either at once or from onResume. Editing a data point name starts an
 * activity for result; the edited bean waits in pendingSwitchDpUi until onActivityResult reads it.
 */
package com.calverex.fitment.hotel.room.roomDevice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.roomDevice.adapter.HotelRoomDeviceAdapter;
import com.calverex.fitment.hotel.room.roomDevice.adapter.HotelRoomDevicePagerAdapter;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SubDevicesBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.call.IDeviceChangeName;
import com.calverex.fitment.hotel.room.roomDevice.presenter.HotelRoomDevicePresenter;
import com.calverex.fitment.hotel.room.roomDevice.view.IHotelRoomDeviceView;
import com.calverex.fitment.hotel.room.view.HotelRoomActivity;
import com.calverex.fitment.hotel.room.view.RepairDpNameEditActivity;
import com.calverex.fitment.hotel.utils.DoubleClick;
import com.calverex.fitment.hotel.utils.FContentMultiNumberpickerBean;
import com.calverex.fitment.hotel.utils.FitmentDialogUtils;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.hasnet.HasNetRouterUtil;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.ui.base.device.DeviceManager;
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionPickUtils;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.MenuBean;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.OnMenuClickListener;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.ShapeAppearanceWindow;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks for the presenter and the name-change callback for it. It expects
 * arguments to be set before onCreate runs.
 */
@ThingRequireRoute
public class HotelRoomDeviceFragment extends BaseFragment implements IHotelRoomDeviceView, IDeviceChangeName {

    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;

    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    /**
     * Read from the "task_type" argument. A value of 1 makes a name change open the sub-device
     * picker; a value of 9 is device task mode, which loads and selects places instead of
     * positions.
     */
    private int taskType = 1;
    /**
     * Read from the "task_status" argument and passed to the pager adapter. A value of 10 hides
     * the add-device button.
     */
    private int taskStatus;
    /**
     * Index of the last room page. It is set in showRoomList and stays -1 until rooms are shown.
     * applyPendingRefresh scrolls to a page only when that page is this last one.
     */
    private int maxPageIndex = -1;
    private final int defaultTaskType = 1;
    /**
     * Bundle keys shared by both batch-remove routes. The constructor assigns the same values
     * again.
     */
    private String BUNDLE_ALL_POSITIONS_KEY = "BUNDLE_ALL_POSITIONS";
    private String BUNDLE_TASK_ID_KEY = "BUNDLE_TASK_ID";
    private String BUNDLE_TEMP_FLAG_KEY = "BUNDLE_TEMP_FLAG";
    private String BUNDLE_POSITION_BEAN_KEY = "BUNDLE_POSITION_BEAN";
    private String BUNDLE_UNLINK_POSITIONS_KEY = "BUNDLE_UNLINK_POSITIONS";


    private HotelRoomDevicePresenter presenter;
    private HotelRoomDevicePagerAdapter pagerAdapter;


    /**
     * The data point bean whose name edit is in progress. It is set after the edit screen starts
     * and is read when that screen returns request code 1.
     */
    private SwitchDpUiBean pendingSwitchDpUi;
    private String taskId;
    /**
     * A public no-argument constructor, which Android needs in order to recreate a fragment. It
     * only reassigns the bundle keys to their initial values.
     */
    public HotelRoomDeviceFragment(){
        BUNDLE_ALL_POSITIONS_KEY = "BUNDLE_ALL_POSITIONS";
        BUNDLE_TASK_ID_KEY= "BUNDLE_TASK_ID";
        BUNDLE_TEMP_FLAG_KEY = "BUNDLE_TEMP_FLAG";
        BUNDLE_POSITION_BEAN_KEY = "BUNDLE_POSITION_BEAN";
        BUNDLE_UNLINK_POSITIONS_KEY = "BUNDLE_UNLINK_POSITIONS";
    }

    @Override
    protected String getFragmentTag() {
        return "HotelRoomDeviceFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so arguments must be supplied. A missing
        // task type falls back to 1 and a missing status falls back to 0.
        taskType = getArguments().getInt("task_type", defaultTaskType);
        taskId = getArguments().getString("task_id");
        taskStatus = getArguments().getInt("task_status", 0);
        // The presenter exists before any view does, so it must not call view methods that touch
        // layouts until onCreateView has run.
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is not attached to the container here, because the fragment manager
        // attaches the returned root.
        View rootView = inflater.inflate(R.layout.g, container, false);
        initView(rootView);
        setListeners();
        return rootView;
    }

    private void initView(View rootView) {
        pagerTab = rootView.findViewById(R.id.r);
        viewPager = rootView.findViewById(R.id.C);
        contentLayout = rootView.findViewById(R.id.l);
        emptyLayout = rootView.findViewById(R.id.o);
        // The adapter takes taskType and taskStatus from onCreate, which runs before onCreateView.
        pagerAdapter = new HotelRoomDevicePagerAdapter(getContext(), taskType, taskStatus);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        pagerTab.setViewPager(viewPager);
        ImageView addDevice = rootView.findViewById(R.id.d);
        addDevice.setVisibility(taskStatus == 10 ? View.GONE : View.VISIBLE);
        // The menu order is significant: onMenuClick maps index 0 to device config, 1 to upgrades
        // and 2 to batch remove. Reordering these entries means changing the switch as well.
        List<MenuBean> menus = new ArrayList<>();
        menus.add(new MenuBean(null, R.string.a0));
        menus.add(new MenuBean(null, R.string.g));
        menus.add(new MenuBean(null, R.string.l));
        addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShapeAppearanceWindow.Companion.newBuilder().setData(menus).setAnchorView(v).setMenuClickListener(new OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int position, @NonNull MenuBean bean) {
                        switch (position) {
                            case 0:
                                HasNetRouterUtil.openDeviceConfig(getContext());
                                break;
                            case 1:
                                openDeviceUpgrades();
                                break;
                            case 2:
                                openBatchRemove();

                                break;
                        }
                    }
                }).build().show();
            }
        });
    }

    /**
     * Applies the stored position list once. The page and list are copied into locals and the
     * pending flags are cleared first, so a second call from onResume or showPositions returns
     * early. The method sleeps 500 ms on the calling thread. Any exception, including an
     * interruption, is swallowed.
     */
    public void applyPendingRefresh() {
        if (!pendingRefresh) {
            return;
        }
        try {
            int posLocal = pendingPosition;
            List<PositionsBean> beansLocal = positionsBeans;
            pendingRefresh = false;
            pendingPosition = -1;
            Thread.sleep(500);
            // Example with 3 rooms, so maxPageIndex is 2. If page 2 is pending while page 0 is
            // shown, the pager scrolls to page 2 and updates it 500 ms later. If page 1 is pending
            // while page 0 is shown, page 1 is updated at once without scrolling.
            if (viewPager.getCurrentItem() != posLocal ) {
                if(posLocal == maxPageIndex) {
                    viewPager.setCurrentItem(posLocal, true);
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list captured before the delay is used, so a showPositions call
                            // during the 500 ms delay does not change it.
                            pagerAdapter.updatePositions(posLocal, beansLocal);
                        }
                    }, 500);
                }
                else {
                    pagerAdapter.updatePositions(posLocal, positionsBeans);
                }
            } else {
                pagerAdapter.updatePositions(posLocal, positionsBeans);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes to the upgrades list, passing the family id of the shared HotelRoomModel as
     * "relationId".
     */
    private void openDeviceUpgrades() {
        UrlBuilder builder = new UrlBuilder(requireActivity(), "device_upgrades_list");
        Bundle bundle = new Bundle();
        bundle.putString("relationId", HotelRoomModel.getInstance().getFamilyId());
        builder.putExtras(bundle);
        UrlRouter.execute(builder);
    }

    /**
     * Passes every position of every room, the task id and a temp flag of true to the batch-remove
     * route.
     */
    private void openBatchRemove() {
        List<RoomListBean> allRooms = HotelRoomModel.getInstance().getRooms();
        ArrayList<ThingFitmentPositionBean> toClearPositionBeanList
                = collectAllPositions(allRooms);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_ALL_POSITIONS_KEY, toClearPositionBeanList);
        bundle.putString(BUNDLE_TASK_ID_KEY, taskId);
        bundle.putBoolean(BUNDLE_TEMP_FLAG_KEY, true);
        UrlBuilder builder = new UrlBuilder(getContext(), "router_batch_remove");
        builder.putExtras(bundle);
        UrlRouter.execute(builder);

    }

    /**
     * Also sends the pressed position, plus the positions of the place whose name equals string
     * R.string.c0 under the unlink key. The temp flag is not set here.
     */
    private void openBatchRemoveLongClick(PositionsBean positionsBean) {
        // 批量删除
        ThingFitmentPositionBean targetPosition = toFitmentPositionBean(positionsBean);
        List<RoomListBean> allRooms = HotelRoomModel.getInstance().getRooms();
        ArrayList<ThingFitmentPositionBean> toClearPositionBeanList
                = collectAllPositions(allRooms);
        ArrayList<ThingFitmentPositionBean> unlinkPositions = collectPositionsOfPlace(allRooms);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_ALL_POSITIONS_KEY, toClearPositionBeanList);
        bundle.putParcelableArrayList(BUNDLE_UNLINK_POSITIONS_KEY, unlinkPositions);
        bundle.putString(BUNDLE_TASK_ID_KEY, taskId);
        bundle.putParcelable(BUNDLE_POSITION_BEAN_KEY, targetPosition);
        UrlBuilder builder = new UrlBuilder(getContext(), "router_batch_remove_long_click");
        builder.putExtras(bundle);
        UrlRouter.execute(builder);
    }

    /**
     * Copies five fields. The custom device name becomes the device name.
     */
    private ThingFitmentPositionBean toFitmentPositionBean(PositionsBean positionsBean) {
        ThingFitmentPositionBean bean = new ThingFitmentPositionBean();
        bean.setPositionId(positionsBean.getPositionId());
        bean.setDeviceId(positionsBean.getDeviceId());
        bean.setDeviceName(positionsBean.getCustomDeviceName());
        bean.setPlaceDetail(positionsBean.getPlaceDetail());
        bean.setPositionName(positionsBean.getPositionName());
        return bean;
    }

    /**
     * Flattens the rooms into one list, in room order and then position order. For example, two
     * rooms with 2 and 1 positions give 3 entries. On an exception, such as a null room list, the
     * entries gathered so far are returned.
     */
    private ArrayList<ThingFitmentPositionBean> collectAllPositions(List<RoomListBean> allRooms) {
        ThingFitmentPositionBean positionBean = new ThingFitmentPositionBean();
        ArrayList<ThingFitmentPositionBean> pset = new ArrayList<>();
        try {
            for (RoomListBean room : allRooms) {
                for (PositionsBean position : room.getPositions()) {
                    // Cloning the previous bean gives each entry its own object. The five setters
                    // then overwrite every copied field that varies from one entry to the next.
                    positionBean = (ThingFitmentPositionBean)positionBean.clone();
                    positionBean.setPositionId(position.getPositionId());
                    positionBean.setDeviceId(position.getDeviceId());
                    positionBean.setDeviceName(position.getCustomDeviceName());
                    positionBean.setPlaceDetail(position.getPlaceDetail());
                    positionBean.setPositionName(position.getPositionName());
                    pset.add(positionBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pset;
    }

    /**
     * Collects positions from the first place whose name matches the resource string only. If no
     * place matches, or the context is null, the result is an empty list.
     */
    private ArrayList<ThingFitmentPositionBean> collectPositionsOfPlace(List<RoomListBean> allPlacesAndPositions) {
        ThingFitmentPositionBean positionBean = new ThingFitmentPositionBean();
        ArrayList<ThingFitmentPositionBean> pset = new ArrayList<>();
        try {
            for (RoomListBean place : allPlacesAndPositions) {
                // The comparison is an exact equals. A null place name throws, and the list
                // collected so far is returned.
                if (place.getPlaceName().equals(this.getContext().getResources().getString(R.string.c0))) {
                    for (PositionsBean positionsBean: place.getPositions())
                    {
                        positionBean = (ThingFitmentPositionBean)positionBean.clone();
                        positionBean.setPositionId(positionsBean.getPositionId());
                        positionBean.setDeviceId(positionsBean.getDeviceId());
                        positionBean.setDeviceName(positionsBean.getCustomDeviceName());
                        positionBean.setPlaceDetail(positionsBean.getPlaceDetail());
                        positionBean.setPositionName(positionsBean.getPositionName());
                        pset.add(positionBean);
                    }

                    // Stops after the first matching place, so positions of any later place with
                    // the same name are ignored.
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pset;
    }

    private void initPresenter() {
        presenter = new HotelRoomDevicePresenter(getContext(), this);
        presenter.setDeviceChangeListener(this);
    }

    private boolean isDeviceTaskMode() {
        return taskType == 9;
    }

    private void setListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used as the room index, so pages must stay in the same order
                // as the room list.
                HotelRoomModel.getInstance().setCurrentRoom(position);
                // Each time a page is selected, it receives the presenter's current positions for
                // that page.
                pagerAdapter.updatePositions(position,presenter.getPositions(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter.setOnDeviceItemClick(new HotelRoomDeviceAdapter.OnDeviceItemClick() {
            @Override
            public void onDpSwitched(SwitchDpUiBean switchDpUi) {
                // Sends the parent device id together with the data point id.
                presenter.controlDp(switchDpUi.getParentId(), switchDpUi.getId());
            }

            @Override
            public void onDpNameChanged(SwitchDpUiBean switchDpUi) {
                // With task type 1 a sub-device is chosen from a picker; every other type opens
                // the name edit screen.
                if (taskType == 1) {
                    showSubDevicePicker(switchDpUi);
                } else {
                    openDpNameEdit(switchDpUi);
                }
            }

            @Override
            public void onRepairClick(String deviceId, String dpId, PositionsBean positionsBean, int position) {
                // A true result sets the item status to 9 and redraws it. The page used is the one
                // current when the repair is clicked, and position is the item's index within a
                // page. A false or null result changes nothing; a failure shows the server
                // message.
                final int page = viewPager.getCurrentItem();
                presenter.updateDeviceName(deviceId, dpId, taskId, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        // showMessage skips the dialog when the fragment has no context.
                        showMessage(bizResponse.getErrorMsg());

                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                        FitmentLogUtil.getInstance().logResponse(bizResponse);
                        // The Boolean result may be null, which counts as false.
                        if (result != null && result) {
                            positionsBean.setStatus(9);
                            pagerAdapter.notifyDeviceItemChanged(page, position);
                        }
                    }
                });
            }

            @Override
            public void onDeviceRemove(String deviceId) {
                // showNumberPicker branches on the same mode when confirming: selectPlace in
                // device task mode, selectPosition otherwise.
                if (isDeviceTaskMode()) {
                    presenter.loadPlaces(deviceId);
                } else {
                    presenter.loadPlacesWithPositions(deviceId);
                }
            }

            @Override
            public void onDetailClick(PositionsBean bean) {
                FragmentActivity activity = getActivity();
                // Nothing happens if the fragment is detached (no activity) or the bean is null.
                if (bean != null && activity != null) {
                    String networkConfig = bean.getNetworkConfig();
                    // TextUtils.equals accepts null, so a null network config falls through to the
                    // last branch.
                    if (TextUtils.equals("app_scan_qr", networkConfig)) {
                        UrlBuilder builder = UrlRouter.makeBuilder(getActivity(), "scan");
                        UrlRouter.execute(builder);
                    } else if (TextUtils.equals("device_scan_qr", networkConfig)) {
                        SassActivator.INSTANCE.startWithBiz(activity, taskId, bean.getPositionId(), "position");
                    }
                    else if (TextUtils.equals("old_aipad_qr", networkConfig)) {
                        // Nothing starts unless the presenter has both a room id and a record id.
                        if (presenter.getRoomId() != null && presenter.getRecordId() != null) {
                            SassActivator.INSTANCE.startWithRoom(activity, presenter.getRecordId(), presenter.getRoomId());
                        }
                    } else {
                        // 联网模式
                        ThingDeviceActivatorManager.a.startDeviceActivator(activity);
                    }
                }
            }

            @Override
            public void onItemLongPress(PositionsBean bean){
                // A long press opens the batch-remove route with the pressed position preselected.
                openBatchRemoveLongClick(bean);
            }
            @Override
            public void onItemClick(DeviceBean deviceBean, PositionsBean positionsBean) {
                HasNetRouterUtil.openPanel(getActivity(), deviceBean);
            }

            @Override
            public void onDataRepairClick(PositionsBean positionsBean, DeviceBean mDeviceBean) {
                presenter.repairPosition(positionsBean, mDeviceBean);
            }
        });
    }

    /**
     * Lists the sub-devices of the parent as picker rows, using their list index. For example,
     * with [A, B], choosing B calls bindDp(bean, "B", 1). An empty list shows no dialog. The list
     * must not be null, because its size is read.
     */
    private void showSubDevicePicker(SwitchDpUiBean bean) {
        List<SubDevicesBean> subDevices = presenter.loadSubDevices(bean.getParentId());
        int mSubDeviceSize = subDevices.size();
        if (mSubDeviceSize == 0) {
            return;
        }
        List<FContentMultiNumberpickerBean> datas = new ArrayList<>();
        for (int i = 0; i < mSubDeviceSize; i++) {
            SubDevicesBean deviceBean = subDevices.get(i);
            FContentMultiNumberpickerBean contentMultiNumberPickerBean = new FContentMultiNumberpickerBean();
            contentMultiNumberPickerBean.setName(deviceBean.getSubDeviceName());
            contentMultiNumberPickerBean.setIndex(i);
            datas.add(contentMultiNumberPickerBean);
        }
        FitmentDialogUtils.createDialog(getContext(), getResources().getString(R.string.Q), datas, true, new FamilyDialogUtils.MultiConfirmListener() {
            @Override
            public void onConfirm(Object data) {
                FContentMultiNumberpickerBean contentMultiNumberPickerBean = (FContentMultiNumberpickerBean) data;
                // The double-click guard runs only on confirm, so a repeated confirm is dropped
                // while the dialog itself still opens.
                if (DoubleClick.isDoubleClick()) {
                    return;
                }
                presenter.bindDp(bean, contentMultiNumberPickerBean.getName(), contentMultiNumberPickerBean.getIndex());
            }
        });
    }

    /**
     * Passes any existing virtual config and name to the edit screen under request code 1, which
     * onActivityResult matches.
     */
    private void openDpNameEdit(SwitchDpUiBean bean) {
        DeviceVirtualList.DeviceVirtualListBean dpBean = presenter.getVirtualDevice(bean.getParentId(), bean.getId());
        Intent intent = new Intent(getActivity(), RepairDpNameEditActivity.class)
                .putExtra("__args_task_id", taskId);
        DeviceVirtualConfig.ConfigBean configBean = null;
        if (dpBean != null) {
            configBean = new DeviceVirtualConfig.ConfigBean();
            configBean.setCode(dpBean.getCode());
            // The stored type travels as the config name. onActivityResult writes the config name
            // back as the type, so the value round-trips.
            configBean.setName(dpBean.getType());
            intent.putExtra("__args_dp_name", dpBean.getName());
        }
        if (configBean != null) {
            intent.putExtra("__args_device_type", configBean);
        }
        // pendingSwitchDpUi is assigned right after the launch; the result is delivered later, so
        // it is already set by then.
        startActivityForResult(intent, 1);
        this.pendingSwitchDpUi = bean;
    }

    @Override
    public void showRoomList(List<RoomListBean> roomListBeans) {
        // With a null or empty list, the empty layout is shown and the host activity's action is
        // hidden when the host is HotelRoomActivity.
        if (roomListBeans == null || roomListBeans.isEmpty()) {
            L.i("HotelRoomDeviceFragment", "hotelRoomDetailBeans == null || hotelRoomDetailBeans.isEmpty()");
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            if (getActivity() instanceof HotelRoomActivity) {
                ((HotelRoomActivity) getActivity()).setActionVisible(false);
            }
        } else {
            L.i("HotelRoomDeviceFragment", "hotelRoomDetailBeans.size:" + roomListBeans.size());
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (getActivity() instanceof HotelRoomActivity) {
                ((HotelRoomActivity) getActivity()).setActionVisible(true);
            }
            // Example with 4 rooms: maxPageIndex becomes 3 and the offscreen limit becomes 4, so
            // every room page stays alive.
            maxPageIndex = roomListBeans.size() - 1;
            pagerAdapter.setRoomList(roomListBeans);
            pagerTab.x();
            viewPager.setOffscreenPageLimit(roomListBeans.size());
        }
    }

    /**
     * The latest list from showPositions. applyPendingRefresh reads it together with
     * pendingRefresh and pendingPosition, where -1 means no page is pending.
     */
    List<PositionsBean> positionsBeans;
    boolean pendingRefresh = false;
    int pendingPosition = -1;
    @Override
    public void showPositions(int position, List<PositionsBean> positionsBeans) {
        // positionsBeans must be non-null, because its size is read in this log line.
        L.i("HotelRoomDeviceFragment", "refreshDevByRoomPos   pos:" + position + "   positionsBeans.size: " + positionsBeans.size() + "  scrollViewPager.getCurrentItem() " + viewPager.getCurrentItem());
        pendingRefresh = true;
        pendingPosition = position;
        this.positionsBeans = positionsBeans;
        // While not resumed, the update stays pending until onResume, and a later call overwrites
        // an earlier one.
        if (isResumed()) {
            applyPendingRefresh();
        } else {
            L.i("HotelRoomDeviceFragment", "fragment not resumed");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies any position update that arrived while the fragment was paused.
        applyPendingRefresh();
    }


    @Override
    public void onDeviceNameChanged(SwitchDpUiBean switchDpUi) {
        // The update always targets the page shown now, whichever page raised the change.
        pagerAdapter.updateSwitch(viewPager.getCurrentItem(), switchDpUi);
    }

    /**
     * 展示空间列表
     */
    @Override
    public void showNumberPicker(List<ContentMultiNumberPickerBean> datas, boolean hasCancel) {
        // A repeated call within the double-click window shows no picker.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        PositionPickUtils.createPositionPickDialogFromList(getContext(), datas, new FamilyDialogUtils.MultiConfirmListener() {
            @Override
            public void onConfirm(Object data) {
                if (isDeviceTaskMode()) {
                    presenter.selectPlace((ContentMultiNumberPickerBean) data);
                } else {
                    presenter.selectPosition((ContentMultiNumberPickerBean) data);
                }
            }
        });
    }

    /**
     * 展示提示信息
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        // When the fragment is detached and has no context, no dialog is shown.
        if(getContext() != null)
            FamilyDialogUtils.showTipDialog(getContext(), msg, "");
    }

    @Override
    public void showTip(String msg) {
        // Confirming unbinds the room from its place; cancelling does nothing.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(getContext(), msg, "", new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                presenter.unbindRoomFromPlace();
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

    @Override
    public void setPageIndex(int pageIndex) {
        // Forwards the page index to the adapter.
        pagerAdapter.updateLastPlaceName(pageIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled here. The result must carry the config
        // bean, because its code is read without a null check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            DeviceVirtualConfig.ConfigBean configBean = (DeviceVirtualConfig.ConfigBean) data.getSerializableExtra("__ret_key_device_type");
            String dpName = data.getStringExtra("__ret_key_dp_name");
            if (pendingSwitchDpUi != null) {
                presenter.bindVirtualConfig(pendingSwitchDpUi, dpName, configBean);

                // Builds a local record from the result: the dp id and device id come from the
                // pending bean, and the config name is stored as the type.
                DeviceVirtualList.DeviceVirtualListBean deviceVirtualListBean = new DeviceVirtualList.DeviceVirtualListBean();
                deviceVirtualListBean.setDpId(pendingSwitchDpUi.getId());
                deviceVirtualListBean.setCode(configBean.getCode());
                deviceVirtualListBean.setName(dpName);
                deviceVirtualListBean.setType(configBean.getName());
                deviceVirtualListBean.setDeviceId(pendingSwitchDpUi.getParentId());
                presenter.saveVirtualDevice(deviceVirtualListBean);
            } else {
                L.i("HotelRoomDeviceFragment", "switchDpUiBean is null!");
            }
        } else if (requestCode == 100) {
            presenter.requestData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both DeviceManager classes are cleared through static calls; one is fully qualified
        // because the two names clash.
        presenter.onDestroy();
        DeviceManager.unregisterAllListeners();
        com.calverex.fitment.sdk.base.utils.DeviceManager.clearAll();
        // Clearing the pending flags makes any later applyPendingRefresh call return at once.
        pendingRefresh = false;
        pendingPosition = -1;
    }
}
