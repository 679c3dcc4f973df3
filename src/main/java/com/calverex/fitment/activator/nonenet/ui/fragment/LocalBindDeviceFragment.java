/*
 * Shows local binding progress: a percentage that fills over three minutes and three tip rows that
 * each get a completion drawable. Subclasses choose the presenter through createPresenter. It is
 * built and started in onActivityCreated, after onCreateView has wired the views, and it drives
 * the IBindDeviceView callbacks. startProgress starts a single-thread scheduler that refreshes the
 * percentage every 300 ms until onDestroy shuts it down.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * 局域网配网绑定设备
 */
public abstract class LocalBindDeviceFragment extends BaseFragment implements IBindDeviceView {
    protected FragmentActivity activity;
    private TextView progressText;
    protected BindDevicePresenter presenter;
    private ProgressImage progressImage;
    private TextView firstTipView;
    private TextView secondTipView;
    private TextView thirdTipView;
    private View rootView;

    /**
     * Set by startProgress; updateProgressText measures elapsed time from it.
     */
    private long startTime;
    /**
     * Created with the fragment and shut down in onDestroy, so progress can run only once per
     * instance.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    private void updateProgressText() {
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds over 180000 gives percent of three minutes. For example, 90000 ms
        // gives 90000*100/180000 = 50, and anything past three minutes is capped at 100.
        int progress = (int) ((currentTime - startTime) * 100 / 180000);
        if (progress >= 100) {
            progress = 100;
        }
        progressText.setText(progress + "%");
    }

    protected abstract BindDevicePresenter createPresenter();

    @Override
    public void startProgress() {
        startTime = System.currentTimeMillis();
        progressImage.setImageAndStart(R.drawable.config_progress_image_top1);
        // Each 300 ms tick hands the text update to MainThreadKt.c as a lambda, with no initial
        // delay, so "0%" appears at once.
        scheduler.scheduleAtFixedRate(() -> MainThreadKt.c(() -> {
            updateProgressText();
            return Unit.INSTANCE;
        }), 0, 300, TimeUnit.MILLISECONDS);
    }

    @Override
    public void showBindSuccessTip(String name) {
        ViewUtils.b(firstTipView, R.drawable.config_add_device_ok_tip);
    }

    @Override
    public void showSubDeviceSuccessTip() {
        ViewUtils.b(secondTipView, R.drawable.config_add_device_ok_tip);
    }

    @Override
    protected String getFragmentTag() {
        return "AddDeviceTipFragment";
    }

    protected void initView(View view) {
        progressImage = view.findViewById(R.id.i);
        firstTipView = view.findViewById(R.id.A);
        secondTipView = view.findViewById(R.id.w);
        thirdTipView = view.findViewById(R.id.D);
        progressText = view.findViewById(R.id.v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, not in onCreateView, because the fragment's views are assigned by then and
        // subclasses pass getActivity() to the presenter.
        presenter = createPresenter();
        presenter.h0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.e, container, false);
        m2(rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // shutdownNow cancels the repeating update, which would otherwise keep firing after the
        // views are gone.
        scheduler.shutdownNow();
    }

    public void showFinalTipView() {
        ViewUtils.b(thirdTipView, R.drawable.config_add_device_ok_tip);
    }

    @Override
    public void showFinalTip() {
        showFinalTipView();
    }
}
