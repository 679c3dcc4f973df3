/*
 * Shows a task's devices in a pager whose only page is a FreeAllDeviceFragment, and keeps that
 * page in step with NetworkFreeTaskDeviceViewModel. initData asks for the task detail. Device list
 * emissions go through updateDevices, which switches between the empty view and the list and sets
 * backIcon visibility from taskStatus. A device-change observer is registered with observeForever
 * in observeViewModel and removed in onDestroyView; it routes each change kind to a refresh, a
 * removal or a cache reload. onResume starts the view model's loop check, onStop calls release,
 * and onDestroy destroys both mesh clients.
 */
package com.calverex.smart.fitment.network.free.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.bluemesh.manager.MeshClientManager
import com.calverex.smart.bluemesh.manager.SigMeshClientManager
import com.calverex.smart.fitment.network.domain.bean.ThingDeviceChangeResult
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.adapter.FreeDevicePageAdapter
import com.calverex.smart.fitment.network.free.bean.StateNotLegal
import com.calverex.smart.fitment.network.free.databinding.FragmentNetworkFreeDeviceBinding
import com.calverex.smart.fitment.network.free.view.IFreeDevicesView
import com.calverex.smart.fitment.network.free.viewmodel.NetworkFreeTaskDeviceViewModel
import com.calverex.smart.fitment.network.free.widget.checkdialog.CheckTipBean
import com.calverex.smart.fitment.network.free.widget.checkdialog.NormalBottomDisplayBean
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.MenuBean
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.OnMenuClickListener
import com.calverex.smart.fitment.ui.base.view.shapeAppearance.ShapeAppearanceWindow

class FreeDeviceFragment : FBaseFragment<NetworkFreeTaskDeviceViewModel, FragmentNetworkFreeDeviceBinding>(),
    IFreeDevicesView {
    /**
     * Set only from a detail emission that is non-null with dgId > 0; createCheckTipBean,
     * launchDeviceActivator and the DevicesAdd branch read it and treat null as absent.
     */
    private var taskDetail: TaskDetail? = null
    /**
     * Stays 0 unless task_status is in the arguments; the values 6 and 10 keep backIcon hidden in
     * initViewModel, onDeviceRemoved and updateDevices.
     */
    private var taskStatus = 0
    private var taskId: String = ""
    /**
     * Holds the exact instance passed to observeForever, so onDestroyView can remove that same
     * observer.
     */
    private var deviceChangeObserver: Observer<ThingDeviceChangeResult>? = null

    private val unlinkPositionsKey = "BUNDLE_UNLINK_POSITIONS"
    /**
     * allPositionsKey, taskIdKey and tempFlagKey name the extras sent to the "router_batch_remove"
     * route from showMoreMenu.
     */
    private val allPositionsKey = "BUNDLE_ALL_POSITIONS"
    private val taskIdKey = "BUNDLE_TASK_ID"
    private val tempFlagKey = "BUNDLE_TEMP_FLAG"

    companion object {
        /**
         * All four values go into the arguments, but onArgumentsParsed reads back only
         * BUNDLE_KEY_TASK_ID and task_status.
         */
        fun newInstance(
                recordId : String?,
                taskId: String?,
                roomId : String?,
                taskStatus : Int
        ): FreeDeviceFragment {
            val args = Bundle()
            args.putString("BUNDLE_KEY_RECORD_ID", recordId)
            args.putString("BUNDLE_KEY_TASK_ID", taskId)
            args.putString("BUNDLE_KEY_ROOM_ID", roomId)
            args.putInt("task_status", taskStatus)
            val fragment = FreeDeviceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onArgumentsParsed(arguments: Bundle?) {
        super.onArgumentsParsed(arguments)
        arguments?.let {
            taskId = it.getString("BUNDLE_KEY_TASK_ID").toString()
            // A missing task_status gives 0, which is neither 6 nor 10, so backIcon is shown
            // whenever the device list is not empty.
            taskStatus = it.getInt("task_status", 0)
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                showTipsDialog(resources.getString(R.string.o), positive = "", negativeAction = {
                    ThingSmartSdk.getEventBus().post(StateNotLegal(1000))
                    true
                })
            }
        }

        mViewModel.observeTaskDetail().observe(viewLifecycleOwner) {
            // A detail with dgId <= 0 is ignored, so the earlier taskDetail and the note already
            // shown stay in place.
            if (it != null && it.dgId > 0) {
                this.taskDetail = it
                allDeviceFragment.showTaskNote(it.note)
            }
        }

        mViewModel.observeDevices().observe(viewLifecycleOwner) { devices ->
            updateDevices(devices)
            // initMesh runs after every device-list emission, not only the first one.
            MeshDeviceManager.getInstance().initMesh()
        }

        // observeForever has no lifecycle owner, so changes are still handled while the view is
        // stopped; onDestroyView removes it.
        deviceChangeObserver = Observer<ThingDeviceChangeResult> {
            // Dp, info, name and status changes keyed by devId go to refreshDevice, and the
            // nodeId-keyed variants go to refreshDeviceByNodeId. Only DeviceRemove goes to
            // onDeviceRemoved.
            when (it) {
                is ThingDeviceChangeResult.DeviceDpChange -> {
                    val devId = it.devId
                    L.i("FreeDeviceFragment", "onDeviceDpChange devId $devId")
                    refreshDevice(devId)
                }

                is ThingDeviceChangeResult.DeviceDpChangeByNodeId -> {
                    val nodeId = it.nodeId
                    L.i("FreeDeviceFragment", "onDeviceDpChange nodeId $nodeId")
                    refreshDeviceByNodeId(nodeId)
                }

                is ThingDeviceChangeResult.DeviceInfoChange -> {
                    val devId = it.devId
                    L.i("FreeDeviceFragment", "onDeviceInfoChange devId $devId")
                    refreshDevice(devId)
                }

                is ThingDeviceChangeResult.DeviceNameChanged -> {
                    val devId = it.devId
                    L.i("FreeDeviceFragment", "onDeviceNameChanged devId $devId")
                    refreshDevice(devId)
                }

                is ThingDeviceChangeResult.DeviceRemove -> {
                    val devId = it.devId
                    L.i("FreeDeviceFragment", "onDeviceRemove devId $devId")
                    onDeviceRemoved(devId)
                }

                is ThingDeviceChangeResult.DeviceStatusChanged -> {
                    val devId = it.devId
                    val online = it.online
                    L.i("FreeDeviceFragment", "onDeviceStatusChanged -- devId: -- $devId -- "  +
                            "online -- $online")
                    refreshDevice(devId)
                }

                is ThingDeviceChangeResult.DeviceStatusChangedByNodeId -> {
                    val nodeId = it.nodeId
                    val online = it.online
                    L.i("FreeDeviceFragment", "onDeviceStatusChangedByNodeId -- nodeId: -- $nodeId -- " +
                            "online: -- $online")
                    refreshDeviceByNodeId(nodeId)
                    L.i("FreeDeviceFragment", "onDeviceStatusChangedByNodeId -- nodeId: -- $nodeId" +
                            " -- online: -- $online")
                }

                is ThingDeviceChangeResult.DevicesAdd -> {
                    val devicesIds = it.devicesIds
                    // The list is reloaded in full from the FreeFitmentManager task cache instead
                    // of being merged by id. When the cached task has shareGateway == 1, the
                    // detail is requested again with false as the first argument.
                    val devices = FreeFitmentManager.getTaskCacheDeviceList()
                    updateDevices(devices)
                    taskDetail?.apply {
                        if (extendInfo?.shareGateway == 1) {
                            mViewModel.getTaskDetail(false, taskStatus)
                        }
                    }
                }
            }
        }.also { mViewModel.observeDeviceChanges().observeForever(it) }
    }

    override fun initViewModel(contentView: View) {
        super.initViewModel(contentView)
        // Reading pageAdapter here creates the lazy adapter, and that in turn creates
        // allDeviceFragment. The taskStatus captured by the child is the value at this moment, so
        // argument parsing has to happen first.
        viewBinding.viewPager.adapter = pageAdapter
        viewBinding.pagerTab.setViewPager(viewBinding.viewPager)
        viewBinding.backIcon.setOnClickListener(onAddDeviceClick)
        if(taskStatus == 6 || taskStatus == 10) {
            viewBinding.backIcon.visibility = View.GONE
        }
    }


    /**
     * The menu handles only item 0. It sends every device in the child's list, as position beans,
     * to "router_batch_remove" together with the task id and a true temp flag. The !! throws if
     * the child's devices is null.
     */
    fun showMoreMenu(view: View) {
        ShapeAppearanceWindow.newBuilder().setAnchorView(view)
            .setMenuClickListener(object : OnMenuClickListener {
                override fun onMenuClick(itemPosition: Int, menuBean: MenuBean) {
                    if (itemPosition == 0) {
                        activity?.apply {
                            val deviceList = allDeviceFragment.devices
                            val positions = toPositionBeans(deviceList!!)
                            val bundle = Bundle().apply {
                                putParcelableArrayList(allPositionsKey, positions)
                                putString(taskIdKey, this@FreeDeviceFragment.taskId)
                                putBoolean(tempFlagKey, true)
                            }
                            val builder =
                                UrlBuilder(context, "router_batch_remove")
                                    .putExtras(bundle)
                            UrlRouter.execute(builder)
                        }
                    }
                }
            })
            .build()
            .show()
    }

    fun hasSelectedDevices(): Boolean {
        return allDeviceFragment.isDeviceListEmpty()
    }

    /**
     * Builds the bottom check tip: a total line, an offline line when needed, and the checked
     * state. Example: total 5 and offline 2 with isDeviceOfflineCanSubmitTask false gives two
     * lines, unchecked. With offline 0 it gives one line, checked. A total of 0 is always
     * unchecked.
     */
    fun createCheckTipBean(): NormalBottomDisplayBean.NormalBottomDisplayTipBean {
        val totalCount = allDeviceFragment.deviceCount
        val offlineCount = allDeviceFragment.offlineDeviceCount
        val tipBean = NormalBottomDisplayBean.NormalBottomDisplayTipBean()
        tipBean.setIconRes(R.drawable.check_device)
        tipBean.setContent(getString(R.string.k))
        val tipList: ArrayList<CheckTipBean> = ArrayList()
        val totalBean = CheckTipBean()
        // With a positive total, the text is the count followed by R.string.f in color e. With a
        // total of 0, it is R.string.g in color c. In both cases the size is 14.
        totalBean.setText(
            if (totalCount > 0) (totalCount.toString() + requireContext().getString(R.string.f)) else requireContext().getString(
                R.string.g
            )
        )
        totalBean.setTextColor(if (totalCount > 0) ContextCompat.getColor(
            requireContext(),
            R.color.e
        ) else ContextCompat.getColor(requireContext(), R.color.c))
        totalBean.setTextSize(14)
        tipList.add(totalBean)
        // The offline line is added only when some devices are offline; it uses color c at size
        // 12.
        if (offlineCount > 0) {
            val offlineBean = CheckTipBean()
            offlineBean.setText(offlineCount.toString() + requireContext().getString(R.string.h))
            offlineBean.setTextColor(ContextCompat.getColor(requireContext(), R.color.c))
            offlineBean.setTextSize(12)
            tipList.add(offlineBean)
        }
        // A null taskDetail counts as "offline submission not allowed", so any offline device
        // leaves the tip unchecked.
        val needDeviceCheck = (taskDetail?.isDeviceOfflineCanSubmitTask ?: false) || offlineCount == 0
        tipBean.setChecked(totalCount > 0 && needDeviceCheck)
        tipBean.setCheckTips(tipList)
        return tipBean
    }

    override fun createViewBinding(): FragmentNetworkFreeDeviceBinding {
        return FragmentNetworkFreeDeviceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // The first request passes true; the refresh from DevicesAdd passes false.
        mViewModel.getTaskDetail(true, taskStatus)
    }

    /**
     * 销毁 Mesh 的client
     */
    private fun releaseMeshClients() {
        MeshClientManager.getInstance().destroy()
        SigMeshClientManager.getInstance().destroy()
    }

    override fun onResume() {
        super.onResume()
        // Paired with mViewModel.release() in onStop, so the loop check is started again every
        // time the fragment resumes.
        mViewModel.startTaskStateLoopCheck()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.release()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView. An observeForever observer is not tied to a
        // lifecycle, so without this it would keep running against a destroyed view binding.
        deviceChangeObserver?.let { mViewModel.observeDeviceChanges().removeObserver(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The mesh clients are destroyed only when the fragment itself is destroyed, not when only
        // its view is torn down.
        releaseMeshClients()
    }

    private fun launchDeviceActivator() {

        // Only shareGateway == 0 builds the non-shared bean. A null taskDetail or extendInfo, or
        // any other value, builds the shared bean with the record, group, room and task ids, any
        // of which may be null.
        val bean =  if(taskDetail?.extendInfo?.shareGateway == 0) {
            ShareGatewayTaskBean(false)
        }else ShareGatewayTaskBean(true, taskDetail?.recordId, taskDetail?.groupId, taskDetail?.roomId, taskDetail?.taskId)


        // The curtains activator and the device activator are both started on requireActivity(),
        // so this throws if the fragment is not attached.
        FitmentActivatorCurtainsManager.startActivator(
                requireActivity(), FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.getConfig())
            .shareGateway(bean).build())
        ThingDeviceActivatorManager.startDeviceActivator(requireActivity())
    }

    private fun openDeviceDetail(activity: Activity, devId: String) {
        FreeFitmentManager.startFitment(activity, devId)
    }

    /**
     * Copies each device's devId and name in list order; an empty list gives an empty result.
     */
    private fun toPositionBeans(devices: List<FitmentDevice>): ArrayList<ThingFitmentPositionBean> {
        val positions = ArrayList<ThingFitmentPositionBean>()
        for (device in devices) {
            val positionBean = ThingFitmentPositionBean()
            positionBean.setDeviceId(device.devId)
            positionBean.setDeviceName(device.name)
            positions.add(positionBean)
        }
        return positions
    }

    fun onDeviceRemoved(devId: String?) {
        if (devId.isNullOrEmpty()) return
        // If the child still holds devId, backIcon is hidden and the empty view is shown.
        // Otherwise the list is shown and backIcon follows the 6/10 status rule.
        if (allDeviceFragment.containsDevice(devId)) {
            viewBinding.backIcon.visibility = View.GONE
            allDeviceFragment.showEmptyView()
        } else {
            if(taskStatus == 6 || taskStatus == 10) {
                viewBinding.backIcon.visibility = View.GONE
            }else {
                viewBinding.backIcon.visibility = View.VISIBLE
            }
            allDeviceFragment.showDeviceList()
        }

    }

    fun updateDevices(devices: List<FitmentDevice>?) {
        // A null or empty list hides backIcon whatever the task status is.
        if (devices.isNullOrEmpty()) {
            allDeviceFragment.showEmptyView()
            viewBinding.backIcon.visibility = View.GONE
        } else {
            if(taskStatus == 6 || taskStatus == 10) {
                viewBinding.backIcon.visibility = View.GONE
            }else {
                viewBinding.backIcon.visibility = View.VISIBLE
            }
            allDeviceFragment.updateDevices(devices)
        }
    }

    /**
     * The pager's page list is built with allDeviceFragment as its only element.
     */
    private val pageAdapter: FreeDevicePageAdapter by lazy {
        FreeDevicePageAdapter(
            this.requireContext(),
            childFragmentManager,
            mutableListOf(allDeviceFragment)
        )
    }
    private val allDeviceFragment: FreeAllDeviceFragment by lazy {
        // The bridge sends a device selection to openDeviceDetail and the child's back click to
        // launchDeviceActivator. backIcon's onAddDeviceClick leads to the same launch.
        FreeAllDeviceFragment.newInstance(taskStatus).apply {
            setBridge(object : FreeAllDeviceFragment.FragmentBridge {
                override fun onDeviceSelected(devId: String) {
                    openDeviceDetail(this@FreeDeviceFragment.requireActivity(), devId)
                }

                override fun onBackClick() {
                    launchDeviceActivator()
                }
            })
        }
    }

    private val onAddDeviceClick = View.OnClickListener {
        launchDeviceActivator()
    }

    /**
     * Returns the raw LiveData value, which may be null or have dgId <= 0, unlike the filtered
     * taskDetail field.
     */
    fun getTaskDetail() = mViewModel.observeTaskDetail().value

    fun refreshDevice(devId: String?) {
        // Null or empty ids are ignored; any other id is handed to the child's removeDevice.
        if (devId.isNullOrEmpty()) return
        allDeviceFragment.removeDevice(devId)
    }

    fun refreshDeviceByNodeId(nodeId: String?) {
        // Null or empty node ids are ignored; any other id goes to the child's removeNode.
        if (nodeId.isNullOrEmpty()) return
        allDeviceFragment.removeNode(nodeId)
    }
}
