package com.zenlanex.smart.gzlminiapp.core.check;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;

/** A check a mini-app's launch passes before its page opens. */
public abstract class BaseEntranceCheck {

    public abstract CheckAction check(CheckBuilder builder, IGZLResultCallback<GZLCheckResult<Object>> callback);

    public void destroy() {
    }

    /** What the checks look at: the mini-app, and the launch's channel, product and experience code (its launch extras). */
    public static class CheckBuilder {
        private final MiniApp app;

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

        private String extra(String key) { return app == null ? null : app.getLaunchExtras().getString(key); }

        public String getChannelId() { return extra("channelId"); }
        public String getProductId() { return extra("productId"); }
        public String getExperienceCode() { return extra("experienceCode"); }
        public MiniAppInfo getMiniAppInfo() { return app == null ? null : app.getMiniAppInfo(); }
    }
}
