/*
 * Shows a fitment task's devices as one tab page per area and forwards the user's actions to
 * LimitTaskDevicePresenter. Arguments from newInstance are read in onHandleArguments, and the
 * presenter is built from those fields. The presenter's results come back through showTaskDetail,
 * showTipMessage and the other view callbacks. The fragment and its area pages talk through
 * NotifyAreaPage events on the SDK event bus: it posts them to the pages, and handles types 3 and
 * 4 itself in onEventMainThread. currentPage is set by the page listener and read back after each
 * refresh, so the user stays on the same area tab.
 */
package com.calverex.fitment.free.ui.fragment.limit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity;
import com.calverex.fitment.free.ui.adapter.LimitDevicePageAdapter;
import com.calverex.fitment.free.ui.base.HBaseFragment;
import com.calverex.fitment.free.ui.contract.LimitTaskDeviceContract;
import com.calverex.fitment.free.ui.contract.presenter.LimitTaskDevicePresenter;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.data.TaskStatusManager;
import com.calverex.fitment.free.ui.logic.dp.AutoSetDpVM;
import com.calverex.fitment.free.ui.model.SmartViewModel;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.fitment.ui.base.status.Result;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.MenuBean;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.OnMenuClickListener;
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.ShapeAppearanceWindow;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LimitDeviceFragment extends HBaseFragment<LimitTaskDevicePresenter>
        implements LimitTaskDeviceContract.ITaskDetailView, LimitRoomPositionFragment.FragmentBridge {
    /**
     * Log tag for every L.i and L.w call in this fragment.
     */
    private static final String TAG = "LimitDeviceFragment";
    /**
     * Task id, set from the arguments in onHandleArguments and passed to the presenter, the page
     * adapter and the batch-remove screen.
     */
    private String taskId;
    private long roomDgid;
    /**
     * Comes from TaskStatusManager, not from the bundle. It decides whether the header buttons are
     * shown and whether a long press opens batch remove.
     */
    private int taskStatus;
    private String recordId;

    private String roomId;
    /**
     * Compared with "NETWORK_PID" in showMoreMenu, which decides how many menu entries there are
     * and what each index means.
     */
    private String templateType;
    /**
     * Sent as the "relationId" extra when the upgrade list is opened.
     */
    private long groupId;
    private AutoSetDpVM autoSetViewModel;
    private SmartViewModel smartViewModel;

    private LinearLayout emptyView;
    private LimitDevicePageAdapter pageAdapter;
    private ScrollViewPager viewPager;
    private PagerTab tabs;
    private ImageView moreButton;
    private ImageView activatorButton;
    /**
     * Last page the user selected. showTaskDetail restores it after a reload unless the presenter
     * reports that the page was reset.
     */
    private int currentPage = 0;

    /**
     * Set only in onAttach, and only when the host context implements IDataInterface.
     * showTaskDetail reports to it whether any area was loaded.
     */
    private IDataInterface dataInterface;

    /**
     * Any result from the auto-set view model just ends the loading state; the value itself is not
     * read.
     */
    private void handleTaskResult(Result<Boolean> result) {
        hideLoading();
    }

    private void onMoreClicked(View view) {
        showMoreMenu(view);
    }

    /**
     * Opens the "device_upgrades_list" route through UrlRouter with the group id as a string, so a
     * groupId of 1024 is sent as relationId "1024".
     */
    private void openUpgradeList() {
        String className = "device_upgrades_list";
        UrlBuilder urlBuilder = new UrlBuilder(requireActivity(), className);
        Bundle bundle = new Bundle();
        bundle.putString("relationId", String.valueOf(groupId));
        urlBuilder.putExtras(bundle);
        UrlRouter.execute(urlBuilder);

    }


    /**
     * The bundle keys written here must match the ones read in onHandleArguments. The task status
     * is not passed in; it is looked up when the arguments are handled.
     */
    public static LimitDeviceFragment newInstance(String taskId, long roomDgid, long groupId, String recordId, String roomId, String templateType) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TASK_ID", taskId);
        bundle.putLong("BUNDLE_KEY_ROOM_DGID", roomDgid);
        bundle.putString("BUNDLE_KEY_RECORD_ID", recordId);
        bundle.putString("BUNDLE_KEY_ROOM_ID", roomId);
        bundle.putString("BUNDLE_KEY_TEMPLATE_TYPE", templateType);
        bundle.putLong("BUNDLE_KEY_GROUP_ID", groupId);
        LimitDeviceFragment fragment = new LimitDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles notify type 3. For each device id in the event, it drops the matching positions from
     * the presenter's no-relation area list.
     */
    private void removeUnlinkedPositions(NotifyAreaPage model) {
        // The event carries the ids of the devices that are no longer unlinked
        Object additionalObject = model.getObject();

        // If the payload is not a List, the method does nothing and no pages are notified.
        if (additionalObject instanceof List) {
            @SuppressWarnings("unchecked")
            ArrayList<String> deviceIds = (ArrayList<String>) additionalObject;

            // Worked example: ids ["d1"] with unlinked positions for d1 and d2 leaves only d2.
            // Several positions that share one device id are all removed.
            List<ThingFitmentPositionBean> positions = getBasePresenter().getPositionsByArea("NO_RELATION_AREA_ID");
            for (String deviceId : deviceIds) {
                // Removal goes through the iterator, which avoids a
                // ConcurrentModificationException while walking the list.
                Iterator<ThingFitmentPositionBean> iterator = positions.iterator();
                while (iterator.hasNext()) {
                    ThingFitmentPositionBean position = iterator.next();
                    if (TextUtils.equals(position.getDeviceId(), deviceId)) {
                        iterator.remove();
                        L.i(TAG, "removeUnLinkPositions:remove=" + position);
                    }
                }
            }

            // 通知所有页面更新
            getBasePresenter().notifyLocalUnlink();
        }

    }

    /**
     * Show a confirmation dialog
     */
    private void showRemoveConfirmDialog() {
        // Cancel only closes the dialog. Returning true from both callbacks lets the dialog close
        // either way.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(getContext(),
                getString(R.string.H),
                getString(R.string.F),
                getString(R.string.a), getString(R.string.u),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        // On confirm, the presenter binds the positions as a batch.
                        getPresenter().batchBindPositions();
                        return true;
                    }
                });
    }

    @Override
    public void showErrorMessage(String message) {
        // The context check keeps a late presenter callback from showing a toast after the
        // fragment has detached.
        if (getContext() != null) {
            ToastUtil.e(getContext(), message);
        }
    }

    @Override
    public void showTitle(String title) {
        if (getContext() != null) {
            // The title is shown as the dialog's text, with an empty message.
            FamilyDialogUtils.showTipDialog(getContext(), title, "");
        }
    }

    @Override
    public void showTaskDetail(ThingFitmentTaskDetailBean bean) {
        // Both views are hidden first, so exactly one ends up visible: the pager when areas exist,
        // the empty view when they don't.
        viewPager.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        try {
            if (null != bean && null != bean.getPlaces() && !bean.getPlaces().isEmpty()) {
                viewPager.setVisibility(View.VISIBLE);
                // Child fragments from the previous load are removed before the new area list goes
                // in. Then the adapter is set again so the pager and tabs rebuild their pages.
                pageAdapter.removeFragments(viewPager);
                pageAdapter.setAreas(bean.getPlaces());
                viewPager.setAdapter(pageAdapter);
                tabs.setViewPager(viewPager);
                // The limit equals the number of areas, so all area pages stay alive. With 4
                // areas, the limit is 4.
                viewPager.setOffscreenPageLimit(pageAdapter.getData().size());
                L.i(TAG, "setOffscreenPageLimit:" + pageAdapter.getData().size());
                tabs.x();
                dataInterface.onResult(true);
                // The saved page is reapplied only when a presenter exists and has not reset the
                // page; otherwise the pager stays on the page the new adapter gives it.
                if (getPresenter() != null && !getPresenter().isPageReset()) {
                    viewPager.setCurrentItem(currentPage);
                    L.i(TAG, "set current Item:" + currentPage);
                }
            } else {
                // A null detail, null places or an empty list all lead here. The host is told the
                // result is false.
                emptyView.setVisibility(View.VISIBLE);
                dataInterface.onResult(false);
            }
        } catch (Exception e) {
            // Any exception while the pages are built is printed and not rethrown, so the views
            // keep whatever visibility they had at that point.
            e.printStackTrace();
        }

    }

    /**
     * Builds a popup of menu entries. The network template gets batch association and one more
     * entry, followed by upgrade and batch remove; other templates get only upgrade and batch
     * remove.
     */
    public void showMoreMenu(@NonNull View view) {
        List<MenuBean> menuBeans = new ArrayList<>();
        if (templateType.equals("NETWORK_PID")) {
            menuBeans.add(new MenuBean(R.drawable.icon_device_batch_association, R.string.V2));
            menuBeans.add(new MenuBean(R.drawable.fitment_one_compensate, R.string.D));
        }
        MenuBean menuBeanUpgrade = new MenuBean(R.drawable.fitment_batch_upgrade, R.string.J);
        MenuBean menuBeanRemove = new MenuBean(R.drawable.icon_device_batch_remove, R.string.D0);
        menuBeans.add(menuBeanUpgrade);
        menuBeans.add(menuBeanRemove);


        // The click listener below maps each index to an action, so its switch must follow the
        // order of menuBeans above.
        ShapeAppearanceWindow.Companion.newBuilder()
                .setAnchorView(view)
                .setData(menuBeans)
                .setMenuClickListener(new OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int index, @NonNull final MenuBean menuBean) {
                        // The network template shows two extra entries in front of upgrade and remove
                        if (templateType.equals("NETWORK_PID")) {
                            // Index 0 starts gateway association for all positions, 1 asks before
                            // batch binding, 2 opens upgrades and 3 opens batch remove.
                            switch (index) {
                                case 0:
                                    if (getBasePresenter() != null) {
                                        getBasePresenter().startGatewayAssociation(null, true);
                                    }
                                    break;
                                case 1:
                                    showRemoveConfirmDialog();
                                    break;
                                case 2:
                                    openUpgradeList();
                                    break;
                                case 3:
                                    //批量移除
                                    BatchRemoveDeviceActivity.launchWithAllPositions(requireActivity(), taskId,
                                            (ArrayList<ThingFitmentPositionBean>) getPositions(),
                                            (ArrayList<ThingFitmentPositionBean>) getPositions("NO_RELATION_AREA_ID"));
                                default:
                                    break;
                            }

                        } else {
                            // Without the two network entries, upgrade is at index 0 and batch
                            // remove at index 1.
                            switch (index) {
                                case 0:
                                    openUpgradeList();
                                    break;
                                case 1:
                                    //批量移除
                                    BatchRemoveDeviceActivity.launchWithAllPositions(requireActivity(), taskId,
                                            (ArrayList<ThingFitmentPositionBean>) getPositions(),
                                            (ArrayList<ThingFitmentPositionBean>) getPositions("NO_RELATION_AREA_ID"));
                                default:
                                    break;

                            }


                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Does nothing when no presenter exists, so the listener is never called in that case.
     */
    public void checkAndSubmitTask(String areaId, String eventTag, final LimitTaskDevicePresenter.TaskSubmitCheckListener listener) {
        if (null != getBasePresenter()) {
            getBasePresenter().checkHotelRoomSubmit(areaId, eventTag, listener);
        }
    }

    /**
     * Passes the status on to the presenter's delivery submission; with no presenter the call is
     * dropped.
     */
    public void updateTaskStatus(int status) {
        if (null != getBasePresenter()) {
            getBasePresenter().submitDelivery(status);
        }
    }

    @Override
    public void showConfirmDialog(String areaId, String msg) {
        // Notify type 2 tells the area pages to show a confirmation. The message travels in the
        // event's position-id field.
        NotifyAreaPage event = new NotifyAreaPage();
        event.setNotifyType(2);
        event.setAreaId(areaId);
        event.setPositionId(msg);
        ThingSmartSdk.getEventBus().post(event);

    }


    /**
     * Returns false when no presenter exists, not null, even though the return type is the boxed
     * Boolean.
     */
    public Boolean getPresenterFlag() {
        if (null != getBasePresenter()) {
            return getBasePresenter().getRefreshFlag();
        }
        return false;
    }

    /**
     * Falls back to 0 when there is no presenter.
     */
    public int getPresenterIntState() {
        if (null != getBasePresenter()) {
            return getBasePresenter().getExecuteStatus();
        }
        return 0;
    }

    public LimitTaskDevicePresenter getPresenter() {
        return getBasePresenter();
    }

    /**
     * Returns null, not an empty list, when there is no presenter. Callers that cast or iterate
     * the result must allow for this.
     */
    public List<ThingFitmentPositionBean> getPositions() {
        if (null != getBasePresenter()) {
            return getBasePresenter().getPositionList();
        }
        return null;
    }

    /**
     * With no presenter, "NET_TEMPLATE_WORK" is returned as the template name.
     */
    public String getTemplateName() {
        if (null != getBasePresenter()) {
            return getBasePresenter().getTaskType();
        }
        return "NET_TEMPLATE_WORK";
    }

    @Override
    @Nullable
    public LimitTaskDevicePresenter createPresenter() {
        // Both view models are taken from the activity, so they are shared with other fragments of
        // the same activity.
        autoSetViewModel = AutoSetDpVM.Companion.getInstance(getActivity());
        smartViewModel = SmartViewModel.Companion.getInstance(requireActivity());
        // The presenter keeps taskId, roomDgid, recordId and roomId as they are at this moment;
        // these fields are filled by onHandleArguments.
        return new LimitTaskDevicePresenter(getActivity(), this, taskId, roomDgid, recordId, roomId);
    }

    /**
     * Unlike checkAndSubmitTask, this calls the presenter's general pre-submit check rather than
     * the hotel-room one.
     */
    public void submitTaskCheck(String areaId, String eventTag,
                                LimitTaskDevicePresenter.TaskSubmitCheckListener listener) {
        if (null != getBasePresenter()) {
            getBasePresenter().checkBeforeSubmit(areaId, eventTag, listener);
        }
    }

    @Override
    public List<ThingFitmentPositionBean> getPositions(String areaId) {
        if (null != getBasePresenter()) {
            return getBasePresenter().getPositionsByArea(areaId);
        }
        return null;
    }


    @Override
    public void onSelectionConfirmed(Map<String, String> selectedPositionMap) {
        if (null != getBasePresenter()) {
            getBasePresenter().batchPositionBind(selectedPositionMap, "deviceBind");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.C;
    }

    @Override
    public void initData() {
        // After the base setup, the task detail is requested. Its result arrives later through
        // showTaskDetail.
        super.initData();
        if (null != getBasePresenter()) {
            getBasePresenter().refreshTaskDetail();
        }

        LimitDeviceFragment limitDeviceFragment = this;

        // The fragment is the lifecycle owner, so results are delivered only while it is active
        // and the observer goes away with it.
        autoSetViewModel.getResultLiveData().observe(limitDeviceFragment, this::handleTaskResult);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the selected index is recorded. showTaskDetail reads it to restore the page
                // after a reload.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSwitchClick(SwitchDpUiBean positionBean) {
        if (getBasePresenter() != null) {
            getBasePresenter().toggleDpSwitch(positionBean);
        }
    }

    @Override
    public void onSwitchLongClick(SwitchDpUiBean positionBean) {

        if (getBasePresenter() != null) {
            getBasePresenter().updateSwitchDp(positionBean);
        }
    }

    @Override
    public boolean isSelected(String positionId) {
        if (null != getBasePresenter()) {
            return getBasePresenter().isFixReconstructed(positionId);
        }
        return false;
    }

    @Override
    public void showTipMessage(String targetAreaId) {
        // Moves the pager to the tab of the given area. A missing pager or an empty target id
        // means no move.
        if (viewPager == null || TextUtils.isEmpty(targetAreaId)) return;
        if (pageAdapter != null) {
            List<ThingFitmentTaskAreaBean> tabs = pageAdapter.getData();
            int currentPosition = viewPager.getCurrentItem();
            if (tabs != null && !tabs.isEmpty()) {
                String currentAreaId = tabs.get(currentPosition).getAreaId();
                // No switch happens when the current tab has no area id or is already the target
                // area.
                if (TextUtils.isEmpty(currentAreaId) || TextUtils.equals(currentAreaId, targetAreaId))
                    return;
                // Example: tabs [A, B, C] with A showing and target C gives index 2. If no tab
                // matches, the index stays on the current item, so the page does not change.
                for (ThingFitmentTaskAreaBean areaBean : tabs) {
                    if (TextUtils.equals(areaBean.getAreaId(), targetAreaId)) {
                        currentPosition = tabs.indexOf(areaBean);
                    }
                }
                viewPager.setCurrentItem(currentPosition);
                L.i(TAG, "switchAreaPage:currentPosition:" + currentPosition + "areaId:" + targetAreaId);
            }
        }
    }

    @Override
    public void onStatusChanged(String code, boolean statusValue) {

    }

    @Override
    public void onPositionSelected(ThingFitmentPositionBean thingFitmentPositionBean) {
        if (null != getBasePresenter()) {
            getBasePresenter().startSingleGatewayAssociation(thingFitmentPositionBean, false);
        }

    }

    @Override
    public void showStatus(String areaId) {
        // Notify type 0 carries only the area id, telling the area pages to show that area's
        // status.
        NotifyAreaPage event = new NotifyAreaPage();
        event.setNotifyType(0);
        event.setAreaId(areaId);
        ThingSmartSdk.getEventBus().post(event);
    }

    @Override
    public void onDeviceCardClick(ThingFitmentPositionBean thingFitmentPositionBean) {
        // Opens the device's fitment screen by device id; the rest of the position is not passed
        // on.
        if (null != getBasePresenter()) {
            getBasePresenter().openFreeFitment(thingFitmentPositionBean.getDeviceId());

        }
    }

    @Override
    public void onPositionEdit(ThingFitmentPositionBean thingFitmentPositionBean) {
        if (null != getBasePresenter()) {
            getBasePresenter().unbindShiftPosition(thingFitmentPositionBean);
        }
    }

    @Override
    public void hideLoading() {
        // The event is posted without setting a type or an area, so it carries the event's default
        // values.
        NotifyAreaPage event = new NotifyAreaPage();
        ThingSmartSdk.getEventBus().post(event);
    }

    /**
     * 长按点位
     */
    @Override
    public void onPositionLongClick(ThingFitmentPositionBean position) {

        // A long press opens batch remove only when a presenter exists and the task status is 2 or
        // 3; otherwise it is ignored.
        if (getBasePresenter() != null) {
            if (taskStatus == 2 || taskStatus == 3) {
                getBasePresenter().openBatchRemove(position);

            }
        }
    }

    @Override
    public void onHandleArguments(Bundle arguments) {
        super.onHandleArguments(arguments);
        if (arguments != null) {
            this.taskId = arguments.getString("BUNDLE_KEY_TASK_ID");
            this.roomDgid = arguments.getLong("BUNDLE_KEY_ROOM_DGID");
            this.recordId = arguments.getString("BUNDLE_KEY_RECORD_ID");
            this.roomId = arguments.getString("BUNDLE_KEY_ROOM_ID");
            this.templateType = arguments.getString("BUNDLE_KEY_TEMPLATE_TYPE");
            this.groupId = arguments.getLong("BUNDLE_KEY_GROUP_ID");
            // The status comes from the shared TaskStatusManager for this context, not from the
            // arguments.
            this.taskStatus = TaskStatusManager.Companion.getInstance().getTaskStatus(getContext());

        }
    }

    @Override
    public void onMoreAction(ThingFitmentPositionBean thingFitmentPositionBean) {

        if (null != getBasePresenter()) {
            getBasePresenter().reconstructPosition(thingFitmentPositionBean);
        }
    }

    @Override
    public void onPositionDelete(ThingFitmentPositionBean thingFitmentPositionBean) {
        if (null != getBasePresenter()) {
            getBasePresenter().startNetworkConfig(thingFitmentPositionBean);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IDataInterface) {
            dataInterface = (IDataInterface) context;
        }
    }


    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@NotNull View rootView) {
        super.initView(rootView);
        ThingSmartSdk.getEventBus().register(this);
        this.moreButton = rootView.findViewById(R.id.t);
        this.activatorButton = rootView.findViewById(R.id.v);
        tabs = rootView.findViewById(R.id.i0);
        viewPager = rootView.findViewById(R.id.L0);
        emptyView = rootView.findViewById(R.id.T);
        emptyView.setVisibility(View.GONE);
        // Both buttons are hidden for task statuses 10, 6, 31 and 32
        activatorButton.setVisibility((taskStatus == 10 || taskStatus == 6
                || taskStatus == 31 || taskStatus == 32) ? View.GONE : View.VISIBLE);
        // Starts the device activator from the host activity.
        activatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThingDeviceActivatorManager.a.startDeviceActivator(getActivity());
            }
        });
        moreButton.setVisibility((taskStatus == 10 || taskStatus == 6
                || taskStatus == 31 || taskStatus == 32) ? View.GONE : View.VISIBLE);
        moreButton.setOnClickListener(this::onMoreClicked);
        // The adapter gets this fragment as its callback, so the area pages report their clicks
        // back to the methods above.
        this.pageAdapter = new LimitDevicePageAdapter(this.getChildFragmentManager(), this.getContext(), this.taskId, this.templateType, this);//initialize new adapter
        // An adapter is set right away so the tabs and pager are linked before any data arrives;
        // showTaskDetail fills it later.
        viewPager.setAdapter(pageAdapter);
        tabs.setViewPager(viewPager);//set viewpager

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down before the event bus registration is dropped.
        if (null != getBasePresenter()) {
            getBasePresenter().onDestroy();
        }
        ThingSmartSdk.getEventBus().unregister(this);

    }


    @Override
    public void onDpUpdate(String devId, String dps) {
        if (null != getBasePresenter()) {
            getBasePresenter().onDpUpdate(devId, dps);
        }
    }


    /**
     * A close event with "close_all" stops the mesh through the shared MeshDeviceManager. Any
     * other value is ignored.
     */
    public void onEvent(ActivityCloseEventModel activityCloseEventModel) {
        if (activityCloseEventModel != null) {
            if (TextUtils.equals(activityCloseEventModel.b(), "close_all")) {
                MeshDeviceManager.getInstance().stopMesh();
            }
        }
    }


    /**
     * Runs on the main thread for each posted NotifyAreaPage. Events are ignored when there is no
     * presenter.
     */
    public void onEventMainThread(NotifyAreaPage model) {
        if (null != model && getPresenter() != null) {
            switch (model.getNotifyType()) {
                case 3:
                    removeUnlinkedPositions(model);
                    break;

                case 4:
                    // Notify type 4 reloads the task detail with the flag set to true.
                    getPresenter().refreshTaskDetailWithFlag(true);
                    String logMessage = model.getNotifyType() == 3
                            ? "refresh data" : "pull refresh data";
                    L.i(TAG, "getNewTaskDetail(): " + logMessage + ": " + model.getNotifyType());
                    break;

                default:
                    // Every other type, including the ones this fragment posts itself, is only
                    // logged as a warning.
                    L.w(TAG, "Unhandled notify type: " + model.getNotifyType());
                    break;
            }
        }
    }

    @Override
    public void notifyAllAreaListPage() {
        // Type 1 falls into the catch-all branch of every area page, so each reloads its list.
        NotifyAreaPage page = new NotifyAreaPage();
        page.setNotifyType(1);
        ThingSmartSdk.getEventBus().post(page);
    }
}
