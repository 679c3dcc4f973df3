/*
 * Shows the room's scenes and lets the user send them to the gateway, with the presenter doing the
 * checks and the work. onCreateView creates the presenter first, because initView ends by calling
 * refreshScenes, which queries it; listeners are bound last, because they need the adapter and
 * button that initView creates. refreshScenes sets the empty, list, error-tip and button
 * visibility, and updateActionButton keeps the adapter's clickable state tied to isAllScenesReady,
 * which onSceneItemClick then reads. Result dialogs close themselves through a main-looper
 * handler, and onDestroy removes any pending close.
 */
package com.calverex.fitment.nonenet.room.roomsmart.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.adapter.NoneNetRoomSceneAdapter;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneBean;
import com.calverex.fitment.nonenet.room.roomsmart.presenter.NoneNetRoomSmartPresenter;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.List;

public class NoneNetRoomSmartFragment extends BaseFragment implements INoneNetRoomSmartView {

    private RecyclerView sceneRecyclerView;
    private TextView actionButton;
    private LinearLayout errorTipLayout, emptyLayout;
    private ImageView tipImage;
    private TextView tipText;
    Dialog tipDialog;

    private NoneNetRoomSceneAdapter sceneAdapter;
    private NoneNetRoomSmartPresenter presenter;

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissProgressRunnable = new Runnable() {
        @Override
        public void run() {
            ProgressUtils.dismissStatusDialog();
        }
    };

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p, container, false);
        // Must run before initView, since refreshScenes inside initView calls
        // presenter.buildSceneBeans.
        initPresenter();
        initView(view);
        bindListeners();
        return view;
    }

    /**
     * Checks run in order: a linkage rule type wins, then a clickable list or a bound device opens
     * the scene info, else the gateway tip is shown; for example, linkageRuleType 0, a
     * non-clickable list and an unbound bean reach showGatewayTip.
     */
    private void onSceneItemClick(NoneNetRoomSceneBean bean) {
        if (bean.hasLinkageRuleType()) {
            presenter.openDeviceGroup(bean.getSceneId());
        } else if (sceneAdapter.isClickable() || bean.isBindDevice()) {
            presenter.openSceneInfo(bean.getSceneId());
        } else {
            presenter.showGatewayTip();
        }
    }


    private void onActionClick(View view) {
        // When the gateway and device check fails, nothing else happens here.
        if (presenter.checkGatewayAndDevices()) {
            presenter.checkGatewayUpgrades(new IThingResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> result) {
                    // An empty list starts the send; a non-empty one only shows a tip, and no
                    // scenes are sent.
                    if (result.isEmpty()) {
                        presenter.startSendScenes();
                    } else {
                        showTip(getString(R.string.G0));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // A failed upgrade lookup does not block sending; the error is only logged.
                    presenter.startSendScenes();
                    L.i("NoneNetRoomSmartFragmen", "Error " + errorCode + " : " + errorMessage);

                }
            });
    }}

    /**
     * When all scenes are ready, the button is hidden and items become clickable; otherwise the
     * button shows, items lock and the error tip is hidden, which overrides the showErrorTip call
     * made just before in refreshScenes.
     */
    private void updateActionButton() {
        if (presenter.isAllScenesReady()) {
            actionButton.setVisibility(View.GONE);
            sceneAdapter.setClickable(true);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            sceneAdapter.setClickable(false);
            errorTipLayout.setVisibility(View.GONE);
        }

    }

    private void initView(View view) {
        TextView txtNav = view.findViewById(R.id.r0);
        txtNav.setText(getResources().getString(R.string.c1));

        emptyLayout = view.findViewById(R.id.z);
        errorTipLayout = view.findViewById(R.id.A);
        tipText = view.findViewById(R.id.s0);
        actionButton = view.findViewById(R.id.g0);
        sceneRecyclerView = view.findViewById(R.id.Q);
        tipImage = view.findViewById(R.id.o);
        sceneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sceneAdapter = new NoneNetRoomSceneAdapter(getContext());
        sceneRecyclerView.setAdapter(sceneAdapter);

        // First fill of the list; presenter and adapter both exist at this point.
        refreshScenes();

    }

    private void bindListeners() {
        sceneAdapter.setOnItemClickListener((NoneNetRoomSceneBean bean) -> {
            onSceneItemClick(bean);
        });

        actionButton.setOnClickListener((View v) -> {
            onActionClick(v);
        });
    }

    private void initPresenter() {
        presenter = new NoneNetRoomSmartPresenter(getActivity(), this);
    }

    /**
     * 在异常标红区域显示错误提示
     */
    public void showErrorTip() {
        errorTipLayout.setVisibility(View.VISIBLE);
        tipImage.setImageResource(R.drawable.fitment_nonenet_tip_error);
        tipText.setText(R.string.d1);
        tipText.setTextColor(getResources().getColor(R.color.g));
    }

    @Override
    public void showLoading(String tipMsg) {
        ProgressUtils.showFullPageLoadingText(getContext(), tipMsg);
    }

    /**
     * 显示结果状态弹窗，2秒后自动关闭
     */
    @SuppressLint("HandlerCheck")
    @Override
    public void showResultMessage(String message) {
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.showStatusDialog(getActivity(), message);
        // Closes the status dialog 2000 ms later; onDestroy removes a close that is still pending.
        handler.postDelayed(dismissProgressRunnable, 2000);
    }

    @Override
    public void refreshScenes() {
        List<NoneNetRoomSceneBean> sceneBeans = presenter.buildSceneBeans();
        // With no scenes, only the empty layout is shown.
        if (sceneBeans.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            sceneRecyclerView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            sceneRecyclerView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            // The same readiness flag decides clickability in updateActionButton, so the adapter
            // and the button stay consistent.
            sceneAdapter.updateSceneBeans(presenter.buildSceneBeans(), presenter.isAllScenesReady());
            // 选中后，出现的异常提示
            if (!presenter.allScenesChecked())
                showErrorTip();
            else
                errorTipLayout.setVisibility(View.GONE);
            // 隐藏/显示ActionButton
            if (presenter.allNeedNotVerify(sceneBeans)) {
                // When no scene needs verification, the button stays hidden and updateActionButton
                // is skipped, so the error tip set above is kept.
                actionButton.setVisibility(View.GONE);
            } else {
                updateActionButton();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        if (null != dismissProgressRunnable) {
            // Drops a pending dismiss so it cannot run after the fragment is destroyed.
            handler.removeCallbacks(dismissProgressRunnable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the tip dialog when the fragment leaves the screen.
        if (tipDialog != null)
            tipDialog.dismiss();
    }

    @Override
    public void showTip(String tip) {
        ProgressUtils.dismissFullPageLoading();
        // Keeps one tip dialog on screen by closing the previous one before replacing the
        // reference.
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
        tipDialog = FamilyDialogUtils.showTipDialog(getActivity(), tip, "");
    }
}
