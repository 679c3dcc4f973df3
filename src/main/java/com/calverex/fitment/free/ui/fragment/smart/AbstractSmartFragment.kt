/*
 * Base fragment for a screen that lists scene entries from a SmartViewModel shared with the host
 * activity, switching between empty, data and error states and offering pull-to-refresh and a
 * create button. Subclasses supply the adapter through createAdapter and call initSmartWidget to
 * wire up refresh, item clicks and the button, while observeViewModel routes tip, status and
 * loading events from the view model to the views. New data enters through showSceneList, which
 * fills the adapter and then calls updateButtonState; that method in turn calls
 * updatePageViewHeight to fit the list's bottom margin to the button. For some taskStatus values
 * the button, the error tip and some click actions are suppressed.
 */
package com.calverex.fitment.free.ui.fragment.smart

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.adapter.AbstractSmartAdapter
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.logic.devlog_upload.DevLogUploadLogic
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.bean.TipType
import com.calverex.smart.fitment.ui.base.ext.postDelayedAndAwait
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.tab.PagerTab
import com.calverex.smart.uispecs.component.util.DrawableUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.uispecs.component.util.ViewUtil
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

abstract class AbstractSmartFragment<VM : BaseViewModel, VB : ViewBinding> : FBaseFragment<VM, VB>() {
    lateinit var type: String
    private var tipDialog: Dialog? = null
    /**
     * Scoped to the activity, so every fragment in the same activity that asks for SmartViewModel
     * gets this same instance.
     */
    private val viewModelLazy by activityViewModels<SmartViewModel>()
    private val scopeLazy = lazy { MainScope() }
    private val adapterLazy = lazy { createAdapter() }

    /**
     * Kotlin lazy caches its first result, so reading one of these view getters before the
     * fragment has a view stores null for good.
     */
    private val groupEmptyLazy = lazy { view?.findViewById<LinearLayout?>(R.id.T) }
    private val groupDataLazy = lazy { view?.findViewById<Group?>(R.id.o) }

    private val errorLayoutLazy = lazy { view?.findViewById<LinearLayout?>(R.id.U) }

    private val viewPagerLazy = lazy { view?.findViewById<ViewPager?>(R.id.L0) }
    private val pagerTabLazy = lazy { view?.findViewById<PagerTab?>(R.id.i0) }

    protected val adapter: AbstractSmartAdapter? get() = adapterLazy.value
    val groupData: Group? get() = groupDataLazy.value
    val groupEmpty: LinearLayout? get() = groupEmptyLazy.value
    val errorImageView: ImageView
        get() = errorImageLazy.value
    val moreCheckImageView: ImageView? get() = moreCheckLazy.value

    private val errorImageLazy = lazy { viewBinding.root.findViewById<ImageView>(R.id.D) }
    private val errorTextLazy = lazy { viewBinding.root.findViewById<TextView>(R.id.v1) }

    val errorLayout: LinearLayout? get() = errorLayoutLazy.value
    val pagerTab: PagerTab? get() = pagerTabLazy.value

    val recyclerView: RecyclerView
        get() = recyclerViewLazy.value
    protected val smartViewModel: SmartViewModel get() = viewModelLazy
    val swipeRefreshLayout: SwipeRefreshLayout
        get() = refreshLayoutLazy.value
    val viewPager: ViewPager? get() = viewPagerLazy.value
    private val recyclerViewLazy = lazy { viewBinding.root.findViewById<RecyclerView>(R.id.D0) }
    private val refreshLayoutLazy = lazy { viewBinding.root.findViewById<SwipeRefreshLayout>(R.id.K0) }
    /**
     * Read once, on first access, and kept for the fragment's lifetime; requireContext means the
     * first read must happen while the fragment is attached.
     */
    private val taskStatusLazy = lazy { TaskStatusManager.getInstance().getTaskStatus(requireContext()) }
    private var errorJob: Job? = null
    private var successJob: Job? = null
    val taskStatus: Int get() = taskStatusLazy.value
    /**
     * Bound to the main looper so the delayed status-dialog dismissals in showSuccess and
     * showError run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val createTextLazy = lazy { viewBinding.root.findViewById<TextView>(R.id.Z0) }
    private val moreCheckLazy = lazy { view?.findViewById<ImageView?>(R.id.s) }
    val createTextView: TextView get() = createTextLazy.value
    val errorTextView: TextView get() = errorTextLazy.value

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are registered only once the fragment reaches STARTED, with the fragment
        // itself as lifecycle owner.
        lifecycleScope.launchWhenStarted {
            smartViewModel.tipLive.observe(this@AbstractSmartFragment, {
                if (it.show) {
                    when (it.type) {
                        TipType.HINT -> showTip(it.content)
                        TipType.ERROR -> showError(it.content)
                        TipType.SUCCESS -> showSuccess(it.content)
                        else -> {

                        }
                    }
                    // hideTip runs after every tip that has show set; a tip with show false is
                    // ignored whatever its type, and an unknown type is dropped but still followed
                    // by hideTip.
                    smartViewModel.hideTip()
                }

            })
        }

        lifecycleScope.launchWhenStarted {
            // The emitted value is not inspected: any status emission stops the refresh spinner.
            smartViewModel.statusFlow.collect {
                swipeRefreshLayout.isRefreshing = false
            }
        }
        lifecycleScope.launchWhenStarted {
            // While loading is true the create button is visible, and the list margin is then
            // recomputed from that visibility.
            smartViewModel.loading.observe(this@AbstractSmartFragment) {
                if (it) {
                    createTextView.visibility = View.VISIBLE
                } else {
                    createTextView.visibility = View.GONE
                }
                updatePageViewHeight()
                L.i("AbstractSmartFragment", "tv_create.visibility=:$it")
            }
        }
    }

    abstract fun createAdapter(): AbstractSmartAdapter?

    private fun updateButtonState(sceneBeanList: List<NetRoomSceneBean>) {
        // For example, if needsAutoRefresh is true the button is shown and enabled and the adapter
        // is made non-editable; if false the button is disabled, hidden and given its solid
        // background, and the adapter becomes editable.
        val needsAutoRefresh = smartViewModel.needsAutoRefresh(sceneBeanList)
        if (needsAutoRefresh) {
            createTextView.visibility = View.VISIBLE
            createTextView.setEnabled(true)
            adapter?.setEditable(false)
        } else {
            createTextView.setEnabled(false)
            createTextView.visibility = View.GONE
            createTextView.setBackgroundResource(R.drawable.fitment_bt_bg_solid_2)
            adapter?.setEditable(true)
        }
        // The create button is hidden for these task statuses
        if (taskStatus == 10 || taskStatus == 6 || taskStatus ==
                31 || taskStatus == 32) {
            createTextView.visibility = View.GONE
        }
        updatePageViewHeight()
    }


    /**
     * The margin changes only when the refresh layout sits in a RelativeLayout; otherwise nothing
     * happens. A hidden button gives the smaller-named dimension a and a visible one d, so the
     * list ends above the button.
     */
    private fun updatePageViewHeight() {
        val layoutParams = swipeRefreshLayout.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            val bottomPadding: Int = if (createTextView.visibility == View.GONE) {
                requireContext().resources.getDimension(R.dimen.a).toInt()
            } else {
                requireContext().resources.getDimension(R.dimen.d).toInt()
            }
            layoutParams.bottomMargin = bottomPadding
            swipeRefreshLayout.layoutParams = layoutParams
            L.i("AbstractSmartFragment", "setPageViewHeight:${layoutParams.bottomMargin}")
        }
    }

    private fun showNetErrorView() {
        errorLayout?.visibility = View.VISIBLE
        errorLayout?.setBackgroundResource(R.drawable.fitment_free_error_tip_m4_bg)
        // The !! throws if the drawable cannot be loaded; the icon and the text are both tinted
        // with the theme's M4 colour.
        val errorDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fitment_nonenet_tip_error)!!
        val theme = ThingTheme
        DrawableUtils.setTint(errorDrawable, theme.M4)
        errorImageView.setImageDrawable(errorDrawable)
        errorTextView.setText(R.string.A0)
        errorTextView.setTextColor(theme.M4)
        // The error tip is hidden for these task statuses
        if (taskStatus == 10 || taskStatus == 6 || taskStatus ==
                31 || taskStatus == 32) {
            errorLayout?.visibility = View.GONE
        }
    }

    /**
     * Stops the refresh spinner first, because this is also where results of a pull-to-refresh
     * arrive.
     */
    protected fun showSceneList(sceneBeanList: List<NetRoomSceneBean>) {
        swipeRefreshLayout.isRefreshing = false

        if (sceneBeanList.isNotEmpty()) {
            groupEmpty?.visibility = View.GONE
            groupData?.visibility = View.VISIBLE
            adapter?.setList(sceneBeanList)

            // The error view is shown when hasValidScene returns true and hidden otherwise; for an
            // empty list the error view keeps whatever visibility it already had.
            val hasValid = smartViewModel.hasValidScene(sceneBeanList)
            if (hasValid) {
                showNetErrorView()
            } else {
                errorLayout?.visibility = View.GONE
            }

        } else {
            groupData?.visibility = View.GONE
            groupEmpty?.visibility = View.VISIBLE
        }

        // Runs for empty and non-empty lists alike, so button state and list margin always follow
        // the latest data.
        updateButtonState(sceneBeanList)

    }


    open fun hideProgress() {
        ProgressUtils.dismissFullPageLoading()
    }

    /**
     * Deferred until STARTED; all three state views start hidden, so nothing shows until
     * showSceneList decides.
     */
    fun initSmartWidget() {
        lifecycleScope.launchWhenStarted {
            errorLayout?.visibility = View.GONE
            groupEmpty?.visibility = View.GONE
            groupData?.visibility = View.GONE
            swipeRefreshLayout.setOnRefreshListener {
                // Each refresh reloads the view model's data and also posts a NotifyAreaPage event
                // with notifyType 4 on the SDK event bus.
                smartViewModel.getSmartData()
                // 通知空间场景刷新数据
                val page = NotifyAreaPage()
                page.notifyType = 4

                ThingSmartSdk.getEventBus().post(page)
            }

            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter
            // Checks run in order: taskStatus 10 ignores every click; configuration 1 only shows a
            // tip; statuses 31, 32 and 6 trigger the linkage rule only for linkageRuleType 1 with
            // a non-null sceneId; any other status opens the scene detail when sceneId is present.
            adapter?.setOnItemClickListener(object : OnItemClickListener { override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (taskStatus == 10) {
                    return
                }
                // Inside this listener, adapter is the callback parameter, which shadows the
                // fragment's own adapter property.
                val sceneBean = adapter.data[position] as NetRoomSceneBean
                if (sceneBean.configuration == 1) {
                    showTip(getString(R.string.T0))
                    return
                }

                // For these task statuses only linkage rules are triggered
                if (taskStatus == 31 || taskStatus == 32 || taskStatus ==
                        6) {
                    if (sceneBean.linkageRuleType == 1) {
                        if (sceneBean.sceneId != null) {
                            val metaData = sceneBean.metadata
                            smartViewModel.triggerLinkageRule(metaData)
                        }
                    }
                } else {
                    sceneBean.sceneId?.let {
                        smartViewModel.openSceneDetail(it, sceneBean.configuration)
                    }
                }
            } })

            ViewUtil.setOnClickListener(createTextView) {
                // The action runs only after the permission check succeeds; type is lateinit, so
                // it must be assigned before the button is clicked or reading it throws.
                DevLogUploadLogic.checkPermissionThen(requireContext(), type) {
                    smartViewModel.handleSmartAction(type)
                }
            }
        }
    }

    /**
     * Closes any full-page loading, shows a status dialog and closes it after 2000 ms; the job is
     * kept so onDestroy can cancel it.
     */
    open fun showSuccess(tip: String?) {
        hideProgress()
        ProgressUtils.showStatusDialog(activity, tip)
        successJob = lifecycleScope.launchWhenCreated {
            handler.postDelayedAndAwait(2000) {
                ProgressUtils.dismissStatusDialog()
            }
        }
    }

    /**
     * Same sequence as showSuccess, but the job goes into errorJob, so a success and an error can
     * each have their own pending dismissal.
     */
    open fun showError(tip: String?) {
        hideProgress()
        ProgressUtils.showStatusDialog(activity, tip)
        errorJob = lifecycleScope.launchWhenCreated {
            handler.postDelayedAndAwait(2000) {
                ProgressUtils.dismissStatusDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending dismissal coroutine still waiting when the fragment is destroyed.
        errorJob?.cancel()
        successJob?.cancel()
    }


    /**
     * An open tip dialog is dismissed before the new one is created, so at most one tip dialog
     * from this fragment is on screen.
     */
    open fun showTip(error: String?) {
        ProgressUtils.dismissFullPageLoading()
        if(tipDialog?.isShowing==true){
            tipDialog?.dismiss()
        }
        tipDialog = FamilyDialogUtils.showDialog(requireActivity(), error, "")
    }
}
