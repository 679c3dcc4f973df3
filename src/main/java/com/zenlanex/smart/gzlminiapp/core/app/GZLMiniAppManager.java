package com.zenlanex.smart.gzlminiapp.core.app;

import android.text.TextUtils;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.jsruntime.JsRuntime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running mini-apps, each made with a JS environment and a page manager of the JS runtime and
 * found by its id and extra id (its current route), and the one currently shown.
 */
public class GZLMiniAppManager {
    private static final GZLMiniAppManager INSTANCE = new GZLMiniAppManager();
    private final List<MiniApp> miniApps = new CopyOnWriteArrayList<>();
    private final java.util.Map<String, MiniApp> aliases = new java.util.concurrent.ConcurrentHashMap<>();
    private MiniApp currentMiniApp;

    public static GZLMiniAppManager getInstance() {
        return INSTANCE;
    }

    /** A new mini-app, kept from now on; its id and route are set by the caller. */
    public MiniApp obtainMiniApp(boolean create) {
        MiniApp app = new MiniApp(new JsRuntime.Environment(), new JsRuntime.Pages());
        app.setStartTime(System.currentTimeMillis());
        miniApps.add(app);
        return app;
    }

    /** The mini-app of this id, made on first use. */
    public synchronized MiniApp obtainMiniApp(String miniAppId) {
        MiniApp app = getMiniApp(miniAppId);
        if (app == null) {
            app = obtainMiniApp(true);
            app.setMiniAppId(miniAppId);
        }
        return app;
    }

    public MiniApp getMiniApp(String miniAppId) {
        for (MiniApp app : miniApps) if (app.getMiniAppId() != null && app.getMiniAppId().equals(miniAppId)) return app;
        return null;
    }

    public MiniApp getMiniApp(String miniAppId, String extraId) {
        MiniApp alias = aliases.get(miniAppId + "|" + extraId);
        if (alias != null) return alias;
        for (MiniApp app : miniApps) {
            if (TextUtils.equals(app.getMiniAppId(), miniAppId) && TextUtils.equals(app.getCurrentRoute(), extraId)) return app;
        }
        return null;
    }

    /** Keeps the mini-app under this id and extra id too (in place of one kept so). */
    public void putMiniApp(String miniAppId, String extraId, MiniApp miniApp) {
        if (miniApp != null) aliases.put(miniAppId + "|" + extraId, miniApp);
    }

    /** Unloads the mini-app and forgets it. */
    public void removeMiniApp(String miniAppId) {
        remove(getMiniApp(miniAppId));
    }

    public void removeMiniApp(String miniAppId, String extraId) {
        if (aliases.remove(miniAppId + "|" + extraId) != null) return;
        remove(getMiniApp(miniAppId, extraId));
    }

    private void remove(MiniApp app) {
        if (app != null && miniApps.remove(app)) {
            if (app == currentMiniApp) currentMiniApp = null;
            aliases.values().removeAll(java.util.Collections.singleton(app));
            app.onUnload();
        }
    }

    public void setCurrentMiniApp(MiniApp miniApp) {
        currentMiniApp = miniApp;
    }

    public void onMiniAppServiceLoaded(MiniApp miniApp) {
        GZLLog.info("GZLMiniAppManager", "service loaded: " + miniApp.getMiniAppId());
    }
}
