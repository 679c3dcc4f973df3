/*
 * Shows one room of a task as a pager with a device page, plus a smart page only when the template
 * type is NETWORK_PID, and runs the submit check started from the toolbar action. launch packs the
 * task values into extras that onHandleExtras reads back. setupToolbar finds the pager and tab
 * that initData fills, so it has to run first. The action either hands the check to the device
 * fragment with taskSubmitCheckListener or first goes through the mesh and network check dialogs.
 * The dialog and bottomDisplayView fields track one bottom sheet at a time, and a handler runs
 * delayed refreshes that onDestroy cancels.
 */
package com.calverex.fitment.free.ui.activity.limit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.databinding.ActivityLimitRoomDetailBinding;
import com.calverex.fitment.free.ui.adapter.RoomPageAdapter;
import com.calverex.fitment.free.ui.base.HBaseActivity;
import com.calverex.fitment.free.ui.contract.LimitTaskContract;
import com.calverex.fitment.free.ui.contract.presenter.LimitTaskDevicePresenter;
import com.calverex.fitment.free.ui.contract.presenter.LimitTaskPresenter;
import com.calverex.fitment.free.ui.data.TaskStatusManager;
import com.calverex.fitment.free.ui.fragment.limit.IDataInterface;
import com.calverex.fitment.free.ui.fragment.limit.LimitDeviceFragment;
import com.calverex.fitment.free.ui.fragment.smart.SmartFragment;
import com.calverex.fitment.free.ui.logic.device.HotelSigMeshManager;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.free.ui.model.SmartViewModel;
import com.calverex.fitment.free.ui.model.ViewModelProviderKtKt;
import com.calverex.fitment.free.ui.widget.checkdialog.CheckTipBean;
import com.calverex.fitment.free.ui.widget.checkdialog.NormalBottomDisplayBean;
import com.calverex.fitment.free.ui.widget.checkdialog.NormalBottomDisplayView;
import com.calverex.fitment.free.util.FitmentDialogUtil;
import com.calverex.fitment.free.util.MMKVTool;
import com.calverex.fitment.free.util.ModuleBridge;
import com.calverex.fitment.free.util.Utils;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class LimitRoomDetailActivity extends HBaseActivity<LimitTaskPresenter, ViewBinding> implements LimitTaskContract.ITaskDetailView, IDataInterface {

    private static final String TAG = "LimitRoomDetailActivity";

    /**
     * Filled from the launch extras in onHandleExtras; a missing string key leaves the field null.
     */
    private String taskId, roomName, recordId, roomId, templateType;

    private int taskStatus;
    private long roomDgid, groupId;
    /**
     * Holds the device presenter's int state taken in onRightActionClick, where a value of 2 stops
     * the check at the mesh limit dialog.
     */
    private int checkResult;
    /**
     * Read from MMKV with taskId as the key, and false when no value is stored.
     */
    private  boolean hasSavedTask;
    private SmartViewModel smartViewModel;
    /**
     * Set when the NETWORK_PID check starts. While it is true, each newly shown bottom sheet
     * refreshes smart data, and resumeDeviceRefresh clears it and resubmits the check only once.
     */
    private boolean waitingForResult = false;
    private LimitDeviceFragment deviceFragment;
    private SmartFragment smartFragment;

    /**
     * Stays -1 until the first onPageSelected call, and onResume schedules a refresh only when it
     * equals 0.
     */
    private int currentPage = -1;
    private int scrollOffset;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    private final Handler handler = new Handler();
    /**
     * Guards postDelayedRefresh so that at most one delayed refresh is waiting at a time.
     */
    private boolean delayedTaskPending = false;
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;

    /**
     * The bottom sheet currently tracked. showBottomDialog and showErrorBottomDialog both replace
     * it, and onDestroy dismisses it.
     */
    private Dialog dialog;
    private NormalBottomDisplayView bottomDisplayView;
    private RoomPageAdapter pageAdapter;
    /**
     * A public mutable static. onActivityResult compares against its current value, while the
     * parameter with the same name in launch hides it.
     */
    public static int REQUEST_CODE_REFRESH  = 100;

    /**
     * Boxed Boolean that applyCheckTip unboxes; onRightActionClick copies it from the device
     * presenter.
     */
    private Boolean needsTipCheck = false;

    private final LimitTaskDevicePresenter.TaskSubmitCheckListener taskSubmitCheckListener = new LimitTaskDevicePresenter.TaskSubmitCheckListener() {

        @Override
        public void onCheckLevelLimit(String code, String message, boolean success) {

            // On success the presenter's message is shown. Otherwise a local string is chosen by
            // comparing code to "1001", and TextUtils.equals treats a null code as no match, which
            // picks B1.
            String msgStr = success ? message : getResources().getString(TextUtils.equals(code, "1001") ? R.string.A1 : R.string.B1);

            FamilyDialogUtils.showConfirmAndCancelDialog(LimitRoomDetailActivity.this,
                    msgStr, "", getResources().getString(R.string.C1),
                    getResources().getString(R.string.z1),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onCancelClick() {
                        }
                        @Override
                        public void onConfirmClick() {
                            if (deviceFragment != null) {
                                // On success the check is submitted again with the same listener,
                                // so later callbacks come back to this object; taskStatus + ""
                                // turns a status of 3 into "3". On failure the status is updated
                                // directly.
                                if (success) {
                                    deviceFragment.checkAndSubmitTask(recordId, taskStatus + "", taskSubmitCheckListener);
                                } else {
                                    deviceFragment.updateTaskStatus(taskStatus);
                                }
                            }
                        }
                    });
        }

        @Override
        public void onCheckFailed(String message) {
            showErrorBottomDialog(message);
        }


        @Override
        public void onShowCheckDialog(NormalBottomDisplayBean checkDialog) {
            showBottomDialog(checkDialog);
        }

        @Override
        public void onCheckPassed() {
            // Assumes deviceFragment was set in initData. NETWORK_PID templates get a bottom sheet
            // from buildSubmitCheckDialog, and all other template types get a confirm dialog that
            // updates the task status.
            if (deviceFragment.getPresenter().getTemplateType().equals("NETWORK_PID")) {
                NormalBottomDisplayBean smartEmptyDialog = deviceFragment.getPresenter().buildSubmitCheckDialog();
                showBottomDialog(smartEmptyDialog);
            } else {
                FamilyDialogUtils.showConfirmDialog(LimitRoomDetailActivity.this, getString(R.string.Y1), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {
                    }
                    @Override
                    public void onConfirmClick() {
                        if (deviceFragment != null) {
                            deviceFragment.updateTaskStatus(taskStatus);
                        }

                    }
                });
            }
        }

        @Override
        public void showErrorDialog(String message) {
            FamilyDialogUtils.showMessageDialog(LimitRoomDetailActivity.this, message, "");
        }
    };

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Edits the bean in place before it is displayed. For each tip group whose title contains the
     * R1 string, it recolors the first check tip and replaces its text. Null or empty lists are
     * skipped, and nothing changes while needsTipCheck is false.
     */
    private void applyCheckTip(NormalBottomDisplayBean displayBean){
        if(!needsTipCheck) return;
        List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tipBeanList = displayBean.getNormalBottomDisplayTipBeans();
        if(tipBeanList != null && tipBeanList.size() > 0){
            for(NormalBottomDisplayBean.NormalBottomDisplayTipBean tipBean: tipBeanList){
                if(tipBean.getTitle().contains(getResources().getString(R.string.R1))){
                    List<CheckTipBean> checkTipBeanList = tipBean.getTipBeans();
                    if(checkTipBeanList != null && checkTipBeanList.size() > 0){
                        CheckTipBean tip = checkTipBeanList.get(0);
                        tip.setTipTextColor(getResources().getColor(R.color.j));
                        tip.setTipContent(getResources().getString(R.string.K1));
                    }
                }
            }
        }
    }


    /**
     * Passed to HotelSigMeshManager as the callback to run once its own hint is finished.
     */
    private void showDeviceCheckDialog() {
        NormalBottomDisplayBean smartEmptyDialog = deviceFragment.getPresenter().buildNetworkCheckDialog();
        showBottomDialog(smartEmptyDialog);
    }

    /**
     * Returns without starting anything when activity is null or taskId is empty. The extra keys
     * match those read in onHandleExtras, and the caller's request code comes back to the caller's
     * onActivityResult.
     */
    public static void launch(Activity activity, String taskId, String roomName, long roomDgid,
                              long groupId, String recordId, int taskStatus, String roomId, String templateType,boolean templateChanged,int REQUEST_CODE_REFRESH) {
        if (activity == null || TextUtils.isEmpty(taskId)) {
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("BUNDLE_KEY_TASK_ID", taskId);
        mBundle.putString("BUNDLE_KEY_ROOM_NAME", roomName);
        mBundle.putLong("BUNDLE_KEY_ROOM_DGID", roomDgid);
        mBundle.putLong("BUNDLE_KEY_GROUP_ID", groupId);
        mBundle.putString("BUNDLE_KEY_RECORD_ID", recordId);
        mBundle.putInt("task_status", taskStatus);
        mBundle.putString("BUNDLE_KEY_ROOM_ID", roomId);
        mBundle.putString("BUNDLE_KEY_TEMPLATE_TYPE", templateType);
        mBundle.putBoolean("BUNDLE_KEY_TEMPLATE_CHANGED", templateChanged);
        Intent mIntent = new Intent(activity, LimitRoomDetailActivity.class);
        mIntent.putExtras(mBundle);
        activity.startActivityForResult(mIntent, REQUEST_CODE_REFRESH);
    }

    /**
     * Does nothing unless deviceFragment and its positions exist. For NETWORK_PID it first records
     * the presenter's flag and state: state 2 shows only the limit dialog, while a set flag
     * together with an automation rule asks for confirmation before checkMeshAndShow. Every other
     * case goes straight to checkMeshAndShow. Other template types submit the check at once.
     * waitingForResult stays true even on the limit-dialog path.
     */
    private void onRightActionClick(View view) {
        if (deviceFragment != null && deviceFragment.getPositions() != null) {
            FitmentStatisticsManager.getInstance().trackTaskTypeC(deviceFragment.getTemplateName());
            if (deviceFragment.getPresenter().getTemplateType().equals("NETWORK_PID")) {
                waitingForResult = true;
                needsTipCheck =deviceFragment.getPresenterFlag();
                checkResult = deviceFragment.getPresenterIntState();
                if (checkResult == 2) {
                    showMeshLimitDialog();
                    return;
                }
                if (needsTipCheck) {
                    if (smartViewModel != null && smartViewModel.hasAutomationRule()) {
                        showMeshConfirmDialog();
                    } else {
                        checkMeshAndShow();
                    }
                } else {
                    checkMeshAndShow();
                }
            } else {
                deviceFragment.submitTaskCheck(recordId, taskStatus + "",taskSubmitCheckListener);
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ThingToast.showToast(this, msg);
    }

    @Override
    public void onResult(boolean success) {
        // Only a successful result refreshes smart data, and it passes false as the scene-switch
        // argument.
        if (success) {
            updateSmartState(false);
        }
    }

    @Override
    public void showTaskDetail(ThingFitmentTaskDetailBean detailBean) {
    }

    /**
     * Once 1500 ms have passed, it refreshes only if the pager is at rest, meaning scrollOffset is
     * 0. Smart data is reloaded unless the current page is 0, and the device presenter refreshes
     * in both cases. The guard is cleared either way, so a call made during the wait is dropped
     * rather than queued. Example: selecting page 1 at 0 ms with the pager still at 1500 ms
     * reloads both pages.
     */
    private void postDelayedRefresh() {
        if (delayedTaskPending) return;
        delayedTaskPending = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (scrollOffset == 0) {
                    if (currentPage != 0) {
                        smartFragment.loadSmartData();
                    }
                    markRefreshPending();
                    L.i(TAG, "delayedTask refresh Data");
                }
                delayedTaskPending = false;
                L.i(TAG, "delayedTask:" + 1500);
            }
        };
        handler.postDelayed(runnable, 1500L);
    }

    /**
     * Skips the refresh when the fragment or its presenter is not yet available.
     */
    private void markRefreshPending() {
        if (deviceFragment == null || deviceFragment.getPresenter() == null) {
            return;
        }
        deviceFragment.getPresenter().refreshTaskDetailWithFlag(true);
    }

    /**
     * Builds a single-tip sheet from the message. The click handler dismisses whatever dialog
     * refers to at click time, which is this sheet once it is assigned below. The sheet has no
     * show or dismiss listeners, and bottomDisplayView stays null, so the next showBottomDialog
     * takes its create path.
     */
    private void showErrorBottomDialog(String error) {

        NormalBottomDisplayBean normalBottomDisplayBean = buildBottomDisplayBean(error);
        NormalBottomDisplayView normalBottomDisplayView = new NormalBottomDisplayView(this, normalBottomDisplayBean);
        normalBottomDisplayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The sheet's dismiss listener no longer clears the references once they point at the new
        // dialog, so its view is dropped here.
        if (dialog != null) {
            dialog.dismiss();
            bottomDisplayView = null;
        }
        dialog = FitmentDialogUtil.createCustomDialog(this, normalBottomDisplayView.getCustomView());
    }

    /**
     * Builds one tip group marked legal, holding one 14-size check tip with the given text and the
     * t color.
     */
    private NormalBottomDisplayBean buildBottomDisplayBean(String tipContent) {
        NormalBottomDisplayBean bottomDisplayBean = new NormalBottomDisplayBean();
        bottomDisplayBean.setBtnText(getResources().getString(R.string.a));
        List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tipBeanList = new ArrayList<>();
        NormalBottomDisplayBean.NormalBottomDisplayTipBean tipBean = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
        tipBean.setImgRes(R.drawable.check_device);
        tipBean.setTitle(getResources().getString(R.string.H0));
        tipBean.setLegal(true);
        List<CheckTipBean> tipBeans = new ArrayList<>();
        CheckTipBean checkTipBean = new CheckTipBean();
        checkTipBean.setTipContent(tipContent);
        checkTipBean.setTipTextColor(getResources().getColor(R.color.t));
        checkTipBean.setTipTextSize(14);
        tipBeans.add(checkTipBean);
        tipBean.setTipBeans(tipBeans);
        tipBeanList.add(tipBean);
        bottomDisplayBean.setNormalBottomDisplayTipBeans(tipBeanList);
        return bottomDisplayBean;
    }


    /**
     * The tip rewrite runs first, so both the update path and the create path show it. If the
     * tracked sheet is still showing, its view is updated in place, so no new onShow runs and
     * smart data is not fetched again.
     */
    private void showBottomDialog(NormalBottomDisplayBean normalBottomDisplayBean) {
        applyCheckTip(normalBottomDisplayBean);
        if (bottomDisplayView != null && dialog != null && dialog.isShowing()) {
            bottomDisplayView.updateData(normalBottomDisplayBean);
            return;
        }
        // Another dialog still showing (an error sheet) is closed rather than left open untracked.
        if (dialog != null) {
            dialog.dismiss();
        }
        bottomDisplayView = new NormalBottomDisplayView(this, normalBottomDisplayBean);
        bottomDisplayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the task status before closing the sheet, so the status update runs even
                // if the dismiss fails.
                if (deviceFragment != null) {
                    deviceFragment.updateTaskStatus(taskStatus);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog = FitmentDialogUtil.createCustomDialogWithListeners(this, bottomDisplayView.getCustomView(), new FamilyDialog.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Refreshes smart data with the scene-switch argument set to true each time a
                // sheet opens during the NETWORK_PID check.
                if (waitingForResult) {
                    updateSmartState(true);
                }
            }
        }, new FamilyDialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The parameter hides the field, which is why the outer instance is named. The
                // identity test keeps a late dismiss from an earlier sheet from clearing
                // references to a newer one.
                if (LimitRoomDetailActivity.this.dialog == dialog) {
                    LimitRoomDetailActivity.this.dialog = null;
                    bottomDisplayView = null;
                }
            }
        });
    }

    /**
     * Returns early when the smart page is missing or not attached; smartViewModel itself is not
     * null-checked here.
     */
    public void updateSmartState(boolean isSceneSwitch) {
        if (smartFragment == null || !smartFragment.isAdded()) {
            return;
        }
        smartViewModel.getSmartData(isSceneSwitch, false);
    }
    /**
     * Both buttons do nothing, so the dialog only informs the user and the check stops there.
     */
    private void showMeshLimitDialog() {
        FamilyDialogUtils.showTitledConfirmDialog(LimitRoomDetailActivity.this, getResources().getString(R.string.x3), getResources().getString(R.string.J1), getResources().getString(R.string.k0),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {
                        // no action
                    }
                    @Override
                    public void onConfirmClick() {
                        // no action
                    }
                }
        );
    }

    /**
     * Both paths end by building the network check dialog from the device presenter and showing it
     * through showBottomDialog.
     */
    public void checkMeshAndShow() {
        // Sig mesh tasks may show their own hint first and come back to the device check dialog.
        if (HotelSigMeshManager.getInstance().showSigMeshTip(this, taskId, this::showDeviceCheckDialog)) {
            return;
        }
        NormalBottomDisplayBean normalBottomDisplayBean = deviceFragment.getPresenter().buildNetworkCheckDialog();
        showBottomDialog(normalBottomDisplayBean);
    }

    /**
     * Does nothing unless a NETWORK_PID check is waiting. It clears the flag first, then blocks
     * the calling thread for 730 ms and submits the check. If that sleep is interrupted, the trace
     * is printed and no submit happens, while the flag stays cleared.
     */
    public void resumeDeviceRefresh(boolean b) {
        try {
            if(waitingForResult){
                waitingForResult = false;
                Thread.sleep(730);
                deviceFragment.submitTaskCheck(recordId, taskStatus + "",taskSubmitCheckListener);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only confirm continues to checkMeshAndShow; cancel ends the check with waitingForResult
     * still set.
     */
    public void showMeshConfirmDialog() {
        FamilyDialogUtils.showBooleanConfirmDialog(
                this,
                getResources().getString(R.string.H1),
                getResources().getString(R.string.F1),
                getResources().getString(R.string.a),
                getResources().getString(R.string.u),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object value) {
                        return true;
                    }
                    @Override
                    public boolean onConfirm(Object value) {
                        checkMeshAndShow();
                        return true;
                    }
                });
    }

    /**
     * Both handlers only return true, and the second button text is empty.
     */
    private void showTaskChangedDialog() {
        FamilyDialogUtils.showBooleanConfirmDialog(
                this,
                getString(R.string.x3),
                getString(R.string.X1),
                getString(R.string.t3),
                "",
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object value) {
                        return true;
                    }
                    @Override
                    public boolean onConfirm(Object value) {
                        return true;
                    }
                });
    }

    @Override
    @Nullable
    public LimitTaskPresenter createPresenter() {
        // Uses taskId and roomDgid as they stand when the base class calls this method.
        return new LimitTaskPresenter(this, this, taskId, roomDgid);
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityLimitRoomDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onHandleExtras(Bundle intent) {
        super.onHandleExtras(intent);
        // Missing numeric keys read as 0, and missing string keys as null.
        if (intent != null) {
            taskId = intent.getString("BUNDLE_KEY_TASK_ID");
            roomName = intent.getString("BUNDLE_KEY_ROOM_NAME");
            roomDgid = intent.getLong("BUNDLE_KEY_ROOM_DGID");
            recordId = intent.getString("BUNDLE_KEY_RECORD_ID");
            roomId = intent.getString("BUNDLE_KEY_ROOM_ID");
            taskStatus = intent.getInt("task_status");
            templateType = intent.getString("BUNDLE_KEY_TEMPLATE_TYPE");
            groupId = intent.getLong("BUNDLE_KEY_GROUP_ID");
            hasSavedTask = MMKVTool.getMMKV(this).getBoolean(taskId, false);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Starts the activator with a copy of the current config that only changes isNeedEdit to
        // false.
        FitmentActivatorCurtainsManager curtainsManager = FitmentActivatorCurtainsManager.INSTANCE;
        FitmentActivatorConfig srcConfig = curtainsManager.getConfig();
        FitmentActivatorConfig targetConfig = new FitmentActivatorConfig.Builder(srcConfig).isNeedEdit(false).build();
        curtainsManager.startActivator(this, targetConfig);
        ModuleBridge.openExpandDeviceDetail(this);
        // initData reads viewPager and pagerTab, so it depends on this lookup having run first.
        viewPager = findViewById(R.id.w2);
        pagerTab = findViewById(R.id.h0);
    }

    @Override
    public void initData() {
        super.initData();
        // The factory receives the intent extras, so the saved-state view model starts with the
        // launch values.
        ViewModelProvider launcherViewModel = new ViewModelProvider(this, new SavedStateViewModelFactory(MicroContext.getApplication(), this, this.getIntent().getExtras()));
        TaskStatusManager.Companion.getInstance().setTaskStatus(this, taskStatus);
        smartViewModel = ViewModelProviderKtKt.obtainViewModel(launcherViewModel, SmartViewModel.class, this);
        smartFragment = SmartFragment.createInstance(taskId, roomDgid);
        deviceFragment = LimitDeviceFragment.newInstance(taskId, roomDgid, groupId, recordId, roomId, templateType);
        // The device page is always at index 0, and the smart page is at index 1 only for
        // NETWORK_PID, so position 1 always means the smart page. templateType must be non-null
        // here.
        List<Fragment> pages = new ArrayList<>();
        pages.add(deviceFragment);
        if (templateType.equals("NETWORK_PID")) {
            pages.add(smartFragment);
        }
        pageAdapter = new RoomPageAdapter(this, getSupportFragmentManager(), pages);
        viewPager.setAdapter(pageAdapter);
        pagerTab.setViewPager(viewPager);
        pagerTab.setVisibility(templateType.equals("NETWORK_PID") ? View.VISIBLE : View.GONE);
        TemplateTypeUtil.INSTANCE.setTemplateType(taskId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // postDelayedRefresh checks this pixel offset for zero when its delay
                // ends.
                scrollOffset = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Only a selection of the smart page schedules a refresh, and postDelayedRefresh
                // decides after the delay whether to run it.
                if (position == 1 && smartFragment != null) {
                    postDelayedRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        CommonUtil.setStatusBarColor(this, getResources().getColor(R.color.D), false, false);
        View titleBar = findViewById(R.id.a);
        titleBar.setBackgroundColor(getResources().getColor(R.color.r));
        hideTitleBarLine();
        setTitle(roomName);
        setToolBarColor(getResources().getColor(R.color.F));
        ImageView backView = setDisplayLeftFirstIcon(this::onBackClick);
        ColorFilter colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white),PorterDuff.Mode.SRC_IN);
        backView.setColorFilter(colorFilter);
        backView.setImageResource(R.drawable.fitment_toolbar_left);
        TextView actionView = setDisplayRightBlackText(this::onRightActionClick);
        actionView.setText(getResources().getString(R.string.D2));
        actionView.setTextColor(getResources().getColor(R.color.F));
        actionView.setTextSize(16f);
        actionView.setPadding(Utils.dp2px(this, 6.0f), Utils.dp2px(this, 10f), Utils.dp2px(this, 16.0f), Utils.dp2px(this, 10f));

        // For status values 10, 6, 31 and 32 the action is hidden, so the toolbar cannot start
        // onRightActionClick.
        if (taskStatus == 10 || taskStatus == 6 || taskStatus == 31 || taskStatus == 32) {
            actionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for REQUEST_CODE_REFRESH reloads the task detail. Request 10010 shows the
        // changed-task dialog only when the returned task_id equals this taskId; a null or
        // different id, or null data, is ignored.
        if (requestCode == REQUEST_CODE_REFRESH) {
            getPresenter().loadTaskDetail();
        } else if (requestCode == 10010 && data != null) {
            String changedTaskId = data.getStringExtra("task_id");
            if (changedTaskId != null && changedTaskId.equals(taskId)) {
                showTaskChangedDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any delayed refresh still waiting so it cannot reach the fragments after
        // destroy, and resets its guard.
        handler.removeCallbacksAndMessages(null);
        delayedTaskPending = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (smartViewModel != null) {
            smartViewModel = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the device page schedules a refresh here, because the smart page gets its refresh
        // from onPageSelected. While currentPage is still -1, resuming does nothing.
        if (currentPage == 0) {
            postDelayedRefresh();
        }
    }
}
