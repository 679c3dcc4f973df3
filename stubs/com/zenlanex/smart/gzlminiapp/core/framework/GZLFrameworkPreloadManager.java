// Stand-in for the mini-app JS runtime (not held by this program): the pool of preloaded JS frameworks; nothing is preloaded here.
package com.zenlanex.smart.gzlminiapp.core.framework;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

public class GZLFrameworkPreloadManager {
    private static final GZLFrameworkPreloadManager INSTANCE = new GZLFrameworkPreloadManager();

    public static GZLFrameworkPreloadManager getInstance() { return INSTANCE; }

    public void preload(MiniApp miniApp, IGZLResultCallback2 callback) {
    }

    public void preCreate() {
    }
}
