/*
 * k builds the target path from the folder and the URL's file name, then download queues an
 * asynchronous OkHttp call. save streams the body into savePath + ".tmp" and renames it over the
 * target only after the whole stream is written. The listener and the current call are volatile
 * fields shared between the caller's thread and OkHttp's callback thread. h clears the listener
 * and then cancels the call, and save checks for cancellation between chunks.
 */
package com.calverex.stencil.component.download;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calverex.smart.android.network.ThingSmartNetWork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file through OkHttp into the given path (written to a ".tmp" file, renamed when
 * complete). Error codes: -1 network/io failure, the HTTP status when the server refuses.
 */
public class OkHttpDownloader implements Downloader {

    /**
     * One client for all instances, taken lazily under the class lock.
     */
    private static OkHttpClient client;

    private final Context context;
    private volatile OnDownloaderListener listener;
    /**
     * Holds only the latest call: a second download replaces it, and h then cancels only that one.
     */
    private volatile Call call;

    public OkHttpDownloader(Context context) {
        this.context = context;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = ThingSmartNetWork.getOkHttpClient(); // the SDK's client
        }
        return client;
    }

    @Override
    public void p(OnDownloaderListener listener) {
        this.listener = listener;
    }

    /** Downloads url into the folder savePath, as the file its address names (as FitmentUpgradeUtil looks for it). */
    @Override
    public void k(String url, final String savePath, final long fileSize) {
        try {
            download(url, new File(savePath, new File(new java.net.URL(url).getFile()).getName()).getPath(), fileSize);
        } catch (java.net.MalformedURLException e) {
            notifyError(-1, e.getMessage());
        }
    }

    /** Downloads url into the file savePath. */
    public void download(String url, final String savePath, final long fileSize) {
        Request request;
        try {
            // Request.Builder rejects an unparseable URL with IllegalArgumentException; this is
            // reported as -1 on the caller's thread, before any call is queued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            notifyError(-1, e.getMessage());
            return;
        }
        final Call current = client().newCall(request);
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A cancel by h also arrives here as a failure; it is not reported.
                if (!c.isCanceled()) {
                    notifyError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                // try-with-resources closes the response and its body on every path, including
                // errors and cancellation.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        // The HTTP status becomes the error code; for example, 404 gives
                        // onDownloadError(404, message).
                        notifyError(r.code(), r.message());
                        return;
                    }
                    save(c, r.body(), savePath, fileSize);
                } catch (IOException e) {
                    if (!c.isCanceled()) {
                        notifyError(-1, e.getMessage());
                    }
                }
            }
        });
    }

    private void save(Call c, ResponseBody body, String savePath, long fileSize) throws IOException {
        File target = new File(savePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tmp = new File(savePath + ".tmp");
        // contentLength() is -1 when the server sends no length, and then fileSize is used. If
        // both are 0 or less, no progress is reported.
        long total = body.contentLength() > 0 ? body.contentLength() : fileSize;
        long read = 0;
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checked before each write; a cancelled download deletes its partial .tmp and
                // reports nothing.
                if (c.isCanceled()) {
                    tmp.delete();
                    return;
                }
                out.write(buffer, 0, n);
                read += n;
                if (total > 0) {
                    // For example, 51200 of 102400 bytes read gives 50. A listener call is made
                    // only when the percentage changes.
                    int progress = (int) (read * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // Copied to a local first, so an h call between the null check and the
                        // call cannot make it null.
                        OnDownloaderListener l = listener;
                        if (l != null) {
                            l.onDownloadProgress(progress);
                        }
                    }
                }
            }
        }
        // An existing target is removed first so the rename can take its place.
        if (target.exists()) {
            target.delete();
        }
        if (!tmp.renameTo(target)) {
            // The .tmp file is left in place when the rename fails.
            notifyError(-1, "rename failed: " + savePath);
            return;
        }
        OnDownloaderListener l = listener;
        if (l != null) {
            l.onDownloadFinish(target.getAbsolutePath());
        }
    }

    private void notifyError(int code, String msg) {
        OnDownloaderListener l = listener;
        if (l != null) {
            l.onDownloadError(code, msg);
        }
    }

    @Override
    public void h() {
        // Cleared before cancelling, so a callback that runs concurrently finds no listener to
        // tell.
        listener = null;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
