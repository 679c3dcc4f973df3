/*
 * Embeds a mini app as a fragment inside a host screen and drives its launch, page switching and
 * teardown. onViewCreated shows loading and calls openMiniApp. That builds the launch bundle once,
 * creates a MiniApp and runs the entrance check. On success the check's callback switches the tab,
 * applies the theme, registers the page and reloads the web view. On failure it shows a retry
 * error view and evicts the cached app. The fields miniApp, miniAppId, extraId and pageViewModel
 * are shared and refreshed from the manager by loadLaunchArguments. With useSameContainer set, the
 * app is also cached under "TAB_MINI" and show or resume dispatches a tab switch instead of
 * changing the current mini app.
 */
package com.zenlanex.smart.gzlminiapp.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.booth.GZLBoothManager
import com.zenlanex.smart.gzlminiapp.core.check.BaseEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.check.CheckAction
import com.zenlanex.smart.gzlminiapp.core.check.GZLCheckResult
import com.zenlanex.smart.gzlminiapp.core.check.GZLMainEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.debug.GZLDebugUtil
import com.zenlanex.smart.gzlminiapp.core.env.GZLConstantEnv
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppExternalRestartEvent
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRedirectToEvent
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRelaunchEvent
import com.zenlanex.smart.gzlminiapp.core.utils.MemoryUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppLaunchManager
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppLifeCycleListenerManager
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppPerformanceDataUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppStackUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppThemeUtil
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlanex.smart.gzlminiapp.core.utils.ToastUtils
import com.zenlanex.smart.gzlminiapp.performance.PerformanceWindowManager
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.smart.auto.page.track.api.eum.Track
import com.calverex.smart.auto.page.track.api.eum.TrackPageType

import java.util.HashMap

/**
 * 拓展小程序fragment，嵌入到宿主中
 */
@Track
@TrackPageType
open class GZLExternalFragment : GZLBaseFragment, LifecycleObserver {

    /**
     * Set true only in onPageLoaded and cleared whenever the web view is dropped; while true,
     * showLoading does nothing.
     */
    var pageLoaded = false
    /**
     * Created on the first visible showLoading around loadingView and hidden again by
     * hideLoadingLater.
     */
    private var skeleton: SkeletonUtil? = null
    /**
     * Each lazy reads arguments on first access and keeps that value, so arguments must be set
     * before the first read and later edits are not seen.
     */
    private val uniqueCodeLazy = lazy {
        arguments?.getString("uniqueCode")
    }
    private val useSameContainerLazy = lazy {
        arguments?.getBoolean("useSameContainer", false) == true
    }

    /**
     * True unless the key is explicitly false; with no arguments at all, null != false also gives
     * true.
     */
    private val shouldSetStatusBarLazy = lazy {
        arguments?.getBoolean("setStatusBar", true) != false
    }
    /**
     * Falls back to 0 when the key or the arguments are missing; passed unchanged to
     * StatusBarUtil.
     */
    private val statusBarColorLazy = lazy {
        arguments?.getInt("statusBarColor", 0) ?: 0
    }

    /**
     * Only emptiness is checked, in initArguments, to flag an external background in the launch
     * options.
     */
    private val backgroundImageResLazy = lazy { arguments?.getIntArray("backgroundImages") }

    /**
     * Built once by initArguments and reused by retries, restarts, loadLaunchArguments and
     * onResume.
     */
    private var launchArguments: Bundle? = null
    private var viewCreated = false

    /**
     * The host container from onCreateView, later handed to GZLBoothManager.showBooth in
     * onPageLoaded.
     */
    private var container: ViewGroup? = null

    private fun isStatusBarEnabled(): Boolean = shouldSetStatusBarLazy.value

    private fun getStatusBarColor(): Int = statusBarColorLazy.value

    companion object {
        /**
         * The extra bundle is copied after the fixed keys, so an extra holding "uniqueCode" or
         * "useSameContainer" overrides the passed values.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            uniqueCode: String,
            isUseSameContainer: Boolean = false,
            extra: Bundle? = null
        ): GZLExternalFragment {
            val fragment = GZLExternalFragment()
            fragment.arguments = buildArguments(uniqueCode, isUseSameContainer, extra)
            return fragment
        }

        private fun buildArguments(
            uniqueCode: String?,
            isUseSameContainer: Boolean,
            extra: Bundle?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("uniqueCode", uniqueCode)
            bundle.putBoolean("useSameContainer", isUseSameContainer)
            if (extra != null) {
                bundle.putAll(extra)
            }
            return bundle
        }
    }

    /**
     * Public no-arg constructor so the framework can recreate the fragment; arguments are restored
     * separately.
     */
    constructor()

    /**
     * Same arguments as newInstance(uniqueCode) with defaults: useSameContainer false, no extras.
     */
    constructor(uniqueCode: String?) : this() {
        arguments = buildArguments(uniqueCode, false, null)
    }

    private val views: MutableMap<Int, View> = mutableMapOf()

    /**
     * 小程序唯一码
     */
    fun getUniqueCode(): String? {
        return uniqueCodeLazy.value
    }

    fun isUseSameContainer(): Boolean {
        return useSameContainerLazy.value
    }

    /**
     * fragment展示时会回调该方法
     */
    fun onFragmentShown() {
        // The flag is set first because updateStatusBar only acts while the fragment is marked
        // shown.
        isFragmentShown = true
        updateStatusBar()
        // In a shared container the app stays current, so only the tab's page is re-dispatched;
        // otherwise this app becomes the manager's current app and gets onAppShow.
        if (isUseSameContainer()) {
            miniApp?.dispatchSwitchTab(pageViewModel.pageId, pageViewModel.pagePath)
        } else {
            GZLMiniAppManager
                .getInstance()
                .setCurrentMiniApp(miniApp)
            miniApp?.onAppShow(null)
        }
        // 性能对比浮窗更新数据
        updatePerformanceWindow()
    }

    /**
     * fragment隐藏时会回调该方法
     */
    fun onFragmentHidden() {
        // In a shared container hiding only clears the flag; the app is neither detached from the
        // manager nor sent onAppHide.
        isFragmentShown = false
        if (!isUseSameContainer()) {
            GZLMiniAppManager
                .getInstance()
                .setCurrentMiniApp(null)
            miniApp?.onAppHide()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun openMiniApp(miniAppId: String?) {
        // Launch sequence: memory check, launch bundle, new MiniApp, then the entrance check whose
        // callback finishes the launch. The bundle is built only on the first call, so a retry's
        // miniAppId argument is not written again.
        MemoryUtil.checkMemory()
        if (this.launchArguments == null) {
            this.launchArguments = initArguments(miniAppId)
        }
        isLaunch = true
        // createMiniApp returns null when the manager hands out no app; the launch then stops with
        // the loading view still up.
        miniApp = createMiniApp()
        if (null == miniApp) {
            GZLLog.debug("launch step", "openMiniApp error, miniApp==null")
            return
        }
        // 入口检测
        val checkBuilder = createCheckBuilder()
        // The check returns a status at once, while the callback may run later.
        val entranceCheckStatus = GZLMainEntranceCheck().check(checkBuilder, object : IGZLResultCallback<GZLCheckResult<Any>> {

            override fun onResult(t: GZLCheckResult<Any>?) {
                GZLLog.info("launch step", "----tab check finish ----")
                // A result arriving after the fragment is detached, removed or its activity is
                // finishing is dropped.
                if (isDetached || isRemoving || activity == null || activity!!.isFinishing) {
                    return
                }
                GZLLog.info(
                    "launch step", "----tab check finish result: " + t?.isSuccess
                )
                // Runs before the post so miniAppId, pagePath and miniApp, now re-fetched from the
                // manager and possibly null, are settled when the UI block runs.
                loadLaunchArguments()
                handler.post {
                    // A null result takes the success branch; only a non-null result with
                    // isSuccess false shows the error.
                    if (t != null && !t.isSuccess) {
                        showCheckError(t, miniApp?.currentRoute)
                        //检测失败删除缓存
                        GZLMiniAppManager
                            .getInstance()
                            .removeMiniApp(this@GZLExternalFragment.miniAppId, extraId)
                        if (isUseSameContainer()) {
                            GZLMiniAppManager
                                .getInstance()
                                .removeMiniApp(this@GZLExternalFragment.miniAppId, "TAB_MINI")
                        }
                    } else {
                        // Order matters: the tab switch comes first, the shown flag is set before
                        // updateStatusBar, and pageId is copied from the app before the page is
                        // pushed onto the stack keyed by miniAppId and extraId.
                        onSwitchTab()
                        onLaunchPrepared()
                        isFragmentShown = true
                        prepareLaunch()
                        applyTheme(!isNavigationHidden)
                        updateStatusBar()
                        pageViewModel.pageId = miniApp?.productPageIdString
                        MiniAppStackUtil
                            .getInstance(this@GZLExternalFragment.miniAppId, extraId)
                            .addPage(pageViewModel.pageId, pageViewModel.pagePath, activity)
                        reloadWebView()
                        hideNavigation()
                        miniApp?.addAppServiceLoadedListener {
                            // Marks when the app service finished loading; updatePerformanceWindow
                            // reports it relative to createTime.
                            checkFinishTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        })
        // Any status other than SUCCESS or WAITING posts an error built from a fresh failed
        // result; this path does not evict cached apps.
        if (entranceCheckStatus != CheckAction.SUCCESS && entranceCheckStatus != CheckAction.WAITING) {
            handler.post {
                //未检查，直接报错
                showCheckError(GZLCheckResult(false), miniApp?.currentRoute)
            }
        }
    }

    private fun loadLaunchArguments() {
        // Both keys default to "" when missing, and the app is looked up under "TAB_MINI" in a
        // shared container, otherwise under extraId.
        miniAppId = launchArguments?.getString("miniAppId", "")
        pageViewModel.pagePath = launchArguments?.getString("path", "")
        miniApp = GZLMiniAppManager
            .getInstance()
            .getMiniApp(miniAppId, if (isUseSameContainer()) "TAB_MINI" else extraId)
        // The entry page path is written back into the bundle so later reads, such as in onResume,
        // get the same path.
        if (TextUtils.isEmpty(pageViewModel.pagePath)) {
            // 未指定页面时使用入口页
            pageViewModel.pagePath = miniApp?.miniAppConfig?.entryPagePath
            launchArguments?.putString("path", pageViewModel.pagePath)
        }
        miniApp?.onActivityCreated(activity)
    }

    private fun onSwitchTab() {
        // Acts only in a shared container. With loadMode 1 the first switch also moves the app to
        // mode 2, re-caches it under "TAB_MINI" and wakes the listeners blocked on that id.
        if (!isUseSameContainer()) {
            return
        }
        if (miniApp?.loadMode == 1) {
            val pageId = miniApp?.bindPageId("onSwitchTab")
            GZLLog.info("launch step", "[PAGE_ID_BINDING] onSwitchTab pageId=${pageId}")
            miniApp?.dispatchSwitchTab(pageId, pageViewModel.pagePath)
            miniApp?.loadMode = 2
            GZLMiniAppManager.getInstance().putMiniApp(miniAppId, "TAB_MINI", miniApp)
            // 唤醒阻塞的监听器
            val blockedListeners = MiniAppLaunchManager.getBlockedListeners(miniAppId)
            blockedListeners?.let { listeners ->
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    listener?.let {
                        it.onLoadModeChanged(2)
                        iterator.remove()
                    }
                }
            }
        } else {
            val pageId = miniApp?.bindPageId("onSwitchTab")
            GZLLog.info("launch step", "[PAGE_ID_BINDING] onSwitchTab pageId=${pageId}")
            miniApp?.dispatchSwitchTab(pageId, pageViewModel?.pagePath)
        }
        // Runs for both load modes, after which lifecycle listeners learn the tab was switched.
        hideLoadingLater()
        MiniAppLifeCycleListenerManager
            .getInstance()
            .notifyTabSwitched(miniAppId, miniApp?.launchExtras)
    }

    private fun showCheckError(checkResult: GZLCheckResult<Any>?, currentRoute: String?) {
        // With no current route nothing is shown, and the loading view stays up.
        if (null == currentRoute) {
            return
        }
        hideLoadingLater()
        val errorDetail = checkResult?.getErrorDetail(activity)
        showErrorView(
            true,
            null,
            errorDetail,
            getString(com.zenlanex.smart.gzlminiapp.R.string.R)
        ) {
            // Retry path: reset launch state, show loading, drop the web view, then relaunch with
            // the same route. The stored launch bundle is reused, not rebuilt.
            resetLaunchState() // 点击重试按钮时调用
            showLoading()
            clearWebView()
            openMiniApp(currentRoute) // 重新发起请求
        }
    }

    /**
     * Timings: createTime is set at the end of onCreate, checkFinishTime when the service loads,
     * and loadEndTime with loadDuration when a load time arrives.
     */
    private var createTime = 0L
    var checkFinishTime = 0L
    private var loadDuration = 0L
    private var loadEndTime = 0L

    private fun updatePerformanceWindow() {
        // Does nothing once the fragment has no context.
        val context = context ?: return
        // Deltas of zero or less print "--". For example, createTime 1000 and loadEndTime 1450
        // give 450, while an unset loadEndTime of 0 gives a negative delta and "--".
        val webLoadFinishTime: Any =
            if (loadEndTime - createTime <= 0) "--" else loadEndTime - createTime
        val getServiceReadyTime: Any =
            if (checkFinishTime - createTime > 0) checkFinishTime - createTime else "--"
        // Four lines, each made of a label, a value and "ms", plus a map with the start time and
        // app id, go to the performance window.
        val stringBuffer = StringBuffer()
        stringBuffer.append(context.getString(com.zenlanex.smart.gzlminiapp.performance.R.string.d) + "\uff1a")
            .append(webLoadFinishTime)
            .append("ms")
            .append("\n")
        stringBuffer.append(context.getString(com.zenlanex.smart.gzlminiapp.performance.R.string.c) + "\uff1a")
            .append(MiniAppPerformanceDataUtil.getInstance().getCostTime(miniAppId))
            .append("ms")
            .append("\n")
        stringBuffer.append(context.getString(com.zenlanex.smart.gzlminiapp.performance.R.string.h) + "\uff1a")
            .append(getServiceReadyTime)
            .append("ms")
            .append("\n")
        stringBuffer.append(context.getString(com.zenlanex.smart.gzlminiapp.performance.R.string.g) + "\uff1a")
            .append(loadDuration)
            .append("ms")
            .append("\n")
        val map = HashMap<String, Any?>()
        map["WEB_START_PAGE_TIME"] = createTime
        map["WEB_ENV_ID"] = miniAppId
        PerformanceWindowManager.updateData(context, stringBuffer.toString(), map)
    }

    private fun clearWebView() {
        // Only acts when a web view exists; resetting the flags lets showLoading and a later
        // attach proceed.
        if (null != webViewPage?.webView) {
            webViewContainer?.removeView(webViewPage?.webView)
            webViewPage = null
            pageLoaded = false
            isWebViewAttached = false
        }
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onLoadTimeReceived(loadTime: Long) {
        super.onLoadTimeReceived(loadTime)
        // The duration is stored and the end time stamped before the window refreshes, so the
        // web-load delta becomes positive.
        loadDuration = loadTime
        loadEndTime = System.currentTimeMillis()
        updatePerformanceWindow()
    }

    override fun applyTheme(updateTitle: Boolean?) {
        (pageViewModel.getNavigatorLiveData().value)?.let {
            MiniAppThemeUtil.applyTheme(miniApp, it, navigationBar, updateTitle)
        }
    }

    /**
     * 隐藏loading
     */
    override fun hideLoadingLater() {
        // Posted to the handler so it runs after pending UI work, hiding both the loading view and
        // the skeleton.
        handler.post {
            loadingView?.visibility = View.GONE
            skeleton?.hide()

        }
    }

    open fun showLoading() {
        // In a shared container the config flag, default true, suppresses loading entirely;
        // otherwise loading is skipped once the page has loaded or is already visible.
        if (isUseSameContainer()) {
            val isNeedTabMiniOptimize = GZLWrapper.getConfigFlag("oem:config", "is_need_tab_mini_optimize", true)
            "isNeedTabMiniOptimize = $isNeedTabMiniOptimize".apply {
            }
            if (isNeedTabMiniOptimize) {
                return
            }
        }
        if (pageLoaded) {
            return
        }
        if (loadingView?.visibility != View.VISIBLE) {
            loadingView?.visibility = View.VISIBLE
            // The skeleton is built once and reused on later shows.
            if (skeleton == null) {
                skeleton = SkeletonUtil(loadingView)
            }
            skeleton?.show(miniAppId)
        }
    }

    override fun hideNavigation() {
        navigationView?.visibility = View.GONE
        hideHomeButton(null)
        navigationBar?.setTitleLeft()
        navigationBar?.hideBackButton()
    }

    override fun updateStatusBar() {
        // The status bar is coloured only while shown, attached to an activity, added, and not
        // disabled by the "setStatusBar" argument.
        if (isFragmentShown && activity != null && isAdded) {
            if (isStatusBarEnabled()) {
                StatusBarUtil.setStatusBarColor(activity, miniAppId, getStatusBarColor())
            }
        }
    }

    override fun onLoadTimeChanged(t: Long?) {
        onLoadTimeReceived(t!!)
    }

    /**
     * 校验当前小程序id是否一致
     */
    override fun isSameMiniApp(miniAppId: String?): Boolean {
        // Reloading first replaces miniApp with the manager's cached entry, so this comparison
        // also changes fragment state.
        loadLaunchArguments()
        return miniApp?.miniAppId == miniAppId
    }

    /**
     * 校验当前小程序id、路由是否一致
     */
    override fun isSameMiniAppAndExtra(miniAppId: String?, extraId: String?): Boolean {
        loadLaunchArguments()
        // A match also needs the app's current route to equal the given extraId.
        return miniApp?.miniAppId == miniAppId && miniApp?.currentRoute == extraId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        miniApp?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the environment is set up before any launch work.
        GZLConstantEnv.getInstance().init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pre-create work and the performance window are set up before super.onCreate; the
        // observers below are bound to this fragment's lifecycle.
        onPreCreate()
        PerformanceWindowManager.init(requireContext())
        super.onCreate(savedInstanceState)
        ThingLiveBus
            .of(MiniAppExternalRestartEvent::class.java)
            .restartEvent()
            .observe(this) {
                // Events must carry this miniAppId; an empty local extraId accepts any event
                // extraId. For example, a local "" matches an event with "x".
                if (miniAppId == it.miniAppId) {
                    if (TextUtils.isEmpty(extraId) || extraId == it.extraId) {
                        // Restart drops the web view and both cached entries, then shows loading
                        // and relaunches with the event's extraId; a null extraId skips the
                        // relaunch.
                        webViewContainer?.removeView(webViewPage?.webView)
                        webViewPage = null
                        pageLoaded = false
                        isWebViewAttached = false
                        GZLMiniAppManager
                            .getInstance()
                            .removeMiniApp(miniAppId, extraId)
                        if (isUseSameContainer()) {
                            GZLMiniAppManager
                                .getInstance()
                                .removeMiniApp(miniAppId, "TAB_MINI")
                        }
                        showLoading()
                        it.extraId?.let { it1 -> openMiniApp(it1) }
                    }
                }
            }
        ThingLiveBus
            .of(TabMiniAppRelaunchEvent::class.java)
            .relaunchEvent()
            .observe(this) {
                if (miniAppId == it.miniAppId) {
                    if (TextUtils.isEmpty(extraId) || extraId == it.extraId) {
                        // Relaunch and redirect both swap to the event's page first, then call the
                        // base hideNavigation rather than this class's override.
                        resetPageState(it.pageId, it.pagePath)
                        miniApp?.dispatchReLaunch(pageViewModel.pageId, pageViewModel.pagePath)
                        super.hideNavigation()
                    }
                }
            }
        ThingLiveBus
            .of(TabMiniAppRedirectToEvent::class.java)
            .redirectToEvent()
            .observe(this) {
                if (miniAppId == it.miniAppId) {
                    if (TextUtils.isEmpty(extraId) || extraId == it.extraId) {
                        resetPageState(it.pageId, it.pagePath)
                        miniApp?.dispatchRedirectTo(
                            pageViewModel.pageId,
                            pageViewModel.pagePath,
                            redirectParams
                        )
                        super.hideNavigation()
                    }
                }
            }
        // Stamped last, so onCreate's own setup is not counted in the performance deltas.
        createTime = System.currentTimeMillis()
    }

    private fun resetPageState(pageId: String?, pagePath: String?) {
        pageViewModel.pageId = pageId
        pageViewModel.pagePath = pagePath
        try {
            // Only a FrameLayout first child is removed; an exception is printed and swallowed so
            // reloadWebView still runs.
            if (webViewContainer?.getChildAt(0) is FrameLayout) {
                webViewContainer?.removeViewAt(0)
            }
            webViewPage = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reloadWebView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // rootView survives view recreation; it must be detached from its old parent first,
        // because Android rejects adding a view that already has one.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
        }
        // 复用rootView时先从原父布局中移除
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        this.container = container
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both cache keys are cleared so a later fragment for the same app does not reuse this
        // instance's app.
        GZLMiniAppManager
            .getInstance()
            .removeMiniApp(miniAppId, extraId)
        if (isUseSameContainer()) {
            GZLMiniAppManager
                .getInstance()
                .removeMiniApp(miniAppId, "TAB_MINI")
        }
        lifecycle.removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDetach() {
        super.onDetach()
        // The stack entry is found by the same miniAppId and extraId used when the page was added.
        MiniAppStackUtil
            .getInstance(miniAppId, extraId)
            .removePage(activity)
    }

    override fun onResume() {
        super.onResume()
        // For this one unique code the app is re-bound to the activity on every resume.
        if (TextUtils.equals(getUniqueCode(), "entryi2qj8lgh2caf7")) {
            miniApp?.onActivityCreated(activity)
        }
        updatePerformanceWindow()
        // Falls back to the unique code when miniAppId is still null, and to "" when the bundle
        // has no path.
        loadWebPage(miniAppId ?: getUniqueCode(), launchArguments?.getString("path", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `viewCreated` is never reset, so the launch and listener setup run only once per
        // instance; a recreated view only binds the navigator observer again.
        if (viewCreated) {
            observeNavigator()
            return
        }
        viewCreated = true
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        openMiniApp(getUniqueCode())
        // Home binds a new page id, resets to the entry page and relaunches there.
        navigationBar?.setOnHomeClickListener {
            val pageId = miniApp?.bindPageId("refreshHome")
            val pagePath = miniApp?.miniAppConfig?.entryPagePath
            resetPageState(pageId, pagePath)
            miniApp?.let {
                it.dispatchReLaunch(pageViewModel?.pageId, pageViewModel?.pagePath)
            }
            hideNavigation()
        }
        observeNavigator()
        // Registered only on the first view creation and removed in onDestroy; it drives resume().
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Runs only while shown; a shared container re-dispatches its tab page and notifies resume
        // listeners, otherwise the app becomes current again.
        if (isFragmentShown) {
            if (isUseSameContainer()) {
                miniApp?.dispatchSwitchTab(pageViewModel.pageId, pageViewModel.pagePath)
                MiniAppLifeCycleListenerManager
                    .getInstance()
                    .notifyResumed(miniAppId, miniApp?.launchExtras)
            } else {
                GZLMiniAppManager.getInstance().setCurrentMiniApp(miniApp)
            }
        }
    }

    /**
     * 监听订阅的miniAppNavigatorLiveData
     */
    private fun observeNavigator() {
        // Bound to the view lifecycle, so each recreated view needs a new observe call, which is
        // why onViewCreated calls this on both paths.
        pageViewModel.getNavigatorLiveData().observe(viewLifecycleOwner) {
            applyTheme(!isNavigationHidden)
            updateStatusBar()
        }
    }

    override fun onPageLoaded() {
        super.onPageLoaded()
        GZLLog.info("launch step", "--tab page load finish--")
        // The flag is set before hiding loading so a later showLoading stays suppressed.
        pageLoaded = true
        hideLoadingLater()
        GZLBoothManager.showBooth(activity, container, miniApp)
        miniApp?.setLandscapeMode(true)
    }

    private fun getBackgroundImageRes(): IntArray? = backgroundImageResLazy.value

    /**
     * Subclasses may swap the check configuration; the builder takes miniApp as it stands when the
     * check starts.
     */
    open fun createCheckBuilder(): BaseEntranceCheck.CheckBuilder {
        return BaseEntranceCheck.CheckBuilder.newBuilder(miniApp)
    }

    open fun createMiniApp(): MiniApp? {
        // The route comes from extraId, which initArguments has already set on the first
        // openMiniApp, and the service counts as ready only in a shared container.
        val app = GZLMiniAppManager.getInstance().obtainMiniApp(true) ?: return null
        app.onActivityCreated(activity)
        app.setCurrentRoute(extraId)
        app.restoreState(launchArguments)
        app.sceneCode = 1
        app.isServiceReady = isUseSameContainer()
        app.setInRelaunch(true)
        app.setActivity(activity)
        app.setContextBackground(isContextBackground)
        return app
    }

    /**
     * 该方法主要用于添加或处理启动参数，返回一个包含初始参数的 Bundle 对象
     */
    protected open fun initArguments(miniAppId: String?): Bundle {
        // Writes go into the fragment's own arguments bundle when present. extraId comes from
        // "specificId" when that key exists, otherwise from miniAppId. For example, specificId "a"
        // gives "a", and without it miniAppId "m" gives "m".
        var launchArgument = arguments ?: Bundle()
        launchArgument.putString("uniqueCode", miniAppId)
        if (launchArgument.containsKey("specificId")) {
            launchArgument.putString(
                "extraId", launchArgument.getString(
                    "specificId"
                )
            )
            extraId = launchArgument.getString("specificId")
        } else {
            launchArgument.putString("extraId", miniAppId)
            extraId = miniAppId
        }
        // In pre-change debug mode a toast is shown and a token is added to the bundle.
        if (GZLDebugUtil.isPreChange(miniAppId) == true) {
            GZLLog.info("TAB-PRE", "initArgument isPreChange")
            ToastUtils.show(com.zenlanex.smart.gzlminiapp.R.string.Q)
            launchArgument.putString("miniapp_pre_token", "experience")
        }
        // 检查是否有外部背景图
        getBackgroundImageRes()?.takeIf { it.isNotEmpty() }?.let {
            val extraLaunchOptions = launchArgument.getBundle("extraLaunchOptions")
                ?: Bundle().also { launchArgument.putBundle("extraLaunchOptions", it) }
            extraLaunchOptions.putBoolean("hasExternalBackgroundImage", true)
        }
        launchArguments = launchArgument
        return launchArgument
    }
}
