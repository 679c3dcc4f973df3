/*
 * Shows one tab per task status for a single task type, each tab holding a TaskListBaseFragment.
 * newInstance puts the type into the arguments. initViews, called from onCreateView, reads the
 * type, builds the status list from the task_status_filter string resource and fills the pager
 * adapter. initListener runs after it because it needs searchLayout, which initViews looks up. The
 * search entry is shown only for type 1.
 */
package com.calverex.fitment.home.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calverex.fitment.home.R;
import com.calverex.fitment.home.model.bean.TaskStatusBean;
import com.calverex.fitment.home.view.SearchTaskActivity;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修展开项目列表
 */
public class TaskHomeFragment extends BaseFragment {
    private RelativeLayout searchLayout;

    private TaskPagerAdapter pagerAdapter;
    private PagerTab pagerTab;
    private ScrollViewPager viewPager;
    /**
     * buildStatusList yields at most four statuses, so this limit lets every tab stay loaded once
     * created.
     */
    private int pageLimit = 4;
    /**
     * Kept as 1 when the arguments have no "taskType".
     */
    private int taskType = 1;

    /**
     * Set in initViews; buildStatusList calls contains on it, so it must be loaded before that
     * method runs.
     */
    private String statusFilter;

    private void initListener() {
        // 搜索
        ViewUtil.i(searchLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTaskActivity.start(getContext());
            }
        });
    }

    /**
     * Each status is added when its number appears as a substring of statusFilter, tested in the
     * fixed order 2, 3, 6, 10, so tab order does not follow the filter text. Example: a filter of
     * "10,2" still gives tabs for 2 and then 10. Type 9 changes only the names used for statuses 2
     * and 3.
     */
    private List<TaskStatusBean> buildStatusList(int postType) {
        List<TaskStatusBean> taskStatusBeans = new ArrayList<>();
        if (statusFilter.contains("2")) {
            taskStatusBeans.add(new TaskStatusBean(getContext().getString(postType == 9 ? R.string.task_status_2_type_9 : R.string.task_status_2), 2));
        }
        if (statusFilter.contains("3")) {
            taskStatusBeans.add(new TaskStatusBean(getContext().getString(postType == 9 ? R.string.task_status_3_type_9 : R.string.task_status_3), 3));
        }
        if (statusFilter.contains("6")) {
            taskStatusBeans.add(new TaskStatusBean(getContext().getString(R.string.task_status_6), 6));
        }
        if (statusFilter.contains("10")) {
            taskStatusBeans.add(new TaskStatusBean(getContext().getString(R.string.task_status_10), 10));
        }
        return taskStatusBeans;
    }

    /**
     * The type goes into arguments rather than a field, so Android hands it back when it recreates
     * the fragment.
     */
    public static TaskHomeFragment newInstance(int postType){
        TaskHomeFragment taskHomeFragment = new TaskHomeFragment();
        // 传递参数
        Bundle args = new Bundle();
        args.putInt("taskType", postType);
        taskHomeFragment.setArguments(args);

        return taskHomeFragment;
    }

    @Override
    protected String getFragmentTag() {
        return "TaskHomeFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_home, container, false);
        initViews(view);
        // Must follow initViews, which assigns the searchLayout this listener is attached to.
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void initViews(View view) {

        Bundle args = getArguments();
        if (args != null && args.containsKey("taskType")) {
            taskType = args.getInt("taskType");
        }

        statusFilter = getResources().getString(R.string.task_status_filter);

        pagerTab = view.findViewById(R.id.status_pager_tab);
        viewPager = view.findViewById(R.id.status_view_pager);
        searchLayout = view.findViewById(R.id.search_layout);

        // Set before the adapter is attached.
        viewPager.setOffscreenPageLimit(pageLimit);
        pagerAdapter = new TaskPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);

        // The type and statuses are set before notifyDataSetChanged, so every page getItem creates
        // uses this type.
        pagerAdapter.setTaskType(taskType);
        pagerAdapter.setStatuses(buildStatusList(taskType));
        pagerAdapter.notifyDataSetChanged();
        pagerTab.x();
        viewPager.setCurrentItem(0);

        // Any type other than 1 hides the search entry.
        searchLayout.setVisibility(taskType != 1 ? View.GONE : View.VISIBLE);
    }


    /**
     * Builds its pages from the statuses list. getItemPosition returns POSITION_NONE, so each
     * notifyDataSetChanged removes and rebuilds every page. saveState returns null, so the adapter
     * keeps no saved page state.
     */
    private static class TaskPagerAdapter extends FragmentStatePagerAdapter {
        private int taskType;

        private List<TaskStatusBean> statuses;

        public TaskPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount reports 0 in the same case.
            if (statuses == null || statuses.isEmpty()) {
                return null;
            }
            TaskStatusBean taskStatusBean = statuses.get(position);
            // Each page lists the tasks for the adapter's type and the status at that position.
            return TaskListBaseFragment.newInstance(taskType, taskStatusBean.getStatus());
        }

        public void setStatuses(List<TaskStatusBean> statuses) {
            this.statuses = statuses;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        @Override
        public int getCount() {
            return statuses != null ? statuses.size() : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (statuses == null || statuses.isEmpty()) {
                return null;
            }
            TaskStatusBean taskStatusBean = statuses.get(position);
            return taskStatusBean.getStatusName();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
