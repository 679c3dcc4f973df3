package com.calverex.smart.panelapi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calverex.smart.api.service.MicroService;

/** Makes the fragment that hosts a panel, for pages that embed one. */
public abstract class AbsPanelFragmentContainerService extends MicroService {

    /** Told when the embedded panel has loaded or failed to. */
    public interface OnLoadCallback {

        void onLoadSuccess();

        void onLoadFailure(String code, String msg);
    }

    public abstract Fragment createPanelFragment(Bundle bundle, OnLoadCallback onLoadCallback);
}
