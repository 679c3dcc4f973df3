/*
 * Creates a React Native panel fragment that loads a local bundle. The factory fills in screen and
 * window sizes that the caller left out before setting the arguments. It overrides the base
 * ThingReactFragment's creation hooks: createDelegate starts loading the JS bundle and then
 * returns a LocalThingPanelDelegate built from the inherited devId, panelBundle and panelConfig.
 * The presenter and device lookups go through local and Fitment-specific classes.
 */
package com.calverex.smart.panel.react_native.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.panel.base.presenter.ThingRCTPanelPresenter;
import com.calverex.smart.panel.base.presenter.ThingRCTSmartLocalPanelPresenter;
import com.calverex.smart.panel.react_native.delegate.LocalThingPanelDelegate;
import com.calverex.smart.panel.react_native.utils.FitmentPanelUtil;
import com.calverex.smart.panel.react_native.utils.PanelProfileUtil;
import com.calverex.smart.panel.reactnative.config.PanelConfig;
import com.calverex.smart.reactnative.delegate.BaseThingReactDelegate;
import com.calverex.smart.reactnative.preload.MultiJsLoaderManager;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Description:用于加载本地ReactNative的ThingPanelFragment
 *
 */
public class LocalThingPanelFragment extends ThingReactFragment {


    /**
     * 根据传入的参数创建一个ReactFragment，缺少的屏幕和窗口尺寸会被补全
     */
    public static LocalThingPanelFragment createFragment(Bundle bundle) {
        // Records the creation time in the inherited static startTime before any bundle work, so
        // the next fragment created overwrites it.
        startTime = System.currentTimeMillis();
        LocalThingPanelFragment localThingPanelFragment = new LocalThingPanelFragment();
        // A missing key reads as -1, so sizes are filled only when absent: a caller-supplied width
        // such as 1080 is kept, along with whatever height came with it.
        int width = bundle.getInt("screen_width", -1);
        if (width == -1) {
            DisplayMetrics metricsUseWindowApi = PanelProfileUtil.getScreenMetrics(MicroContext.getApplication());
            // When no metrics are available, the bundle is left without screen sizes.
            if (null != metricsUseWindowApi) {
                bundle.putInt("screen_width", metricsUseWindowApi.widthPixels);
                bundle.putInt("screen_height", metricsUseWindowApi.heightPixels);
            }
        }
        // 默认窗口宽度
        int windowWidth = bundle.getInt("window_width", -1);
        // Checked separately from the screen size, so each pair can be filled on its own.
        if (windowWidth == -1) {
            DisplayMetrics metricsUseWindowApi = PanelProfileUtil.getWindowMetrics(MicroContext.getApplication());
            if (null != metricsUseWindowApi) {
                bundle.putInt("window_width", metricsUseWindowApi.widthPixels);
                bundle.putInt("window_height", metricsUseWindowApi.heightPixels);
            }
        }
        bundle.putInt("fragmentHashCode", localThingPanelFragment.hashCode());
        // Arguments are set only after every put, and the caller's Bundle object is changed in
        // place.
        localThingPanelFragment.setArguments(bundle);
        return localThingPanelFragment;
    }

    /**
     * 创建ReactNativeDelegate代理，参数为生成好的配置
     *
     * @param bundle 配置数据
     * @return delegate
     */
    @Override
    protected BaseThingReactDelegate createDelegate(Bundle bundle) {
        // Local debug loading is off unless the preference was set.
        boolean debugLocal = PreferencesUtil.getBoolean("tyrct_is_rn_debug", false);
        // The JS load starts before the delegate exists, using a URL derived from panelBundle.
        MultiJsLoaderManager.getInstance().loadJsBundle(debugLocal, panelBundle,
                FitmentPanelUtil.getBundleUrl(panelBundle));
        return new LocalThingPanelDelegate(getActivity(), devId, bundle, panelBundle, panelConfig);
    }

    @Override
    protected ThingRCTPanelPresenter createPresenter(PanelConfig config, Bundle panelBundle) {
        FragmentActivity activity = getActivity();
        return new ThingRCTSmartLocalPanelPresenter(activity, config.getDevId());
    }

    @Override
    protected DeviceBean getDeviceBean(String id) {
        // Devices are resolved by their real device id through FitmentManager.
        return FitmentManager.getInstance().getDeviceBeanByRealDevId(id);
    }
}
