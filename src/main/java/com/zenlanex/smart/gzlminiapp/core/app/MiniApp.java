/*
 * Holds the state of one running mini program and routes work between its parts: a JS service
 * environment, a WebView page manager, an ApiChannel for native API calls and a GZLContextManager
 * for the hosting Activity and launch extras. Most interface methods forward to jsEnvironment or
 * webViewPageManager when those are non-null, and many of them skip the call once isUnloaded is
 * set. Launch runs through configure, which builds the config, starts framework preload,
 * configures a non-pooled JS environment, binds the ApiChannel and normalizes the launch path in
 * the extras. Some native calls made before a page Activity exists are queued by
 * interceptNativeCall and replayed in onActivityCreated. onUnload marks the instance unloaded and
 * runs release, which tears everything down and unregisters from GZLLifecycleManager.
 */
package com.zenlanex.smart.gzlminiapp.core.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zenlanex.smart.gzlminiapp.core.api.IApiChannel;
import com.zenlanex.smart.gzlminiapp.core.api.IContextManager;
import com.zenlanex.smart.gzlminiapp.core.api.IFunctionPageJSLifeCycle;
import com.zenlanex.smart.gzlminiapp.core.api.IJSProvider;
import com.zenlanex.smart.gzlminiapp.core.api.ILifeCycle;
import com.zenlanex.smart.gzlminiapp.core.api.IServiceJSBase;
import com.zenlanex.smart.gzlminiapp.core.api.IServiceJSEnvironment;
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage;
import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPageManager;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JSEngineType;
import com.zenlanex.smart.gzlminiapp.core.api.js_engine.JsScript;
import com.zenlanex.smart.gzlminiapp.core.api.lifecycle.GZLLifecycleManager;
import com.zenlanex.smart.gzlminiapp.core.api.lifecycle.OnApplicationStatusChangedListener;
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppFrameworkInfo;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniFunctionApp;
import com.zenlanex.smart.gzlminiapp.core.bean.RelationInfo;
import com.zenlanex.smart.gzlminiapp.core.callback.IApiResultCallback;
import com.zenlanex.smart.gzlminiapp.core.channel.ApiChannel;
import com.zenlanex.smart.gzlminiapp.core.channel.MiniAppContext;
import com.zenlanex.smart.gzlminiapp.core.config.GZLMiniAppConfigManager;
import com.zenlanex.smart.gzlminiapp.core.constant.GZLConstants;
import com.zenlanex.smart.gzlminiapp.core.constants.MoreEventType;
import com.zenlanex.smart.gzlminiapp.core.debug.GZLDebugUtil;
import com.zenlanex.smart.gzlminiapp.core.difflayer.DiffLayerBasicEventHandler;
import com.zenlanex.smart.gzlminiapp.core.difflayer.bean.NativeInvokeMetaData;
import com.zenlanex.smart.gzlminiapp.core.event.UpdateMiniAppInfoEvent;
import com.zenlanex.smart.gzlminiapp.core.framework.GZLFrameworkPreloadManager;
import com.zenlanex.smart.gzlminiapp.core.prefetch.GZLPreFetchDataManager;
import com.zenlanex.smart.gzlminiapp.core.thread.JSWorkerThread;
import com.zenlanex.smart.gzlminiapp.core.thread.ThreadPoolManager;
import com.zenlanex.smart.gzlminiapp.core.track.GZLMiniAppTrackUtils;
import com.zenlanex.smart.gzlminiapp.core.track.StartStepTrack;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLFunctionalUtils;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLHalfPageManager;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil;
import com.zenlanex.smart.gzlminiapp.core.utils.ListUtils;
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppLifeCycleListenerManager;
import com.zenlanex.smart.gzlminiapp.core.view.GZLBaseActivityZero;
import com.zenlanex.smart.gzlminiapp.core.view.NavigatorDelegate;
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper;
import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.android.universal.apimanager.TUNIApiManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序实例。
 * 每个小程序实例对应一个独立的 MiniApp 对象，作为数据容器和生命周期标记。
 */
public class MiniApp implements ILifeCycle, IServiceJSEnvironment<Object, Object>, IWebViewPageManager, IApiChannel, IContextManager, OnApplicationStatusChangedListener, IFunctionPageJSLifeCycle {

    private final String logTag = MiniApp.class.getSimpleName();

    private String miniAppId;
    private String appKey;
    private String appName;
    private String launchPath;

    private MiniAppInfo miniAppInfo;

    /**
     * Launch timestamp; stays 0 until setStartTime receives a non-null value, and getStartTime
     * boxes it into a Long.
     */
    private long startTime;

    private String instanceKey;
    private int loadMode;
    /**
     * Read and written through getSceneCode and setSceneCode.
     */
    private int startType;

    /**
     * Full language document as given to setLangJson; currentLanguagePack is the sub-object picked
     * out of it by its langKey.
     */
    private JSONObject languageJson;
    private JSONObject currentLanguagePack;

    private String currentRoute;

    /**
     * Kept apart from getLaunchExtras, which reads the context manager's extras and not this
     * field.
     */
    private Bundle launchBundle;

    private boolean initialized = false;
    private boolean frameworkLoaded = false;
    /**
     * Dark-theme flag exposed through setDarkTheme and isDarkTheme; switchTheme does not update
     * it.
     */
    private boolean isTheme = false;
    private boolean fullScreen = false;
    /**
     * Launch mode as returned by getLaunchMode; it starts at 1, and getMiniAppName treats the
     * value 3 specially.
     */
    private int startMode = 1;

    /**
     * Set only by markLoadingHidden and read by isReady; nothing in this class sets it back to
     * false.
     */
    private boolean isReadyFlag = false;
    /**
     * Guards markFirstPageRendered so its debug reporting, tracking and preCreate run at most once
     * per instance.
     */
    private boolean firstPageRendered = false;
    /**
     * Guards notifyLaunchEvent so the onLaunch lifecycle callback fires at most once per instance.
     */
    private boolean launchFlag = false;

    /**
     * Written only through setLegacyMode.
     */
    @Deprecated
    private boolean pathAppend = false;
    private boolean needsRefresh = false;
    private boolean tabBarHidden = false;
    /**
     * When true, onAppShow also dispatches resume and onAppHide also dispatches pause to the JS
     * environment.
     */
    private boolean autoResumeMiniCode = false;
    /**
     * While true, interceptNativeCall lets every call through instead of queuing it; relaunch sets
     * it back to false. Being volatile, a write from one thread is visible to reads on another.
     */
    private volatile boolean isRelaunch = false;
    private int loadStep = 0;
    private boolean debugEnabled = false;

    /**
     * Orientation state; setLandscapeMode turns changes into onContainerResume or onContainerPause
     * calls made on the JS worker thread.
     */
    private boolean landscapeMode = false;
    /**
     * Exposed as the flag-secure value through setFlagSecure and isFlagSecure, and forced to false
     * whenever setLandscapeMode(false) runs.
     */
    private boolean landscapeAllowed = false;
    /**
     * Starts true, so a first onAppShow is ignored until an onAppHide has run; both methods use it
     * to drop repeated calls.
     */
    private boolean isMiniCodeVisible = true;
    /**
     * Set through setPageLoadCompleted and read back by isFirstPageReady.
     */
    private boolean firstPageReady = false;
    private boolean functionXEmbedded = false;
    /**
     * Per-instance boolean flags keyed by name; isFlagSet treats a missing key the same as false.
     */
    private Map<String, Boolean> customMetaInfo = new HashMap<>();

    /**
     * True only after replaceJsEnvironment; configure then skips configuring the JS environment
     * and reports isPreload as true.
     */
    private boolean isUseCachePool = false;
    private boolean forceReload;

    private String pageSource;

    private GZLMiniAppConfig miniAppConfig;

    private MiniAppFrameworkInfo frameworkInfo;

    private RelationInfo relationInfo;

    /**
     * Created lazily as a ConcurrentHashMap by getFunctionApps or findFunctionApp, so it is null
     * until one of them runs.
     */
    private Map<String, MiniFunctionApp> miniFunctionApps;

    private GZLBoardMenuManager boardMenuManager;
    private IGZLBoardRedBotManger boardRedDotManager;

    private IJSCreater iJSCreater;

    /**
     * Listeners waiting for the function logic JS; filled only while that JS has not loaded yet,
     * and cleared in release.
     */
    private final List<IFunctionPageJSLifeCycle.OnFunctionLogicJSLoadedListener> functionLogicJSLoadedListeners = new ArrayList<>();
    /**
     * Set by onFunctionLogicJSLoaded and never reset here; addFunctionLogicListener checks it to
     * choose between queuing a listener and running it at once.
     */
    private boolean functionalLogicLoaded = false;
    /**
     * Public and set by onUnload; the guarded forwards drop their call when it is true, and
     * onUnload returns early on a second call.
     */
    public boolean isUnloaded = false;

    /**
     * Listeners for service load, held until onServiceLoaded notifies them; cleared in release.
     */
    private final List<OnServiceLoadedListener> onAppServiceLoadedListeners = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this MiniApp; that thread needs a Looper, and scheduleRemovePage runs its page
     * deletions there.
     */
    private final Handler mHandler = new Handler();
    /**
     * 页面未就绪时暂存的 Native 调用，待页面 Activity 创建后再执行。
     */
    private final List<CallNativeAsyncClass<Object>> callNativeAsyncClasses = new CopyOnWriteArrayList<>();

    /**
     * Replaced by replaceJsEnvironment or initializeJsEnv and set to null by destroyJsEnvironment,
     * so callers must expect no environment to be attached.
     */
    @Nullable
    private IServiceJSEnvironment jsEnvironment;
    /**
     * Supplied once by the constructor; page lookup, event dispatch to web pages and page teardown
     * all go through it.
     */
    private final IWebViewPageManager webViewPageManager;

    /**
     * Created in the constructor with this instance, bound again on every configure, and released
     * by resetApiState during release.
     */
    private final ApiChannel apiChannel;
    private GZLContextManager contextManager;

    /**
     * Starts at 99 and is replaced by bindPageId; getProductPageIdString reads it back as a
     * string.
     */
    private int productPageId;

    /** 半屏页面管理器 */
    private final GZLHalfPageManager halfPageManager;

    /**
     * Registers this instance with GZLLifecycleManager for application status changes; only
     * release removes it again, so an instance that is never unloaded stays registered.
     */
    public MiniApp(IServiceJSEnvironment jsEnvironment, IWebViewPageManager webViewPageManager) {
        this.jsEnvironment = jsEnvironment;
        this.webViewPageManager = webViewPageManager;
        this.apiChannel = new ApiChannel(this);
        contextManager = new GZLContextManager(this);
        productPageId = 99;
        this.halfPageManager = new GZLHalfPageManager(this);
        GZLLifecycleManager.getInstance().addListener(this);
    }

    /**
     * 释放小程序的所有资源
     */
    private void release() {
        // Called only from onUnload, either at once or after a delay. Pages are cleared before the
        // context manager is released, then the JS environment is destroyed and nulled, then the
        // ApiChannel is released, so any later forward finds no environment.
        GZLLog.debug("launch step", "MiniApp release id=" + miniAppId);
        prepareWebViewContext();
        destroyJsEnvironment();
        resetApiState();
        // The JSON objects are cleared in place before the references are dropped, so any other
        // holder of the same objects also sees them empty.
        if (languageJson != null) {
            languageJson.clear();
            languageJson = null;
        }
        if (currentLanguagePack != null) {
            currentLanguagePack.clear();
            currentLanguagePack = null;
        }
        if (halfPageManager != null) {
            halfPageManager.release();
        }
        // Queued listeners that never fired are dropped here without being called.
        onAppServiceLoadedListeners.clear();
        functionLogicJSLoadedListeners.clear();
        GZLLifecycleManager.getInstance().removeListener(this);
    }

    /**
     * Static form of normalizePath that returns the resolved path instead of writing it to the
     * launch extras. An empty path, or one that is neither a declared page (query stripped) nor a
     * functional page, becomes the entry page plus the original query; otherwise an undeclared
     * path is replaced by its pagesRedirect target when one exists. getPages() is read without a
     * null check whenever pagePath is non-empty, so the config must carry a page map.
     */
    @Nullable
    public static String resolvePagePath(@NonNull String pagePath, @NonNull GZLMiniAppConfig miniAppConfig, @NonNull MiniAppInfo miniAppInfo) {
        boolean routePathAvailable = TextUtils.isEmpty(pagePath)
                || !miniAppConfig.getPages().containsKey(GZLMiniAppUtil.stripQuery(pagePath)) && !GZLFunctionalUtils.INSTANCE.isFunctionalPage(pagePath);
        if (routePathAvailable) {
            String startPagePath = miniAppConfig.getEntryPagePath(); // 兜底为启动页
            if (!TextUtils.isEmpty(pagePath)) {
                // A path that is only a query, such as "?from=share", is appended whole: with
                // entry page "pages/index" the result is "pages/index?from=share".
                if (pagePath.startsWith("?"))
                    startPagePath += pagePath;
                else if (pagePath.contains("?")) {
                    startPagePath += pagePath.substring(pagePath.indexOf("?"));
                }
            }
            pagePath = startPagePath;
        } else {
            // Reached when the path is declared or functional; a functional path that is not
            // declared is looked up in pagesRedirect by its query-stripped form, and the target
            // replaces the whole path, query included.
            if (miniAppConfig.getPages() != null && !miniAppConfig.getPages().containsKey(GZLMiniAppUtil.stripQuery(pagePath))) {
                if (miniAppInfo.getPagesDeclare() != null && miniAppInfo.getPagesDeclare().getPagesRedirect() != null) {
                    String path = miniAppInfo.getPagesDeclare().getPagesRedirect().get(GZLMiniAppUtil.stripQuery(pagePath));
                    if (!TextUtils.isEmpty(path))  {
                        pagePath = path;
                    }
                }
            }
        }
        return pagePath;
    }


    /**
     * Loads the vconsole script only when GZLMiniAppUtil returns a non-empty path for this
     * instance; it goes through loadScript with no callback, so nothing happens without a JS
     * environment.
     */
    private void loadVConsole() {
        String vConsolePath = GZLMiniAppUtil.getVConsolePath(this);
        if (!TextUtils.isEmpty(vConsolePath))
            loadScript(vConsolePath, "vconsole.js", null);
    }

    /**
     * Runs on a thread-pool thread via onFunctionLogicJSLoaded; listeners stay in the list after
     * they have been called.
     */
    private void notifyFunctionLogicLoaded() {
        for (IFunctionPageJSLifeCycle.OnFunctionLogicJSLoadedListener l : functionLogicJSLoadedListeners) {
            l.onLogicJSLoaded();
        }
    }

    /**
     * Runs on a thread-pool thread from onServiceLoaded; null entries are skipped, although
     * addAppServiceLoadedListener never adds one.
     */
    private void notifyServiceLoaded() {
        for (OnServiceLoadedListener l : onAppServiceLoadedListeners) {
            if (l != null) {
                l.onAppServiceLoaded();
            }
        }
    }

    /**
     * Runs on the JS worker thread, posted by setLandscapeMode: landscape mode calls
     * onContainerResume on TUNIApiManager with the current MiniAppContext, and any other state
     * calls onContainerPause.
     */
    private void updateApiManagerContext() {
        if (landscapeMode) {
            TUNIApiManager.onContainerResume(getMiniAppContext());
        } else {
            TUNIApiManager.onContainerPause(getMiniAppContext());
        }
    }

    /**
     * 获取关联的JSWorkerThread
     *
     * @return JSWorkerThread实例，如果JS环境不存在则返回null
     */
    @Nullable
    @Override
    public JSWorkerThread getJsWorkerThread() {
        if (jsEnvironment != null) {
            return jsEnvironment.getJsWorkerThread();
        }
        return null;
    }

    /**
     * 获取当前Activity实例
     *
     * @return 当前活动的Activity，如果上下文管理器不存在则返回null
     */
    public Activity getActivity() {
        return contextManager != null ? contextManager.getActivity() : null;
    }

    /**
     * 设置当前Activity实例
     *
     * @param activity 当前Activity
     */
    public void setActivity(Activity activity) {
        if (contextManager != null) {
            contextManager.setActivity(activity);
        }
    }

    /**
     * Unlike initializeJsEnv, this also sets isUseCachePool, which makes configure skip the
     * environment's own configure step and report the instance as preloaded.
     */
    public void replaceJsEnvironment(IServiceJSEnvironment jsEnvironment) {
        this.jsEnvironment = jsEnvironment;
        isUseCachePool = true;
    }

    @Override
    public void onMoreEvent(MoreEventType moreEventType) {
        GZLLog.info(logTag, "onMoreEvent: " + moreEventType.getType());
        if (jsEnvironment != null) {
            jsEnvironment.onMoreEvent(moreEventType);
        }
    }

    /**
     * Resolves the name in order: for launch mode 3 a non-empty name from GZLWrapper for the
     * current route and start time, then GZLMiniAppUtil's name for this instance, then the name in
     * MiniAppInfo, else null.
     */
    @Nullable
    public String getMiniAppName() {
        if (startMode == 3) {
            String tinyName = GZLWrapper.INSTANCE.getMiniAppName(getCurrentRoute(), getStartTime());
            if (!TextUtils.isEmpty(tinyName)) {
                return tinyName;
            }
        }
        String titleText = GZLMiniAppUtil.getMiniAppName(this);
        if (!TextUtils.isEmpty(titleText)) {
            return titleText;
        }
        return miniAppInfo != null ? miniAppInfo.getMiniProgramName() : null;
    }

    /**
     * The flag is set before notifying, so a listener added from now on runs at once through
     * addFunctionLogicListener instead of being queued.
     */
    public void onFunctionLogicJSLoaded() {
        GZLLog.info("onFunctionLogicJSLoaded", "onFunctionLogicJSLoaded");
        functionalLogicLoaded = true;
        ThreadPoolManager.execute(() -> notifyFunctionLogicLoaded());
    }

    /**
     * 将创建的js上下文赋值给当前小程序并校验其是否就绪
     */
    public void initializeJsEnv(IServiceJSEnvironment jsEnvironment, IGZLResultCallback<Boolean> callback) {
        // The readiness check runs against the new environment, so the callback reports its state;
        // isUseCachePool is left as it was.
        this.jsEnvironment = jsEnvironment;
        checkJsEnvironmentReady(this, callback);
    }

    /**
     * 通过页面路径获取webView
     * @param path 页面路径
     * @return
     */
    @Override
    public IWebViewPage getWebViewPage(String path, boolean forceReload) {
        return webViewPageManager.getWebViewPage(path, forceReload);
    }

    /**
     * Reads startMode; the getter and setter names differ from the field name.
     */
    public int getLaunchMode() {
        return startMode;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        if (contextManager != null) {
            contextManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    /**
     * 执行js脚本
     * @param jsScript
     */
    @Override
    public void evaluateScript(JsScript jsScript, IGZLResultCallback2<String> callback) {
        if (jsEnvironment != null) {
            jsEnvironment.evaluateScript(jsScript, callback);
        }
    }

    /**
     * getLaunchExtras never returns null, so the null branch does not trigger; a missing
     * "uniqueCode" extra is what yields null.
     */
    @Nullable
    public String getUniqueCode() {
        if (getLaunchExtras() == null) {
            return null;
        }
        return getLaunchExtras().getString("uniqueCode", null);
    }

    /**
     * 绑定页面ID
     * <p>
     * 根据传入的资源键计算页面ID，并设置为当前页面ID
     *
     * @param resKey 资源键，用于获取与页面ID相关的资源
     */
    public final String bindPageId(@Nullable String resKey) {
        // GZLConstants maps the resource key to the id; the same value is returned as a string,
        // matching getProductPageIdString.
        productPageId = GZLConstants.getProductPageId(resKey);
        GZLLog.info("GZL_PRELOAD", "[PAGE_ID_BINDING] MiniAPP productPageId: " + productPageId);
        return String.valueOf(productPageId);
    }

    /**
     * 查询JS环境状态
     * 此方法通过JS环境引擎异步查询JS环境的状态，结果通过回调返回
     *
     * @param callback 处理查询结果的回调接口
     */
    @Override
    public void queryJsState(IGZLResultCallback2<Object> callback) {
        // Forwards without a null check, so it needs an attached JS environment.
        jsEnvironment.queryJsState(callback);
    }

    public Bundle getLaunchExtras() {
        // With no context manager a fresh empty Bundle is returned and anything written to it is
        // lost; the constructor always creates a manager, so normally the manager's extras come
        // back.
        return contextManager != null ? contextManager.getLaunchExtras() : new Bundle();
    }

    public void resetApiChannel() {
        if (this.apiChannel != null) {
            this.apiChannel.reset();
        }
    }

    /**
     * 向web分发事件
     *
     * @param event
     * @param callback
     * @param param
     */
    @Override
    public void dispatchEvent(String event, int callback, Object param) {
        if (webViewPageManager != null) {
            webViewPageManager.dispatchEvent(event, callback, param);
        }
    }

    /**
     * 获取当前页面地址
     * @return
     */
    public String getCurrentRoute() {
        return currentRoute;
    }

    /**
     * Clears the relaunch flag first, so native calls queue again through interceptNativeCall,
     * then asks NavigatorDelegate to relaunch from the current route to the entry page.
     * miniAppConfig must be set, since its entry path is read directly.
     */
    public void relaunch() {
        isRelaunch = false;
        GZLLog.info(logTag, "---- onRelaunch ----");
        NavigatorDelegate.reLaunch(getMiniAppId(), currentRoute, miniAppConfig.getEntryPagePath(), null);
    }

    @Override
    public void dispatchBackEvent(String event) {
        GZLLog.info(logTag, "onBackEvent");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchBackEvent(event);
        }
    }

    public MiniAppFrameworkInfo getFrameworkInfo() {
        return frameworkInfo;
    }

    public void setFrameworkInfo(MiniAppFrameworkInfo frameworkInfo) {
        this.frameworkInfo = frameworkInfo;
    }

    /**
     * 调用js方法
     * @param namespace
     * @param param
     * @param cancelPrevious
     * @param callback
     */
    @Override
    public void invokeServiceMethod(String namespace, int param, boolean cancelPrevious, IGZLResultCallback<String> callback) {
        // After unload or without an environment the call is dropped silently and the callback is
        // never invoked; the other forwards that test isUnloaded behave the same way.
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.invokeServiceMethod(namespace, param, cancelPrevious, callback);
        }
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * 先清理所有WebView页面，再释放上下文管理器
     */
    public void prepareWebViewContext() {
        // WebView pages are cleared while the context manager still exists, and only then is the
        // manager released; nothing happens at all without a context manager.
        if (contextManager != null) {
            clearWebViewPages();
            contextManager.release();
        }
    }

    /**
     * 校验js环境是否已准备就绪
     * @param miniApp
     * @param callback
     */
    @Override
    public void checkJsEnvironmentReady(MiniApp miniApp, IGZLResultCallback<Boolean> callback) {
        // Without an environment the callback gets false right away; a null callback is simply
        // skipped.
        if (jsEnvironment != null) {
            jsEnvironment.checkJsEnvironmentReady(miniApp, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

    public GZLHalfPageManager getHalfPageManager() {
        return halfPageManager;
    }

    /**
     * 检查页面是否存在
     *
     * @param pagePath
     * @param callback
     */
    @Override
    public void checkPageExists(String pagePath, IGZLResultCallback2<Boolean> callback) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.checkPageExists(pagePath, callback);
        }
    }

    public final String getProductPageIdString() {
        return String.valueOf(productPageId);
    }

    public void setLaunchPath(String launchPath) {
        this.launchPath = launchPath;
    }

    @Override
    public void fetchSystemInfo(IGZLResultCallback2<String> callback) {
        if (jsEnvironment != null) {
            jsEnvironment.fetchSystemInfo(callback);
        }
    }

    public IServiceJSEnvironment getJsEnvironment() {
        return jsEnvironment;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Ignored here; onAppShow and onAppHide carry visibility changes to JS.
     */
    @Override
    public void onForeground(@NonNull Activity activity) {
    }

    public JSONObject getLangContent() {
        return currentLanguagePack;
    }

    public void setFlagSecure(boolean flagSecure) {
        this.landscapeAllowed = flagSecure;
    }

    @Override
    public boolean isJsReady() {
        return jsEnvironment != null && jsEnvironment.isJsReady();
    }

    public JSONObject getLangJson() {
        return languageJson;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public boolean isUnloaded() {
        return isUnloaded;
    }

    /**
     * 获取启动 Bundle扩展，包含与小程序启动相关的额外配置信息
     *
     * @return 启动Bundle扩展，如果未设置则返回null
     */
    @Nullable
    public Bundle getLaunchBundle() {
        return launchBundle;
    }

    public void setFunctionXEmbedded(boolean isFunctionXEmbedded) {
        this.functionXEmbedded = isFunctionXEmbedded;
    }

    /**
     * 向MiniEnv分发页面加载事件
     */
    @Override
    public void dispatchPageLoad(String s) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchPageLoad(s);
        }
    }

    public int getLoadMode() {
        return loadMode;
    }

    /**
     * Passes the Activity to the context manager first, then replays queued native calls only for
     * a GZLBaseActivityZero. Each replay goes through callUniversalApi and its result goes
     * straight to the stored JS callback id: success delivers the envelope with "success", failure
     * delivers the error code with "fail".
     */
    public void onActivityCreated(Activity activity) {
        if (contextManager != null) {
            contextManager.onActivityCreated(activity);
            /*
             * 当小程序页面的 Activity 创建完成后，
             * 重新执行之前因为小程序页面未就绪而延迟的 Native API 调用
             */
            if (activity instanceof GZLBaseActivityZero && !ListUtils.isEmpty(callNativeAsyncClasses)) {
                // The copy-on-write list iterates over a snapshot taken when the loop starts.
                for (CallNativeAsyncClass<Object> c : callNativeAsyncClasses) {
                    // 执行结果直接回传给发起异步调用的地方
                    callUniversalApi(getMiniAppId(), c.moduleName, c.apiName, c.params, "0", new IApiResultCallback<String>() {
                        @Override
                        public void onFailure(String errorCode, String errorInfo) {
                            deliverCallback(c.callbackId, "fail", errorCode);
                        }

                        @Override
                        public void onSuccess(String envelope, String output) {
                            deliverCallback(c.callbackId, "success", envelope);
                        }
                    });
                }
                // Clearing after the loop means each queued call is replayed once, by the first
                // qualifying Activity creation.
                callNativeAsyncClasses.clear();
            }
        }
    }

    @Override
    public void dispatchWebEvent(String event, int param, String data) {
        if (webViewPageManager != null) {
            webViewPageManager.dispatchWebEvent(event, param, data);
        }
    }

    public String getIconUrl() {
        return miniAppInfo != null ? miniAppInfo.getIcon() : null;
    }

    public void setLaunchMode(int launchMode) {
        startMode = launchMode;
    }

    @Override
    public void notifyWebViewVisibility(String pagePath, boolean visible) {
        if (webViewPageManager != null) {
            webViewPageManager.notifyWebViewVisibility(pagePath, visible);
        }
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setPageLoadCompleted(boolean pageLoadCompleted) {
        this.firstPageReady = pageLoadCompleted;
    }

    @Override
    public void clearWebViewPages() {
        if (webViewPageManager != null) {
            webViewPageManager.clearWebViewPages();
        }
    }

    public MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    public void restoreState(Bundle extras) {
        if (contextManager != null) {
            contextManager.restoreState(extras);
        }
    }

    @Override
    public void dispatchCloseEvent() {
        GZLLog.info(logTag, "onCloseEvent");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchCloseEvent();
        }
    }

    @Deprecated
    public String getMiniProgramName() {
        return miniAppInfo != null ? miniAppInfo.getMiniProgramName() : "";
    }

    public void setCurrentRoute(String route) {
        currentRoute = route;
    }

    @Override
    public void dispatchPullDownRefresh(String s) {
        GZLLog.info(logTag, "onPullDownRefresh");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchPullDownRefresh(s);
        }
    }

    public int getSceneCode() {
        return startType;
    }

    public void setInRelaunch(boolean inRelaunch) {
        this.isRelaunch = inRelaunch;
    }

    @Override
    public void notifyWebViewPageChange(String oldPath, String newPath) {
        if (webViewPageManager != null) {
            webViewPageManager.notifyWebViewPageChange(oldPath, newPath);
        }
    }

    public String getVersionCode() {
        return miniAppInfo != null ? miniAppInfo.getVersionCode() : null;
    }

    /**
     * Debug reporting is keyed by the "uniqueCode" extra when present, else by miniAppId; then the
     * start step is tracked and GZLFrameworkPreloadManager.preCreate is triggered.
     */
    public void markFirstPageRendered() {
        if (!firstPageRendered) {
            firstPageRendered = true;
            if (getLaunchExtras().containsKey("uniqueCode")) {
                GZLDebugUtil.onFirstPageRendered(getLaunchExtras().getString("uniqueCode"), getMiniProgramName(), getLaunchExtras());
            } else {
                GZLDebugUtil.onFirstPageRendered(miniAppId, getMiniProgramName(), getLaunchExtras());
            }
            StartStepTrack.INSTANCE.trackFirstPageRendered(this);
            GZLLog.info("GZLFrameworkPreloadManager", "setHasFirstPageRendered - preCreate");
            GZLFrameworkPreloadManager.getInstance().preCreate();
        }
    }

    @Override
    public void dispatchReLaunch(String oldRoute, String newRoute) {
        // Unlike most forwards, a missing environment is logged as an error here, as in the other
        // navigation dispatches for navigateTo, redirectTo, navigateBack and switchTab.
        if (jsEnvironment != null) {
            jsEnvironment.dispatchReLaunch(oldRoute, newRoute);
        } else {
            GZLLog.error("onReLaunch", "jsEnv is null");
        }
    }

    /**
     * Looks up by map key first, then scans the values for one whose getAppId equals the id, so an
     * app stored under a different key is still found. Empty ids return null, and the map is
     * created on first use.
     */
    @Nullable
    public MiniFunctionApp findFunctionApp(@Nullable String appId) {
        if(TextUtils.isEmpty(appId)) return null;
        if (miniFunctionApps == null) {
            miniFunctionApps = new ConcurrentHashMap<>();
        }

        if(miniFunctionApps.containsKey(appId)){
            return miniFunctionApps.get(appId);
        }

        for (Map.Entry<String, MiniFunctionApp> entry : miniFunctionApps.entrySet()) {
            if(entry.getValue().getAppId().equals(appId)){
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * 仅首次调用时通知启动事件
     */
    public void notifyLaunchEvent() {
        if (!launchFlag) {
            launchFlag = true;
            MiniAppLifeCycleListenerManager.getInstance().onLaunch(miniAppId, getLaunchExtras());
        }
    }

    @Override
    public void dispatchSwitchTab(String oldRoute, String newRoute) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchSwitchTab(oldRoute, newRoute);
        } else {
            GZLLog.error("onSwitchTab", "jsEnv is null");
        }
    }

    /**
     * Returns the live map, not a copy, so writes through it are seen by findFunctionApp and
     * putFunctionApp.
     */
    @NonNull
    public Map<String, MiniFunctionApp> getFunctionApps() {
        if (miniFunctionApps == null) {
            miniFunctionApps = new ConcurrentHashMap<>();
        }
        return miniFunctionApps;
    }

    @Override
    public void postMessageToJs(int type, String data) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.postMessageToJs(type, data);
        }
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setStartTime(@Nullable Long startTime) {
        // A null start time leaves the previous value in place, which is 0 until a real one
        // arrives.
        if (startTime == null) return;
        this.startTime = startTime;
    }

    @Override
    public void dispatchOrientationChange(String deviceRotation, String rotationMode, Map<String, Integer> screenSize) {
        GZLLog.info(logTag, "onOrientationChange");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchOrientationChange(deviceRotation, rotationMode, screenSize);
        }
    }

    /**
     * A key never put and a key put as false both give false.
     */
    public boolean isFlagSet(String metaKey) {
        Boolean flag = customMetaInfo.get(metaKey);
        return Boolean.TRUE.equals(flag);
    }

    @Deprecated
    public void setLegacyMode(boolean pathAppend) {
        this.pathAppend = pathAppend;
    }

    /**
     * 动态属性或数据的获取
     */
    @Override
    public void callJsProvider(String s, IJSProvider jsProvider, IGZLResultCallback2<String> callback) {
        if (jsEnvironment != null) {
            jsEnvironment.callJsProvider(s, jsProvider, callback);
        }
    }

    /**
     * 获取页面路径
     * @return
     */
    @NonNull
    public String getPagePath() {
        // Reads the launch path as rewritten by normalizePath during configure; an absent key
        // gives an empty string.
        if (getLaunchExtras() == null) {
            return "";
        }
        return getLaunchExtras().getString("path", "");
    }

    public void setDarkTheme(boolean isTheme) {
        this.isTheme = isTheme;
    }

    @Override
    public void dispatchThemeChange(boolean isDark) {
        GZLLog.info(logTag, "onThemeChange");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchThemeChange(isDark);
        }
    }

    @Override
    public void onBackground(@NonNull Activity activity) {
    }

    public void fetchApiInfo(IGZLResultCallback2<String> callback) {
        if (apiChannel != null) {
            apiChannel.fetchApiInfo(callback);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void deliverCallback(Object callbackId, String data, String extra) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.deliverCallback(callbackId, data, extra);
        }
    }

    /**
     * 向MiniEnv分发页面尺寸变化事件
     */
    @Override
    public void dispatchPageResize(String s) {
        GZLLog.info(logTag, "onPageResize");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchPageResize(s);
        }
    }

    public MiniAppContext getMiniAppContext() {
        return contextManager != null ? contextManager.getMiniAppContext() : null;
    }

    public void setAutoResumeMiniCode(boolean autoResumeMiniCode) {
        this.autoResumeMiniCode = autoResumeMiniCode;
    }

    @Override
    public Object getJsContext() {
        return jsEnvironment != null ? jsEnvironment.getJsContext() : null;
    }

    /**
     * 配置小程序信息
     * @param miniAppInfo 小程序信息
     * @param callback 回调函数
     */
    @Override
    public void configure(MiniAppInfo miniAppInfo, final IGZLResultCallback2 callback) {
        // Tracks "configure_prepared" only on the first call that brings a non-null MiniAppInfo.
        if(this.miniAppInfo == null && miniAppInfo != null){
            GZLMiniAppTrackUtils.trackStep("configure_prepared", this);
        }

        // The info is stored even when null; a null info keeps whatever config was generated
        // earlier.
        this.miniAppInfo = miniAppInfo;
        if (miniAppInfo != null) {
            // 根据小程序信息生成小程序配置
            this.miniAppConfig = GZLMiniAppConfigManager.generateConfig(this, miniAppInfo, getUniqueCode());
        }
        // Preload starts on every call; only an instance not taken from the preload pool also
        // configures its own environment.
        GZLFrameworkPreloadManager.getInstance().preload(this, callback);
        if (!isFromPreloadPool()) {
            GZLLog.info("launch step", "use new jsEnv not from CachePool");
            if (jsEnvironment != null) {
                jsEnvironment.configure(miniAppInfo, callback);
            }
        }

        Map<String, Object> config = new HashMap<>();
        config.put("isPreload", isFromPreloadPool());
        GZLMiniAppTrackUtils.trackStepWithParams("start_logic_env", this, config);

        // The channel is rebound to this instance on every configure.
        if(apiChannel != null){
            apiChannel.bind(this);
        }

        // Stores the version from MiniAppInfo into the launch extras before the path is
        // normalized; with no info the stored value is null.
        getLaunchExtras().putString("miniAppVersion", getVersionCode());

        // Must run after the config is generated above, since it reads the declared pages and the
        // entry page from it.
        normalizePath(); // 对启动页面地址进行校验与标准化处理

        // Broadcasts the info on the event bus even when it is null.
        ThingLiveBus.of(UpdateMiniAppInfoEvent.class).a().send(miniAppInfo);
        loadVConsole();

        // Skipped when no config has been generated above or earlier.
        if (miniAppConfig != null) {
            GZLPreFetchDataManager.Companion.getInstance().preFetch(miniAppConfig.getPreFetch(), this);
        }
    }

    public int getLoadStep() {
        return loadStep;
    }

    public void setFrameworkPrepared(boolean frameworkLoaded) {
        this.frameworkLoaded = frameworkLoaded;
    }

    /**
     * 销毁 js 实例
     */
    @Override
    public void destroyJsEnvironment() {
        // Nulling the field after destroying makes every later forward a no-op.
        if (jsEnvironment != null) {
            jsEnvironment.destroyJsEnvironment();
            jsEnvironment = null;
        }
    }

    /**
     * 向MiniEnv分发页面跳转事件
     * @param oldPage
     * @param newPage
     * @param extra
     */
    @Override
    public void dispatchNavigateTo(String oldPage, String newPage, String extra) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchNavigateTo(oldPage, newPage, extra);
        } else {
            GZLLog.error("onNavigateTo", "jsEnv is null");
        }
    }

    public String getInstanceKey() {
        return instanceKey;
    }

    public void setJsCreater(IJSCreater iJSCreater) {
        this.iJSCreater = iJSCreater;
    }

    @Override
    public void dispatchServiceEvent(String s, String s1) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.dispatchServiceEvent(s, s1);
        }
    }

    /**
     * 向服务层分发应用暂停事件
     */
    @Override
    public void dispatchPause() {
        GZLLog.info(logTag, "appOnPause");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchPause();
        }
    }

    /**
     * 获取关联信息，未设置时创建一个空的实例
     *
     * @return 关联信息对象
     */
    @NonNull
    public RelationInfo getRelationInfo() {
        // Created on first access, so callers always get a non-null object; setRelationInfo may
        // still store null, which the next call here replaces.
        if (relationInfo == null) {
            relationInfo = new RelationInfo();
        }
        return relationInfo;
    }

    /**
     * Expects a shape like {"langKey": "en", "langContent": {"en": {...}}}, where the object under
     * "en" becomes currentLanguagePack. If the argument is null, or the key or content is missing,
     * the previous pack is kept rather than cleared.
     */
    public void setLangJson(JSONObject languageJson) {
        this.languageJson = languageJson;
        if (languageJson != null) {
            String currentLanguage = languageJson.getString("langKey");
            JSONObject languageContent = languageJson.getJSONObject("langContent");
            if (!TextUtils.isEmpty(currentLanguage) && languageContent != null) {
                currentLanguagePack = languageContent.getJSONObject(currentLanguage);
            }
        }
    }

    @Override
    public void loadScript(String path, String nonce, IGZLResultCallback2<String> callback) {
        if (jsEnvironment != null) {
            jsEnvironment.loadScript(path, nonce, callback);
        }
    }

    /**
     * 向MiniEnv分发错误事件
     * @param error
     * @param stack
     * @param message
     */
    @Override
    public void dispatchError(com.zenlanex.smart.gzlminiapp.core.api.ide.Error error, String stack, String message) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.dispatchError(error, stack, message);
        }
    }

    /**
     * 设置 launch bundle扩展，用于存储小程序启动时的额外配置信息
     *
     * @param launchBundle 启动数据Bundle，包含启动相关的参数
     */
    public void setLaunchBundle(Bundle launchBundle) {
        this.launchBundle = launchBundle;
    }

    /**
     * 发送web消息
     *
     * @param callback
     * @param methodName
     * @param args
     */
    @Override
    public void sendWebMessage(String callback, String methodName, String args) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.sendWebMessage(callback, methodName, args);
        }
    }

    /**
     * 处理 Native 调用拦截
     *
     * 非重启状态下，对导航、交互、导航栏模块及菜单按钮显示/隐藏的调用会被拦截，
     * 添加到 callNativeAsyncClasses 队列中，等待页面就绪后再执行
     *
     * @param moduleName Native 模块名称
     * @param apiName API 方法名称
     * @param params 调用参数
     * @param callbackId 回调标识符
     * @return true 表示调用被拦截，false 表示调用正常执行
     */
    public boolean interceptNativeCall(String moduleName, String apiName, String params, Object callbackId) {
        // Module and api are joined with a dot for the menu-button checks: module
        // "TUNIMiniProgramManager" with api "showMenuButton" forms
        // "TUNIMiniProgramManager.showMenuButton" and is queued, while any other api of that
        // module passes through. The three named modules are queued for every api.
        if (!isRelaunch && ("TUNINavigatorManager".equals(moduleName)
                || "TUNIInteractionManager".equals(moduleName)
                || "TUNINavigationBarManager".equals(moduleName)
                || "TUNIMiniProgramManager.showMenuButton".equals(moduleName + "." + apiName)
                || "TUNIMiniProgramManager.hideMenuButton".equals(moduleName + "." + apiName))) {
            // The callback id is stored as given and later handed back to deliverCallback when the
            // call is replayed.
            callNativeAsyncClasses.add(new CallNativeAsyncClass(moduleName, apiName, params, callbackId));
            return true;
        }
        return false;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * 向MiniEnv分发页面找不到事件
     * @param path
     * @param query
     * @param isEntryPage
     */
    @Override
    public void dispatchPageNotFound(String path, String query, Boolean isEntryPage) {
        GZLLog.error(logTag, "onPageNotFound");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchPageNotFound(path, query, isEntryPage);
        }
    }

    public boolean isFrameworkLoaded() {
        return frameworkLoaded;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    /**
     * 向服务层分发应用恢复事件
     */
    @Override
    public void dispatchResume() {
        GZLLog.info(logTag, "appOnResume");
        if (jsEnvironment != null) {
            jsEnvironment.dispatchResume();
        }
    }

    /**
     * Returns landscapeAllowed, which setLandscapeMode(false) resets.
     */
    public boolean isFlagSecure() {
        return landscapeAllowed;
    }

    /**
     * Same as configure with no callback.
     */
    public void startMeta(MiniAppInfo miniAppInfo){
        this.configure(miniAppInfo, null);
    }

    /**
     * 发送服务事件
     * @param namespace
     * @param methodName
     * @param params
     */
    @Override
    public void invokeIDEA(String namespace, String methodName, String params) {
        // The environment is cast to IServiceJSBase, so it must implement that interface or a
        // ClassCastException is thrown; serviceInvoke and onServiceLoaded cast the same way.
        if (!isUnloaded && jsEnvironment != null) {
            ((IServiceJSBase) jsEnvironment).invokeIDEA(namespace, methodName, params);
        }
    }

    /**
     * 分发消息到JS
     * @param channel
     * @param root
     * @param payload
     */
    @Override
    public void dispatchJsMessage(String channel, int root, String payload) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.dispatchJsMessage(channel, root, payload);
        }
    }

    public boolean isFirstPageReady() {
        return firstPageReady;
    }

    public void setSceneCode(int startType) {
        this.startType = startType;
    }

    /**
     * 重载js上下文
     */
    @Override
    public void reloadJsEnvironment() {
        if (jsEnvironment != null) {
            jsEnvironment.reloadJsEnvironment();
        }
    }

    public boolean isFirstPageRendered() {
        return firstPageRendered;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * 向MiniEnv发送JS事件
     * @param eventName
     */
    @Override
    public void notifyJsEvent(String eventName) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.notifyJsEvent(eventName);
        }
    }

    /**
     * If the logic JS has already loaded, the listener runs on a thread-pool thread and is not
     * stored; otherwise it is queued for onFunctionLogicJSLoaded. Null listeners are ignored.
     */
    public void addFunctionLogicListener(IFunctionPageJSLifeCycle.OnFunctionLogicJSLoadedListener listener) {
        GZLLog.info("onFunctionLogicJSLoaded", "addFunctionLogicJSLoadedListener");
        if (isFunctionLogicLoaded() && listener != null) {
            ThreadPoolManager.execute(() -> listener.onLogicJSLoaded());
        } else {
            if (listener != null) {
                functionLogicJSLoadedListeners.add(listener);
            }
        }
    }

    public boolean isFunctionLogicLoaded() {
        return functionalLogicLoaded;
    }

    /**
     * A repeated true is ignored, but a repeated false still runs, clearing landscapeAllowed and
     * posting another onContainerPause. The context update is posted to the JS worker thread, so
     * without one no update happens.
     */
    public void setLandscapeMode(boolean landscapeMode) {
        if(this.landscapeMode && landscapeMode) {
            return;
        }
        this.landscapeMode = landscapeMode;
        if(!landscapeMode){
            landscapeAllowed = false;
        }
        JSWorkerThread sThreadTask = getJsWorkerThread();
        if(sThreadTask != null) {
            sThreadTask.post(() -> updateApiManagerContext());
        }
    }

    /**
     * 调用JS提供者的方法
     *
     * @param provider 方法提供者
     * @param args     调用方法时传入的参数
     * @param callback 结果回调接口，用于处理方法执行的异步结果
     */
    @Override
    public void callJsMethod(IJSProvider provider, String args, IGZLResultCallback2<String> callback) {
        if (jsEnvironment != null) {
            jsEnvironment.callJsMethod(provider, args, callback);
        }
    }

    /**
     * Empty ids are ignored; the map is a ConcurrentHashMap, which rejects a null functionApp with
     * a NullPointerException.
     */
    public void putFunctionApp(String appId, MiniFunctionApp functionApp) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        getFunctionApps().put(appId, functionApp);
    }

    public boolean isDarkTheme() {
        return isTheme;
    }

    public void attachContext(Context context) {
        if(contextManager != null){
            contextManager.attachContext(context);
        }
    }

    /**
     * 在小程序关闭时被调用。
     */
    @SuppressLint("all")
    @Override
    public void onUnload() {
        // The first call sets isUnloaded, which stops the guarded forwards at once. With no ready
        // JS environment release runs now; otherwise it runs 1000 ms later on the thread pool, so
        // the environment's onUnload below is called while it still exists.
        GZLLog.info(logTag, "---appOnUnload---");
        if (isUnloaded) return;
        isUnloaded = true;
        if (!isJsReady()) {
            release();
        } else {
            ThreadPoolManager.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            }, 1000);
        }
        // In the immediate branch release has already nulled jsEnvironment, so this call only
        // reaches an environment in the delayed branch.
        if (jsEnvironment != null) {
            jsEnvironment.onUnload();
        }
        // Lifecycle listeners are told after release has run or been scheduled.
        MiniAppLifeCycleListenerManager.getInstance().onUnload(miniAppId, getLaunchExtras());
    }

    /**
     * If the environment already reports ready, the listener is called synchronously on the
     * caller's thread; otherwise it is queued and later called on a thread-pool thread by
     * onServiceLoaded.
     */
    public void addAppServiceLoadedListener(OnServiceLoadedListener onAppServiceLoadedListener) {
        if (isJsReady() && onAppServiceLoadedListener != null) {
            onAppServiceLoadedListener.onAppServiceLoaded();
        } else {
            if (onAppServiceLoadedListener != null) {
                onAppServiceLoadedListeners.add(onAppServiceLoadedListener);
            }
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Overwrites any earlier value for the same key.
     */
    public void putFlag(String metaKey, boolean metaValue) {
        customMetaInfo.put(metaKey, metaValue);
    }

    /**
     * 根据pagePath销毁Web视图页面
     * @param path
     */
    @Override
    public void destroyWebViewPage(String path) {
        if(webViewPageManager != null){
            webViewPageManager.destroyWebViewPage(path);
        }
    }

    /**
     * 更新小程序配置信息
     */
    public void reloadConfig() {
        // Unlike configure and switchTheme, which assign the result of generateConfig, this hands
        // the update to GZLMiniAppConfigManager and assigns nothing here.
        GZLMiniAppConfigManager.updateConfig(this, miniAppInfo, getUniqueCode());
    }

    public boolean isAutoResumeMiniCode() {
        return autoResumeMiniCode;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    @Override
    public void onServiceLoaded() {
        // The environment's own hook is skipped after unload, but the manager notification,
        // listener notification and tracking below still run.
        if (!isUnloaded && jsEnvironment != null) {
            ((IServiceJSBase) jsEnvironment).onServiceLoaded();
        }
        GZLMiniAppManager.getInstance().onMiniAppServiceLoaded(this);
        // Listeners are notified on a thread-pool thread, after the manager has been told.
        ThreadPoolManager.execute(() -> notifyServiceLoaded());
        GZLMiniAppTrackUtils.trackStep("logic_js_end", this);
    }

    @Override
    public JSEngineType getJsEngineType() {
        return jsEnvironment != null ? jsEnvironment.getJsEngineType() : JSEngineType.NONE;
    }

    /**
     * Requires a creator set through setJsCreater; the new environment is returned, not stored on
     * this instance.
     */
    public IServiceJSEnvironment createJsEnvironment() {
        return iJSCreater.create();
    }

    /** Set by the embedded page (true in a shared container); read by no code here. */
    private boolean serviceReady;

    public boolean isServiceReady() {
        return serviceReady;
    }

    public void setServiceReady(boolean serviceReady) {
        this.serviceReady = serviceReady;
    }

    public boolean isReady() {
        return isReadyFlag;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public boolean isForceReload() {
        return forceReload;
    }

    /**
     * Sets the flag read by isReady; nothing here clears it.
     */
    public void markLoadingHidden() {
        isReadyFlag = true;
    }

    /**
     * True only after replaceJsEnvironment has run.
     */
    public boolean isFromPreloadPool() {
        return isUseCachePool;
    }

    public void setLoadStep(int loadStep) {
        this.loadStep = loadStep;
    }

    /**
     * 向IDE发送消息
     * @param message
     */
    @Override
    public void postEventToIde(String message) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.postEventToIde(message);
        }
    }

    /**
     * 向MiniEnv分发页面重定向事件
     * @param currentPath
     * @param targetPath
     * @param targetExtra
     */
    @Override
    public void dispatchRedirectTo(String currentPath, String targetPath, String targetExtra) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchRedirectTo(currentPath, targetPath, targetExtra);
        } else {
            GZLLog.error("onRedirectTo", "jsEnv is null");
        }
    }

    /**
     * Each call posts a new DeleteRunnable on mHandler's thread, which destroys the page after
     * delayTime milliseconds.
     */
    public void scheduleRemovePage(String pagePath, int delayTime) {
        DeleteRunnable runnable = new DeleteRunnable(pagePath);
        mHandler.postDelayed(runnable, delayTime);
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setInstanceKey(String instanceKey) {
        this.instanceKey = instanceKey;
    }

    /**
     * 视图层 JS 加载完成
     * @param s
     */
    @Override
    public void dispatchViewReady(String s) {
        // The view step is tracked even when no environment is attached.
        if (jsEnvironment != null) {
            jsEnvironment.dispatchViewReady(s);
        }
        GZLMiniAppTrackUtils.trackStep("view_js_end", this);
    }

    /**
     * Resolves the launch "path" extra in place with the same rules as resolvePagePath, but
     * tolerates a missing config or MiniAppInfo. Worked case: entry "pages/index" and declared
     * pages {"pages/home"}; "pages/home" is kept, "pages/old?id=1" (not functional) becomes
     * "pages/index?id=1", and "" becomes "pages/index".
     */
    public void normalizePath() {
        Bundle extras = getLaunchExtras();
        String pagePath = extras.getString("path", "");
        // && binds tighter than ||, so this is true when the path is empty, or when it is neither
        // a declared page (query stripped) nor a functional page. A null miniAppConfig counts as
        // "not declared", but without a config there is no entry page, so the path is kept.
        boolean routePathAvailable = TextUtils.isEmpty(pagePath)
                || (miniAppConfig == null || !miniAppConfig.getPages().containsKey(GZLMiniAppUtil.stripQuery(pagePath))) && !GZLFunctionalUtils.INSTANCE.isFunctionalPage(pagePath);
        if (routePathAvailable && miniAppConfig != null) {
            String startPagePath = miniAppConfig.getEntryPagePath(); // 兜底为启动页
            if (!TextUtils.isEmpty(pagePath)) {
                if (pagePath.startsWith("?"))
                    startPagePath += pagePath;
                else if (pagePath.contains("?")) {
                    startPagePath += pagePath.substring(pagePath.indexOf("?"));
                }
            }
            pagePath = startPagePath;
        } else {
            // A redirect target replaces the whole path, so the original query is dropped unless
            // the target carries one.
            if (miniAppConfig != null && miniAppConfig.getPages() != null && !miniAppConfig.getPages().containsKey(GZLMiniAppUtil.stripQuery(pagePath))) {
                if (miniAppInfo != null && miniAppInfo.getPagesDeclare() != null && miniAppInfo.getPagesDeclare().getPagesRedirect() != null) {
                    String path = miniAppInfo.getPagesDeclare().getPagesRedirect().get(GZLMiniAppUtil.stripQuery(pagePath));
                    if (!TextUtils.isEmpty(path))  {
                        pagePath = path;
                    }
                }
            }
        }
        // Written back in every case, so later readers such as getPagePath and switchTheme see the
        // resolved path.
        extras.putString("path", pagePath);
    }

    public boolean isTabBarHiddenFlag() {
        return tabBarHidden;
    }

    public void setRelationInfo(RelationInfo relationInfo) {
        this.relationInfo = relationInfo;
    }

    @Override
    public void refreshWebViewPage(String path) {
        if (webViewPageManager != null) {
            webViewPageManager.refreshWebViewPage(path);
        }
    }

    public void setTabBarHidden(boolean tabBarHidden) {
        this.tabBarHidden = tabBarHidden;
    }

    @Override
    public void serviceInvoke(String s, String s1, Object o) {
        if (!isUnloaded && jsEnvironment != null) {
            ((IServiceJSBase) jsEnvironment).serviceInvoke(s, s1, o);
        }
    }

    /**
     * 向MiniEnv分发页面显示事件
     * @param s
     */
    @Override
    public void dispatchShowEvent(String s, String s1, String s2) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchShowEvent(s, s1, s2);
        }
    }

    public String getLaunchPath() {
        return launchPath;
    }

    /**
     * 向MiniEnv分发页面返回事件
     * @param i
     */
    @Override
    public void dispatchNavigateBack(int i) {
        if (jsEnvironment != null) {
            jsEnvironment.dispatchNavigateBack(i);
        } else {
            GZLLog.error("onNavigateBack", "jsEnv is null");
        }
    }

    /**
     * 获取小程序菜单管理器。
     */
    @NonNull
    public GZLBoardMenuManager getBoardMenuManager() {
        if(boardMenuManager == null) {
            boardMenuManager = GZLBoardMenuManager.create();
        }
        return boardMenuManager;
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /**
     * 通知应用进入前台，而不是单个页面
     * @param scene
     */
    @Override
    public void onAppShow(@Nullable Map<String, Object> scene) {
        // Resume is dispatched after the JS onAppShow, while onAppHide pauses before the JS
        // onAppHide.
        if (isMiniCodeVisible) {
            return;
        }
        isMiniCodeVisible = true;
        GZLLog.info(logTag, "appOnShow");
        // 向 JS 侧触发 onAppShow
        if (jsEnvironment != null) {
            jsEnvironment.onAppShow(scene);
        }
        GZLMiniAppTrackUtils.trackAppShow(this);
        MiniAppLifeCycleListenerManager.getInstance().onShow(miniAppId, getLaunchExtras());

        if (autoResumeMiniCode) {
            dispatchResume();
        }
    }

    @NonNull
    public IGZLBoardRedBotManger getBoardRedDotManager(){
        if(boardRedDotManager == null) {
            boardRedDotManager = GZLBoardRedBotManager.Companion.create(this);
        }
        return boardRedDotManager;
    }

    public void setContextBackground(boolean isBackground) {
        if (contextManager != null) {
            contextManager.setBackground(isBackground);
        }
    }

    /**
     * 通知应用进入后台，而不是单个页面
     */
    @Override
    public void onAppHide() {
        if (!isMiniCodeVisible) {
            return;
        }
        isMiniCodeVisible = false;
        // Pause goes out before the JS hide event, mirroring onAppShow, which resumes after the JS
        // show event.
        if (autoResumeMiniCode) {
            dispatchPause();
        }
        GZLLog.info(logTag, "appOnHide");

        // 向 JS 侧触发 onAppHide
        if (jsEnvironment != null) {
            jsEnvironment.onAppHide();
        }
        GZLMiniAppTrackUtils.trackAppHide(this);
        MiniAppLifeCycleListenerManager.getInstance().onHide(miniAppId, getLaunchExtras());
    }

    public String getAppName() {
        return appName;
    }

    /**
     * 异步调用API
     */
    public void callUniversalApi(String traceId, String apiName, String paramsJson, String inputExtra, @Nullable String paramsExtra, IApiResultCallback<String> callback) {
        // Arguments are passed to ApiChannel.universalApi in the same order; without a channel the
        // call is only logged and the callback is never invoked.
        if (apiChannel != null) {
            apiChannel.universalApi(traceId, apiName, paramsJson, inputExtra, paramsExtra, callback);
        } else {
            GZLLog.error(logTag, "apiChannel is null in universalApi()");
        }
    }

    /**
     * 通过页面路径查找WebViewPage
     *
     * @param pagePath 页面路径
     * @return 找到的WebViewPage实例
     */
    @Override
    public IWebViewPage findWebViewPage(String pagePath) {
        return webViewPageManager.findWebViewPage(pagePath);
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns an empty string only when there is no channel; otherwise the channel's synchronous
     * result.
     */
    public String callApiSync(String apiKey, String traceId, String paramsJson, String inputExtra) {
        return apiChannel == null ? "" : apiChannel.universalApiSync(apiKey, traceId, paramsJson, inputExtra);
    }

    /**
     * 向MiniEnv分发Dom事件
     *
     * @param dom 目标元素
     */
    @Override
    public void dispatchDomEvent(String dom) {
        if (!isUnloaded && jsEnvironment != null) {
            jsEnvironment.dispatchDomEvent(dom);
        }
    }

    public boolean isFunctionXEmbedded() {
        return functionXEmbedded;
    }

    /**
     * 处理nativeInvoke方法
     *
     * @param pageId 页面标识符
     * @param action 操作类型
     * @param args   参数字符串
     */
    public void handleNativeInvoke(String pageId, int action, String args) {
        // Only payloads whose nativeInvoke field is explicitly true are handled; the caller's page
        // id overwrites any in the payload before the diff-layer handler runs. Malformed JSON is
        // logged and dropped.
        GZLLog.debug(logTag, "isHybridRenderMethod => true " + "args => " + args);
        try {
            NativeInvokeMetaData metaData = JSON.parseObject(args, NativeInvokeMetaData.class);
            if (metaData.getNativeInvoke() == null || !metaData.getNativeInvoke()) {
                // 没有设置nativeInvoke为true时不处理
                return;
            }
            metaData.setPageId(pageId);
            DiffLayerBasicEventHandler.getInstance().handleNativeInvoke(metaData, this);
        } catch (JSONException e) {
            GZLLog.error(logTag, "Error on MiniApp#nativeInvokeHandler");
            e.printStackTrace();
        }
    }

    public void resetApiState() {
        if (apiChannel != null) {
            apiChannel.release();
        }
    }

    @Override
    public IServiceJSEnvironment<?, ?> getNestedJsEnvironment() {
        if (jsEnvironment == null) {
            return null;
        }
        return jsEnvironment.getNestedJsEnvironment();
    }

    /**
     * Creates and stores an empty config when none exists; after that, code here that tests
     * miniAppConfig for null, such as normalizePath, switchTheme and the prefetch step in
     * configure, treats the instance as configured.
     */
    public GZLMiniAppConfig getMiniAppConfig() {
        if(miniAppConfig == null){
            miniAppConfig = new GZLMiniAppConfig();
        }
        return miniAppConfig;
    }

    /**
     * 触发ActivityResult回调
     *
     * @param activity,requestCode,resultCode,data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(contextManager != null){
            contextManager.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * 用于切换小程序的主题。
     * @param isDark
     * @return
     */
    public boolean switchTheme(boolean isDark) {
        // Returns false, changing nothing, when there is no config, the theme is custom, or
        // MiniAppInfo is missing. A dark switch also needs a dark theme file for the launch path,
        // and every switch needs a light theme file. On success the config is rebuilt and the JS
        // environment reloaded; isDark itself is not stored.
        if (miniAppConfig == null) {
            return false;
        }

        if (miniAppConfig.isCustomTheme()) {
            return false;
        }

        if(miniAppInfo == null){
            GZLLog.error(logTag, "miniAppInfo is null");
            return false;
        }

        if (isDark && !GZLMiniAppConfigManager.hasDarkThemeFile(miniAppInfo, getLaunchExtras().getString("path", ""))) {
            // 当前是深色主题，但小程序未适配深色主题
            GZLLog.error(logTag, "dark theme file is not exist");
            return false;
        }

        if (!GZLMiniAppConfigManager.hasLightThemeFile(miniAppInfo, getLaunchExtras().getString("path", ""))) {
            // 小程序未适配浅色主题
            GZLLog.error(logTag, "light theme file is not exist");
            return false;
        }

        this.miniAppConfig = GZLMiniAppConfigManager.generateConfig(this, miniAppInfo, getUniqueCode());
        if (jsEnvironment != null) {
            jsEnvironment.reloadJsEnvironment();
        }

        return true;
    }

    /**
     * Factory read only by createJsEnvironment.
     */
    public interface IJSCreater {

        IServiceJSEnvironment create();

    }

    /**
     * Called once the service JS has loaded; addAppServiceLoadedListener decides whether that
     * happens at once or later.
     */
    public interface OnServiceLoadedListener {
        void onAppServiceLoaded();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GZLMiniAppType {
    }

    public static class Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GZLDevType {
    }

    public static class LaunchType {
    }

    public static class DevType {
    }

    /**
     * Destroys one page when run; removeCallbacks then drops any other pending post of this same
     * instance, and scheduleRemovePage creates a fresh instance for each call.
     */
    private class DeleteRunnable implements Runnable {

        private final String pagePath;

        public DeleteRunnable(String pagePath) {
            this.pagePath = pagePath;
        }

        @Override
        public void run() {
            destroyWebViewPage(pagePath);
            // 释放当前 runnable
            mHandler.removeCallbacks(this);
        }
    }

    /**
     * 暂存的一条 Native 调用。
     */
    static class CallNativeAsyncClass<T> {
        String moduleName;
        String apiName;
        String params;
        T callbackId; // 用于异步回调

        public CallNativeAsyncClass(String moduleName, String apiName, String params, T callbackId) {
            this.moduleName = moduleName;
            this.apiName = apiName;
            this.params = params;
            this.callbackId = callbackId;
        }
    }
}
