package com.calverex.netdiagnosis.panel.view;

import com.calverex.netdiagnosis.panel.bean.NetworkCheckBean;

import java.io.File;
import java.util.List;

/**
 * The device-log and network-check page as its presenters see it.
 */
public interface INetworkCheck {
    interface INetworkCheckView {
        /** The device log arrived (file, may be null) with its receive state: 0 none, 1 partial, 2 complete, 3 ended. */
        void onDeviceLogReceived(File deviceLogFile, int receiveDeviceLogState);

        /** Result text of an upload. */
        void onUploadResult(String content);

        /** A tip to show. */
        void showTip(String content);

        /** Hides the progress. */
        void hideProgress();

        /** Rows of a network check. */
        void onNetworkCheckData(List<NetworkCheckBean> data, boolean isCallPhonePermission);

        /** The check started or finished. */
        void onCheckStateChanged(boolean checkStarting, boolean callFinish);

        /** Stops the check animation. */
        void stopCheckAnimation(Boolean isStopAnimal);
    }
}
