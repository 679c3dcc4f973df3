/*
 * Shows smart rules as paged tabs and switches between the data area and the empty view as the
 * shared view model's status changes. A "more" button opens a two-item popup menu whose choices
 * call view-model actions. A scene event from the SDK event bus reloads the data. The fragment
 * registers on that bus while its view model is set up and unregisters when the fragment is
 * destroyed.
 */
package com.calverex.fitment.free.ui.fragment.smart

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FitmentSmartBinding
import com.calverex.fitment.free.ui.adapter.AbstractSmartAdapter
import com.calverex.fitment.free.ui.adapter.SmartPageAdapter
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.model.ValideSceneEvent
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.fitment.free.util.DoubleClick
import com.calverex.smart.fitment.ui.base.status.Status
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.MenuBean
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.OnMenuClickListener
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.ShapeAppearanceWindow
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.sdk.ThingSdk

class SmartFragment : AbstractSmartFragment<BaseViewModel, FitmentSmartBinding>(),
    ValideSceneEvent {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val pageAdapter: SmartPageAdapter by lazy {
        SmartPageAdapter(childFragmentManager, requireContext())
    }

    companion object {
        @JvmStatic
        fun createInstance(taskId: String, dgId: Long): SmartFragment {
            val fragment = SmartFragment()
            val bundle = bundleOf(
                "BUNDLE_KEY_TASK_ID" to taskId,
                "BUNDLE_KEY_ROOM_DGID" to dgId
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns no adapter here, because this fragment shows its content through the pager set up in
     * initViewModel.
     */
    override fun createAdapter(): AbstractSmartAdapter? = null

    override fun initViewModel(view: View) {
        super.initViewModel(view)
        // The empty view starts hidden and only appears once the status flow reports ERROR or
        // EMPTY.
        groupEmpty?.visibility = View.GONE
        viewPager?.adapter = pageAdapter
        pagerTab?.setViewPager(viewPager)
        // Subscribes to SDK bus events such as onEventMainThread. This is paired with the
        // unregister call in onDestroy.
        ThingSdk.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSdk.getEventBus().unregister(this)
    }
    override fun observeViewModel() {
        smartViewModel.run {
            // Collection starts once the fragment is created. Only SUCCESS, ERROR and EMPTY change
            // visibility, so other statuses keep whatever was shown before.
            lifecycleScope.launchWhenCreated {
                statusFlow.collect {
                    when (it) {
                        Status.SUCCESS -> {
                            groupData?.visibility = View.VISIBLE
                            groupEmpty?.visibility = View.GONE
                        }

                        Status.ERROR, Status.EMPTY -> {
                            groupData?.visibility = View.GONE
                            groupEmpty?.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        }

        // The popup menu is rebuilt on every tap, anchored to the tapped view. Menu positions
        // follow the order the items are added to the list: the check item is 0 and the delete
        // item is 1.
        moreCheckImageView?.setOnClickListener { view ->
            val menuList = ArrayList<MenuBean>()
            val menuBeanCheck = MenuBean(
                R.drawable.fitment_free_complete_check,
                R.string.Y2
            )
            val menuBeanDelete = MenuBean(
                R.drawable.icon_device_batch_remove,
                R.string.I
            )
            menuList.add(menuBeanCheck)
            menuList.add(menuBeanDelete)
            ShapeAppearanceWindow.newBuilder()
                .setAnchorView(view)
                .setData(menuList)
                .setMenuClickListener(object : OnMenuClickListener {
                    override fun onMenuClick(position: Int, item: MenuBean) {
                        // Drops a tap that follows another too quickly, so one action does not run
                        // twice.
                        if (DoubleClick.isDoubleClick()) {
                            return
                        }
                        when (position) {
                            0 -> {
                                smartViewModel.showDeleteConfirm()
                            }

                            1 -> {
                                smartViewModel.linkageRuleLocalDelete()
                            }
                        }
                    }
                }).build().show()
        }
        // The task status is read once, while the observers are being set up. It is not re-checked
        // later.
        val taskStatus =
            TaskStatusManager.getInstance().getTaskStatus(requireContext())
        when (taskStatus) {
            // For these status codes the "more" button is hidden, so its menu cannot be opened.
            // Other codes leave it as it is.
            10, 6, 31, 32 -> {
                moreCheckImageView?.visibility = View.GONE
            }
        }
    }

    fun loadSmartData() {
        // The call waits until the fragment is at least started, so a call made while the fragment
        // is in the background only runs once it becomes visible.
        lifecycleScope.launchWhenStarted {
            smartViewModel.getSmartData()
        }
    }

    /**
     * The model argument is ignored. Any scene event only triggers a reload of the smart data,
     * deferred until the fragment is started.
     */
    override fun onEventMainThread(model: ValideSceneModel?) {
        lifecycleScope.launchWhenStarted {
            smartViewModel.getSmartData()
        }
    }

    override fun createViewBinding(): ViewBinding {
        return FitmentSmartBinding.inflate(layoutInflater)
    }

}
