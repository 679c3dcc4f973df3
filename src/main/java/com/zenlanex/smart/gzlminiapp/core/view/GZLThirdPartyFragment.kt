/*
 * Hosts one mini app page inside a tab. On the first view creation it shows a skeleton, builds
 * launch arguments from the "url" argument, gets a MiniApp from GZLMiniAppManager and runs the
 * entrance check, and on success it prepares the web view and loads the page on the main thread.
 * Whether the page counts as shown depends on both the RESUMED lifecycle state and
 * userVisibleHint, and each change drives the MiniApp show and hide callbacks and the manager's
 * current mini app. Live bus events for restart, relaunch and redirect are filtered by mini app id
 * and extra id, then either tear the page down or reload it.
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

import com.zenlanex.smart.gzlminiapp.R
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.check.BaseEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.check.CheckAction
import com.zenlanex.smart.gzlminiapp.core.check.GZLCheckResult
import com.zenlanex.smart.gzlminiapp.core.check.GZLMainEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.debug.GZLDebugUtil
import com.zenlanex.smart.gzlminiapp.core.env.GZLConstantEnv
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppExternalRestartEvent
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppExternalRestartModel
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRedirectToEvent
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRedirectToModel
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRelaunchEvent
import com.zenlanex.smart.gzlminiapp.core.event.TabMiniAppRelaunchModel
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MemoryUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppStackUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppThemeUtil
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlanex.smart.gzlminiapp.core.utils.ToastUtils
import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.smart.auto.page.track.api.eum.Track
import com.calverex.smart.auto.page.track.api.eum.TrackPageType

@TrackPageType
@Track
class GZLThirdPartyFragment : GZLBaseFragment(), LifecycleObserver {

    /**
     * Created on the first showSkeleton call that actually makes the skeleton visible, then
     * reused.
     */
    private var skeletonUtil: SkeletonUtil? = null
    /**
     * Built once by initArgument; because it stays non-null, a retry or restart reuses the same
     * bundle instead of parsing the url again.
     */
    private var launchArgs: Bundle? = null
    /**
     * Set at the end of onCreate, which runs before onViewCreated calls initArgument, so
     * "miniLaunchTime" carries this value.
     */
    private var launchTimeMillis: Long = 0
    /**
     * True after onPageLoadFinish; while true, showSkeleton does nothing. removeWebView and the
     * restart event clear it.
     */
    private var pageLoaded = false
    /**
     * Guards the one-time launch, because the kept content view can go through onViewCreated more
     * than once.
     */
    private var isViewCreated = false
    private var containerView: ViewGroup? = null
    private var needToHandleStatusBar = false
    /**
     * Last state passed to onFragmentShow or onFragmentHide, so each callback fires only on a
     * change.
     */
    private var isVisibilityActive = false
    /**
     * Until setUserVisibleHint has been called, the hint is ignored and being resumed alone makes
     * the page active.
     */
    private var isSetUserVisibleHintCalled = false
    /**
     * Read on first use; requireNotNull throws IllegalArgumentException if the arguments lack
     * "url".
     */
    private val url by lazy {
        requireNotNull(arguments?.getString("url"))
    }
    private val miniAppArgs by lazy {
        arguments?.getBundle("miniAppArgs")
    }

    // Fills the launch arguments from the url parameters and remembers them
    private fun initArgument(url: String, args: Bundle?): Bundle {
        // A non-null args is filled in place rather than copied, so the keys added here also end
        // up in the fragment's "miniAppArgs" bundle.
        val data = args ?: Bundle()
        GZLMiniAppUtil.parseUrlToBundle(url, data)
        // isPreChange may return null, and the comparison with true treats null as false.
        if (GZLDebugUtil.isPreChange(data.getString("miniAppId")) == true) {
            GZLLog.info("TAB-PRE", "initArgument isPreChange")
            ToastUtils.show(R.string.miniapp_experience_tip)
            data.putString("miniapp_pre_token", "experience")
        }
        data.putString("miniLaunchTime", launchTimeMillis.toString())
        launchArgs = data
        return data
    }

    override fun onTimeReported(time: Long) {

    }

    /**
     * Bound to viewLifecycleOwner, so the observer goes away with the view. Each config change
     * reapplies the theme, with the title set only when the status bar is not transparent.
     */
    private fun observerNavigatorColor() {
        val liveData = mViewModel.getPageConfig()
        liveData.observe(viewLifecycleOwner, {
            applyTheme(!isMiniAppTransparentStatus())
            updateStatusBar()
        })
    }

    /**
     * Builds a failed result with no detail, so the error view shows no specific message.
     */
    private fun showCheckFailure(miniApp: MiniApp) {
        showLaunchError(GZLCheckResult<Any>(false), miniApp.currentRoute)
    }

    /**
     * Removes the first container child only when it is a FrameLayout. Any exception during
     * removal is printed and swallowed, so loadPage still runs with the new id and path.
     */
    private fun reloadPage(pageId: String?, path: String?) {
        mViewModel.setPageId(pageId)
        mViewModel.setPagePath(path)
        try {
            if (getWebViewContainer()?.getChildAt(0) is FrameLayout) {
                getWebViewContainer()?.removeViewAt(0)
            }
            setWebViewPage(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadPage()
    }

    private fun showLaunchError(checkResult: GZLCheckResult<Any>?, route: String?) {
        // With a null route nothing happens: the skeleton stays and no error view appears.
        if (route == null) return
        hideSkeletonDelayed()
        val message: String? = checkResult?.getErrorDetail(activity)
        showErrorView(
            true,
            null,
            message,
            getString(R.string.miniapp_retry)
        ) { retry() }
    }

    /**
     * Clears the error, shows the skeleton and drops the old web view before relaunching, so the
     * new launch starts without a stale page.
     */
    private fun retry() {
        hideErrorView()
        showSkeleton()
        removeWebView()
        launchMiniApp(url, miniAppArgs)
    }

    /**
     * Example: resumed with the hint never set makes it active; after setUserVisibleHint(false) it
     * becomes inactive, and onFragmentHide runs only if it was active before.
     */
    private fun dispatchResumeState() {
        val isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        val shouldActive =
            isResumed && (!isSetUserVisibleHintCalled || userVisibleHint)
        if (isVisibilityActive != shouldActive) {
            isVisibilityActive = shouldActive
            if (shouldActive) {
                onFragmentShow()
            } else {
                onFragmentHide()
            }
        }
    }

    fun onFragmentShow() {
        setPageActive(true)
        updateStatusBar()
        GZLMiniAppManager.getInstance().setCurrentMiniApp(getMiniApp())
        getMiniApp()?.onAppShow(null)
    }

    fun onFragmentHide() {
        setPageActive(false)
        GZLMiniAppManager.getInstance().setCurrentMiniApp(null)
        getMiniApp()?.onAppHide()
    }

    /**
     * Binds a fresh page id under "refreshHome", reloads the entry page and tells the mini app it
     * was relaunched there.
     */
    private fun handleHomeClick(v: View) {
        val pageId = getMiniApp()?.bindPageId("refreshHome")
        reloadPage(pageId, getMiniApp()?.miniAppConfig?.entryPagePath)
        getMiniApp()?.dispatchReLaunch(mViewModel.getPageId(), mViewModel.getPagePath())
        resetNavigation()
    }

    private fun removeWebView() {
        // Does nothing when no web view exists, so pageLoaded and the attached flag keep their
        // values.
        if (getWebViewPage()?.webView != null) {
            getWebViewContainer()?.removeView(getWebViewPage()?.webView)
            setWebViewPage(null)
            pageLoaded = false
            setWebViewAttached(false)
        }
    }

    fun setPageLoaded(pageLoaded: Boolean) {
        this.pageLoaded = pageLoaded
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun launchMiniApp(url: String, miniAppArgs: Bundle?) {
        MemoryUtil.checkMemory()
        if (launchArgs == null) {
            launchArgs = initArgument(url, miniAppArgs)
        }
        setLaunching(true)
        val miniApp: MiniApp? = createMiniApp()
        setMiniApp(miniApp)
        if (miniApp == null) {
            GZLLog.debug("launch step", "openMiniApp error, miniApp==null")
            return
        }
        val checkBuilder = BaseEntranceCheck.CheckBuilder.create(miniApp)
        val checkAction = GZLMainEntranceCheck().check(checkBuilder, object :
            IGZLResultCallback<GZLCheckResult<Any>> {
            override fun onResult(checkResult: GZLCheckResult<Any>?) {
                GZLLog.info("launch step", "----tab check finish ----")
                // The callback can arrive after the fragment was detached or the activity began
                // finishing, and touching views then would fail.
                if (isDetached || isRemoving || activity == null || activity!!.isFinishing) {
                    return
                }
                GZLLog.info(
                    "launch step",
                    "----tab check finish result: ${checkResult?.isSuccess}"
                )
                // Runs before the post, so the MiniApp is re-read from the manager before
                // handleCheckResult uses it on the main thread.
                prepareMiniApp()
                getMainHandler().post {
                    handleCheckResult(checkResult, miniApp)
                }
            }
        })
        if (checkAction == CheckAction.SUCCESS || checkAction == CheckAction.WAITING) {
            return
        }
        getMainHandler().post { showCheckFailure(miniApp) }
    }

    private fun handleCheckResult(checkResult: GZLCheckResult<Any>?, miniApp: MiniApp) {
        // A null result is handled as success; only an explicit failure shows the error.
        if (checkResult != null && !checkResult.isSuccess) {
            showLaunchError(checkResult, miniApp.currentRoute)
            // Removes the failed app from the manager so a retry obtains a fresh one.
            GZLMiniAppManager.getInstance().removeMiniApp(getMiniAppId(), getExtraId())
        } else {
            // Order matters here: the web view and page view exist before theming and loading, and
            // the page id is set before it is pushed onto the page stack.
            prepareWebView()
            setPageActive(true)
            initPageView()
            applyTheme(!isMiniAppTransparentStatus())
            updateStatusBar()
            mViewModel.setPageId(miniApp.productPageIdString)
            MiniAppStackUtil.getInstance(getMiniAppId(), getExtraId())
                .addPage(mViewModel.getPageId(), mViewModel.getPagePath(), activity)
            loadPage()
            resetNavigation()
        }
    }


    /**
     * Returns null when the manager has no app to give. launchMode falls back to 1 both when
     * "devType" is missing and when launchArgs is null.
     */
    private fun createMiniApp(): MiniApp? {
        val app = GZLMiniAppManager.getInstance().obtainMiniApp(true)
        if (app == null) {
            return null
        }
        app.onActivityCreated(activity)
        app.miniAppId = launchArgs?.getString("miniAppId", "")
        app.appKey = launchArgs?.getString("aiPtChannel", "")
        app.currentRoute = getExtraId()
        app.restoreState(launchArgs)
        app.sceneCode = 1
        app.launchMode = launchArgs?.getInt("devType", 1) ?: 1
        app.setInRelaunch(true)
        app.activity = activity
        app.setContextBackground(getContextBackground())
        return app
    }

    /**
     * Replaces the app from createMiniApp with the one the manager holds for this id and extra id.
     * An empty path falls back to the entry page, which is also written back into launchArgs,
     * where onResume reads it for tracking.
     */
    private fun prepareMiniApp() {
        setMiniAppId(launchArgs?.getString("miniAppId", ""))
        val ownerPageUrl = launchArgs?.getString("path", "")
        mViewModel.setPagePath(ownerPageUrl)
        val miniApp = GZLMiniAppManager.getInstance().getMiniApp(getMiniAppId(), getExtraId())
        setMiniApp(miniApp)
        if (TextUtils.isEmpty(mViewModel.getPagePath())) {
            mViewModel.setPagePath(getMiniApp()?.miniAppConfig?.entryPagePath)
            launchArgs?.putString("path", mViewModel.getPagePath())
        }
        getMiniApp()?.onActivityCreated(activity)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun handlePause() {
        dispatchResumeState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun handleResume() {
        // Reclaims the manager's current mini app on every resume of an active page, even if the
        // visibility state does not change.
        if (isPageActive()) {
            GZLMiniAppManager.getInstance().setCurrentMiniApp(getMiniApp())
        }
        dispatchResumeState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results only to a mini app that already exists.
        if (getMiniApp() != null) {
            getMiniApp()!!.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        GZLConstantEnv.getInstance().init(context)
    }

    /**
     * Registers three bus observers bound to this fragment's lifecycle. Each one reacts only if
     * the mini app id matches and this fragment's extra id is either empty or equal to the
     * event's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        val miniAppRestartEventLive =
            ThingLiveBus.of(MiniAppExternalRestartEvent::class.java).restartEvent()
        miniAppRestartEventLive.observe(this, { model: MiniAppExternalRestartModel ->
            if (getMiniAppId() == model.miniAppId &&
                (TextUtils.isEmpty(getExtraId()) || getExtraId() == model.extraId)
            ) {
                // Tears down the page and removes the app from the manager. It relaunches only
                // when the event carries an extra id; otherwise only the skeleton remains.
                getWebViewContainer()?.removeView(getWebViewPage()?.webView)
                setWebViewPage(null)
                setPageLoaded(false)
                setWebViewAttached(false)
                GZLMiniAppManager.getInstance().removeMiniApp(getMiniAppId(), getExtraId())
                showSkeleton()
                val extId = model.extraId
                if (extId != null) {
                    launchMiniApp(url, miniAppArgs)
                }
            }
        })
        val tabMiniAppRelaunchLive =
            ThingLiveBus.of(TabMiniAppRelaunchEvent::class.java).relaunchEvent()
        // Reloads at the given page and notifies the app of a relaunch. super.resetNavigation is
        // called, so this class's override is bypassed.
        tabMiniAppRelaunchLive.observe(this, { model: TabMiniAppRelaunchModel ->
            if (getMiniAppId() == model.miniAppId &&
                (TextUtils.isEmpty(getExtraId()) || getExtraId() == model.extraId)
            ) {
                reloadPage(model.pageId, model.pagePath)
                getMiniApp()?.dispatchReLaunch(
                    mViewModel.getPageId(), mViewModel.getPagePath()
                )
                super.resetNavigation()
            }
        })
        val tabMiniAppRedirectToLive =
            ThingLiveBus.of(TabMiniAppRedirectToEvent::class.java).redirectToEvent()
        // Same as relaunch, but the app receives a redirect along with the current page options.
        tabMiniAppRedirectToLive.observe(this, { model: TabMiniAppRedirectToModel ->
            if (getMiniAppId() == model.miniAppId &&
                (TextUtils.isEmpty(getExtraId()) || getExtraId() == model.extraId)
            ) {
                reloadPage(model.pageId, model.pagePath)
                getMiniApp()?.dispatchRedirectTo(mViewModel.getPageId(), mViewModel.getPagePath(),
                    getPageOptions())
                super.resetNavigation()
            }
        })
        launchTimeMillis = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The content view is created once and reused. It is detached from any previous parent
        // because a View can have only one parent.
        if (getContentView() == null) {
            setContentView(super.onCreateView(inflater, container, savedInstanceState))
        }
        (getContentView()?.parent as? ViewGroup)?.removeView(getContentView())
        containerView = container
        return getContentView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The app is removed from the manager when the fragment is destroyed, not when only its
        // view is destroyed.
        GZLMiniAppManager.getInstance().removeMiniApp(getMiniAppId(), getExtraId())
        lifecycle.removeObserver(this)
    }

    override fun onDetach() {
        super.onDetach()
        MiniAppStackUtil.getInstance(getMiniAppId(), getExtraId())
            .removePage(activity)
    }

    override fun onResume() {
        super.onResume()
        trackPageView(getMiniAppId(), launchArgs?.getString("path", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a repeated view creation only the observer is rebound, because viewLifecycleOwner is
        // new; the launch and the lifecycle observer are not added again.
        if (isViewCreated) {
            observerNavigatorColor()
            return
        }
        isViewCreated = true
        super.onViewCreated(view, savedInstanceState)
        showSkeleton()
        launchMiniApp(url, miniAppArgs)
        getNavigationBar()?.setOnHomeClickListener {
            handleHomeClick(it)
        }
        observerNavigatorColor()
        lifecycle.addObserver(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // From here on the hint takes part in dispatchResumeState.
        isSetUserVisibleHintCalled = true
        dispatchResumeState()
    }

    companion object {
    }

    fun showSkeleton() {
        // Skipped once the page has loaded or while the skeleton is already visible, so show runs
        // at most once per display.
        if (pageLoaded)
            return
        if (getSkeletonView()?.visibility == View.VISIBLE)
            return
        getSkeletonView()?.visibility = View.VISIBLE
        if (skeletonUtil == null) {
            skeletonUtil = SkeletonUtil(getSkeletonView())
        }
        skeletonUtil?.show(getMiniAppId())
    }

    override fun applyTheme(setTitle: Boolean?) {
        // Does nothing until a page config value exists.
        mViewModel.getPageConfig().value?.also {
            MiniAppThemeUtil.applyNavigationTheme(
                getMiniApp(),
                it, getNavigationBar(),
                setTitle
            )
        }
    }

    override fun hideSkeletonDelayed() {
        // Posted, so the skeleton is hidden on the main thread even when called from a check or
        // load callback.
        getMainHandler().post { hideSkeleton() }
    }

    private fun hideSkeleton() {
        getSkeletonView()?.visibility = View.GONE
        skeletonUtil?.hide()
    }

    override fun onPageLoadFinish() {
        super.onPageLoadFinish()
        GZLLog.info("launch step", "--tab page load finish--")
        pageLoaded = true
        hideSkeletonDelayed()
        // Called with true on every load finish.
        getMiniApp()?.setLandscapeMode(true)
    }

    override fun resetNavigation() {
        getNavigationHintView()?.visibility = View.GONE
        hideHomeButton(null)
        getNavigationBar()?.setTitleLeft()
        getNavigationBar()?.hideBackButton()
    }

    override fun updateStatusBar() {
        // Applies the style only when the page is active and the fragment is attached to an
        // activity.
        if (!needToHandleStatusBar) {
            return
        }
        if (!isPageActive()) {
            return
        }
        if (activity == null || !isAdded) {
            return
        }
        StatusBarUtil.setStatusBarStyle(activity, getMiniAppId())
    }

    override fun reportLaunchTime(launchTimeMillis: Long?) {
        // The !! throws if a null time is passed; onTimeReported does nothing with it here.
        onTimeReported(launchTimeMillis!!)
    }

    override fun isMiniAppMatch(miniAppId: String?): Boolean {
        // Calling this has a side effect: it re-reads the mini app from the manager before
        // comparing ids.
        prepareMiniApp()
        return getMiniApp()?.miniAppId == miniAppId
    }

    override fun isMiniAppAndExtraMatch(miniAppId: String?, extraId: String?): Boolean {
        prepareMiniApp()
        // Also requires the app's currentRoute, which createMiniApp sets from the extra id, to
        // equal extraId.
        return getMiniApp()?.miniAppId == miniAppId && getMiniApp()?.currentRoute == extraId
    }
}
