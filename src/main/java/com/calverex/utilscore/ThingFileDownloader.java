/*
 * Collects a URL, a target directory and file name, and a listener through chained setters. build
 * then returns a Downloader whose start runs an OkHttpDownloader to that path. The returned
 * downloader passes each error, progress and finish event from the stencil downloader's listener
 * on to the utilscore listener given here.
 */
package com.calverex.utilscore;

import android.content.Context;

import com.calverex.stencil.component.download.OkHttpDownloader;
import com.calverex.utilscore.filedownloader.Downloader;

import java.io.File;

/**
 * Builder of a file download: with(context).setUrl(url).setSavePath(dir, fileName)
 * .setListener(listener).build().start() fetches url through OkHttp into dir/fileName.
 */
public final class ThingFileDownloader {

    private final Context context;
    private String url;
    private String dir;
    private String fileName;
    private Downloader.OnDownloaderListener listener;

    private ThingFileDownloader(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new builder, so separate downloads share no state.
     */
    public static ThingFileDownloader with(Context context) {
        return new ThingFileDownloader(context);
    }

    /** The URL to fetch. */
    public ThingFileDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    /** The directory and file name to save to. */
    public ThingFileDownloader setSavePath(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
        return this;
    }

    public ThingFileDownloader setListener(Downloader.OnDownloaderListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the download; start() starts it. */
    public Downloader build() {
        // The save path and listener are fixed at build time, so later setSavePath or setListener
        // calls do not affect this download. The url field is read when start runs, so setUrl
        // after build does.
        final String savePath = new File(dir, fileName).getAbsolutePath();
        final Downloader.OnDownloaderListener target = listener;
        return () -> {
            // Each start creates a new OkHttpDownloader, so calling start twice begins two
            // downloads.
            OkHttpDownloader downloader = new OkHttpDownloader(context);
            downloader.p(new com.calverex.stencil.component.download.Downloader.OnDownloaderListener() {
                @Override
                public void onDownloadError(int errorCode, String errorMsg) {
                    // With a null listener the download still runs and its events are dropped.
                    if (target != null) {
                        target.onDownloadError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onDownloadProgress(int progress) {
                    if (target != null) {
                        target.onDownloadProgress(progress);
                    }
                }

                @Override
                public void onDownloadFinish(String filepath) {
                    if (target != null) {
                        target.onDownloadFinish(filepath);
                    }
                }
            });
            downloader.download(url, savePath, 0);
        };
    }
}
