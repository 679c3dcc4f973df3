/*
 * Subclasses supply the delegate, the presenter and the device lookup. onCreate reads the
 * arguments once into the protected fields. onCreateView asks a new presenter for the launch
 * bundle, builds the delegate on it and returns the view that the delegate loads. The delegate is
 * torn down with the view, not with the fragment.
 */
package com.calverex.smart.panel.react_native.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calverex.smart.panel.base.presenter.ThingRCTPanelPresenter;
import com.calverex.smart.panel.reactnative.config.PanelConfig;
import com.calverex.smart.reactnative.delegate.BaseThingReactDelegate;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * A panel page's fragment: from its arguments the panel config, the device and the presenter's launch
 * bundle; its view is the React application the delegate starts with that bundle.
 */
public abstract class ThingReactFragment extends Fragment {

    /** When the last panel fragment was asked for. */
    protected static long startTime;

    protected PanelConfig panelConfig;
    protected String devId;
    protected DeviceBean deviceBean;
    protected Bundle panelBundle;
    private BaseThingReactDelegate delegate;

    protected abstract BaseThingReactDelegate createDelegate(Bundle bundle);

    protected abstract ThingRCTPanelPresenter createPresenter(PanelConfig config, Bundle panelBundle);

    protected abstract DeviceBean getDeviceBean(String id);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments become an empty bundle, so PanelConfig and the subclass hooks get a
        // bundle either way.
        panelBundle = getArguments() == null ? new Bundle() : getArguments();
        panelConfig = new PanelConfig(panelBundle);
        devId = panelConfig.getDevId();
        // This subclass hook runs in onCreate, before any view or delegate exists.
        deviceBean = getDeviceBean(devId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter and delegate are made each time the view is created, so each view gets
        // its own.
        Bundle launch = createPresenter(panelConfig, panelBundle).getLaunchBundle();
        delegate = createDelegate(launch);
        return delegate.loadApp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delegate is null if onCreateView never ran.
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
}
