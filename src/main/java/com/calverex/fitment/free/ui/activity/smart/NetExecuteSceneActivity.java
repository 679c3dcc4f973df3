/*
 * Shows the progress of one scene's tasks as they run. It reads the scene id and name from the
 * launching intent, passes the work to a presenter, and draws the task list through
 * NetExecuteSceneAdapter. The presenter updates the screen through the view contract: setViewSize
 * sizes the header and the list, and showTaskStates pushes the result for each task. onCreate must
 * call initView, initPresenter and initData in that order, because initData uses both the views
 * and the presenter. All resources come from the context wrapped by DynamicResource.
 */
package com.calverex.fitment.free.ui.activity.smart;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.adapter.NetExecuteSceneAdapter;
import com.calverex.fitment.free.ui.contract.INetExcuteSceneView;
import com.calverex.fitment.free.ui.contract.presenter.NetExcuteScenePresenter;
import com.calverex.fitment.free.util.MMKVTool;
import com.calverex.fitment.interior.bean.FitmentSceneTask;
import com.calverex.smart.dynamic.resource.DynamicResource;

import java.util.List;
import java.util.Map;

public class NetExecuteSceneActivity extends AppCompatActivity implements INetExcuteSceneView {

    private TextView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private NetExcuteScenePresenter presenter;
    private String sceneId;
    private LinearLayout headerLayout;
    private NetExecuteSceneAdapter sceneAdapter;

    private void initView() {
        titleView = findViewById(R.id.idResY1);
        backButton = findViewById(R.id.idResC1);
        recyclerView = findViewById(R.id.idResC0);
        headerLayout = findViewById(R.id.idResn0);
    }

    private void initPresenter() {
        presenter = new NetExcuteScenePresenter(this, this);
    }

    private void initData() {
        // Used again below as the MMKV key under which this scene is marked.
        sceneId = getIntent().getStringExtra("scene_id");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through the presenter rather than finishing here; finishActivity is
                // the contract method that closes the screen.
                presenter.postValidSceneAndFinish();
            }
        });

        titleView.setText(getIntent().getStringExtra("scene_name"));
        // The adapter keeps the presenter's position list and uses it to map each task's entity id
        // to a device id.
        sceneAdapter = new NetExecuteSceneAdapter(this, presenter.getPositionList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);
        presenter.loadRules();

        // Stores true under the scene id key each time the screen is created, once loading has
        // been started.
        MMKVTool.getMMKV(this).putBoolean(sceneId, true);
    }

    @Override
    public void setViewSize(int headerHeight, int recyclerHeight) {
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        layoutParams.height = headerHeight;
        headerLayout.setLayoutParams(layoutParams);

        // This cast requires the RecyclerView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams rcParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        rcParams.height = recyclerHeight;
        recyclerView.setLayoutParams(rcParams);
    }

    @Override
    public void showTaskStates(List<FitmentSceneTask> fitmentSceneTasks, Map<FitmentSceneTask, Boolean> excuteResults) {
        sceneAdapter.updateTasks(fitmentSceneTasks, excuteResults);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here so that getResources below, which reads from the base
        // context, returns the dynamically supplied resources.
        super.attachBaseContext(DynamicResource.wrapContext(newBase));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Resources getResources() {
        // Skips the activity's own resource lookup, so every resource read goes through the
        // DynamicResource-wrapped base context.
        return getBaseContext().getResources();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutResq);
        // Stops a touch outside the window from finishing the activity while tasks are shown.
        setFinishOnTouchOutside(false);

        initView();
        initPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate ended before initPresenter assigned the presenter.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }


}
