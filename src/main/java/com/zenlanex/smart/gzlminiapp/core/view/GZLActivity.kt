/*
 * Hosts a single mini-app page in a GZLInnerFragment. onCreate reads the page id, path and type
 * from the intent, applies the page orientation, builds the layout and fragment arguments, and
 * registers the page with the page stack, window layout manager and safe-size listener. For device
 * panels it also observes close events. onDestroy undoes these registrations. The activity also
 * receives guide and policy-authorize objects from PanelCommonService, running them at once when
 * resumed or holding them until onResume otherwise. It reports its current fragment through
 * ICacheActivityBundle.
 */
package com.zenlanex.smart.gzlminiapp.core.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.zenlanex.smart.gzlminiapp.R
import com.zenlanex.smart.gzlminiapp.core.api.ICacheActivityBundle
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppPanelCloseEvent
import com.zenlanex.smart.gzlminiapp.core.event.MiniAppPanelCloseModel
import com.zenlanex.smart.gzlminiapp.core.utils.GZLFunctionalUtils
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppStackUtil
import com.zenlanex.smart.gzlminiapp.core.utils.MiniAppThemeUtil
import com.zenlanex.smart.gzlminiapp.core.utils.PageBean
import com.zenlanex.smart.gzlminiapp.core.utils.StatusBarUtil
import com.zenlanex.smart.gzlminiapp.core.windowlayout.GZLWindowLayoutManager
import com.zenlanex.smart.gzlminiapp.databinding.ActivitySinglePage2Binding
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.basic.ISafeSizeScreenOnChangeListener
import com.calverex.basic.split.LargeScreen
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.auto.page.track.api.eum.Track
import com.calverex.smart.auto.page.track.api.eum.TrackPageType
import com.calverex.smart.panel.common.api.PanelCommonService
import com.calverex.smart.panel.common.api.PanelGuideSupport
import com.calverex.smart.panel.common.api.addon.AddOnEnv

@Track
@TrackPageType
open class GZLActivity : GZLBaseActivity(),
    ICacheActivityBundle,
    ISafeSizeScreenOnChangeListener,
    PanelGuideSupport,
    PanelCommonService.AuthorizeCallback {
    /**
     * Holds a guide that arrived while the activity was not resumed; onResume runs it once.
     */
    private var pendingGuider: PanelCommonService.PanelGuider? = null
    /**
     * The most recently delivered authorize object; onNeedCheckGuide works through it.
     */
    private var policyAuthorize: PanelCommonService.PanelPolicyAuthorize? = null
    private var pendingPolicyAuthorize: PanelCommonService.PanelPolicyAuthorize? = null
    /**
     * Chooses whether the pending authorize object gets b (agree path) or a (certification path)
     * on resume. Only the last pending object and flag are kept.
     */
    private var pendingPolicyAgree = false

    /**
     * Assigned in onCreate; reading it earlier, for example through getPageBeans, throws.
     */
    open lateinit var fragment: GZLInnerFragment
    var pageId: String? = null
        private set
    /**
     * Set only when the close observer was registered, so onDestroy removes it only in that case.
     */
    private var observingCloseEvent = false

    private var pagePath: String? = null

    open fun wrapContentView(contentView: View): View = contentView

    /**
     * The service lookup runs once on first use and may yield null, so every use goes through ?.
     */
    private val panelCommonServiceLazy = lazy<PanelCommonService?> {
        MicroServiceManager.getInstance().findServiceByInterface<PanelCommonService>(PanelCommonService::class.java.name)
    }

    /**
     * Any close event finishes this activity unless it is already finishing; the event's content
     * is ignored. Because it is registered with observeForever, it must be removed in onDestroy.
     */
    private val closePanelObserverLazy = lazy { Observer<MiniAppPanelCloseModel> {
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * First applies the app-wide orientation, then lets a page config override it. A matching
     * function-app page is preferred, and the main app's page map is the fallback. Nothing beyond
     * the app setting applies when neither has an entry.
     */
    private fun applyPageOrientation() {
        // 设置页面屏幕方向
        MiniAppThemeUtil.setScreenOrientation(this, getAppId())
        
        // 从页面配置中获取当前页面的 pageOrientation 设置
        val functionName = GZLFunctionalUtils.getFunctionName(pagePath)
        var pageConfig: MiniAppPageConfig? = null
        
        // 尝试从功能配置中获取页面配置
        if (!functionName.isNullOrEmpty()) {
            val relativePath = GZLFunctionalUtils.getFunctionPagePath(pagePath, functionName)
            if (!relativePath.isNullOrEmpty()) {
                val functionApp = getMiniApp()?.findFunctionApp(functionName)
                // The match is by substring, with the first entry in map order winning. For
                // example, a relative path "pages/index" matches the key "sub/pages/index".
                pageConfig = functionApp?.functionConfig?.pages?.entries
                    ?.firstOrNull { it.key.contains(relativePath) }
                    ?.value
            }
        }
        
        // 如果功能配置中没有找到，尝试从主应用配置中获取
        if (pageConfig == null) {
            val mainAppConfig = getMiniApp()?.miniAppConfig?.pages
            pageConfig = mainAppConfig?.get(GZLMiniAppUtil.getPageKey(pagePath))
        }
        
        // 应用页面配置的屏幕方向设置
        pageConfig?.let { config ->
            setPageOrientation(config.pageOrientation)
        }
    }

    private val closePanelObserver: Observer<MiniAppPanelCloseModel> by closePanelObserverLazy

    private val panelCommonService: PanelCommonService? by panelCommonServiceLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before orientation and the fragment bundle, which both depend on pagePath and
        // pageId.
        pageId = intent.getStringExtra("pageId")
        pagePath = intent.getStringExtra("pagePath")
        setPageType(intent.getStringExtra("pageType"))
        fragment = GZLInnerFragment()
        applyPageOrientation()
        val contentView = ActivitySinglePage2Binding.inflate(layoutInflater)
        setContentView(wrapContentView(contentView.root))
        // With loading enabled, the manager decides when the page container is shown; otherwise it
        // is made visible immediately.
        if(GZLEntryLoadingManager.getInstance().isLoadingEnabled()){
            GZLEntryLoadingManager.getInstance().bindLoadingView(contentView.loadingLayout.root,contentView.pageContainer,getAppId(),getPanelDeviceId())
        }else{
            contentView.pageContainer.visibility = View.VISIBLE
        }
        // 传递参数到Fragment
        val bundle = NavigatorSpecImp.buildPageBundle(getAppId(), getPanelDeviceId(), pageId, pagePath)
        bundle.putSerializable("pageConfig", getPageConfig())
        fragment.arguments = bundle

        setScrollableView(contentView.pageContainer)

        supportFragmentManager.beginTransaction()
            .replace(R.id.Q0, fragment)
            .commit()

        // Adding the page before the closeOthers step keeps this activity in the stack while the
        // others are finished.
        MiniAppStackUtil.getInstance(getAppId(), getPanelDeviceId()).addPage(pageId, pagePath,this)
        val isCloseOthers = intent?.getStringExtra("closeOthers")
        if (isCloseOthers == "closeOthers") {
            // Cleared so a later read of this intent no longer triggers closing the other pages.
            intent.putExtra("closeOthers", "")
            // The hash code identifies this activity as the one to keep.
            MiniAppStackUtil.getInstance(getAppId(), getPanelDeviceId()).finishOthers(this.hashCode())
        }
        onPageReady()
        getMiniApp()?.halfPageManager?.onActivityCreate(this)
        GZLWindowLayoutManager.getInstance().register(getAppId(), getPanelDeviceId())
        LargeScreen.registerSafeSizeListener(this)
        StatusBarUtil.setupStatusBar(this, getStatusBarStyle(), getAppId())
        // Only device panels (devType 3, defaulting to 1 when absent) close themselves on panel
        // close events.
        if(isDevicePanel()){
            ThingLiveBus.of(MiniAppPanelCloseEvent::class.java).liveData().observeForever(closePanelObserver)
            observingCloseEvent = true
        }

        // 通过PanelCommonService挂载AddOn视图
        val appId = getAppId()
        val config = getMiniApp()?.launchExtras
        // The add-on is attached only when both the app id and the launch extras exist; its
        // environment key is the app id followed by the device id.
        if (appId != null && config != null) {
            val env = AddOnEnv.MiniApp("$appId${getPanelDeviceId()}", isDevicePanel())
            panelCommonService?.attachAddOn(this, env, config, R.id.G1)
        }
        checkPanelGuideIfNeeded()
    }

    private fun isDevicePanel(): Boolean{
        return intent.getIntExtra("devType", 1) == 3
    }

    override fun finish() {
        // Notified before super.finish so the half-page manager sees the activity while it is
        // still alive.
        getMiniApp()?.halfPageManager?.onActivityFinish(this)
        super.finish()
    }

    open fun onPageReady() {}
    private fun checkPanelGuideIfNeeded() {
        if (shouldCheckPanelGuide()) {
            panelCommonService?.checkPanelGuide(this)
        }
    }
    /**
     * Subclasses may widen or narrow when the guide check runs; by default only device panels are
     * checked.
     */
    protected open fun shouldCheckPanelGuide(): Boolean {
        return isDevicePanel()
    }
    override fun onResume() {
        super.onResume()
        // Each pending field is cleared before its callback runs, so a deferred object is
        // delivered only once.
        pendingGuider?.let {
            pendingGuider = null
            it.a(this)
        }
        pendingPolicyAuthorize?.let {
            pendingPolicyAuthorize = null
            policyAuthorize = it
            if (pendingPolicyAgree) it.b(this) else it.a(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        MiniAppStackUtil.getInstance(getAppId(), getPanelDeviceId()).removePage(this)
        LargeScreen.unregisterSafeSizeListener(this)
        if(observingCloseEvent){
            ThingLiveBus.of(MiniAppPanelCloseEvent::class.java).liveData().removeObserver(closePanelObserver)
        }
        panelCommonService?.detachAddOn(this)
    }

    override fun onNeedCheckGuide() {
        // Does nothing until an authorize object has been delivered. Both ids must be non-null
        // here, because !! throws otherwise.
        policyAuthorize?.c(
            provideDeviceId()!!,
            provideProductId()!!,
            this
        )
    }

    override fun onPanelChildCertificationAvailable(
        deviceId: String,
        pid: String,
        guide: PanelCommonService.PanelPolicyAuthorize
    ) {
        // Runs immediately only in RESUMED. Otherwise it is queued with the agree flag off,
        // replacing any earlier pending authorize object.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            policyAuthorize = guide
            guide.a(this)
        } else {
            pendingPolicyAuthorize = guide
            pendingPolicyAgree = false
        }
    }

    override fun onPanelGuideAvailable(
        deviceId: String,
        pid: String,
        guide: PanelCommonService.PanelGuider
    ) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            guide.a(this)
        } else {
            pendingGuider = guide
        }
    }

    override fun onPanelPolicyAgreeAvailable(
        deviceId: String,
        pid: String,
        guide: PanelCommonService.PanelPolicyAuthorize
    ) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            policyAuthorize = guide
            guide.b(this)
        } else {
            pendingPolicyAuthorize = guide
            // Marks the queued object for the agree path. A later child-certification callback
            // before resume would reset this flag to false.
            pendingPolicyAgree = true
        }
    }

    override fun onSafeSizeScreenChange(
        size: IntArray,
        size2: IntArray
    ) {
        GZLLog.log("GZLWindowLayoutManager","=onSafeSizeScreenChange=")
        // Recomputes this app's window layout whenever the safe screen size changes.
        GZLWindowLayoutManager.getInstance().refresh(getAppId(),getPanelDeviceId())
    }

    override fun provideDeviceId(): String? = getPanelDeviceId()

    override fun provideProductId(): String? = GZLWrapper.getDeviceInfo(getPanelDeviceId(),null)


    /**
     * No bundle is cached for this activity.
     */
    override fun getCacheBundle(): Bundle? = null

    override fun getPageBeans(): List<PageBean> {
        // Always a single entry describing the current fragment's page.
        return arrayListOf(PageBean(fragment.getPageId(), fragment.getPagePath(), fragment.getPageTitle(), fragment.getPageType()))
    }

    override fun getCacheFragment(): GZLInnerFragment? {
        return fragment
    }
}
