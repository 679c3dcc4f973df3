// Stand-in for the mini-app JS runtime (not held by this program): the service JS environment a MiniApp forwards its events to.
package com.zenlanex.smart.gzlminiapp.core.api;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2;
import com.zenlanex.smart.gzlminiapp.core.api.ide.Error;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSEngineType;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JsScript;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.zenlanex.smart.gzlminiapp.core.constants.MoreEventType;
import com.zenlanex.smart.gzlminiapp.core.thread.JSWorkerThread;

import java.util.Map;

public interface IServiceJSEnvironment<C, T> {
    JSWorkerThread getJsWorkerThread();
    void onMoreEvent(MoreEventType type);
    void evaluateScript(JsScript script, IGZLResultCallback2<String> callback);
    void queryJsState(IGZLResultCallback2<Object> callback);
    void checkJsEnvironmentReady(MiniApp miniApp, IGZLResultCallback<Boolean> callback);
    void checkPageExists(String pagePath, IGZLResultCallback2<Boolean> callback);
    void fetchSystemInfo(IGZLResultCallback2<String> callback);
    boolean isJsReady();
    boolean isUnloaded();
    void invokeServiceMethod(String namespace, int param, boolean cancelPrevious, IGZLResultCallback<String> callback);
    void dispatchBackEvent(String event);
    void dispatchPageLoad(String s);
    void dispatchCloseEvent();
    void dispatchPullDownRefresh(String s);
    void dispatchReLaunch(String oldRoute, String newRoute);
    void dispatchSwitchTab(String oldRoute, String newRoute);
    void postMessageToJs(int type, String data);
    void dispatchOrientationChange(String deviceRotation, String rotationMode, Map<String, Integer> screenSize);
    void callJsProvider(String s, IJSProvider provider, IGZLResultCallback2<String> callback);
    void dispatchThemeChange(boolean isDark);
    void deliverCallback(Object callbackId, String data, String extra);
    void dispatchPageResize(String s);
    C getJsContext();
    void configure(MiniAppInfo info, IGZLResultCallback2 callback);
    void destroyJsEnvironment();
    void dispatchNavigateTo(String oldPage, String newPage, String extra);
    void dispatchServiceEvent(String s, String s1);
    void dispatchPause();
    void dispatchResume();
    void loadScript(String path, String nonce, IGZLResultCallback2<String> callback);
    void dispatchError(Error error, String stack, String message);
    void sendWebMessage(String callback, String methodName, String args);
    void dispatchPageNotFound(String path, String query, Boolean isEntryPage);
    void dispatchJsMessage(String channel, int root, String payload);
    void reloadJsEnvironment();
    void notifyJsEvent(String eventName);
    void callJsMethod(IJSProvider provider, String args, IGZLResultCallback2<String> callback);
    JSEngineType getJsEngineType();
    void postEventToIde(String message);
    void dispatchRedirectTo(String currentPath, String targetPath, String targetExtra);
    void dispatchViewReady(String s);
    void dispatchShowEvent(String s, String s1, String s2);
    void dispatchNavigateBack(int i);
    void dispatchDomEvent(String dom);
    IServiceJSEnvironment<?, ?> getNestedJsEnvironment();
    void onUnload();
    void onAppShow(Map<String, Object> scene);
    void onAppHide();
    default void release(IGZLResultCallback<Boolean> callback) {
    }
}
