/*
 * Base fragment for a device-binding progress screen, which subclasses complete by supplying the
 * presenter. It inflates one layout, looks up a progress image, a percentage text and three tip
 * texts, then creates and starts the presenter once the activity exists. startProgress records a
 * start time and runs a periodic task on a one-thread scheduler, which hands each update to the
 * main thread, where the percentage is recomputed over a two-minute span. The IBindDeviceView tip
 * methods mark steps as done by setting a drawable on the matching tip text. onDestroy notifies
 * the presenter and stops the scheduler.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.BindDevicePresenter;
import com.calverex.fitment.activator.nonenet.ui.contract.view.IBindDeviceView;
import com.calverex.fitment.activator.nonenet.widget.ProgressImage;
import com.calverex.smart.activator.ui.kit.utils.MainThreadKt;
import com.calverex.smart.utils.ViewUtils;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BindDeviceFragment extends BaseFragment implements IBindDeviceView {
    protected FragmentActivity activity;

    private View rootView;

    private ProgressImage progressImage;
    private TextView progressText;
    private TextView firstTipText;
    private TextView secondTipText;
    private TextView thirdTipText;

    protected BindDevicePresenter presenter;

    /**
     * The single worker only triggers updates; the view work happens on the main thread. After
     * shutdownNow in onDestroy, scheduling on it throws RejectedExecutionException.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Set by startProgress and read by every updateProgress call as the zero point of the
     * two-minute span.
     */
    private long startTime;

    private void updateProgress(){
        // Elapsed milliseconds times 100, divided by 120000 in long arithmetic before the cast.
        // For example, 60000 ms elapsed gives 50, and anything from two minutes on is capped to
        // 100.
        int percent = (int) ((System.currentTimeMillis() - startTime) * 100 / (2 * 1000 * 60));
        if (percent >= 100){
            percent = 100;
        }
        progressText.setText(percent + "%");
    }

    /**
     * 显示进度
     */
    @Override
    public void startProgress() {
        //显示加载动画
        startTime = System.currentTimeMillis();

        progressImage.setImageAndStart(R.drawable.config_progress_image_top1);

        // Runs at once and then every 300 ms off the main thread, so the text change is posted to
        // the main thread. A second call resets startTime and schedules another task.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                MainThreadKt.runOnMainThread(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        updateProgress();
                        return Unit.INSTANCE;
                    }
                });
            }
        }, 0, 300, TimeUnit.MILLISECONDS);
    }

    /**
     * 绑定设备成功
     */
    @Override
    public void showBindSuccessTip(String devId) {
        ViewUtils.setTextDrawable(firstTipText, R.drawable.config_add_device_ok_tip);
    }

     /**
      * 子设备绑定成功
      */
    @Override
    public void showSubDeviceSuccessTip() {
        ViewUtils.setTextDrawable(secondTipText, R.drawable.config_add_device_ok_tip);
    }

    /**
     * 三次提示
     */
    public void showThirdTip(){
        ViewUtils.setTextDrawable(thirdTipText, R.drawable.config_add_device_ok_tip);
    }


    /**
     * The final step reuses the third tip's done state.
     */
    @Override
    public void showFinalTip() {
        showThirdTip();
    }

    @Override
    protected String getFragmentTag() {
        return "AddDeviceTipFragment";
    }

    /**
     * The view fields stay null until this runs from onCreateView, so startProgress depends on the
     * view having been created.
     */
    protected void initView(View rootView){
        progressImage = rootView.findViewById(R.id.i);
        firstTipText = rootView.findViewById(R.id.A);
        secondTipText = rootView.findViewById(R.id.w);
        thirdTipText = rootView.findViewById(R.id.D);
        progressText = rootView.findViewById(R.id.v);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views exist when the presenter starts.
        presenter = createPresenter();
        presenter.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.e, container, false);
        setupRootView(rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter can be null if the fragment is destroyed before onActivityCreated ran.
        if (presenter != null){
            presenter.onDestroy();
        }
        // Stops the periodic task so it no longer posts text updates after the fragment is gone.
        scheduler.shutdownNow();
    }

    protected abstract BindDevicePresenter createPresenter();
}
