/*
 * Shows a scene's name and its task list, and hands the execute button to the presenter. The
 * presenter receives this activity as its view and can call back setLayoutHeights, showSceneTasks
 * and finishActivity. onCreate runs initView, initPresenter and initData in that order, because
 * initData needs both the views and the presenter. In initData the adapter is attached before
 * presenter.initData, so a showSceneTasks call that comes from it finds taskAdapter set. onDestroy
 * forwards to the presenter.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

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

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.adapter.NoneNetExecuteSceneAdapter;
import com.calverex.fitment.nonenet.room.roomsmart.presenter.NoneNetExcuteScenePresenter;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public class NoneNetExecuteSceneActivity extends AppCompatActivity implements INoneNetExcuteSceneView {
    private LinearLayout container;
    private TextView executeButton;
    private TextView nameText;
    private NoneNetExcuteScenePresenter presenter;
    private RecyclerView taskList;
    private NoneNetExecuteSceneAdapter taskAdapter;

    private void initData() {
        executeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Execute hands off entirely to the presenter; the activity reads no state here.
                presenter.saveResultAndFinish();
            }
        });
        // The name comes from the launching intent's scene_name extra; a missing extra gives null,
        // which TextView shows as empty text.
        nameText.setText(getIntent().getStringExtra("scene_name"));
        taskAdapter = new NoneNetExecuteSceneAdapter(this);
        taskList.setLayoutManager(new LinearLayoutManager(this));
        taskList.setAdapter(taskAdapter);
        // Must come after the adapter is attached, since showSceneTasks writes into taskAdapter.
        presenter.initData();
    }

    private void initPresenter() {
        presenter = new NoneNetExcuteScenePresenter(this, this);
    }

    private void initView() {
        nameText = (TextView) findViewById(R.id.H0);
        executeButton = (TextView) findViewById(R.id.u0);
        taskList = (RecyclerView) findViewById(R.id.P);
        container = (LinearLayout) findViewById(R.id.I);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // DynamicResource wraps the context before the activity uses it, so the getResources
        // override below resolves through that wrapper.
        super.attachBaseContext(DynamicResource.wrapContext(context));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    // Resources come from the base context wrapped in attachBaseContext
    @Override
    public Resources getResources() {
        return getBaseContext().getResources();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.s);
        // Touches outside the window are ignored, so the screen closes only through finish or the
        // system back action.
        setFinishOnTouchOutside(false);
        initView();
        initPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if onCreate stopped before initPresenter; the check avoids a
        // crash in that case.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void setLayoutHeights(int panelHeight, int taskHeight) {
        // Heights are in pixels, e.g. 600 and 400 give a 600px panel and a 400px list;
        // setLayoutParams is needed for the change to take effect in layout.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = panelHeight;
        container.setLayoutParams(layoutParams);
        // The cast assumes taskList's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) taskList.getLayoutParams();
        layoutParams2.height = taskHeight;
        taskList.setLayoutParams(layoutParams2);
    }

    @Override
    public void showSceneTasks(List<SceneTask> tasks, Map<SceneTask, Boolean> deleteStateMap) {
        // Both the list and the map go straight to the adapter, which decides how each task's
        // boolean is drawn.
        taskAdapter.updateSceneTasks(tasks, deleteStateMap);
    }
}
