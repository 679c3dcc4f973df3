/*
 * Shows the rooms of one construction task and offers a submit button. The TaskBean arrives as a
 * Parcelable extra; it fills the header and the adapter and gives its record id to the view model.
 * LiveData observers then push each loaded ProjectDetailBean into the list, the submit button
 * state and the waiting-record text. Loading runs on every resume and on pull-to-refresh. Tapping
 * submit calls removeFamily, and the delete-result observer either closes the screen on true or
 * shows an alert on false.
 */
package com.calverex.fitment.apartment.project.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.project.adapter.ApartmentRoomListAdapter;
import com.calverex.fitment.apartment.project.bean.ProjectDetailBean;
import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.fitment.apartment.project.viewmodel.ApartmentProjectViewModel;
import com.calverex.fitment.apartment.room.view.ApartmentRoomActivity;
import com.calverex.fitment.apartment.utils.DateUtil;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.smart.uispecs.component.recyclerView.decorator.HorizontalDividerItemDecoration;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.DensityUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApartmentProjectActivity extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView roomRecyclerView;
    private ApartmentRoomListAdapter roomAdapter;
    private TextView projectNameView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView waitRecordView;
    private Button submitButton;
    private Context context;

    private List<TaskRoomBean> roomList = new ArrayList<>();
    private ApartmentProjectViewModel viewModel;
    private TaskBean taskBean;

    @Override
    protected String getPageName() {
        return "RoomListActivity";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.c);
        // start() puts this extra. initView and observeViewModel both dereference taskBean, so it
        // must be read first; an intent without the extra makes them throw.
        taskBean = getIntent().getParcelableExtra("taskDetail");
        initView();
        // Creates viewModel. The refresh listener, onResume and the submit click all use it, and
        // none of them can run before onCreate finishes.
        observeViewModel();
        bindSubmitButton();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from ApartmentRoomActivity shows fresh room
        // statuses.
        viewModel.loadProjectDetail();
    }

    private void initView() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.O);

        //任务名称
        projectNameView = findViewById(R.id.y);
        projectNameView.setText(taskBean.getProjectName());

        refreshLayout = findViewById(R.id.q);
        // Pull-to-refresh repeats the same load. The spinner stops in the detail observer or when
        // loading turns false.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadProjectDetail();
            }
        });

        submitButton = findViewById(R.id.c);
        startTimeView = findViewById(R.id.w);
        endTimeView = findViewById(R.id.s);
        waitRecordView = findViewById(R.id.C);

        //开始时间
        startTimeView.setText(getResources().getString(R.string.M) + DateUtil.formatDate("yyyy/MM/dd HH:mm",taskBean.getStartTime()));
        //结束时间
        endTimeView.setText(getResources().getString(R.string.N) + DateUtil.formatDate("yyyy/MM/dd HH:mm", taskBean.getEndTime()));

        roomRecyclerView = findViewById(R.id.p);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        roomRecyclerView.setLayoutManager(layoutManager);
        roomRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .m(DensityUtil.a(getBaseContext(), 10.0F))
                        .i(getResources().getColor(R.color.h))
                        .q());

        // The adapter gets the task type and the TaskBean. Its rows are filled only through
        // updateData in the detail observer.
        roomAdapter = new ApartmentRoomListAdapter(getBaseContext(),taskBean.getTaskType(),taskBean);
        roomRecyclerView.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new ApartmentRoomListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaskRoomBean item) {
                // Opens the tapped room with this task's type and TaskBean. Coming back triggers
                // onResume and a reload.
                ApartmentRoomActivity.launch(ApartmentProjectActivity.this,item,taskBean.getTaskType(),taskBean);
            }
        });
    }

    private void bindSubmitButton() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting removes the family rather than calling submitProject. The screen
                // reacts through the getDeleteResult observer.
                viewModel.removeFamily();
            }
        });
    }

    private void observeViewModel() {
        // ViewModelProviders scopes the model to this activity, so the same instance survives
        // configuration changes. The project id is the task's record id.
        viewModel = ViewModelProviders.of(this).get(ApartmentProjectViewModel.class);
        viewModel.setProjectId(taskBean.getRecordId());
        viewModel.getProjectDetail().observe(this, new Observer<ProjectDetailBean>() {
            @Override
            public void onChanged(@Nullable ProjectDetailBean projectDetailBean) {
                // Despite @Nullable, a null detail would throw here.
                roomAdapter.updateData(projectDetailBean.getData());
                boolean isSubmittable = projectDetailBean.isSubmittable();
                // Gray and unclickable unless every room has status 6. This is re-evaluated on
                // each load.
                submitButton.setBackgroundResource(isSubmittable?R.drawable.taskhomepage_bt_bg:R.drawable.taskhomepage_bt_bg_gray);
                submitButton.setClickable(isSubmittable);
                // A DISMANTLE type takes priority. Otherwise task type 9 picks string S and any
                // other type picks string R. Each string is used as a format for the waiting
                // count.
                boolean isDismantleTask = taskBean != null && TextUtils.equals(taskBean.getType(), "DISMANTLE");
                String text;
                if (isDismantleTask){
                    text = getString(R.string.Q);
                } else {
                    text = taskBean.getTaskType() == 9?getString(R.string.S):getString(R.string.R);
                }
                // For example, if three rooms have install status 3, the chosen template is
                // formatted with 3.
                waitRecordView.setText(String.format(text,projectDetailBean.getWaitRecord()));
                // Ends the spinner whatever started the load.
                refreshLayout.setRefreshing(false);
            }
        });

        viewModel.getDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                // Unboxes the Boolean, so a null value would throw.
                if (result){
                    ToastUtil.c(context,context.getString(R.string.d));
                    // The toast is shown first, then the screen closes.
                    finish();
                } else {
                    // On false, shows an alert with an empty message and a confirm that does
                    // nothing. The button text switches to string U and the screen stays open.
                    FamilyDialogUtils.showAlertDialog(context, getString(R.string.t), "", new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
                    submitButton.setText(getString(R.string.U));
                }
            }
        });

        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorCode) {
                // Shows whatever string the view model posts. From the repository this is the
                // error message, not a code.
                ToastUtil.c(context,errorCode);
            }
        });

        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // Mirrors the loading flag onto the refresh spinner. A null flag would throw on
                // unboxing.
                if (loading){
                    refreshLayout.setRefreshing(true);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Entry point: stores the TaskBean under the taskDetail key that onCreate reads back with
     * getParcelableExtra.
     */
    public static void start(Context context,TaskBean taskBean){
        context.startActivity(new Intent(context, ApartmentProjectActivity.class).putExtra("taskDetail",taskBean));
    }


}
