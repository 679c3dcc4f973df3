/*
 * Shows a project task's header details, its list of completed sub-tasks and, when available, the
 * customer's name and account. The task arrives as a parcelable intent extra and is handed to the
 * view model, which starts loading when queryTaskList is called. Three LiveData observers then
 * fill the adapter, the customer block and the error toasts. The loaded project bean is kept in a
 * field that the dial, copy and sub-task click handlers read, so they do nothing until it arrives.
 * Requests are cancelled in onDestroy.
 */
package com.calverex.fitment.home.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.base.data.CompleteSubTaskBean;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.adapter.TaskDetailListAdapter;
import com.calverex.fitment.home.utils.DateUtil;
import com.calverex.fitment.home.utils.TaskDetailPageSkip;
import com.calverex.fitment.home.viewmodel.ProjectDetailViewModel;
import com.calverex.fitment.sdk.bean.ThingFitmentProjectBean;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.Collections;

public class ProjectDetailActivity extends BaseActivity {

    private ProjectDetailViewModel viewModel;
    private TaskBean taskBean;

    private TextView customerNameView;
    private TextView customerAccountView;
    private TextView copyAccountView;
    private RelativeLayout customerInfoLayout;

    /**
     * Null until the view model publishes a project result, and replaced on every result,
     * including a null one.
     */
    private ThingFitmentProjectBean projectBean;

    /**
     * ACTION_DIAL only opens the dialer with the account filled in as a tel: number. It does not
     * place the call.
     */
    private void dialCustomer(View view) {
        if (projectBean != null && !TextUtils.isEmpty(projectBean.getCustomerAccount())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String account = projectBean.getCustomerAccount();
            Uri data = Uri.parse("tel:" + account);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * An empty or missing account copies nothing and shows no toast.
     */
    private void copyCustomerAccount(View view) {
        if (projectBean != null && !TextUtils.isEmpty(projectBean.getCustomerAccount())) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", projectBean.getCustomerAccount());
            clipboard.setPrimaryClip(clip);
            showToast(getString(R.string.copy_success));
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected String getPageName() {
        return "ProjectDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);

        // The task read from the "__extra_task" extra drives both the header text and the view
        // model query.
        taskBean = getIntent().getParcelableExtra("__extra_task");

        customerInfoLayout = findViewById(R.id.rl_customer_info);
        customerNameView = findViewById(R.id.tv_customer_name);
        customerAccountView = findViewById(R.id.tv_customer_account);
        copyAccountView = findViewById(R.id.tv_copy_account);
        // OR-ing in the flag keeps the paint's existing flags and adds the underline.
        customerAccountView.getPaint().setFlags(customerAccountView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);// 下划线

        customerAccountView.setOnClickListener(view1 -> dialCustomer(view1));
        copyAccountView.setOnClickListener(view1 -> copyCustomerAccount(view1));

        viewModel = ViewModelProviders.of(this).get(ProjectDetailViewModel.class);
        // The task is passed in here, ahead of queryTaskList at the end of onCreate.
        viewModel.setTask(taskBean);

        initToolbar();

        CommonUtil.initSystemBarColor(this, getResources().getColor(com.calverex.fitment.nonenet.R.color.fitment_status_bar_bg), false, false);
        findViewById(R.id.layout_header).setBackgroundColor(getResources().getColor(R.color.project_detail_header_bg));
        setTitle(R.string.project_detail_title);
        setToolBarColor(getResources().getColor(com.calverex.fitment.nonenet.R.color.fitment_toolbar_bg));
        ImageView leftIcon = setDisplayLeftFirstIcon(view1 -> onBackClick(view1));
        leftIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        leftIcon.setImageResource(com.calverex.fitment.nonenet.R.drawable.fitment_toolbar_left);
        findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        TextView taskNameView = findViewById(R.id.tv_task_name);

        // Falls back to the project name when the record name is null or empty.
        taskNameView.setText(!TextUtils.isEmpty(taskBean.getRecordName()) ? taskBean.getRecordName() : taskBean.getProjectName());

        TextView addressView = findViewById(R.id.tv_project_address);
        addressView.setText(taskBean.getProjectAddress());

        TextView dateView = findViewById(R.id.tv_modified_time);
        // A modified time of 0 shows the current time, because DateUtil treats 0 that way.
        dateView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", taskBean.getGmtModified()));

        // The adapter starts empty. The sub-task observer swaps in each new list and redraws all
        // of it.
        TaskDetailListAdapter adapter = new TaskDetailListAdapter(Collections.emptyList());
        adapter.setOnItemClickListener(task -> onSubTaskClick(task));
        ((RecyclerView) findViewById(R.id.rv_sub_tasks)).setAdapter(adapter);

        viewModel.getSubTasks().observe(this, list -> {
            adapter.setSubTasks(list);
            adapter.notifyDataSetChanged();
        });

        viewModel.getProjectResult().observe(this, bean ->
                showCustomerInfo(bean));

        viewModel.getErrorMessage().observe(this, msg -> {
            showToast(msg);
        });

        // Starts loading once all the observers are in place.
        viewModel.queryTaskList();

    }

    /**
     * Opens the completed page only when the project's commit type is "delivery". Before the
     * project loads, clicks do nothing.
     */
    private void onSubTaskClick(CompleteSubTaskBean task) {
        if (projectBean != null && TextUtils.equals(projectBean.getCommitType(), "delivery")) {
            TaskDetailPageSkip.openFreeTaskCompleted(this, task.getTaskId(), task.getRoomName());
        }
    }

    private void showCustomerInfo(ThingFitmentProjectBean bean) {
        projectBean = bean;
        // The block is hidden when there is no project, no customer name, or the project type is
        // NET_REPAIR_WORK.
        if (projectBean == null || TextUtils.isEmpty(projectBean.getCustomerName()) || projectBean.getType().equals("NET_REPAIR_WORK")) {
            customerInfoLayout.setVisibility(View.GONE);
        } else {
            customerInfoLayout.setVisibility(View.VISIBLE);
            customerNameView.setText(projectBean.getCustomerName());
            customerAccountView.setText(projectBean.getCustomerAccount());

            adjustCustomerLayout();
        }
    }

    // 如果超出一行，就放到下一行
    private void adjustCustomerLayout() {
        // Widths and line count are known only after layout, so the check waits for the next
        // global layout pass. The listener removes itself on its first call, so the check runs
        // once for each showCustomerInfo.
        customerNameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                customerNameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int targetLine = customerNameView.getLineCount();
                int accountViewWidth = customerAccountView.getWidth();
                boolean nextLine = true;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) customerAccountView.getLayoutParams();
                int left = params.leftMargin;

                int margin = Utils.dip2px(ProjectDetailActivity.this, 10F);
                // This is the space between the name's right edge and the copy button, minus the
                // account's left margin and a 10 dp gap. Example: copy left 600 px, name right
                // 300, margin 20 and gap 30 give 250. An account 200 px wide then fits, so
                // nextLine becomes false.
                int remain = (copyAccountView.getLeft() - customerNameView.getRight())
                        - left - margin;
                if (remain > accountViewWidth) {
                    nextLine = false;
                }
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) customerNameView.getLayoutParams();
                RelativeLayout.LayoutParams accountParams = (RelativeLayout.LayoutParams) customerAccountView.getLayoutParams();
                // Old position rules are cleared first, so a repeat call can switch layouts
                // without conflicting rules left over.
                accountParams.removeRule(RelativeLayout.BELOW);
                accountParams.removeRule(RelativeLayout.RIGHT_OF);
                accountParams.removeRule(RelativeLayout.ALIGN_START);
                // If the name wraps to several lines or the account does not fit, the account goes
                // below the name, aligned to its start. Both views are kept clear of the copy
                // button by its width plus 35 dp.
                if (targetLine > 1 || nextLine) {
                    nameParams.rightMargin = copyAccountView.getWidth() + Utils.dip2px(ProjectDetailActivity.this, 35F);
                    accountParams.rightMargin = copyAccountView.getWidth() + Utils.dip2px(ProjectDetailActivity.this, 35F);
                    accountParams.addRule(RelativeLayout.BELOW, customerNameView.getId());
                    accountParams.addRule(RelativeLayout.ALIGN_START, customerNameView.getId());
                } else {

                    // On a single line, the name needs no right margin and the account sits to its
                    // right.
                    nameParams.rightMargin = 0;
                    accountParams.rightMargin = copyAccountView.getWidth() + Utils.dip2px(ProjectDetailActivity.this, 35F);
                    accountParams.addRule(RelativeLayout.RIGHT_OF, customerNameView.getId());
                }
                // Applies the changed layout params.
                customerInfoLayout.requestLayout();
            }
        });
    }

    private void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel is null only if onCreate did not get as far as creating it.
        if (viewModel != null) {
            viewModel.cancelRequests();
        }
    }
}
