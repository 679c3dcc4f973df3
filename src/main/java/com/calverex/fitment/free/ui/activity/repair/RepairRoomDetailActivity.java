/*
 * Shows the device positions of one room in a repair task as one pager page per area, and sends
 * what the user does on those pages to a presenter. launch packs the task, room and record
 * identifiers into intent extras; onHandleExtras reads them into fields, and createPresenter
 * builds the presenter from those fields. initData asks the presenter to refresh the task detail,
 * which comes back through showTaskDetail to fill the pager adapter and cache the detail.
 * Fragments call back through the bridge methods (repair, copy, move, item click), which mostly
 * confirm with a dialog and then hand the work to the presenter. Page refreshes go out as
 * NotifyAreaPage events on the SDK event bus, told apart by a notify type, and results from child
 * screens arrive in onActivityResult.
 */
package com.calverex.fitment.free.ui.activity.repair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.free.databinding.ActivityRepairRoomDetailBinding;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity;
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity;
import com.calverex.fitment.free.ui.adapter.repair.RepairDevicePageAdapter;
import com.calverex.fitment.free.ui.base.HBaseActivity;
import com.calverex.fitment.free.ui.contract.RepairRoomDetailContract;
import com.calverex.fitment.free.ui.contract.presenter.repair.RepairRoomDetailPresenter;
import com.calverex.fitment.free.ui.fragment.repair.RepairDeviceFragment;
import com.calverex.fitment.free.ui.widget.checkdialog.NormalBottomDisplayView;
import com.calverex.fitment.free.util.FitmentDialogUtil;
import com.calverex.fitment.free.util.Utils;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.statistics.FitmentRPStatisticsManager;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Serves as the screen, as the fragment bridge for the area pages, as the presenter's view, and as
 * the click listener for the more button and the popup items.
 */
public class RepairRoomDetailActivity extends HBaseActivity<RepairRoomDetailPresenter, ActivityRepairRoomDetailBinding> implements RepairDeviceFragment.FragmentBridge, RepairRoomDetailContract.IRepairRoomDetailView, View.OnClickListener {
    /**
     * Built again on every showMoreDialog call; its click listener dismisses it before submitting.
     */
    private Dialog bottomDialog;
    private PagerTab pagerTab;
    private AppCompatImageView moreButton;
    private ScrollViewPager viewPager;
    private LinearLayout emptyView;
    /**
     * Holds one page per area of the task. The last page is special: the tab listener and onClick
     * both test for it to choose between the popup menu and device activation.
     */
    private RepairDevicePageAdapter pageAdapter;
    private View popupView;
    /**
     * Created on the first showPopupMenu call and reused after that, so its item views are
     * inflated and wired only once.
     */
    private PopupWindow popupWindow;
    private String recordId;
    private String roomId;
    private TextView batchRemoveView;
    private View cancelView;
    /**
     * The last detail passed to showTaskDetail, and null until then. startDeviceActivator and
     * onRepairClick read its extend info to decide on shared-gateway and device-copy behaviour.
     */
    private ThingFitmentTaskDetailBean taskDetail = null;
    /**
     * Comes from the launch extras and is passed unchanged to submitDelivery when the bottom
     * dialog is clicked.
     */
    private int taskStatus;
    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, so
     * the delayed runnable runs on the UI thread.
     */
    private Handler handler = new Handler();
    private String taskId;
    private long dgId;
    private String roomName;
    /**
     * Posted 600 ms after showRoomName or showRoomError opens a status dialog, so that dialog
     * closes by itself. onDestroy removes it.
     */
    private Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            ProgressUtils.dismissStatusDialog();
        }
    };

    /**
     * Bound as a method reference to the toolbar's left icon in initToolbar.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Bound as a method reference to the toolbar's right text in initToolbar.
     */
    private void onMoreMenuClicked(View view) {
        showMoreDialog();
    }

    /**
     * taskId-任务ID
     * roomName-房间名称
     * status-状态
     * position-startActivityForResult的请求码
     */
    public static void launch(Activity activity, String taskId, String roomName, long dgId, int status, int position, String recordId, String roomId) {
        // Returns without starting anything when there is no activity or no task id, so the screen
        // never opens without a task.
        if (activity == null || TextUtils.isEmpty(taskId)) {
            return;
        }

        // These keys must match the ones onHandleExtras reads. The status goes under "task_status"
        // and the others under BUNDLE_KEY_ names.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TASK_ID", taskId);
        bundle.putString("BUNDLE_KEY_ROOM_NAME", roomName);
        bundle.putString("BUNDLE_KEY_RECORD_ID", recordId);
        bundle.putLong("BUNDLE_KEY_ROOM_DGID", dgId);
        bundle.putInt("task_status", status);
        bundle.putString("BUNDLE_KEY_ROOM_ID", roomId);
        Intent intent = new Intent(activity, RepairRoomDetailActivity.class);
        intent.putExtras(bundle);
        // The caller's position doubles as the request code, so the caller can tell which row the
        // result belongs to.
        activity.startActivityForResult(intent, position);
    }

    private void showPopupMenu() {
        if (popupWindow == null) {
            // Both items use this activity as their click listener, and onClick tells them apart
            // by view id.
            popupView = LayoutInflater.from(this).inflate(com.calverex.fitment.free.R.layout.f, null, false);

            batchRemoveView = popupView.findViewById(com.calverex.fitment.free.R.id.g1);
            cancelView = popupView.findViewById(com.calverex.fitment.free.R.id.y2);
            batchRemoveView.setOnClickListener(this);
            cancelView.setOnClickListener(this);

            // Passing true makes the window focusable. Together with outside touch, this lets a
            // tap outside the popup dismiss it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }


        // Anchors the popup under the more button, shifted right by half the button's width and up
        // by 20 px. For example, a button 48 px wide gives an x offset of 24.
        popupWindow.showAsDropDown(moreButton, moreButton.getWidth() / 2, -20, Gravity.BOTTOM);
    }

    /**
     * Does nothing without a presenter. Otherwise it tracks an event under getStatisticsKey,
     * builds the bottom view from the presenter's bean, and shows it as a custom dialog whose
     * click submits delivery with taskStatus.
     */
    private void showMoreDialog() {
        if (null == getPresenter()) {
            return;
        }
        FitmentStatisticsManager.getInstance().trackTaskTypeC(getStatisticsKey());
        NormalBottomDisplayView newFamilyBottomDisplayView = new NormalBottomDisplayView(this, getPresenter().createRepairBottomBean());
        newFamilyBottomDisplayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bottomDialog is assigned below, after this listener is set. A click can only
                // come from the dialog once it exists.
                bottomDialog.dismiss();
                if (getPresenter() != null) {
                    getPresenter().submitDelivery(taskStatus);
                }
            }
        });
        bottomDialog = FitmentDialogUtil.createCustomDialog(this, newFamilyBottomDisplayView.getCustomView());
    }

    @Override
    public void showErrorMessage(String errMsg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.e(this, errMsg);
        }
    }

    @Override
    public String getDescription() {
        // Falls back to an empty string rather than null when there is no presenter.
        if (getPresenter() != null) {
            return getPresenter().getTaskNote();
        }
        return "";
    }

    @Override
    public void showTitle(String title) {
        // Shows the title in a tip dialog with an empty body.
        FamilyDialogUtils.showTipDialog(this, title, "");
    }

    @Override
    public void showTaskDetail(ThingFitmentTaskDetailBean taskDetail) {
        this.taskDetail = taskDetail;
        // Both views are hidden first, so exactly one of them ends up visible.
        viewPager.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // A null detail, a null places list and an empty places list all show the empty view and
        // leave the adapter as it was.
        if (taskDetail == null || taskDetail.getPlaces() == null || taskDetail.getPlaces().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        viewPager.setVisibility(View.VISIBLE);
        pageAdapter.setAreas(taskDetail.getPlaces());
        pagerTab.x();
    }

    @SuppressLint("UsageEventBus")
    @Override
    public void showConfirmDialog(String areaId, String positionId) {
        NotifyAreaPage notifyAreaPage = new NotifyAreaPage();
        notifyAreaPage.setNotifyType(2);
        notifyAreaPage.setAreaId(areaId);
        notifyAreaPage.setPositionId(positionId);
        ThingSmartSdk.getEventBus().post(notifyAreaPage);
    }

    @Override
    public void onCopyClick(ThingFitmentPositionBean data) {
        // Asks for confirmation before copying. On confirm it copies from the position's origin
        // device to its current device, skipping the copy when the presenter or the data is
        // missing.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, getResources().getString(com.calverex.fitment.free.R.string.j1),
                getResources().getString(com.calverex.fitment.free.R.string.Z0),
                getResources().getString(com.calverex.fitment.free.R.string.i),
                getResources().getString(com.calverex.fitment.free.R.string.h),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        if (null != getPresenter() && data != null) {
                            getPresenter().copyDeviceToPosition(data.getOriginDeviceId(), data.getDeviceId(), data);
                        }
                        return true;
                    }
                });
    }

    @Override
    public void showRoomName(String roomName) {
        // A null or empty name shows nothing and schedules no hide.
        if (!TextUtils.isEmpty(roomName)) {
            ProgressUtils.showStatusDialog(this, roomName);
            // The status dialog stays up for about 600 ms before hideLoadingRunnable dismisses it.
            handler.postDelayed(hideLoadingRunnable, 600);
        }
    }

    @Override
    public void onMove(ThingFitmentPositionBean data) {
        // On confirm it records statistics and then marks the position moved. Each confirmed move
        // counts once as moved, plus as repaired or unrepaired depending on state.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, getResources().getString(com.calverex.fitment.free.R.string.Y0),
                getResources().getString(com.calverex.fitment.free.R.string.X0),
                getResources().getString(com.calverex.fitment.free.R.string.i),
                getResources().getString(com.calverex.fitment.free.R.string.h),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        if (null != getPresenter() && data != null) {
                            // Counts as unrepaired when the repair status is 3 or the position has
                            // no device id. For example, status 1 with an empty device id is
                            // recorded as unrepaired, repaired and moved all at once.
                            if (data.getDeviceRepairStatus() == 3 || TextUtils.isEmpty(data.getDeviceId())) {
                                FitmentRPStatisticsManager.getInstance().recordUnrepaired();
                            }
                            if (data.getDeviceRepairStatus() == 1) {
                                FitmentRPStatisticsManager.getInstance().recordRepaired();
                            }
                            FitmentRPStatisticsManager.getInstance().recordMoved();
                            // Passes 2 for both status arguments; onActivityResult passes -1 and 2
                            // for the copy case.
                            getPresenter().updatePositionStatus(data.getPositionId(), 2, 2);
                        }
                        return true;
                    }
                });
    }

    @Override
    public List<ThingFitmentPositionBean> getPositions(String areaId) {
        // Returns null, not an empty list, when the presenter is gone.
        if (null != getPresenter()) {
            return getPresenter().getPositionsByArea(areaId);
        }
        return null;
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityRepairRoomDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onHandleExtras(@Nullable Bundle bundle) {
        super.onHandleExtras(bundle);
        if (bundle != null) {
            taskId = bundle.getString("BUNDLE_KEY_TASK_ID");
            roomName = bundle.getString("BUNDLE_KEY_ROOM_NAME");
            dgId = bundle.getLong("BUNDLE_KEY_ROOM_DGID");
            recordId = bundle.getString("BUNDLE_KEY_RECORD_ID");
            roomId = bundle.getString("BUNDLE_KEY_ROOM_ID");
            taskStatus = bundle.getInt("task_status");
        }
    }

    @Override
    public void setupToolbar() {
        // Finds the pager views, hides the empty view until a detail arrives, and links adapter,
        // pager and tab strip.
        super.setupToolbar();
        pagerTab = findViewById(com.calverex.fitment.free.R.id.i0);
        moreButton = findViewById(com.calverex.fitment.free.R.id.u);
        viewPager = findViewById(com.calverex.fitment.free.R.id.L0);
        emptyView = findViewById(com.calverex.fitment.free.R.id.T);
        emptyView.setVisibility(View.GONE);
        pageAdapter = new RepairDevicePageAdapter(getSupportFragmentManager(), this, this);
        viewPager.setAdapter(pageAdapter);
        pagerTab.setViewPager(viewPager);
        pagerTab.setOnItemTabClickListener(new PagerTab.OnItemTabClickListener() {
            @Override
            public void onItemTabClick(int position) {
                // Selecting the last tab switches the button to the "more" icon. Any other tab
                // shows the add icon. For example, with 4 pages, tab 3 shows "more" and tabs 0 to
                // 2 show "add".
                if (pageAdapter.getCount() > 0 && position == pageAdapter.getCount() - 1) {
                    moreButton.setImageResource(com.calverex.fitment.free.R.drawable.icon_more_nonenet_room);
                    moreButton.setColorFilter(getResources().getColor(com.calverex.fitment.free.R.color.r));
                } else {
                    moreButton.setImageResource(com.calverex.fitment.free.R.drawable.uispecs_svg_add_26);
                    moreButton.setColorFilter(getResources().getColor(com.calverex.fitment.free.R.color.v));
                }
            }
        });
        // Clicks go to onClick, which uses the same last-page test to choose between the popup and
        // device activation.
        moreButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        if (null != getPresenter()) {
            // Starts loading the detail. The result reaches the screen through showTaskDetail.
            getPresenter().refreshTaskDetail();
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        CommonUtil.k(this, getResources().getColor(com.calverex.fitment.free.R.color.D), false, false);
        ViewGroup parent = (ViewGroup) mToolBar.getParent();
        parent.setBackgroundColor(getResources().getColor(com.calverex.fitment.free.R.color.r));
        hideTitleBarLine();
        // The title is the room name taken from the extras.
        setTitle(roomName);
        setToolBarColor(getResources().getColor(com.calverex.fitment.free.R.color.F));
        ImageView leftIconView = setDisplayLeftFirstIcon(this::onBackClicked);
        // SRC_IN tints the back icon solid white whatever its own colours are.
        leftIconView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        leftIconView.setImageResource(com.calverex.fitment.free.R.drawable.fitment_toolbar_left);
        // The right text opens the bottom dialog through onMoreMenuClicked.
        TextView rightTextView = setDisplayRightBlackText(this::onMoreMenuClicked);

        rightTextView.setText(getResources().getString(com.calverex.fitment.free.R.string.D2));

        rightTextView.setTextColor(getResources().getColor(com.calverex.fitment.free.R.color.F));
        rightTextView.setTextSize(14);
        // Adds 16 dp of horizontal and 10 dp of vertical padding, converted to pixels for this
        // screen.
        rightTextView.setPadding(Utils.dpToPx(this, 16), Utils.dpToPx(this, 10), Utils.dpToPx(this, 16), Utils.dpToPx(this, 10));
    }

    @Override
    public void showTipMessage(String tipMessage) {
        // Treats the message as an area id and switches the pager to that area's page.
        if (null == viewPager || TextUtils.isEmpty(tipMessage)) {
            return;
        }

        if(null == pageAdapter) {
            return;
        }

        List<ThingFitmentTaskAreaBean> pageData = pageAdapter.getData();
        int position = viewPager.getCurrentItem();
        if (pageData == null || pageData.isEmpty()) {
            return;
        }

        String currentAreaId = pageData.get(position).getAreaId();
        // Stops when the current page has no area id or already shows the requested area.
        if (TextUtils.isEmpty(currentAreaId) || TextUtils.equals(currentAreaId, tipMessage)) {
            return;
        }

        // If more than one area matches, the last match wins. If none matches, position stays on
        // the current page. For example, with areas A, B and C, current page 0 and a message of
        // "C", position becomes 2.
        for (ThingFitmentTaskAreaBean areaBean : pageData) {
            if (TextUtils.equals(areaBean.getAreaId(), tipMessage)) {
                position = pageData.indexOf(areaBean);
            }
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showRoomError(String errMsg) {
        // Shows the error in the same self-closing status dialog as showRoomName.
        if (!TextUtils.isEmpty(errMsg)) {
            ProgressUtils.showStatusDialog(this, errMsg);
            handler.postDelayed(hideLoadingRunnable, 600);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 needs RESULT_OK and a data intent. Missing status extras default to 1,
        // which takes neither action below.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String deviceId = data.getStringExtra("deviceId");
            String positionId = data.getStringExtra("positionId");
            int copyStatus = data.getIntExtra("copyStatus", 1);
            int repairStatus = data.getIntExtra("repairStatus", 1);
            // An empty device id sends the pager back to the first page and applies nothing.
            if (TextUtils.isEmpty(deviceId)) {
                viewPager.setCurrentItem(0);
                return;
            }
            // Only a repair status of 2 assigns the device. After that, copy status 2 updates the
            // position status, and copy status 3 copies the device when the assignment returned a
            // bean.
            if (repairStatus == 2 && getPresenter() != null) {
                ThingFitmentPositionBean currentBean = getPresenter().assignDeviceToPosition(positionId, deviceId, repairStatus);
                if (copyStatus == 2) {
                    getPresenter().updatePositionStatus(positionId, -1, 2);
                } else if (copyStatus == 3 && currentBean != null) {
                    getPresenter().copyDeviceToPosition(currentBean.getOriginDeviceId(), currentBean.getDeviceId(), currentBean);
                }
            }
        } else if (requestCode == LimitRoomDetailActivity.REQUEST_CODE_REFRESH) {
            getPresenter().refreshTaskDetail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.calverex.fitment.free.R.id.u) {
            int currentItem = viewPager.getCurrentItem();

            // On the last page the more button opens the batch-remove popup. On any other page it
            // starts device activation.
            if (pageAdapter.getCount() > 0 && currentItem == pageAdapter.getCount() - 1) {
                showPopupMenu();
            } else {
                startDeviceActivator();
            }

        } else if (v.getId() == com.calverex.fitment.free.R.id.g1) {
            // Closes the popup before opening batch removal, which receives the task id and the
            // presenter's unrelated positions.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            if (getPresenter() != null) {
                BatchRemoveDeviceActivity.launchWithUnlinkPositions(this,
                        taskId,
                        getPresenter().getUnrelatedPositions());
            }

        } else if (v.getId() == com.calverex.fitment.free.R.id.y2) {
            // The cancel item only closes the popup.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the presenter release its resources when the screen is destroyed.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }

        handler.removeCallbacks(hideLoadingRunnable);
        // A null token clears every pending callback and message on this handler, including the
        // hide runnable.
        handler.removeCallbacksAndMessages(null);
    }

    public String getStatisticsKey() {
        if (getPresenter() != null) {
            getPresenter().getTaskType();
        }

        // showMoreDialog's tracking always receives this fixed key.
        return "NET_REPAIR_WORK";
    }

    public void startDeviceActivator() {
        ShareGatewayTaskBean shareGatewayTaskBean;
        // Shared-gateway mode needs a cached detail whose extend info has shareGateway equal to 1.
        // It then carries the detail's record, dg, room and task ids. Otherwise a plain bean with
        // the flag false is used.
        if (taskDetail != null
                && taskDetail.getExtendInfo() != null
                && taskDetail.getExtendInfo().getShareGateway() == 1) {
            shareGatewayTaskBean = new ShareGatewayTaskBean(true,
                    taskDetail.getRecordId(),
                    taskDetail.getDgId(),
                    taskDetail.getRoomId(),
                    taskDetail.getTaskId());
        } else {
            shareGatewayTaskBean = new ShareGatewayTaskBean(false);
        }
        // Copies the manager's current config through its builder, replacing only the
        // share-gateway part, and starts activation with the result.
        FitmentActivatorCurtainsManager.INSTANCE.startActivator(
                this,
                new FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.INSTANCE.getConfig())
                        .shareGateway(shareGatewayTaskBean)
                        .build());

        ThingDeviceActivatorManager.a.startDeviceActivator(this);
    }

    @SuppressLint("UsageEventBus")
    @Override
    public void showStatus(String areaId) {
        // Posts a type-0 page event that carries only the area id.
        NotifyAreaPage notifyAreaPage = new NotifyAreaPage();
        notifyAreaPage.setNotifyType(0);
        notifyAreaPage.setAreaId(areaId);
        ThingSmartSdk.getEventBus().post(notifyAreaPage);
    }

    @Override
    public void onItemClick(ThingFitmentPositionBean data) {
        // Opens the device at the tapped position through the presenter, and ignores a null
        // position.
        if (getPresenter() != null && data != null) {
            getPresenter().openFreeFitment(data.getDeviceId());
        }
    }

    @SuppressLint("UsageEventBus")
    @Override
    public void hideLoading() {
        // Resets the presenter's area state, then posts a page event with no type or area set.
        getPresenter().resetAreaState();
        NotifyAreaPage notifyAreaPage = new NotifyAreaPage();
        ThingSmartSdk.getEventBus().post(notifyAreaPage);
    }

    @Nullable
    @Override
    public RepairRoomDetailPresenter createPresenter() {
        // Builds the presenter from the task, dg, record and room values that onHandleExtras
        // stores.
        return new RepairRoomDetailPresenter(this, this, taskId, dgId, recordId, roomId);
    }

    @Override
    public void onRepairClick(ThingFitmentPositionBean positionBean) {
        if (getPresenter() != null) {
            // Uses device copy 1 and shared gateway 0 when no detail or extend info has been
            // cached. Otherwise both come from the task's extend info.
            int deviceCopy = 1, shareGateway = 0;
            if (taskDetail != null && taskDetail.getExtendInfo() != null) {
                deviceCopy = taskDetail.getExtendInfo().getDeviceCopy();
                shareGateway = taskDetail.getExtendInfo().getShareGateway();
            }
            getPresenter().startSelectDevice(positionBean, deviceCopy, shareGateway, 1);
        }
    }

    @Override
    public void notifyAllAreaListPage() {
        // Type 1 falls into the catch-all branch of every area page, so each reloads its list.
        NotifyAreaPage page = new NotifyAreaPage();
        // Carries no area id, unlike the type-0 and type-2 events.
        page.setNotifyType(1);
        ThingSmartSdk.getEventBus().post(page);
    }
}
