package com.calverex.smart.panelapi.callback;

/** Result of loading a panel's language resources. */
public interface Ii18nLoadCallback {

    void onSuccess();

    void onFailure(String code, String msg);
}
