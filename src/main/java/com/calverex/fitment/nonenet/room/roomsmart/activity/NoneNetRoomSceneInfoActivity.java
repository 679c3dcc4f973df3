/*
 * Shows one scene's trigger conditions and actions, and lets the user either run a condition check
 * or go to the execute screen. Two presenter flags, isNoConditions and isDeviceGroup, decide which
 * lists and texts appear and what the action button does. refreshActionState turns the presenter's
 * check state into the button label and the tip area. It is public so the presenter can call it
 * again after a check. onCreate creates the presenter before initView and wires the button
 * listener last. Two adapters of the same class are used, one for conditions and one for actions.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.adapter.NoneNetRoomSceneInfoAdapter;
import com.calverex.fitment.nonenet.room.roomsmart.presenter.NoneNetRoomSceneInfoPresenter;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

public class NoneNetRoomSceneInfoActivity extends BaseActivity implements INoneNetRoomSmartInfoView {
    private TextView actionButton;
    private NoneNetRoomSceneInfoAdapter deviceAdapter;
    private RecyclerView deviceList;
    private TextView deviceCountText;
    private LinearLayout emptyContainer;
    private TextView hintText;
    private NoneNetRoomSceneInfoPresenter presenter;
    private LinearLayout resultContainer;
    private TextView statusText;
    private NoneNetRoomSceneInfoAdapter sceneAdapter;
    private RecyclerView sceneList;
    private ImageView tipIcon;
    private View tipView;
    private TextView tipText;

    private void initActionListener() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same test as in refreshActionState. With conditions and not a group,
                // the dialog opens; with no conditions but a group, the dialog opens; with no
                // conditions and not a group, the execute screen opens directly.
                if (!presenter.isNoConditions() || presenter.isDeviceGroup()) {
                    // The dialog body text differs between device groups and scenes with
                    // conditions; cancel does nothing.
                    FamilyDialogUtils.showConfirmAndCancelDialog(NoneNetRoomSceneInfoActivity.this, NoneNetRoomSceneInfoActivity.this.getResources().getString(R.string.h0), NoneNetRoomSceneInfoActivity.this.getResources().getString(presenter.isDeviceGroup() ?
                            R.string.a0 : R.string.U1), new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            // Only confirm starts the check in the presenter.
                            presenter.completeSceneCheck();
                        }
                    });
                } else {
                    presenter.openExecuteScene();
                }
            }
        });
    }

    /**
     * Both branches make resultContainer and tipView visible. When checkFailed is true it shows
     * the error icon and colour with a group- or scene-specific text; when false it shows the OK
     * icon, text and colour.
     */
    private void updateTipView(boolean checkFailed) {
        resultContainer.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        if (checkFailed) {
            tipIcon.setImageResource(R.drawable.fitment_nonenet_tip_error);
            tipText.setTextColor(getResources().getColor(R.color.g));
            if (presenter.isDeviceGroup()) {
                tipText.setText(getResources().getString(R.string.F0));
            } else {
                tipText.setText(getResources().getString(R.string.e1));
            }
        } else {
            tipIcon.setImageResource(R.drawable.fitment_nonenet_tip_ok);
            tipText.setText(getResources().getString(R.string.J));
            tipText.setTextColor(getResources().getColor(R.color.f));
        }
    }

    private void initPresenter() {
        presenter = new NoneNetRoomSceneInfoPresenter(this, this);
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
        setTitle(presenter.getSceneName());
        tipView = findViewById(R.id.E);
        resultContainer = (LinearLayout) findViewById(R.id.A);
        tipIcon = (ImageView) findViewById(R.id.o);
        tipText = (TextView) findViewById(R.id.s0);
        emptyContainer = (LinearLayout) findViewById(R.id.u);
        deviceCountText = (TextView) findViewById(R.id.d0);
        deviceList = (RecyclerView) findViewById(R.id.K);
        statusText = (TextView) findViewById(R.id.T0);
        hintText = (TextView) findViewById(R.id.S0);
        sceneList = (RecyclerView) findViewById(R.id.R);
        actionButton = (TextView) findViewById(R.id.b0);
        // The condition list is built only for a scene with conditions that is not a device group.
        // Otherwise emptyContainer is hidden and deviceAdapter stays null.
        if (presenter.isNoConditions() || presenter.isDeviceGroup()) {
            emptyContainer.setVisibility(View.GONE);
        } else {
            deviceList.setLayoutManager(new LinearLayoutManager(this));
            deviceAdapter = new NoneNetRoomSceneInfoAdapter(this, presenter.buildConditionList());
            deviceList.setAdapter(deviceAdapter);
            // Match type 2 gets one count text and every other value gets the other.
            if (presenter.getMatchType() == 2) {
                deviceCountText.setText(R.string.K1);
            } else {
                deviceCountText.setText(R.string.L1);
            }
        }
        // Device groups show a fixed status with the hint hidden. Other scenes show the hint and a
        // status that depends on whether they have conditions.
        if (presenter.isDeviceGroup()) {
            statusText.setText(getResources().getString(R.string.Z));
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            statusText.setText(presenter.isNoConditions() ? getResources().getString(R.string.V1) : getResources().getString(R.string.B));
            hintText.setText(getResources().getString(R.string.t));
        }
        sceneList.setLayoutManager(new LinearLayoutManager(this));
        // The action list is built in every case, unlike the condition list.
        sceneAdapter = new NoneNetRoomSceneInfoAdapter(this, presenter.buildActionList());
        sceneList.setAdapter(sceneAdapter);
        // Sets the first button and tip state only after every view has been found.
        refreshActionState();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.l);
        CommonUtil.k(this, getResources().getColor(R.color.u), false, false);
        initToolbar();
        hideTitleBarLine();
        initPresenter();
        initView();
        initActionListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    public void refreshActionState() {
        // Each call resets to button shown and results hidden, so repeated calls never keep an
        // earlier branch's visibility.
        actionButton.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.GONE);
        if (!presenter.isNoConditions() || presenter.isDeviceGroup()) {
            // While a condition is unchecked, the button stays clickable and the error tip shows;
            // updateTipView makes resultContainer visible again despite the reset above.
            if (presenter.isConditionUnchecked()) {
                actionButton.setClickable(true);
                actionButton.setText(getResources().getString(R.string.M));
                updateTipView(true);
                return;
            }
            // Every condition is checked, so the button is hidden and the OK tip is shown.
            actionButton.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
            updateTipView(false);
        } else if (presenter.isNewScene()) {
            actionButton.setClickable(true);
            actionButton.setText(getResources().getString(R.string.S1));
        } else if (presenter.isLocalSceneCreated()) {
            actionButton.setClickable(true);
            actionButton.setText(getResources().getString(R.string.S1));
        } else {
            actionButton.setClickable(true);
            actionButton.setText(getResources().getString(R.string.R1));
        }
    }
}
