/*
 * Hosts the hotel room task screen: it reads the task type, ids and status from the launching
 * Intent, builds a HotelRoomPresenter, and shows room pages in a tabbed pager. As the
 * IHotelRoomView, it turns presenter events into dialogs (confirm, retry, failed-item lists,
 * device list, errors) and routes the user's confirmations back to commitTask or verifyAndCommit
 * on the presenter. The action button submits the offline task. The rename function is shown on
 * create and hidden on destroy, but only when the task type is 1.
 */
package com.calverex.fitment.hotel.room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.adapter.HotelDeviceAdapter;
import com.calverex.fitment.hotel.room.adapter.HotelRoomPagerAdapter;
import com.calverex.fitment.hotel.room.bean.HotelNameDevice;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.presenter.HotelRoomPresenter;
import com.calverex.fitment.hotel.utils.ModuleBridge;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

public class HotelRoomActivity extends BaseActivity implements IHotelRoomView {
    private ScrollViewPager viewPager;
    private PagerTab pagerTab;
    private HotelRoomPresenter presenter;
    private TextView actionView;
    private boolean templateChanged;
    /**
     * Task type 1 is the default. start() sends 9 instead when the template has changed, and
     * several branches below switch on these two values.
     */
    private int taskType = 1;
    private String taskId;
    private String recordId;
    /**
     * A status of 10 keeps the action button hidden; see setActionVisible.
     */
    private int taskStatus;
    private HotelRoomPagerAdapter pagerAdapter;

    @Override
    protected String getPageName() {
        return "HotelRoomActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c);
        CommonUtil.k(this, getResources().getColor(R.color.h), false, false);
        taskType = getIntent().getIntExtra("task_type", 1);
        taskId = getIntent().getStringExtra("task_id");
        recordId = getIntent().getStringExtra("record_id");
        taskStatus = getIntent().getIntExtra("task_status", 0);
        templateChanged = getIntent().getBooleanExtra("isTemplateChanged", false);
        // Paired with the same check in onDestroy, so the rename function is hidden only when it
        // was shown.
        if (taskType == 1) {
            ModuleBridge.showRenameFunction(this);
        }
        initToolbar();
        hideTitleBarLine();
        // The presenter must exist before initView, because initView reads the task name from it
        // for the title.
        initPresenter();
        initView();
        // Runs after initView, because actionView is only looked up there; binding earlier would
        // dereference null.
        bindClickListeners();
        ThingHomeSdk.setDeviceGroupStatus(false);
        // Copies the manager's current config, turns jurisdiction mode off, and allows editing
        // only when the task type is not 1 (for example 9).
        FitmentActivatorCurtainsManager.INSTANCE.startActivator(this,new FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.INSTANCE.getConfig()).jurisdictionMode(false).isNeedEdit(taskType != 1).build());
    }

    private void bindClickListeners() {
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room name is tracked before the submit, so the event is recorded even if the
                // submission fails.
                FitmentStatisticsManager.getInstance().trackTaskTypeC(presenter.getRoomName());
                presenter.submitOfflineTask();
            }
        });
    }

    /**
     * Maps the template flag to task_type: true gives 9 and false gives 1.
     */
    public static void start(Context context, String recordId, String taskId, String taskName, int taskStatus, boolean isTemplateChanged) {
        context.startActivity(new Intent(context, HotelRoomActivity.class)
                .putExtra("task_type", isTemplateChanged ? 9 : 1)
                .putExtra("task_id", taskId)
                .putExtra("task_name", taskName)
                .putExtra("task_status", taskStatus)
                .putExtra("record_id", recordId));

    }

    private void initPresenter() {
        presenter = new HotelRoomPresenter(this, this);
    }

    private void initView() {
        findViewById(R.id.a).setBackgroundColor(getResources().getColor(R.color.d));
        setToolBarColor(getResources().getColor(R.color.j));
        setTitle(presenter.getTaskName());
        ImageView iv = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //back
                onBackPressed();
            }
        });
        iv.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        iv.setImageResource(R.drawable.fitment_toolbar_left);
        pagerTab = (PagerTab) findViewById(R.id.s);
        viewPager = (ScrollViewPager) findViewById(R.id.C);
        actionView= (TextView) findViewById(R.id.H);
        // Keeps up to two pages on each side of the current one alive, so their state survives
        // swiping between nearby tabs.
        viewPager.setOffscreenPageLimit(2);
        // Passes the task context to the pager so each page can work with the same record, task
        // and status.
        pagerAdapter = new HotelRoomPagerAdapter(getSupportFragmentManager(), this, taskType, recordId,taskId,taskStatus);
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showConfirmDialog(String errorCode) {
        // Error code "1001" selects one message string and any other code selects the other.
        // Confirm asks the presenter to commit the task, and cancel does nothing.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getResources().getString(TextUtils.equals(errorCode,"1001") ? R.string.t: R.string.u), "",
                getResources().getString(R.string.v), getResources().getString(R.string.s),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        presenter.commitTask();
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        FamilyDialogUtils.showTipDialog(this, message, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskType == 1) {
            ModuleBridge.hideRenameFunction(this);
        }
        // The presenter is assigned in onCreate; the null check skips cleanup if it was never
        // created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showDeviceList(List<HotelNameDevice> deviceMap) {
        // Inflated without a parent because the view is handed to the dialog, which places it.
        View v = LayoutInflater.from(this).inflate(R.layout.f, null);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.A);
        recyclerView.setAdapter(new HotelDeviceAdapter(deviceMap, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both handlers only return true. The dialog displays the list and takes no further
        // action.
        Dialog dialog = FamilyDialogUtils.showCustomDialog(this, getString(R.string.p), "", getString(R.string.k0), "", false, v, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }

            @Override
            public boolean onConfirm(Object o) {
                return true;
            }
        });
        // Sets the height to half the value returned by Utils.f. setAttributes is then called with
        // the changed object, because editing the attributes alone does not update the window.
        dialog.getWindow().getAttributes().height = Utils.f(this) / 2;
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
    }

    @Override
    public void showError(BusinessResponse bizResponse) {
        // Errors appear only while HotelRoomModel reports isChecked; otherwise they are silently
        // dropped.
        if (HotelRoomModel.getInstance().isChecked()) {
            FamilyDialogUtils.showTipDialog(this, bizResponse.getErrorMsg(), "");
        }
    }

    /**
     * Even when visible is true, a task status of 10 hides the button. For example, status 10 with
     * visible true gives GONE, and status 3 with visible true gives VISIBLE.
     */
    public void setActionVisible(boolean visible) {
        if (visible) {
            actionView.setVisibility(taskStatus != 10 ? View.VISIBLE : View.GONE);
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetryDialog(BusinessResponse response) {
        // Task type 9 picks a different message from every other type. Confirm re-runs
        // verifyAndCommit on the presenter, and the response argument is not read.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(taskType != 9 ? R.string.H : R.string.E), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                presenter.verifyAndCommit();
            }
        });
    }

    @Override
    public void showConfirmList(List<String> failList) {
        // Joins the failed names with commas and no trailing comma: ["A","B","C"] becomes "A,B,C",
        // and a fixed string is appended after it. The dialog title is formatted with the list
        // size, here 3.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < failList.size(); i++) {
            builder.append(failList.get(i));
            if (i != failList.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(getString(R.string.m));
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, String.format(getString(R.string.n), failList.size()), builder.toString(), getString(R.string.h0), getString(R.string.f), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }

            @Override
            public boolean onConfirm(Object o) {
                // Confirming continues with verifyAndCommit despite the failures. Returning true
                // from either handler does nothing else.
                presenter.verifyAndCommit();
                return true;
            }
        });
    }
}
