package com.calverex.smart.panelapi.callback;

import android.os.Bundle;

/** Progress and result of loading a panel's bundle. */
public interface IOnPanelLoadCallback {

    void onSuccess(Bundle bundle);

    void onFailure(String code, String msg);

    void onProgress(int progress);
}
