package com.calverex.stencil.component.download;

/**
 * A file download: fetches a URL into a local file and reports progress, the finished path or
 * the error to its listener.
 */
public interface Downloader {

    interface OnDownloaderListener {
        void onDownloadError(int errorCode, String errorMsg);

        void onDownloadProgress(int progress);

        void onDownloadFinish(String filepath);
    }

    /** Sets the listener told of progress, end and errors. */
    void p(OnDownloaderListener listener);

    /** Downloads url into the folder savePath, as the file the url's path names; fileSize (bytes) is used for the progress when the server gives no length. */
    void k(String url, String savePath, long fileSize);

    /** Cancels the running download; its listener is told nothing more. */
    void h();
}
