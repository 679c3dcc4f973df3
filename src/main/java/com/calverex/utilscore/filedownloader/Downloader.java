package com.calverex.utilscore.filedownloader;

/**
 * A file download of the utilscore file downloader; the listener is told of progress, the
 * finished path or the error.
 */
public interface Downloader {

    interface OnDownloaderListener {
        void onDownloadError(int code, String msg);

        void onDownloadProgress(int progress);

        void onDownloadFinish(String path);
    }

    /** Starts the download. */
    void start();
}
