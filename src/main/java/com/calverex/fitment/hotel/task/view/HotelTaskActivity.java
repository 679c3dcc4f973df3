/*
 * Shows a hotel task record's rooms in a list, with a header counting rooms by status and a
 * right-side filter dialog. Each onResume and each pull-to-refresh asks the presenter to load the
 * detail, which arrives in showTaskDetail to store the rooms, update the counts and fill the list.
 * Tapping a room in status 2 or 3 starts a presenter check, and the answer comes back in
 * onRoomTaskChecked, which either confirms first or opens the room screen with request code 2.
 * selectedStatuses (what the detail contains) and filterStatuses (what the user picked) carry
 * state from the counts into the filter dialog.
 */
package com.calverex.fitment.hotel.task.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.task.adapter.HotelRoomItemAdapter;
import com.calverex.fitment.hotel.task.adapter.HotelTaskAdapter;
import com.calverex.fitment.hotel.task.presenter.HotelTaskPresenter;
import com.calverex.fitment.sdk.api.task.bean.TaskDetailBean;
import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店任务列表
 */
public class HotelTaskActivity extends BaseActivity implements IHotelTaskView {
    //UI
    private TextView projectNameView;
    private TextView templateNameView;
    private HotelTaskAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private HotelTaskPresenter presenter;
    private Dialog filterDialog;
    private LinearLayout statusContainer;
    private TextView inProgressCountView;
    private TextView pendingCountView;
    private TextView completedCountView;
    private View firstDivider;
    private View secondDivider;
    /**
     * Statuses present in the last loaded detail, rebuilt by updateStatusCounts and handed to the
     * filter dialog's adapter as its first list.
     */
    private final List<Integer> selectedStatuses = new ArrayList<>();
    /**
     * The user's current filter pick: cleared in place by the clear button, and replaced with the
     * dialog adapter's selection when a changed dialog is dismissed.
     */
    private List<Integer> filterStatuses = new ArrayList<>();
    /**
     * Full room list of the last detail, kept for onActivityResult; it stays null until the first
     * detail arrives.
     */
    private List<TaskRoomBean> taskRooms;
    /**
     * Set by clear or confirm and reset each time the dialog opens. Once set, the dismissal,
     * including a tap outside, applies the adapter's selection.
     */
    private boolean filterChanged = false;

    private void initPresenter() {
        presenter = new HotelTaskPresenter(this, this);
    }

    private void initView() {
        findViewById(R.id.a).setBackgroundColor(getResources().getColor(R.color.d));
        setTitle(R.string.d);
        setToolBarColor(getResources().getColor(R.color.j));
        ImageView title = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        title.setImageResource(R.drawable.fitment_toolbar_left);
        setDisplayRightIconSecond(R.drawable.fitment_task_filter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        }).setVisibility(View.VISIBLE);
        projectNameView = findViewById(R.id.G);
        recyclerView = findViewById(R.id.x);
        refreshLayout = findViewById(R.id.D);
        emptyLayout = findViewById(R.id.o);
        emptyText = findViewById(R.id.P);
        templateNameView = findViewById(R.id.T);
        statusContainer = findViewById(R.id.k);
        inProgressCountView = findViewById(R.id.Y);
        pendingCountView = findViewById(R.id.X);
        completedCountView = findViewById(R.id.W);
        firstDivider = findViewById(R.id.b0);
        secondDivider = findViewById(R.id.c0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotelTaskAdapter(this, presenter.isRepairTask());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload only. The refresh spinner is stopped later in showTaskList,
                // showTaskDetail or showToast, whichever the answer reaches.
                presenter.loadTaskDetail();
            }
        });
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new HotelTaskAdapter.OnItemClick() {
            @Override
            public void onItemClick(TaskRoomBean bean) {
                // Only rooms in status 2 or 3 go on to the presenter check, which answers in
                // onRoomTaskChecked. The ProgressUtil.h call here pairs with the ProgressUtil.d
                // call there.
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                    ProgressUtil.h(HotelTaskActivity.this, "");
                    presenter.checkRoomTask(bean);
                } else {
                    ToastUtil.b(HotelTaskActivity.this, R.string.e0);
                }
            }
        });
    }

    /**
     * Puts the two extras that HotelTaskPresenter reads in its constructor, so the screen must be
     * started this way for the record id and repair flag to be set.
     */
    public static void start(Context context, String recordId, boolean isRepair) {
        Intent intent = new Intent(context, HotelTaskActivity.class);
        intent.putExtra("task_type_is_repair", isRepair)
                .putExtra("record_id", recordId);
        context.startActivity(intent);
    }

    private void showFilterDialog() {
        filterChanged = false;
        filterDialog = new Dialog(this,R.style.a);
        View dialogLayout = View.inflate(this, R.layout.o, null);
        RecyclerView recyclerView = dialogLayout.findViewById(R.id.y);
        TextView clearFilter = dialogLayout.findViewById(R.id.R);
        TextView confirmFilter = dialogLayout.findViewById(R.id.K);
        TextView title = dialogLayout.findViewById(R.id.V);
        title.setText(getResources().getString(presenter.isRepairTask() ? R.string.K : R.string.J));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        HotelRoomItemAdapter itemAdapter = new HotelRoomItemAdapter(this, presenter.isRepairTask());
        recyclerView.setAdapter(itemAdapter);
        // The adapter gets both lists: the statuses the last detail contains and the user's
        // current pick.
        itemAdapter.setStatusData(selectedStatuses, filterStatuses);
        ViewUtil.i(clearFilter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties filterStatuses in place and pushes the empty list to the adapter. The
                // room list itself is only redrawn when the dialog is dismissed.
                filterStatuses.clear();
                itemAdapter.setSelectedStatuses(filterStatuses);
                filterChanged = true;
            }
        });
        ViewUtil.i(confirmFilter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs before the flag is set, yet the dismiss listener still sees true.
                // Dialog delivers the dismiss callback through a posted message, not inside
                // dismiss().
                filterDialog.dismiss();
                filterChanged = true;
            }
        });
        filterDialog.setContentView(dialogLayout);
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (filterChanged) {
                    // Reads the dialog's selection back and asks the presenter, and through it the
                    // model's filterByStatus, for the rooms with those statuses.
                    filterStatuses = itemAdapter.getSelectedStatuses();
                    showTaskList(presenter.getRoomsByStatus(filterStatuses));
                }
            }
        });
        Window window = filterDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = Utils.e(dialogLayout.getContext());
        // The dialog takes 74% of the width from Utils.e, e.g. 1080 px gives 799 px.
        params.width = (int) (width * 0.74);
        // Full height plus right gravity makes the dialog a side panel on the right edge.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.b);
        filterDialog.show();
        // A cancel by outside touch or back also dismisses, so the listener still runs, but it
        // applies the pick only if clear or confirm set filterChanged.
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.setCancelable(true);
    }

    private void showConfirmDialog() {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, getString(R.string.m0), getString(R.string.G),getString(R.string.k0) , "", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }
            @Override
            public boolean onConfirm(Object o) {
                return true;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateStatusCounts(List<TaskRoomBean> rooms) {
        if (rooms == null || rooms.isEmpty()) {
            statusContainer.setVisibility(View.GONE);
        } else {
            statusContainer.setVisibility(View.VISIBLE);
        }
        // Counts rooms into three buckets: status 2, status 3, and status 6 or 10; any other
        // status is not counted. The container is hidden for a null or empty list.
        int notNullRoomSize = 0;
        int pendingInstallSize = 0;
        int completeInstallSize = 0;
        if (rooms != null) {
            for (TaskRoomBean room : rooms) {
                if (room.getStatus() == 2) {
                    notNullRoomSize++;
                } else if (room.getStatus() == 3) {
                    pendingInstallSize++;
                } else if (room.getStatus() == 6 || room.getStatus() == 10) {
                    completeInstallSize++;
                }
            }
        }
        // Both dividers start hidden. The first shows only when the status-2 and status-3 counts
        // are both visible, and the second shows before the completed count when either earlier
        // count is visible. For example, statuses [2, 3, 3, 10] give counts 1, 2, 1 and both
        // dividers, while [3, 6] gives 0, 1, 1 and only the second.
        secondDivider.setVisibility(View.GONE);
        firstDivider.setVisibility(View.GONE);
        if (notNullRoomSize > 0) {
            inProgressCountView.setVisibility(View.VISIBLE);
        } else {
            inProgressCountView.setVisibility(View.GONE);
        }
        if (pendingInstallSize > 0) {
            pendingCountView.setVisibility(View.VISIBLE);
            if (notNullRoomSize > 0) {
                firstDivider.setVisibility(View.VISIBLE);
            }
        } else {
            pendingCountView.setVisibility(View.GONE);
        }
        if (completeInstallSize > 0) {
            completedCountView.setVisibility(View.VISIBLE);
            if (pendingInstallSize > 0 || notNullRoomSize > 0) {
                secondDivider.setVisibility(View.VISIBLE);
            }
        } else {
            completedCountView.setVisibility(View.GONE);
        }
        // Labels for the first two counts differ for repair tasks, and each count is appended to
        // its resource string.
        inProgressCountView.setText(getResources().getString(presenter.isRepairTask() ? R.string.r:R.string.B) + notNullRoomSize);
        pendingCountView.setText(getResources().getString(presenter.isRepairTask() ? R.string.D:R.string.A) + pendingInstallSize);
        completedCountView.setText(getResources().getString(R.string.z) + completeInstallSize);
        // Rebuilds the statuses the detail contains for the filter dialog. A non-empty completed
        // bucket is recorded as 10 even when it holds only status-6 rooms, so [2, 3, 3, 10] yields
        // [2, 3, 10].
        selectedStatuses.clear();
        if (notNullRoomSize > 0) {
            selectedStatuses.add(2);
        }
        if (pendingInstallSize > 0) {
            selectedStatuses.add(3);
        }
        if (completeInstallSize > 0) {
            selectedStatuses.add(10);
        }
    }

    private void showRepairConfirm(boolean isTemplateChanged, String productType,TaskRoomBean roomBean) {
        // The message depends on whether productType equals NETWORK_PID, and productType must be
        // non-null since equals is called on it. Cancel does nothing further, and confirm opens
        // the room screen with request code 2.
        String message = productType.equals("NETWORK_PID")
                ? getString(R.string.o) : getString(R.string.h);
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, getString(R.string.m0), message,getString(R.string.I), "", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }
            @Override
            public boolean onConfirm(Object o) {
                presenter.startRoomActivity(roomBean, isTemplateChanged, 2);
                return true;
            }
        });
    }

    @Override
    public void showTaskList(List<TaskRoomBean> beans) {
        // Null or empty shows the empty state and leaves the adapter's old data in place but
        // hidden. Either way, the refresh spinner is stopped.
        if (beans == null || beans.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(getResources().getString(R.string.d0));
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.updateData(beans);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTaskDetail(TaskDetailBean bean) {
        projectNameView.setText(bean.getProjectName());
        templateNameView.setText(bean.getTemplateName());
        // The full list is counted and shown here, not the current filter, so each load shows
        // every room while filterStatuses keeps the last pick.
        taskRooms = bean.getTaskList();
        updateStatusCounts(bean.getTaskList());
        showTaskList(bean.getTaskList());
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected String getPageName() {
        return "HotelTaskActivity";
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TaskRoomBean clickBean = new TaskRoomBean();
        // Acts only on result code 10010 with data, and only once a detail has been loaded; every
        // other result falls through.
        if (data != null && resultCode == 10010 && taskRooms != null) {
            String taskId = data.getStringExtra("task_id");
            for (int i = 0; i < taskRooms.size(); i++) {
                if (taskRooms.get(i).equals(taskId)) {
                    clickBean = taskRooms.get(i);
                    break;
                }
            }
            if (clickBean != null && !taskRooms.isEmpty() && null != taskId) {
                showConfirmDialog();
            }
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);
        CommonUtil.k(this, getResources().getColor(R.color.h), false, false);
        // The presenter comes first because initView reads its repair flag. bindItemClick comes
        // last because it needs the adapter that initView creates.
        initPresenter();
        initToolbar();
        hideTitleBarLine();
        initView();
        bindItemClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the mesh clients and the event-bus registration held by the presenter.
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including after the room screen finishes, so the
        // counts and list are rebuilt from a fresh load.
        presenter.loadTaskDetail();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
        // Messages with code 202 from the presenter arrive here, so a pending refresh is ended
        // too.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRoomTaskChecked(boolean isTemplateChanged, String requiredGateway, TaskRoomBean bean) {
        // Pairs with the ProgressUtil.h call made on item click.
        if (ProgressUtil.e()) {
            ProgressUtil.d();
        }
        // The presenter passes the finishTask result as isTemplateChanged and its record id as
        // requiredGateway. True asks for confirmation first, while false, including a failed
        // check, opens the room screen directly with request code 2.
        if (isTemplateChanged) {
            showRepairConfirm(isTemplateChanged, requiredGateway, bean);
        } else {
            presenter.startRoomActivity(bean, isTemplateChanged, 2);
        }
    }
}
