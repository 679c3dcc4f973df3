/*
 * Downloads a list of upgrade configs one at a time, showing "item n of total" in a status label
 * and cancelling the dialog after the last item. Each step builds an UpgradeLoadModel whose
 * callback calls downloadFrom again with the next index, whether the download succeeded or failed.
 * A failed item therefore never stops the rest of the list.
 */
package com.calverex.fitment.nonenet.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

public final class UpgradeLoadManager extends BasePresenter {
    /**
     * Package-private so the cancel listener can clear it.
     */
    Dialog dialog;
    private TextView statusView;

    /**
     * Implemented per item inside downloadFrom and invoked by UpgradeLoadModel when its download
     * ends or progresses.
     */
    interface DownloadCallback {
        void onDownloadSuccess(String filePath);

        void onDownloadError(int error, String message);

        void onDownloadProgress(int progress);
    }

    private UpgradeLoadManager() {
    }


    @SuppressLint("StringFormatInvalid")
    private void downloadFrom(final List<UpgradeConfigBean> configBeans, int index, final Context context) {
        // Ends the chain: for three configs, indices 0, 1 and 2 download, and index 3 lands here.
        if (index >= configBeans.size()) {
            if (null != dialog) {
                dialog.cancel();
                dialog = null;
            }
            return;
        }
        // The shown position is 1-based, so index 0 of three items formats with 1 and 3.
        setStatusText(String.format(context.getResources().getString(R.string.upgrade_load_progress), index + 1, configBeans.size()));
        final UpgradeConfigBean configBean = configBeans.get(index);
        // A fresh model, and so a fresh downloader, is used for each item.
        final UpgradeLoadModel model = new UpgradeLoadModel(context, new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String filePath) {
                L.i("UpgradeLoadManager", "onDownloadSuccess " + filePath);
                downloadFrom(configBeans, index + 1, context);
            }

            @Override
            public void onDownloadError(int code, String error) {
                L.i("UpgradeLoadManager", "onDownloadError " + code + " " + error);
                // Errors advance just as successes do.
                downloadFrom(configBeans, index + 1, context);
            }

            @Override
            public void onDownloadProgress(int progress) {

            }
        });
        model.startDownload(configBean);

    }

    private void setStatusText(String text) {
        // The label may be null, in which case status updates are silently skipped.
        if (null != statusView) {
            statusView.setText(text);
        }
    }
}
