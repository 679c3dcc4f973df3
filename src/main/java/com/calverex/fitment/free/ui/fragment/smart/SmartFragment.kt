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
     * Lazy because requireContext() throws before the fragment is attached; it is first read in
     * initViewModel.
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
     * No list adapter; content is paged through pageAdapter instead.
     */
    override fun createAdapter(): AbstractSmartAdapter? = null

    override fun initViewModel(view: View) {
        super.initViewModel(view)
        getEmptyView()?.visibility = View.GONE
        getViewPager()?.adapter = pageAdapter
        getPagerTab()?.setViewPager(getViewPager())
        // Paired with unregister in onDestroy, so events stop reaching this fragment once it is
        // destroyed.
        ThingSdk.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSdk.getEventBus().unregister(this)
    }
    override fun observeViewModel() {
        viewModel.run {
            lifecycleScope.b {
                statusFlow.collect {
                    // Statuses other than SUCCESS, ERROR and EMPTY leave visibility unchanged.
                    when (it) {
                        Status.SUCCESS -> {
                            getDataGroup()?.visibility = View.VISIBLE
                            getEmptyView()?.visibility = View.GONE
                        }

                        Status.ERROR, Status.EMPTY -> {
                            getDataGroup()?.visibility = View.GONE
                            getEmptyView()?.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        }

        getMoreImageView()?.setOnClickListener { view ->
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
            ShapeAppearanceWindow.builder()
                .setAnchorView(view)
                .setData(menuList)
                .setMenuClickListener(object : OnMenuClickListener {
                    override fun onMenuClick(position: Int, item: MenuBean) {
                        // A repeated tap is dropped so one menu action cannot run twice.
                        if (DoubleClick.isDoubleClick()) {
                            return
                        }
                        // Positions follow the order items were added to menuList, so reordering
                        // the adds changes which action runs.
                        when (position) {
                            0 -> {
                                viewModel.showDeleteConfirm()
                            }

                            1 -> {
                                viewModel.deleteLocalLinkageRule()
                            }
                        }
                    }
                }).build().show()
        }
        val taskStatus =
            TaskStatusManager.getInstance().getTaskStatus(requireContext())
        when (taskStatus) {
            // For these task status values the more button is hidden; any other value leaves it
            // visible.
            10, 6, 31, 32 -> {
                getMoreImageView()?.visibility = View.GONE
            }
        }
    }

    fun loadSmartData() {
        lifecycleScope.c {
            viewModel.getSmartDataOrDefault()
        }
    }

    override fun onEventMainThread(model: ValideSceneModel?) {
        // A scene event triggers the same reload as loadSmartData.
        lifecycleScope.c {
            viewModel.getSmartDataOrDefault()
        }
    }

    override fun createViewBinding(): ViewBinding {
        return FitmentSmartBinding.inflate(layoutInflater)
    }

}
