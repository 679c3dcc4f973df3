/*
 * Download listener whose three callbacks only log, under the ConfigManager tag, the error code
 * and message, the finished file path or the progress value; it keeps and changes no state.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.smart.android.common.utils.L;
import com.calverex.utilscore.filedownloader.Downloader;

class ConfigDownloadListener implements Downloader.OnDownloaderListener {

    private static final String TAG = "ConfigManager";

    @Override
    public void onDownloadError(int i, String s) {
        L.i(TAG, "call onDownloadError errorCode:" + i + " msg:" + s);
    }

    @Override
    public void onDownloadFinish(String s) {
        L.i(TAG, "call onDownloadFinish apkPath:" + s);
    }

    @Override
    public void onDownloadProgress(int i) {
        L.i(TAG, "call onDownloadProgress:" + i);
    }
}
