/*
 * Shows an offline task list with counts per status, a filter drawer by status, building and unit,
 * and a bulk upload of tasks waiting to sync. onCreate builds the presenter before the views
 * because initView reads its task name, title and task type. The presenter sends results back
 * through the IFitmentTaskView methods such as showTaskList. Filter choices are kept between
 * drawer openings in selectedStatusList and the two selected indexes. The list is queried again
 * only when the drawer closes after reset or cancel.
 */
package com.calverex.fitment.nonenet.task.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.task.adapter.NoneNetRoomDialogItemAdapter;
import com.calverex.fitment.nonenet.task.adapter.NoneNetTaskAdapter;
import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.nonenet.task.presenter.NoneNetTaskPresenter;
import com.calverex.fitment.nonenet.view.IFitmentTaskView;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NoneNetTaskActivity extends BaseActivity  implements IFitmentTaskView {
    /**
     * Handler on the thread that creates the activity. It is used only to close the status dialog
     * two seconds after showTaskCount.
     */
    private Handler handler = new Handler();
    private NoneNetTaskPresenter presenter;
    private RecyclerView recyclerView;
    private TextView uploadButton;
    private NoneNetTaskAdapter taskAdapter;
    /**
     * List shown by the adapter. It is replaced by presenter pushes and filter queries, and read
     * by uploadTasks and the status counts.
     */
    private List<NoneNetTaskBean> taskList = new ArrayList<>();
    private List<StatusBean> statusList = new ArrayList<>();
    private List<StatusBean> selectedStatusList = new ArrayList<>(); //在页面选中的状态数据
    /**
     * Buildings with their unit names, read from the presenter once at init. Both pickers index
     * into it, so the filter button refuses to open the drawer when it is empty.
     */
    private List<UnitBean> buildingList = new ArrayList<>();
    private TextView houseNameView;
    /**
     * Index into buildingList; selectedUnitIndex indexes that building's units.
     */
    private int selectedBuildingIndex = 0; // 默认选择第一个楼
    private int selectedUnitIndex = 0;
    private boolean filterChanged = false;
    private Dialog roomDialog;

    private TextView subtitleView;
    private TextView finishedCountView;
    private TextView pendingCountView;
    private TextView failedCountView;
    private View firstDividerView;
    private View secondDividerView;

    /**
     * When no config is cached, asks the config manager for the task list and has the presenter
     * refresh tasks on success. Errors are only logged, so the screen keeps whatever the presenter
     * already reports.
     */
    private void initPresenter() {
        presenter = new NoneNetTaskPresenter(this, this);
        this.buildingList = presenter.getUnits();

        if (!NoneNetManagerFactory.getConfigManager().isConfigCached()) {
            // 本地数据不存在, 请求一次更新
            L.i("NoneNetTaskActivity","Data empty reload everything!");
            NoneNetManagerFactory.getConfigManager().loadTaskList(new IThingResultCallback<List<TaskBean>>() {
                @Override
                public void onSuccess(List<TaskBean> result) {
                    presenter.refreshTasks();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.i("NoneNetTaskActivity",errorCode + " : " + errorMessage);
                }
            });
        }
    }

    /**
     * Reads mToolBar's parent and presenter data, so onCreate calls it after initPresenter and
     * initToolbar.
     */
    private void initView() {
        ViewGroup parent = (ViewGroup) mToolBar.getParent();
        parent.setBackgroundColor(getResources().getColor(R.color.j));

        setTitle(R.string.C);
        setToolBarColor(getResources().getColor(R.color.v));
        ImageView leftImageView = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        leftImageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        leftImageView.setImageResource(R.drawable.fitment_toolbar_left);

        ImageView reFresh = setDisplayRightIconSecond(R.drawable.fitment_task_filter,
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status list is fetched again on each tap, so the drawer shows the
                // presenter's current statuses.
                statusList = presenter.getStatusList();
                //没有状态数据 or 没有楼数据，就不显示弹框
                if(statusList.isEmpty() || buildingList.isEmpty()) {
                    return;
                }
                showFilterDialog();
            }
        });
        reFresh.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.v),PorterDuff.Mode.SRC_IN));

        subtitleView = findViewById(R.id.Y);
        subtitleView.setText(presenter.getTaskName());
        finishedCountView = (TextView) findViewById(R.id.R0);
        pendingCountView = (TextView)findViewById(R.id.Q0);
        failedCountView = (TextView)findViewById(R.id.P0);
        firstDividerView = findViewById(R.id.a1);
        secondDividerView = findViewById(R.id.b1);
        houseNameView = (TextView)findViewById(R.id.G0);
        houseNameView.setText(presenter.getTitle());
        uploadButton = (TextView) findViewById(R.id.c0);
        recyclerView = (RecyclerView) findViewById(R.id.O);
        uploadButton.setOnClickListener(this::uploadTasks);

        recyclerView = (RecyclerView) findViewById(R.id.O);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The task-type flag passed here is the same one that picks the count labels in
        // updateStatusCounts.
        taskAdapter = new NoneNetTaskAdapter(getBaseContext(), presenter.isTaskTypeNine());
        recyclerView.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(new NoneNetTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, NoneNetTaskBean task) {
                // A task with status 10 and any sync status other than 1 cannot be opened;
                // updateStatusCounts counts that same pair as failed.
                if (task.getTaskStatus() == 10 && task.getSyncStatus() != 1) {
                    showToast(R.string.D);
                    return;
                }

                presenter.openRoomPage(task);
            }

            @Override
            public void onUploadLogRequested(String message) {
                presenter.uploadFiles(message);
            }
        });
    }

    /**
     * Submits only tasks whose sync status is 1. The loading overlay shown below is closed by
     * whichever of showMessage, showErrorMessage or showTaskCount is called next.
     */
    private void uploadTasks(View view) {
        List<NoneNetTaskBean> needSubmitList = new ArrayList<>();
        for (NoneNetTaskBean task : taskList) {
            if (task.getSyncStatus() == 1) {
                //需要提交的数据
                needSubmitList.add(task);
            }
        }

        if (needSubmitList.isEmpty()) {
            //无需要提交的数据，提示一下
            showMessage(getResources().getString(R.string.F));
            return;
        }

        List<HouseTaskUploadParam> paramList = presenter.buildUploadParams(needSubmitList);
        ProgressUtils.showFullPageLoadingText(this, getResources().getString(R.string.l1));
        presenter.submitTasks(paramList);
    }

    /**
     * Formats a building picker value. A name equal to string c is shown as is, a single space
     * becomes "-", and any other name gets string g appended, so building "A" shows as "A" plus
     * g's text.
     */
    private String buildingName(int value) {
        if(TextUtils.equals(buildingList.get(value).getBuilding(), getString(R.string.c))) {
            return buildingList.get(value).getBuilding();
        } else {
            return (TextUtils.equals(buildingList.get(value).getBuilding(), " ")? "-" : buildingList.get(value).getBuilding())
                    + getString(R.string.g);
        }
    }

    /**
     * Bounds the unit picker by the new building's unit count and resets it to the first unit, so
     * the unit index never exceeds that building's list. For example, a building with 3 units
     * gives the range 0 to 2.
     */
    private void onBuildingChanged(NumberPicker unit, NumberPicker buildingPicker, int oldBuilding, int newBuilding) {
        unit.setMaxValue(buildingList.get(newBuilding).getUnits().size() - 1);
        unit.setValue(0);
    }

    /**
     * Formats units the same way as buildingName, for the building currently under buildingPicker,
     * using string H as the suffix.
     */
    private String unitName(NumberPicker buildingPicker, int valueUnit) {
        if(TextUtils.equals(buildingList.get(buildingPicker.getValue()).getUnits().get(valueUnit), getString(R.string.c))) {
            return buildingList.get(buildingPicker.getValue()).getUnits().get(valueUnit);
        } else {
            return (TextUtils.equals(buildingList.get(buildingPicker.getValue()).getUnits().get(valueUnit), " ")? "-": buildingList.get(buildingPicker.getValue()).getUnits().get(valueUnit))
                    + getString(R.string.H);
        }
    }

    private void onResetClick(NoneNetRoomDialogItemAdapter adapter,NumberPicker unitPicker,NumberPicker buildingPicker, View v) {
        // 点击重置按钮清除所有选择
        selectedStatusList.clear(); // 清空选定的项目
        adapter.setSelectedItems(selectedStatusList);
        // The unit range comes from building 0 because the building picker is also sent back to
        // index 0.
        unitPicker.setMaxValue(buildingList.get(0).getUnits().size() - 1);
        unitPicker.setValue(0);
        buildingPicker.setValue(0);
        filterChanged = true;
    }

    private void onCancelClick(View v) {
        // Android delivers the dismiss listener through a posted message, so it still sees the
        // flag set on the next line.
        roomDialog.dismiss();
        filterChanged = true;
    }

    private void onDialogDismiss(NoneNetRoomDialogItemAdapter adapter,NumberPicker buildingPicker,NumberPicker unitPicker, DialogInterface dialog) {
        // Tasks are re-queried only after reset or cancel has set filterChanged. It is cleared
        // each time the dialog opens, so a dismissal without either does not re-query.
        if (filterChanged) {
            // The adapter's selection and the picker positions become the saved filter, which
            // seeds the drawer the next time it opens.
            selectedStatusList = adapter.getSelectedItems();
            selectedBuildingIndex = buildingPicker.getValue();
            selectedUnitIndex = unitPicker.getValue();

            // Filters by the selected statuses plus the building and unit names at the chosen
            // indexes. For example, building index 1 with unit index 0 passes buildingList[1]'s
            // building and its first unit.
            taskList = presenter.queryTasks(selectedStatusList, buildingList.get(selectedBuildingIndex).getBuilding()
                    , buildingList.get(selectedBuildingIndex).getUnits().get(selectedUnitIndex));
            taskAdapter.updateData(taskList);
        }
    }

    /**
     * Builds a new right-side drawer on every opening, seeded with the saved status selection and
     * picker positions.
     */
    private void showFilterDialog() {
        filterChanged = false;
        roomDialog = new Dialog(this, R.style.b);

        View root = View.inflate(this, R.layout.r, null);

        RecyclerView statusRecycler = root.findViewById(R.id.L);
        NumberPicker buildingPicker = root.findViewById(R.id.C);
        NumberPicker unitPicker = root.findViewById(R.id.D);
        TextView reset = root.findViewById(R.id.C0);
        TextView cancel = root.findViewById(R.id.e0);

        // Status chips are laid out in a vertical staggered grid of three columns.
        statusRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        NoneNetRoomDialogItemAdapter adapter = new NoneNetRoomDialogItemAdapter(this, presenter.getRecordId());
        statusRecycler.setAdapter(adapter);

        adapter.updateLists(statusList, selectedStatusList);

        // The building picker covers every index of buildingList and does not wrap past either
        // end.
        buildingPicker.setMaxValue(buildingList.size() - 1);
        buildingPicker.setMinValue(0);
        buildingPicker.setValue(selectedBuildingIndex);
        buildingPicker.refreshDisplay();
        buildingPicker.setWrapSelectorWheel(false);
        buildingPicker.setFormatter(value -> buildingName(value));
        buildingPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onBuildingChanged(unitPicker,picker,oldVal,newVal));

        // The unit range is set from the building just restored before the saved unit index is
        // applied, so the restored value falls inside that building's units.
        unitPicker.setMaxValue(buildingList.get(buildingPicker.getValue()).getUnits().size() - 1);
        unitPicker.setMinValue(0);
        unitPicker.refreshDisplay();
        unitPicker.setValue(selectedUnitIndex);
        unitPicker.setWrapSelectorWheel(false);
        unitPicker.setFormatter(value -> unitName(buildingPicker,value));

        ViewUtil.setClickListener(reset, v1 -> onResetClick(adapter,unitPicker,buildingPicker,v1));

        ViewUtil.setClickListener(cancel, this::onCancelClick);

        roomDialog.setContentView(root);
        // The adapter and pickers are captured here, so dismissal reads this drawer's final state.
        roomDialog.setOnDismissListener(dialog -> onDialogDismiss(adapter,buildingPicker,unitPicker,dialog));

        Window dialogWindow = roomDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The drawer is 74% of the screen width, truncated to an int; a 1080 px screen gives 799
        // px.
        lp.width = (int) (Utils.getScreenWidth(root.getContext()) * 0.74);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.RIGHT);
        dialogWindow.setWindowAnimations(R.style.c);
        roomDialog.show();

        // Closing by back or by an outside touch also runs onDialogDismiss, which queries again
        // only if reset was pressed first.
        roomDialog.setCanceledOnTouchOutside(true);
        roomDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    private void updateStatusCounts() {
        int finishedCount = 0;
        int pendingCount = 0;
        int failedCount = 0;

        // Status 2 counts as finished. Status 3, or status 10 with sync status 1, counts as
        // pending. Status 10 with any other sync status counts as failed, and every other status
        // is not counted. For example, (2), (3), (10, sync 1), (10, sync 0) and (5) give finished
        // 1, pending 2 and failed 1.
        if (this.taskList != null && !this.taskList.isEmpty()) {
            for (NoneNetTaskBean task : this.taskList) {
                if (task.getTaskStatus() == 2) {
                    ++finishedCount;
                } else if (task.getTaskStatus() != 3 && (task.getTaskStatus() != 10 || task.getSyncStatus() != 1)) {
                    if (task.getTaskStatus() == 10 && task.getSyncStatus() != 1) {
                        ++failedCount;
                    }
                } else {
                    ++pendingCount;
                }
            }
        }

        // Both dividers start hidden and are shown only when a visible count sits on both sides.
        this.firstDividerView.setVisibility(View.GONE);
        this.secondDividerView.setVisibility(View.GONE);
        if (finishedCount > 0) {
            this.finishedCountView.setVisibility(View.VISIBLE);
        } else {
            this.finishedCountView.setVisibility(View.GONE);
        }

        if (pendingCount > 0) {
            this.pendingCountView.setVisibility(View.VISIBLE);
            if (finishedCount > 0) {
                this.firstDividerView.setVisibility(View.VISIBLE);
            }
        } else {
            this.pendingCountView.setVisibility(View.GONE);
        }

        if (failedCount > 0) {
            this.failedCountView.setVisibility(View.VISIBLE);
            // The second divider separates failed from whichever earlier count is visible, so it
            // also shows when only finished and failed are present.
            if (pendingCount > 0 || finishedCount > 0) {
                this.secondDividerView.setVisibility(View.VISIBLE);
            }
        } else {
            this.failedCountView.setVisibility(View.GONE);
        }

        // Each label is a resource string with the count appended. The finished and pending
        // wording depends on the task-type flag.
        this.finishedCountView.setText( getResources().getString(this.presenter.isTaskTypeNine()? R.string.o1 : R.string.x1) + finishedCount);
        this.pendingCountView.setText(getResources().getString(this.presenter.isTaskTypeNine()? R.string.z1 : R.string.w1) + pendingCount);
        this.failedCountView.setText(getResources().getString(R.string.v1) + failedCount);
    }

    @Override
    public void showTaskList(List<NoneNetTaskBean> taskList) {
        // The stored list is what the counts, the upload and the filter drawer read from then on.
        this.taskList = taskList;
        updateStatusCounts();
        taskAdapter.updateData(taskList);
    }

    @Override
    public void showMessage(String message) {
        // Also called by uploadTasks when nothing needs submitting; dismissing the overlay there
        // is harmless.
        ProgressUtils.dismissFullPageLoading();
        FamilyDialogUtils.showAlertDialog(NoneNetTaskActivity.this, message, "");
    }

    @Override
    public void showErrorMessage(String message) {
        ProgressUtils.dismissFullPageLoading();
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(R.string.u),
                message,
                getResources().getString(R.string.p),
                getResources().getString(R.string.x), true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        // Confirming retries by clicking the upload button, which runs uploadTasks
                        // again with the current list; cancel just closes the dialog.
                        if (uploadButton != null) {
                            uploadButton.performClick();
                        }
                        return true;
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "NoneNetTaskActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);
        CommonUtil.setStatusBarColor(NoneNetTaskActivity.this, getResources().getColor(R.color.u), false, false);
        // initPresenter must come before initView, which reads presenter data and builds the
        // adapter from its task type.
        initPresenter();
        initToolbar();
        hideTitleBarLine();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears only the chosen statuses; the building and unit indexes survive. The refresh also
        // runs on first display because onResume follows onCreate.
        if(selectedStatusList != null && !selectedStatusList.isEmpty()) {
            selectedStatusList.clear();
        }
        presenter.refreshTasks();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (roomDialog != null && roomDialog.isShowing()) {
            // Dismissing here runs onDialogDismiss, so a reset made before leaving the screen is
            // still applied.
            roomDialog.dismiss();
        }
    }

    @SuppressLint("HandlerCheck")
    @Override
    public void showTaskCount(int message) {
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.showStatusDialog(this, getResources().getString(message));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtils.dismissStatusDialog();
            }
        }, 2000);
    }
}
