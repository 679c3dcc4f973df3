/*
 * Hosts one panel in a FrameLayout that onCreateView creates. onViewCreated either adds
 * LocalThingPanelFragment as a child into that layout, or runs PanelLoadManager on the arguments
 * and, on success, builds a ReactInstanceManager on the bundle file it found and mounts a
 * ReactRootView. That instance manager is the shared state: onBackPressed, getCurrentReactContext
 * and onDestroy all check it for null. Load results go to the optional container-service callback,
 * which must be set before the view is created if it is to hear them.
 */
package com.calverex.smart.panel.react_native.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.panel.download.PanelLoadManager;
import com.calverex.smart.panelapi.AbsPanelFragmentContainerService;
import com.calverex.smart.reactnative.event.NativeException;
import com.calverex.smart.sdk.bean.UiInfo;

import java.io.Serializable;

/**
 * Hosts one RN panel: the local fitment panel of the arguments' "local_panel" flag, else loads the panel's bundle for the UiInfo of the arguments
 * ("extra_panel_uiinfo") with PanelLoadManager, then starts the React host on it in a root view.
 * Back goes to the panel's JS while a React host runs, else to the back listener.
 */
public class ThingPanelContainerFragment extends Fragment {

    private static final String TAG = "ThingPanelContainerFragment";
    /**
     * The name of the component the root view starts; the JS bundle has to register its app under
     * this name.
     */
    public static final String JS_MODULE_NAME = "main";

    public interface OnFragmentBackListener {
        void onBack(Activity context);
    }

    /**
     * Set only through newInstance; a fragment that the system recreates from its arguments has
     * none.
     */
    private OnFragmentBackListener backListener;
    private AbsPanelFragmentContainerService.OnLoadCallback onLoadCallback;
    /**
     * Held from requestPermissions until the listener reports that it handled a result.
     */
    private PermissionListener permissionListener;
    private ReactInstanceManager reactInstanceManager;
    private FrameLayout container;

    public static ThingPanelContainerFragment newInstance(Bundle bundle, OnFragmentBackListener listener) {
        ThingPanelContainerFragment fragment = new ThingPanelContainerFragment();
        // Null arguments become an empty bundle, which is then both the load's base bundle and the
        // child's copy.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        fragment.backListener = listener;
        return fragment;
    }

    public void setOnLoadCallback(AbsPanelFragmentContainerService.OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Kept in a field because both paths of onViewCreated put their content into this one
        // layout.
        container = new FrameLayout(inflater.getContext());
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("local_panel")) {
            // A child transaction needs a container id, and the FrameLayout made in onCreateView
            // has none, so a fresh one is generated.
            container.setId(View.generateViewId());
            // The child gets a copy of the arguments, "local_panel" flag and all, so this
            // fragment's own bundle stays separate.
            getChildFragmentManager().beginTransaction().add(container.getId(), LocalThingPanelFragment.createFragment(new Bundle(args))).commit();
            return;
        }
        // Anything that is not a UiInfo, a missing key included, becomes null, and
        // PanelLoadManager answers null with PANEL_UI_INFO_INVALID through onFailure.
        Serializable info = args == null ? null : args.getSerializable("extra_panel_uiinfo");
        UiInfo uiInfo = info instanceof UiInfo ? (UiInfo) info : null;
        // startLoad calls back before it returns, so when onViewCreated ends, the React host is
        // running or the failure has been reported; the arguments are the base of the success
        // bundle, so each one also becomes an initial prop.
        new PanelLoadManager(requireContext(), new PanelLoadManager.OnLoadCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // The host starts before the page is told, so on onLoadSuccess the root view is
                // already in the container.
                startReactHost(bundle);
                if (onLoadCallback != null) {
                    onLoadCallback.onLoadSuccess();
                }
            }

            @Override
            public void onFailure(NativeException e) {
                L.e(TAG, "panel load failed: " + e.getCode() + " " + e.getMessage());
                if (onLoadCallback != null) {
                    onLoadCallback.onLoadFailure(e.getCode(), e.getMessage());
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }
        }).startLoad(args, uiInfo);
    }

    /** The React host on the loaded bundle; the panel's extras are its initial props. */
    private void startReactHost(Bundle bundle) {
        // The JS comes from the file PanelLoadManager found; developer support is off, so no dev
        // server is used, and the state starts as RESUMED because the fragment is already on
        // screen.
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(requireActivity().getApplication())
                .setCurrentActivity(requireActivity())
                .setJSBundleFile(bundle.getString(PanelLoadManager.EXTRA_BUNDLE_PATH))
                .addPackage(new MainReactPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        ReactRootView rootView = new ReactRootView(requireContext());
        // The whole result bundle, the "panel_ui" and "panel_bundle_path" extras included, becomes
        // the main component's initial props.
        rootView.startReactApplication(reactInstanceManager, JS_MODULE_NAME, bundle);
        container.addView(rootView);
    }

    /** The panel's React context, null until the React host runs. */
    public ReactContext getCurrentReactContext() {
        return reactInstanceManager == null ? null : reactInstanceManager.getCurrentReactContext();
    }

    /**
     * The host activity calls this; while React runs, JS handles back and the back listener is not
     * called.
     */
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else if (backListener != null) {
            backListener.onBack(getActivity());
        }
    }

    /**
     * Stores the listener, then asks through the fragment, so the result comes back to
     * onRequestPermissionsResult below.
     */
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A listener that returns false stays registered and also sees later results.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells React that the host is gone before destroying the instance; setting it to null
        // makes getCurrentReactContext return null and back go to the listener afterwards.
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(getActivity());
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
    }
}
