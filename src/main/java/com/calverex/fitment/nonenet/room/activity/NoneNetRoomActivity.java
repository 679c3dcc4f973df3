/*
 * Room screen that shows a room's pages in a tabbed pager and runs the finish and exit flows
 * through NoneNetRoomPresenter, which reports back through the IFitmentRoomView methods. onCreate
 * builds the toolbar, then the presenter, then the views, and reloads the task list first when no
 * configuration is cached. The Done button opens a bottom summary dialog, and Back opens an exit
 * dialog when the presenter reports a gateway. Both dialogs branch on canCheckHouse: they either
 * accept the check or send the configuration to the gateway. Dialogs are closed in onStop and the
 * presenter is released in onDestroy.
 */
package com.calverex.fitment.nonenet.room.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.adapter.NoneNetRoomPagerAdapter;
import com.calverex.fitment.nonenet.room.presenter.NoneNetRoomPresenter;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.NoneNetRoomDeviceFragment;
import com.calverex.fitment.nonenet.room.roomsmart.fragment.NoneNetRoomSmartFragment;
import com.calverex.fitment.nonenet.utils.DoubleClick;
import com.calverex.fitment.nonenet.utils.DpUtils;
import com.calverex.fitment.nonenet.utils.FitmentDialogUtil;
import com.calverex.fitment.nonenet.view.checkdialog.NormalBottomDisplayView;
import com.calverex.fitment.sdk.nonenet.manager.CheckManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

public class NoneNetRoomActivity extends BaseActivity implements IFitmentRoomView {
    private PagerTab pagerTab;
    private ScrollViewPager viewPager;
    private NoneNetRoomPagerAdapter pagerAdapter;

    /**
     * Created in initPresenter before initView, which reads the room name and ids from it.
     */
    private NoneNetRoomPresenter presenter;

    /**
     * Replaced by a new dialog each time showBottomDialog runs.
     */
    private Dialog bottomDialog;

    /**
     * Inflated on the first exit prompt and reused; its texts and listeners are rebound on every
     * showing.
     */
    View dialogView;
    /**
     * Built once around dialogView and shown again on later exit prompts.
     */
    Dialog exitDialog;

    /**
     * Created with the activity on the main thread, so the runnables that showLoading posts run
     * there.
     */
    private Handler handler = new Handler();


    private void dismissDialogs()
    {
        // Either dialog may never have been created, hence the separate null checks.
        if ( exitDialog != null )
        {
            exitDialog.dismiss();
        }
        if ( bottomDialog != null )
        {
            bottomDialog.dismiss();
        }
    }

    /**
     * 初始化房间数据相关
     */
    private void initPresenter() {
        // If the config manager already holds the task configuration, it is only logged. Otherwise
        // the task list is reloaded and the pages are redrawn on success; a failure is only
        // logged, and the pages keep what they showed.
        presenter = new NoneNetRoomPresenter(this, this);
        if (NoneNetManagerFactory.getConfigManager().isConfigCached()) {
            L.i("FitmentLog_None", "None_Task_Message:" + NoneNetManagerFactory.getConfigManager().getCurrentTaskConfig());
        } else {
            L.i("NoneNetRoomActivity", "Data empty reload everything!");
            NoneNetManagerFactory.getConfigManager().loadTaskList(new IThingResultCallback<List<TaskBean>>() {
                @Override
                public void onSuccess(List<TaskBean> result) {
                    // May return before the pager has added its pages, or after the activity is
                    // destroyed; refreshAll then has nothing to redraw.
                    refreshAll();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.i("NoneNetRoomActivity", errorCode + " : " + errorMessage);
                }
            });
        }
    }

    /**
     * 初始化房间界面相关
     */
    private void initView() {
        ViewGroup viewGroup = (ViewGroup) mToolBar.getParent();
        viewGroup.setBackgroundColor(getResources().getColor(R.color.j));
        setToolBarColor(getResources().getColor(R.color.v));
        ImageView back = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // SRC_IN tints every opaque pixel of the back icon white and keeps only its shape.
        back.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(NoneNetRoomActivity.this, android.R.color.white), PorterDuff.Mode.SRC_IN));
        back.setImageResource(R.drawable.fitment_toolbar_left);

        // The right text button is the Done action; its padding is converted from dp so the tap
        // area scales with screen density.
        TextView confirm = setDisplayRightBlackText(this::onRightClick);
        confirm.setText(getResources().getString(R.string.O1));
        confirm.setTextColor(getResources().getColor(R.color.v));
        confirm.setTextSize(14f);
        confirm.setPadding(DpUtils.dp2px(this, 16f), DpUtils.dp2px(this, 10f), DpUtils.dp2px(this, 16f), DpUtils.dp2px(this, 10f));
        setTitle(presenter.getRoomName());
        pagerTab = findViewById(R.id.H);
        viewPager = findViewById(R.id.T);
        // Keeps neighbouring pages alive off screen, so the page fragments stay registered with
        // the fragment manager that refreshAll and updateDevice read by index.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new NoneNetRoomPagerAdapter(getSupportFragmentManager(), this, presenter.getRecordId(), presenter.getRoomId());
        viewPager.setAdapter(pagerAdapter);
        pagerTab.setViewPager(viewPager);
    }

    /**
     * 完成点击
     */
    private void onRightClick(View view) {
        // Rapid repeated taps are ignored, so a burst of clicks opens one bottom dialog, not
        // several.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        showBottomDialog();
    }

    /**
     * 异常匹配弹框，确认
     */
    private void onDialogConfirm(boolean canCheck, View view) {
        // Confirm keeps the activity open. With a possible check, it accepts the check and pushes
        // the app's cached configuration to the gateway with no callback; otherwise it sends the
        // configuration to the gateway with true.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (canCheck) {
            presenter.checkAccept(true);
            CheckManager.getInstance().sendAppCacheConfigToGW(null);
        } else {
            presenter.sendConfigToGateway(true);
        }
    }

    /**
     * 异常匹配弹框，取消
     */
    private void onDialogCancel(boolean canCheck, View view) {
        // Cancel always closes the page. When a check is possible it first sends the configuration
        // to the gateway with false, and finish follows without waiting for that call's result.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (canCheck) {
            presenter.sendConfigToGateway(false);
        }
        finish();
    }

    /**
     * 异常匹配弹框，关闭弹框
     */
    private void onDialogDismiss(View view) {
        // Only hides the prompt; the user stays on the room page.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }


    /**
     * 返回时显示确认退出弹框
     */
    private void confirmExit() {
        // canCheckHouse is read at each prompt, so the dialog reflects the presenter's current
        // state.
        showExitDialog(presenter.canCheckHouse());
    }

    /**
     * 点击完成后显示底部弹框
     */
    private void showBottomDialog() {
        // A new display view is built each time from the presenter's current summary. Its title
        // tap is the only action wired here, and it runs the same branch as the exit confirm,
        // except that the no-check path passes false to sendConfigToGateway.
        NormalBottomDisplayView displayView = new NormalBottomDisplayView(this, presenter.buildCheckBottomDisplay());
        displayView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, when it holds the dialog created by the most recent
                // call.
                bottomDialog.dismiss();
                if (presenter.canCheckHouse()) {
                    presenter.checkAccept(true);
                    CheckManager.getInstance(). sendAppCacheConfigToGW(null);
                } else {
                    presenter.sendConfigToGateway(false);
                }
            }
        });
        bottomDialog = FitmentDialogUtil.createDialog(this, displayView.getRootView());
    }

    /**
     * 确认退出弹框
     */
    private void showExitDialog(boolean canCheck) {
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.D, null, false);
        }
        TextView tvTitle = ((TextView) dialogView.findViewById(R.id.U0));
        TextView tvContent = ((TextView) dialogView.findViewById(R.id.f0));
        TextView tvConfirm = ((TextView) dialogView.findViewById(R.id.e0));
        TextView tvCancel = ((TextView) dialogView.findViewById(R.id.t0));
        TextView tvDismiss = ((TextView) dialogView.findViewById(R.id.a0));

        // Texts and listeners are set on every call because canCheck can differ between prompts
        // while the view is reused.
        tvCancel.setText(getResources().getString(canCheck ? R.string.r : R.string.q));
        tvTitle.setText(getResources().getString(canCheck ? R.string.A : R.string.r));
        tvContent.setText(getResources().getString(canCheck ? R.string.z : R.string.s));
        tvConfirm.setText(getResources().getString(canCheck ? R.string.O1 : R.string.r));
        tvConfirm.setOnClickListener(v -> onDialogConfirm(canCheck, v));
        tvCancel.setOnClickListener(v -> onDialogCancel(canCheck, v));
        tvDismiss.setOnClickListener(v -> onDialogDismiss(v));

        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.a);
            // Not cancelable, so neither Back nor an outside tap closes it; only the three buttons
            // do.
            exitDialog.setCancelable(false);
            exitDialog.setContentView(dialogView);
            Window window = exitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.CENTER;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Width is 80% of the screen width, truncated to an int: a 1080 px screen gives
                // 864 px.
                wl.width = (int) (Utils.getScreenWidth(this) * 0.8f);
                window.setAttributes(wl);
            }
        }
        exitDialog.show();
    }

    /**
     * 显示提示，两秒后关闭
     */
    @SuppressLint("HandlerCheck")
    @Override
    public void showLoading(String msg, boolean needFinish) {
        // Any full-page loading is cleared first so only the status dialog shows. After 2000 ms
        // that dialog is dismissed, and the activity finishes when needFinish is true.
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.showStatusDialog(this, msg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtils.dismissStatusDialog();
                if (needFinish) {
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public void refreshAll() {
        // Before the pager has added both pages, or once the activity is destroyed, there is
        // nothing to redraw: each page reads the room's data when its view is made.
        if (isDestroyed() || getSupportFragmentManager().getFragments().size() < 2) {
            return;
        }
        // The casts expect the fragment manager to list the device page first and the smart page
        // second.
        NoneNetRoomDeviceFragment deviceFragment = (NoneNetRoomDeviceFragment) getSupportFragmentManager().getFragments().get(0);
        deviceFragment.refreshBound();
        NoneNetRoomSmartFragment smartFragment = (NoneNetRoomSmartFragment) getSupportFragmentManager().getFragments().get(1);
        smartFragment.refreshScenes();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void updateDevice(String devId, boolean isOnline) {
        // Treats the first fragment the manager holds as the device page, the same ordering
        // refreshAll expects.
        NoneNetRoomDeviceFragment deviceFragment = (NoneNetRoomDeviceFragment) getSupportFragmentManager().getFragments().get(0);
        deviceFragment.updateDeviceState(devId, isOnline);
    }

    @Override
    public void onBackPressed() {
        // Without a gateway the page closes at once and no prompt appears; with one, the exit
        // dialog's buttons decide whether and how it closes.
        if (!presenter.hasGateway()) {
            finish();
        } else {
            confirmExit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the lookups in initView find their views. initPresenter runs
        // before initView because the title and pager adapter come from the presenter.
        setContentView(R.layout.j);
        CommonUtil.setStatusBarColor(this, getResources().getColor(R.color.u),
                false, false);
        initToolbar();
        hideTitleBarLine();
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released only if onCreate got far enough to create it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing both dialogs when the page leaves the foreground means neither is still open
        // when the user returns.
        dismissDialogs();
    }

    @Override
    public void showTip(String msg) {
        // Shows msg in a tip dialog, with an empty string as the second text.
        FamilyDialogUtils.showTipDialog(this, msg, "");
    }
}
