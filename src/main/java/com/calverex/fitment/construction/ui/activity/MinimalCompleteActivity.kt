/*
 * Hosts a two-tab page for one room's fitment task, with a device tab and a smart-rules tab in a
 * pager. The task id, room, group and status come from the launch bundle in onHandleExtras.
 * initData then stores the status in TaskStatusManager, builds both fragments from those fields
 * and binds the pager to the tab strip. createPresenter passes the same task id and dgId to
 * MinimalCompletePresenter. The toolbar shows the room name with a black back icon.
 */
package com.calverex.fitment.construction.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.databinding.ActivityMinimalCompleteBinding
import com.calverex.fitment.construction.presenter.MinimalCompletePresenter
import com.calverex.fitment.construction.ui.fragment.MinimalDeviceFragment
import com.calverex.fitment.construction.ui.fragment.MinimalSmartFragment
import com.calverex.fitment.free.ui.adapter.RoomPageAdapter
import com.calverex.fitment.free.ui.base.HBaseActivity
import com.calverex.fitment.free.ui.contract.LimitTaskContract
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.free.ui.model.obtainViewModel
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.api.MicroContext
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.utils.CommonUtil

class MinimalCompleteActivity : HBaseActivity<MinimalCompletePresenter, ActivityMinimalCompleteBinding>(),
    LimitTaskContract.ITaskDetailView {

    private var pageAdapter: RoomPageAdapter? = null

    private var deviceFragment: MinimalDeviceFragment? = null

    private var smartFragment: MinimalSmartFragment? = null

    private var taskId: String? = null

    private var roomName: String? = null

    private var dgId: Long = 0

    private var recordId: String? = null

    private var roomId: String? = null

    /**
     * Created on first use; the factory receives the intent extras as default arguments for
     * saved-state view models.
     */
    private val viewModelProvider: Lazy<ViewModelProvider> = lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                MicroContext.getApplication(), this, intent.extras
            )
        )
    }

    private fun getViewModelProvider() = viewModelProvider.value

    private var taskStatus: Int = 0

    private var smartViewModel: SmartViewModel? = null

    private var groupId: Long = 0

    /**
     * Missing keys leave strings null and numbers 0. With a null bundle every field keeps its
     * default, which initData and createPresenter then use.
     */
    override fun onHandleExtras(bundle: Bundle?) {
        super.onHandleExtras(bundle)
        bundle?.let {
            taskId = it.getString("BUNDLE_TASK_ID")
            roomName = it.getString("BUNDLE_ROOM_NAME")
            dgId = it.getLong("BUNDLE_DG_ID")
            recordId = it.getString("BUNDLE_RECORD_ID")
            roomId = it.getString("BUNDLE_ROOM_ID")
            taskStatus = it.getInt("BUNDLE_TASK_STATUS")
            groupId = it.getLong("BUNDLE_GROUP_ID")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // This same view model instance is passed to the smart fragment below.
        smartViewModel = getViewModelProvider()?.obtainViewModel(SmartViewModel::class.java, this)
        // MinimalDevicePresenter reads this status back from TaskStatusManager at construction, so
        // a presenter built before this line would see an older value.
        TaskStatusManager.getInstance().setTaskStatus(this, taskStatus)
        val fragmentList: ArrayList<Fragment> = ArrayList()
        smartFragment = MinimalSmartFragment.newInstance(taskId, dgId, smartViewModel)
        deviceFragment =
            MinimalDeviceFragment.newInstance(taskId, dgId, groupId, recordId, roomId)
        // The order of adding sets the tab order: devices at index 0, smart rules at index 1.
        deviceFragment?.let { fragmentList.add(it) }
        smartFragment?.let { fragmentList.add(it) }
        pageAdapter = RoomPageAdapter(this, supportFragmentManager, fragmentList)
        viewBinding.pager.setAdapter(pageAdapter)
        viewBinding.tabs.setHasIndicator(true)
        viewBinding.tabs.setViewPager(viewBinding.pager)
    }

    override fun initToolbar() {
        super.initToolbar()
        // The toolbar's parent background gets the same colour d that is passed to CommonUtil.k,
        // and the toolbar itself gets colour c.
        CommonUtil.k(this,
            resources.getColor(R.color.d), false, true)
        (mToolBar.getParent() as ViewGroup).setBackgroundColor(
            resources.getColor(R.color.d))
        hideTitleBarLine()
        setToolBarColor(resources.getColor(R.color.c))
        // A click on the left icon goes through onBackClicked to onBackPressed. The returned view
        // is then tinted black and given the toolbar-left drawable.
        val view = setDisplayLeftFirstIcon { view -> onBackClicked(view) }
        setTitle(roomName)
        view.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, android.R.color.black),
                PorterDuff.Mode.SRC_IN
            )
        )
        view.setImageResource(R.drawable.fitment_toolbar_left)

    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Errors that reach this view surface only as a toast.
     */
    override fun showErrorMessage(message: String?) {
        ThingToast.d(this, message)
    }

    /**
     * Left empty, so task details that reach this activity are dropped.
     */
    override fun showTaskDetail(fitmentTask: ThingFitmentTaskDetailBean?) {
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityMinimalCompleteBinding.inflate(layoutInflater)
    }

    private val tag = MinimalCompleteActivity::class.java.simpleName

    override fun createPresenter(): MinimalCompletePresenter {
        return MinimalCompletePresenter(this, this, taskId, dgId)
    }

    companion object {
        /** Opens the page; does nothing without a bundle. */
        @JvmStatic
        fun start(context: Context, bundle: Bundle?) {
            // The whole bundle is forwarded as extras, so its keys must match those read in
            // onHandleExtras.
            bundle?.run {
                context.startActivity(
                    Intent(context, MinimalCompleteActivity::class.java).putExtras(
                        bundle
                    )
                )
            }
        }
    }
}
