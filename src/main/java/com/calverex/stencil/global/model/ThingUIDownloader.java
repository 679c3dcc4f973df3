/*
 * Fetches a panel UI bundle in two steps. First, a cloud request sends the Builder's uiId,
 * version, type, phase and appRnVersion and gets back a JSON object whose url field names the
 * package. Then OkHttpDownloader saves that URL as main.jsbundle in a version subfolder of the
 * UI's folder. Callers build an instance through Builder, set a listener with l, then call m. The
 * listener hears every outcome along with the Builder that started it: progress through a, a
 * failure in either step through b, and completion through c.
 */
package com.calverex.stencil.global.model;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.stencil.component.download.Downloader;
import com.calverex.stencil.component.download.OkHttpDownloader;
import com.calverex.stencil.utils.ThingRCTFileUtil;

import java.io.File;

/**
 * Downloads a panel UI bundle: asks the cloud for the package URL of the UI (id and version),
 * then fetches it through OkHttp into the UI's folder (ThingRCTFileUtil), version/main.jsbundle.
 */
public class ThingUIDownloader {

    /**
     * Name of the cloud API that returns the package URL; m calls it at version 1.0.
     */
    public static final String UI_PACKAGE_API = "thing.m.panel.ui.package.get";

    public interface IUIDownloaderListener {
        /** Download progress, 0..100. */
        void a(Builder builder, int progress);

        /** Failed with a code and message. */
        void b(Builder builder, String error, String message);

        /** The bundle is in place. */
        void c(Builder builder);
    }

    /**
     * Each setter returns the same Builder for chaining. a() passes this Builder itself to the
     * downloader, so m reads the field values as they stand when it runs.
     */
    public static class Builder {
        String type;
        String phase;
        String appRnVersion;
        String uiId;
        String version;

        public Builder q(String type) {
            this.type = type;
            return this;
        }

        public Builder p(String phase) {
            this.phase = phase;
            return this;
        }

        public Builder l(String appRnVersion) {
            this.appRnVersion = appRnVersion;
            return this;
        }

        public Builder o(String uiId) {
            this.uiId = uiId;
            return this;
        }

        public Builder r(String version) {
            this.version = version;
            return this;
        }

        public ThingUIDownloader a() {
            return new ThingUIDownloader(this);
        }
    }

    private final Builder builder;
    /**
     * May be null or set after m. Every callback reads it at the moment the event arrives and
     * skips it when null.
     */
    private IUIDownloaderListener listener;

    private ThingUIDownloader(Builder builder) {
        this.builder = builder;
    }

    public void l(IUIDownloaderListener listener) {
        this.listener = listener;
    }

    /** Starts: package URL from the cloud, then the file download. */
    public void m() {
        ApiParams params = new ApiParams(UI_PACKAGE_API, "1.0");
        params.putPostData("uiId", builder.uiId);
        params.putPostData("version", builder.version);
        params.putPostData("type", builder.type);
        params.putPostData("phase", builder.phase);
        params.putPostData("appRnVersion", builder.appRnVersion);
        new Business().asyncRequest(params, JSONObject.class, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                if (listener != null) {
                    listener.b(builder, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // A null result, or a missing or empty url, is reported as error code -1 and no
                // download starts.
                String url = bizResult == null ? null : bizResult.getString("url");
                if (url == null || url.isEmpty()) {
                    if (listener != null) {
                        listener.b(builder, "-1", "no package url");
                    }
                    return;
                }
                download(url);
            }
        });
    }

    private void download(String url) {
        // For uiId abc and version 1.2, the file path is
        // storage/rn_panel/ui/abc/1.2/main.jsbundle. ThingRCTFileUtil.e creates the ui/abc folder
        // first.
        String path = ThingRCTFileUtil.e(builder.uiId) + File.separator + builder.version
                + File.separator + "main.jsbundle";
        // Built with the application from MicroContext, not with a caller's context.
        OkHttpDownloader downloader = new OkHttpDownloader(MicroContext.getApplication());
        downloader.p(new Downloader.OnDownloaderListener() {
            @Override
            public void onDownloadError(int errorCode, String errorMsg) {
                if (listener != null) {
                    // Download error codes are ints. They are turned into strings so that b gets
                    // the same form as on the cloud failure path.
                    listener.b(builder, String.valueOf(errorCode), errorMsg);
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                if (listener != null) {
                    listener.a(builder, progress);
                }
            }

            @Override
            public void onDownloadFinish(String filepath) {
                if (listener != null) {
                    listener.c(builder);
                }
            }
        });
        downloader.download(url, path, 0);
    }
}
