// Stand-in for the device SDK's MeshUpgradeListener (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.api;

public interface MeshUpgradeListener {
    void onSendSuccess();

    void onUpgradeSuccess();

    void onFail(String code, String error);

    void onUpgrade(int progress);
}
