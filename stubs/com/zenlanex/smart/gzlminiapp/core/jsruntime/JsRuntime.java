// Stand-in for the mini-app JS runtime (not held by this program): a JS environment that accepts the app's info and
// scripts and runs nothing, and a page manager that keeps the pages it is asked for.
package com.zenlanex.smart.gzlminiapp.core.jsruntime;

import com.zenlanex.smart.gzlminiapp.core.api.IJSProvider;
import com.zenlanex.smart.gzlminiapp.core.api.IServiceJSBase;
import com.zenlanex.smart.gzlminiapp.core.api.IServiceJSEnvironment;
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage;
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPageManager;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2;
import com.zenlanex.smart.gzlminiapp.core.api.ide.Error;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSEngineType;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JsScript;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.zenlanex.smart.gzlminiapp.core.constants.MoreEventType;
import com.zenlanex.smart.gzlminiapp.core.thread.JSWorkerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsRuntime {
    private JsRuntime() {
    }

    public static class Environment implements IServiceJSEnvironment<Object, Object>, IServiceJSBase {
        public MiniAppInfo info;
        public final List<String> scripts = new ArrayList<>();
        private boolean unloaded;

        @Override public JSWorkerThread getJsWorkerThread() { return null; }
        @Override public void onMoreEvent(MoreEventType type) { }
        @Override public void evaluateScript(JsScript script, IGZLResultCallback2<String> callback) { }
        @Override public void queryJsState(IGZLResultCallback2<Object> callback) { }
        @Override public void checkJsEnvironmentReady(MiniApp miniApp, IGZLResultCallback<Boolean> callback) {
            if (callback != null) callback.onResult(false);
        }
        @Override public void checkPageExists(String pagePath, IGZLResultCallback2<Boolean> callback) { }
        @Override public void fetchSystemInfo(IGZLResultCallback2<String> callback) { }
        @Override public boolean isJsReady() { return false; }
        @Override public boolean isUnloaded() { return unloaded; }
        @Override public void invokeServiceMethod(String namespace, int param, boolean cancelPrevious, IGZLResultCallback<String> callback) { }
        @Override public void dispatchBackEvent(String event) { }
        @Override public void dispatchPageLoad(String s) { }
        @Override public void dispatchCloseEvent() { }
        @Override public void dispatchPullDownRefresh(String s) { }
        @Override public void dispatchReLaunch(String oldRoute, String newRoute) { }
        @Override public void dispatchSwitchTab(String oldRoute, String newRoute) { }
        @Override public void postMessageToJs(int type, String data) { }
        @Override public void dispatchOrientationChange(String deviceRotation, String rotationMode, Map<String, Integer> screenSize) { }
        @Override public void callJsProvider(String s, IJSProvider provider, IGZLResultCallback2<String> callback) { }
        @Override public void dispatchThemeChange(boolean isDark) { }
        @Override public void deliverCallback(Object callbackId, String data, String extra) { }
        @Override public void dispatchPageResize(String s) { }
        @Override public Object getJsContext() { return null; }
        @Override public void configure(MiniAppInfo info, IGZLResultCallback2 callback) { this.info = info; }
        @Override public void destroyJsEnvironment() { unloaded = true; }
        @Override public void dispatchNavigateTo(String oldPage, String newPage, String extra) { }
        @Override public void dispatchServiceEvent(String s, String s1) { }
        @Override public void dispatchPause() { }
        @Override public void dispatchResume() { }
        @Override public void loadScript(String path, String nonce, IGZLResultCallback2<String> callback) { scripts.add(path); }
        @Override public void dispatchError(Error error, String stack, String message) { }
        @Override public void sendWebMessage(String callback, String methodName, String args) { }
        @Override public void dispatchPageNotFound(String path, String query, Boolean isEntryPage) { }
        @Override public void dispatchJsMessage(String channel, int root, String payload) { }
        @Override public void reloadJsEnvironment() { }
        @Override public void notifyJsEvent(String eventName) { }
        @Override public void callJsMethod(IJSProvider provider, String args, IGZLResultCallback2<String> callback) { }
        @Override public JSEngineType getJsEngineType() { return JSEngineType.NONE; }
        @Override public void postEventToIde(String message) { }
        @Override public void dispatchRedirectTo(String currentPath, String targetPath, String targetExtra) { }
        @Override public void dispatchViewReady(String s) { }
        @Override public void dispatchShowEvent(String s, String s1, String s2) { }
        @Override public void dispatchNavigateBack(int i) { }
        @Override public void dispatchDomEvent(String dom) { }
        @Override public IServiceJSEnvironment<?, ?> getNestedJsEnvironment() { return null; }
        @Override public void onUnload() { unloaded = true; }
        @Override public void onAppShow(Map<String, Object> scene) { }
        @Override public void onAppHide() { }
        @Override public void invokeIDEA(String namespace, String methodName, String params) { }
        @Override public void onServiceLoaded() { }
        @Override public void serviceInvoke(String s, String s1, Object o) { }
    }

    public static class Pages implements IWebViewPageManager {
        public final Map<String, IWebViewPage> pages = new ConcurrentHashMap<>();

        @Override public IWebViewPage getWebViewPage(String path, boolean forceReload) {
            if (forceReload) pages.remove(path);
            return pages.computeIfAbsent(path, p -> () -> p);
        }
        @Override public IWebViewPage findWebViewPage(String pagePath) { return pages.get(pagePath); }
        @Override public void dispatchEvent(String event, int callback, Object param) { }
        @Override public void dispatchWebEvent(String event, int param, String data) { }
        @Override public void notifyWebViewVisibility(String pagePath, boolean visible) { }
        @Override public void notifyWebViewPageChange(String oldPath, String newPath) { }
        @Override public void clearWebViewPages() { pages.clear(); }
        @Override public void destroyWebViewPage(String path) { pages.remove(path); }
        @Override public void refreshWebViewPage(String path) { }
    }
}
