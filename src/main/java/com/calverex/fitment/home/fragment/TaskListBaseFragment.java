/*
 * Shows one list of tasks for a type and status, fed by ProjectListViewModel through page-numbered
 * loads. onCreateView reads the arguments, builds the list, asks for page 1 and shows a full-page
 * loading, then attaches listeners and observers. pageIndex is shared state: refresh sets it to 1,
 * scrolling to the end raises it (status 10 only), and a failed load with a message steps it back.
 * Each delivered list replaces the adapter contents when pageIndex is 1 and is appended otherwise.
 */
package com.calverex.fitment.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.adapter.HomeTaskAdapter;
import com.calverex.fitment.home.utils.TaskDetailPageSkip;
import com.calverex.fitment.home.view.ProjectDetailActivity;
import com.calverex.fitment.home.viewmodel.ProjectListViewModel;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.List;

public class TaskListBaseFragment extends BaseFragment implements HomeTaskAdapter.OnItemClick {
    private RelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    private HomeTaskAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    //分页页码
    private int pageIndex = 1;

    private ProjectListViewModel viewModel;
    private int status;
    private int type;

    /**
     * Bound to the view lifecycle, so delivery stops when the view is destroyed.
     */
    private void observeViewModel() {
        // Observer page info
        viewModel.getTaskList().observe(getViewLifecycleOwner(), this::onTasksChanged);
        //Observer  error message
        viewModel.getNetworkTip().observe(getViewLifecycleOwner(), this::onErrorMessage);
    }

    /**
     * Whether to replace or append is decided from pageIndex when results arrive, not when they
     * were requested.
     */
    private void onTasksChanged(List tasks) {
        boolean isClear = pageIndex == 1;
        showTasks(isClear, tasks);
    }


    /**
     * Stops the refresh spinner and the loading overlay for any message. With a non-empty message
     * past page 1 it steps back one page, so the next scroll asks for that page again. Example: a
     * failed load of page 3 leaves pageIndex at 2. The toast appears only while the page is marked
     * visible to the user.
     */
    private void onErrorMessage(String errorMessage) {
        refreshLayout.setRefreshing(false);
        //隐藏页面切换loading
        ProgressUtils.dismissFullPageLoading();
        if (!TextUtils.isEmpty(errorMessage) && pageIndex > 1) {
            pageIndex--;
        }
        if (!TextUtils.isEmpty(errorMessage) && getUserVisibleHint()) {
            ToastUtil.c(getActivity(), errorMessage);
        }
    }

    /**
     * The list is shown first. Only an empty or null first page switches to the empty view; a
     * later page, even an empty one, goes to addTasks.
     */
    private void showTasks(boolean isClear, List<TaskBean> taskBeans) {

        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        if (isClear) {
            if (taskBeans == null || taskBeans.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.setTasks(taskBeans);
            }
        } else {
            adapter.addTasks(taskBeans);
        }
    }

    public static TaskListBaseFragment newInstance(int type, int status){
        TaskListBaseFragment taskHomeFragment = new TaskListBaseFragment();
        // 传递参数
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        taskHomeFragment.setArguments(args);

        return taskHomeFragment;
    }

    private void initListener() {
        // Resetting to page 1 makes the next result replace the whole list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                viewModel.loadProjects(pageIndex);
            }
        });

        // Only status 10 loads more pages on scroll; other statuses get their first page and
        // pull-to-refresh only.
        if (status == 10) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // newState == 0 表示滑动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            !viewModel.loading.getValue() &&
                            ((LinearLayoutManager) TaskListBaseFragment.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 >= adapter.getItemCount() &&
                            adapter.getItemCount() >= 20
                    ) {
                        // Loads more only when scrolling stops, no load is running, the last item
                        // is visible and the list has at least 20 items. Example: 20 items with
                        // last visible position 19 gives 19 + 1 >= 20, so page 2 is requested; a
                        // list of 15 items never requests more.
                        pageIndex++;
                        viewModel.loadProjects(pageIndex);
                    }
                }
            });
        }
    }

    private void initView(View rootView){

        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView = rootView.findViewById(R.id.task_recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        // The adapter takes type, so this has to run after onCreateView reads the arguments.
        adapter = new HomeTaskAdapter(getContext(), type);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected String getFragmentTag() {
        return "TaskListBaseFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list_base, container, false);
        m2(view);
        // newInstance always sets these arguments, and they are read before initView because the
        // adapter needs type.
        status = getArguments().getInt("status");
        type = getArguments().getInt("type");
        initView(view);
        viewModel = ViewModelProviders.of(this).get(ProjectListViewModel.class);
        // Paging keys are set before the first load asks for pageIndex 1.
        viewModel.setPaging(type, status);
        viewModel.loadProjects(pageIndex);
        //启动页面切换loading
        ProgressUtils.showFullPageLoadingEmpty(getContext());
        initListener();
        observeViewModel();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Only done when initView created an adapter.
            adapter.releaseHandler();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Also runs on the first resume after onCreateView, passing whatever page is current.
            viewModel.loadMoreProjects(pageIndex);
        }
    }

    @Override
    public void onTaskClick(TaskBean taskBean, int positionType) {
        if (status == 10) { // a finished project opens its sub-tasks
            startActivity(new Intent(getContext(), ProjectDetailActivity.class).putExtra("__extra_task", taskBean));
            return;
        }
        // Statuses other than 10 open the task through TaskDetailPageSkip.
        TaskDetailPageSkip.openTask(getContext(), taskBean);
    }
}
