package com.zenlanex.smart.gzlminiapp.core.check;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;

/** A check a mini-app's launch passes before its page opens. */
public abstract class BaseEntranceCheck {

    public abstract CheckAction check(CheckBuilder builder, IGZLResultCallback<GZLCheckResult<Object>> callback);

    public void destroy() {
    }

    /** What the checks look at: the mini-app, and the launch's channel, product, experience code and info. */
    public static class CheckBuilder {
        private final MiniApp app;
        private String channelId;
        private String productId;
        private String experienceCode;
        private MiniAppInfo miniAppInfo;

        private CheckBuilder(MiniApp app) {
            this.app = app;
        }

        public static CheckBuilder newBuilder(MiniApp app) {
            return new CheckBuilder(app);
        }

        public static CheckBuilder create(MiniApp app) {
            return newBuilder(app);
        }

        public MiniApp getApp() { return app; }

        /** The mini-app's id, the path of its resources. */
        public String path() { return app == null ? null : app.getMiniAppId(); }

        public String getChannelId() { return channelId; }
        public CheckBuilder setChannelId(String channelId) { this.channelId = channelId; return this; }
        public String getProductId() { return productId; }
        public CheckBuilder setProductId(String productId) { this.productId = productId; return this; }
        public String getExperienceCode() { return experienceCode; }
        public CheckBuilder setExperienceCode(String experienceCode) { this.experienceCode = experienceCode; return this; }
        public MiniAppInfo getMiniAppInfo() { return miniAppInfo != null || app == null ? miniAppInfo : app.getMiniAppInfo(); }
        public CheckBuilder setMiniAppInfo(MiniAppInfo miniAppInfo) { this.miniAppInfo = miniAppInfo; return this; }
    }
}
