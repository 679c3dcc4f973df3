/*
 * Lists the scenes bound to one device and opens a scene when its row is tapped. onCreate sets the
 * layout, status bar colour and toolbar, then creates the presenter before initView, because
 * initView reads the presenter's device name and scene beans. Scene rows always come from
 * presenter.buildSceneBeans, both on first display and whenever refreshSceneList is called. A tap
 * sends the scene id and button id back to the presenter. Messages come back through showTip.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.adapter.NoneNetRoomSceneAdapter;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneBean;
import com.calverex.fitment.nonenet.room.roomsmart.presenter.NoneNetRoomDeviceSwitchPresenter;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

public class NoneNetRoomDeviceSwitchActivity extends BaseActivity implements INoneNetRoomDeviceSwitchView {
    private NoneNetRoomDeviceSwitchPresenter presenter;
    private NoneNetRoomSceneAdapter sceneAdapter;
    private RecyclerView sceneList;

    private void initPresenter() {
        presenter = new NoneNetRoomDeviceSwitchPresenter(this, this);
    }

    private void initView() {
        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.j));
        setToolBarColor(getResources().getColor(R.color.v));
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.fitment_toolbar_left);
        // The title is the presenter's device name, so initPresenter must already have run.
        setTitle(presenter.getFdevName());
        sceneList = (RecyclerView) findViewById(R.id.J);
        sceneList.setLayoutManager(new LinearLayoutManager(this));
        sceneAdapter = new NoneNetRoomSceneAdapter(this);
        sceneList.setAdapter(sceneAdapter);
        // The first fill happens only after the adapter is attached to the list.
        refreshSceneList();
        sceneAdapter.setOnItemClickListener(new NoneNetRoomSceneAdapter.OnItemClick() {
            @Override
            public void onItemClick(NoneNetRoomSceneBean sceneBean) {
                // Rows whose bean is null are ignored.
                if (sceneBean != null) {
                    presenter.openScene(sceneBean.getSceneId(), sceneBean.getBtnId());
                }
            }
        });
    }

    @Override
    public void refreshSceneList() {
        // Rebuilds the whole bean list on each call and passes true to the adapter's update.
        sceneAdapter.updateSceneBeans(presenter.buildSceneBeans(), true);
    }

    @Override
    protected String getPageName() {
        // No page name is reported to BaseActivity.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.k);
        CommonUtil.k(this, getResources().getColor(R.color.u), false, false);
        initToolbar();
        hideTitleBarLine();
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void showTip(String message) {
        // Shows the message in a tip dialog whose second text is empty.
        FamilyDialogUtils.showTipDialog(this, message, "");
    }
}
