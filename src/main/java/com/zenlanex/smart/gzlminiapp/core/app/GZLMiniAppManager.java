package com.zenlanex.smart.gzlminiapp.core.app;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.jsruntime.JsRuntime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running mini-apps by id: each made once with a JS environment and a page manager of the JS
 * runtime, and the one currently shown.
 */
public class GZLMiniAppManager {
    private static final GZLMiniAppManager INSTANCE = new GZLMiniAppManager();
    private final Map<String, MiniApp> miniApps = new ConcurrentHashMap<>();
    private MiniApp currentMiniApp;

    public static GZLMiniAppManager getInstance() {
        return INSTANCE;
    }

    /** The mini-app of this id, made on first use. */
    public MiniApp obtainMiniApp(String miniAppId) {
        return miniApps.computeIfAbsent(miniAppId, id -> {
            MiniApp app = new MiniApp(new JsRuntime.Environment(), new JsRuntime.Pages());
            app.setMiniAppId(id);
            app.setStartTime(System.currentTimeMillis());
            return app;
        });
    }

    public MiniApp getMiniApp(String miniAppId) {
        return miniAppId == null ? null : miniApps.get(miniAppId);
    }

    /** Unloads the mini-app and forgets it. */
    public void removeMiniApp(String miniAppId) {
        MiniApp app = miniApps.remove(miniAppId);
        if (app != null) {
            if (app == currentMiniApp) currentMiniApp = null;
            app.onUnload();
        }
    }

    public MiniApp getCurrentMiniApp() {
        return currentMiniApp;
    }

    public void setCurrentMiniApp(MiniApp miniApp) {
        currentMiniApp = miniApp;
    }

    public void onMiniAppServiceLoaded(MiniApp miniApp) {
        GZLLog.info("GZLMiniAppManager", "service loaded: " + miniApp.getMiniAppId());
    }
}
