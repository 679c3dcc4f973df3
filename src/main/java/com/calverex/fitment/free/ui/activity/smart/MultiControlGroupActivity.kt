/*
 * Shows a task linkage rule's multi-control groups in a list, with a title button that either
 * issues the multi-control setup or asks to re-mark the rule. start() packs the ids and the
 * serialized rule into the launch intent, and the lazy properties read them back on first use. The
 * presenter reports a multi-control status, and onSceneSaved turns it into the title text and the
 * status banner. The presenter's view callbacks (showLoading, hideLoading, showErrorMessage)
 * update the same banner views. A view model held in the companion is shared by every instance; it
 * is refreshed after status changes and asked whether the rule is unassociated before issuing.
 */
package com.calverex.fitment.free.ui.activity.smart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FitmentActivityMultiControlPanelBinding
import com.calverex.fitment.free.ui.adapter.MultiControlParentAdapter
import com.calverex.fitment.free.ui.contract.NetRoomSceneInfoContract
import com.calverex.fitment.free.ui.contract.presenter.MultiControlPanelPresenter
import com.calverex.fitment.free.ui.logic.device.HotelSigMeshManager
import com.calverex.fitment.free.util.DoubleClick
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentStatusBean
import com.calverex.smart.base.utils.ThingBarUtils
import com.calverex.smart.fitment.ui.base.activity.HBaseActivity
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.util.DrawableUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

class MultiControlGroupActivity : HBaseActivity<MultiControlPanelPresenter, FitmentActivityMultiControlPanelBinding>(),
    NetRoomSceneInfoContract.INetRoomSmartInfoView {
    companion object {
        /**
         * Held in the companion, so it is one reference for the whole process rather than one per
         * activity. It stays null until registerViewModel or setViewModel is called, and every use
         * goes through ?., so an unregistered model skips the refresh and passes null to
         * issueMultiControl.
         */
        private var viewModel: IViewModel? = null

        /**
         * These key strings must match the ones the lazy properties below read back. The rule goes
         * in as a Serializable under "scene".
         */
        fun start(context: Context, taskId: String, dgId: String, sceneId: String, taskLinkageRules: TaskLinkageRules) {
            val mIntent = Intent(context, MultiControlGroupActivity::class.java)
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY_TASK_ID", taskId)
            bundle.putString("BUNDLE_KEY_ROOM_DGID", dgId)
            bundle.putString("BUNDLE_KEY_SCENE_ID", sceneId)
            bundle.putSerializable("scene", taskLinkageRules)
            mIntent.putExtras(bundle)
            context.startActivity(mIntent)
        }

        /**
         * Same as setViewModel, but only accepts a non-null model.
         */
        fun registerViewModel(smartViewModel: IViewModel) {
            setViewModel(smartViewModel)
        }

        fun setViewModel(viewModel: IViewModel?) {
            this.viewModel = viewModel
        }
    }

    /**
     * The cast has no null check, so launching without the "scene" extra makes the first read
     * throw. The activity must therefore be started through start().
     */
    val taskLinkageRules by lazy {
        intent.extras?.getSerializable("scene") as TaskLinkageRules
    }
    /**
     * A missing extra falls back to an empty string, not null.
     */
    val taskId by lazy {
        intent.extras?.getString("BUNDLE_KEY_TASK_ID") ?: ""
    }
    val dgId by lazy {
        intent.extras?.getString("BUNDLE_KEY_ROOM_DGID") ?: ""
    }
    val sceneId by lazy {
        intent.extras?.getString("BUNDLE_KEY_SCENE_ID") ?: ""
    }

    /**
     * Built on first access in initData, once the intent extras can be read. It receives the
     * rule's multi-control groups directly.
     */
    private val multiControlParentAdapter by lazy {
        MultiControlParentAdapter(
            this,
            taskId,
            taskLinkageRules.multiControlGroups
        )
    }

    /**
     * The three banner views are looked up by id from the bound root on first use, so they must
     * not be touched before the binding exists.
     */
    val errorLayout by lazy {
        getBinding().root.findViewById<LinearLayout>(R.id.U)
    }
    val errorIcon by lazy {
        getBinding().root.findViewById<ImageView>(R.id.D)
    }
    val errorText by lazy {
        getBinding().root.findViewById<TextView>(R.id.v1)
    }
    /**
     * Holds the last message given to showErrorMessage. showLoading reuses it, and onSceneSaved
     * fills in a fallback string when it is empty.
     */
    private var errTemp: String? = ""

    /**
     * Tapping the title runs openControlPanel at once only when showSigMeshTip returns false. When
     * it returns true, opening is left to the callback handed to it.
     */
    private fun setupListeners() {
        getBinding().titleText.setOnClickListener(View.OnClickListener {
            if (!HotelSigMeshManager.getInstance()
                    .showSigMeshTip(this@MultiControlGroupActivity, taskId) { openControlPanel() }
            ) {
                openControlPanel()
            }
        })
    }

    private fun showMultiControlTip() {
        getPresenter()?.showTip(
            resources.getString(R.string.d2),
            resources.getString(R.string.e2)
        )
    }

    /**
     * true paints the error banner, with text chosen by whether the presenter reports a device
     * group; false paints the success banner. The !! on the presenter means this must only run
     * once a presenter exists.
     */
    private fun showStatus(isFailStatus: Boolean) {
        errorLayout.visibility = View.VISIBLE
        if (isFailStatus) {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_error_tip_m4_bg)
            errorIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.fitment_nonenet_tip_error)?.apply {
                    DrawableUtils.a(this, ThingTheme.m4)
                }
            )
            errorText.setTextColor(ContextCompat.getColor(this, R.color.B))
            errorText.setText(if (getPresenter()!!.isDeviceGroup()) resources.getString(R.string.K0) else resources.getString(
                R.string.w0
            ))
        } else {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_error_tip_m3_bg)
            errorIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.fitment_nonenet_tip_ok)?.apply {
                    DrawableUtils.a(this, ContextCompat.getColor(this@MultiControlGroupActivity, R.color.A))
                }
            )
            errorText.setText(errorText.resources.getString(R.string.q))
            errorText.setTextColor(ContextCompat.getColor(this, R.color.A))
        }
    }

    /**
     * Status 0 or 5 issues the multi-control directly. Any other value asks for confirmation first
     * and calls markRuleValidAndFinish on confirm; that includes null when there is no presenter.
     */
    private fun openControlPanel() {
        if (getPresenter()?.getMultiControlStatus() != 0
            && getPresenter()?.getMultiControlStatus() != 5
        ) {
            FamilyDialogUtils.showConfirmAndCancelDialog(
                this, getString(R.string.E0), getString(R.string.a0),
                getString(R.string.q),
                getString(R.string.h),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        getPresenter()?.markRuleValidAndFinish()
                    }

                    override fun onCancelClick() {

                    }
                }
            )

        } else {
            // null when no view model has been registered.
            val isAvailable = viewModel?.isNotAssociated()
            getPresenter()?.issueMultiControl(
                sceneId,
                dgId,
                isAvailable
            )
        }
    }

    override fun showErrorToast(errorMsg: String?) {

    }

    /**
     * Redraws the warning banner with the last stored error and asks for the delayed status
     * dialog.
     */
    override fun showLoading() {
        showErrorMessage(errTemp, true)
    }

    /**
     * Shows the title and banner in their failed form, then refreshes the view model and shows a
     * status dialog after 1200 ms.
     */
    override fun hideLoading() {
        getBinding().titleText.text = resources.getString(R.string.r)
        showStatus(true)
        viewModel?.onRefresh()
        ProgressUtils.showStatusDialogDelayed(
            this@MultiControlGroupActivity,
            resources.getString(R.string.n0),
            1200
        )
    }

    override fun showWarning(errorMsg: String?) {
        TODO("Not yet implemented")
    }

    override fun updateStatus(vtRuleIds: String, statusBean: ThingFitmentStatusBean) {
        TODO("Not yet implemented")
    }

    /**
     * Reuses the current presenter when one exists, so repeated calls do not create a second
     * instance.
     */
    override fun createPresenter(): MultiControlPanelPresenter {
        return getPresenter() ?: MultiControlPanelPresenter(this, this)
    }

    override fun finishActivity() {
        super.finishActivity()
    }

    override fun createViewBinding(): ViewBinding =
        FitmentActivityMultiControlPanelBinding.inflate(layoutInflater)

    /**
     * Also sets the title from the rule name and wires the title click, so the rule must be
     * readable at this point.
     */
    override fun setupToolbarStyle() {
        super.setupToolbarStyle()
        (mToolBar.parent as ViewGroup).setBackgroundColor(resources.getColor(R.color.r))
        setToolBarColor(resources.getColor(R.color.F))
        setDisplayLeftFirstIcon { onBackPressed() }.setImageResource(R.drawable.fitment_toolbar_left)
        setTitle(taskLinkageRules.name)
        setupListeners()
    }

    /**
     * onSceneSaved runs before the adapter is attached, so the title and banner reflect the
     * presenter's status first.
     */
    override fun initData() {
        super.initData()
        onSceneSaved()
        getBinding().controlRecyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().controlRecyclerView.adapter = multiControlParentAdapter
    }

    /**
     * Stores errorMsg for later showLoading calls and switches the banner to the warning style.
     * The click handler keeps the errorMsg captured here and does nothing when it is empty or when
     * the tap is a repeat.
     */
    override fun showErrorMessage(errorMsg: String?, isShowLoading: Boolean) {
        errTemp = errorMsg
        errorLayout.visibility = View.VISIBLE
        getBinding().titleText.text = resources.getString(R.string.s0)
        errorLayout.setBackgroundResource(R.drawable.fitment_free_error_local_auto_bg)
        errorIcon.setImageDrawable(resources.getDrawable(R.drawable.fitment_warn_icon))
        val string = getString(R.string.l0)
        val span = SpannableString(string)
        // Everything except the last seven characters gets one color and the last six get another,
        // leaving one character between them uncolored. For a 20-character string that is 0..13
        // and 14..20. The string needs at least seven characters, or the first end index goes
        // negative.
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.o)),
            0,
            string.length - 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.c)),
            string.length - 6,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        errorText.setText(span)
        errorText.setOnClickListener {
            if (DoubleClick.isDoubleClick()) {
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                getPresenter()?.showTip(
                    resources.getString(R.string.b0),
                    errorMsg!!
                )
            }
        }
        if (isShowLoading) {
            ProgressUtils.showStatusDialogDelayed(
                this@MultiControlGroupActivity,
                resources.getString(R.string.U),
                1200
            )
        }
        // Refreshes the view model on every call, whether or not the loading dialog is shown.
        viewModel?.onRefresh()
    }

    override fun initSystemBarColor() {
        ThingBarUtils.setLightStatusBar(this, !ThingTheme.isDarkColor(R.color.r))
        ThingBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.r), true)
    }

    override fun initToolbar() {
        super.initToolbar()
        setDisplayRightIconSecond(R.drawable.fitment_multi_control_tips) {
            showMultiControlTip()
        }
    }

    override fun refreshScene() {

    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDestroy()
    }

    /**
     * Makes the title visible and hides the banner, then acts only for a multi-control rule that
     * is not a device group. Status 0 sets the title text. Status 2 picks the success or failure
     * banner by a boolean stored in MMKV under the rule id; it defaults to false, which gives the
     * failure banner. Status 5 shows the warning banner with the stored error or a fallback. Any
     * other status keeps the reset state.
     */
    override fun onSceneSaved() {
        getBinding().titleText.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        // The !! cannot see null here, because the left operand already required a presenter.
        if (getPresenter()?.isMultiControlType() == true && !getPresenter()?.isDeviceGroup()!!) {
            if (getPresenter()?.getMultiControlStatus() == 0) {
                getBinding().titleText.text = resources.getString(R.string.M1)
            } else if (getPresenter()?.getMultiControlStatus() == 2) {
                if (MMKVTool.getMMKV(this)
                        .getBoolean(taskLinkageRules.ruleId, false)
                ) {
                    getBinding().titleText.text = resources.getString(R.string.q)
                    showStatus(false)
                } else {
                    getBinding().titleText.text = resources.getString(R.string.r)
                    showStatus(true)
                }
            } else if (getPresenter()?.getMultiControlStatus() == 5) {
                if (TextUtils.isEmpty(errTemp)) {
                    errTemp = resources.getString(R.string.c0)
                }
                showErrorMessage(errTemp, false)
            }
        }

    }

    /**
     * Implemented outside this activity and handed in through the companion.
     */
    interface IViewModel {
        fun onRefresh()
        fun isNotAssociated(): Boolean
    }
}
