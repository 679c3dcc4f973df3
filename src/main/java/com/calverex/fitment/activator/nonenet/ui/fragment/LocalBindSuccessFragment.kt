/*
 * Shows the list of devices after local binding and then ends the flow. The presenter is created
 * in onViewCreated, and a listener is then registered on DeviceManager; results forward to
 * presenter.showBindResult, which calls showBindSuccess to fill the adapter. DeviceManager state
 * is saved and restored with the instance state and reset in onDestroy. The done button runs
 * proceedNext: if devices have pending rooms, the presenter updates them; otherwise the page
 * finishes at once. Every path that finishes goes through handleSingleDevice and finishActivity,
 * which reports room status and failed ids to DeviceManager before the page closes.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.fitment.activator.nonenet.DeviceManager
import com.calverex.fitment.activator.nonenet.R
import com.calverex.fitment.activator.nonenet.data.RoomBaseBean
import com.calverex.fitment.activator.nonenet.databinding.FragmentLocalBindSuccessBinding
import com.calverex.fitment.activator.nonenet.interface_.IDeviceResultListener
import com.calverex.fitment.activator.nonenet.ui.adapter.LocalConfigSuccessNewStyleAdapter
import com.calverex.fitment.activator.nonenet.ui.contract.BindSuccessContract
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.LocalBindSuccessPresenter
import com.calverex.fitment.activator.nonenet.ui.fragment.base.ThingBaseBindSuccessFragment
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.activator.ui.kit.ThingDataTrackManager
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.eventbus.sender.ThingConfigEventSender
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.utils.BaseActivityUtils
import com.calverex.stencil.utils.RecyclerViewUtils
import com.calverex.fitment.activator.nonenet.ui.fragment.AdapterActionListener
import com.calverex.fitment.activator.nonenet.ui.fragment.AdapterClickListener

class LocalBindSuccessFragment : ThingBaseBindSuccessFragment(), BindSuccessContract.View {
    private lateinit var binding: FragmentLocalBindSuccessBinding
    /**
     * Internal so LocalBindSuccessRenameListener can reach it. It is null until createPresenter
     * runs and stays null if there was no context, so every presenter call here is a no-op in that
     * case.
     */
    internal var presenter: LocalBindSuccessPresenter? = null
    /**
     * Lazy, so it is built with the fragment's context on first use in initView rather than when
     * the fragment is constructed.
     */
    private val adapter: LocalConfigSuccessNewStyleAdapter by lazy {
        LocalConfigSuccessNewStyleAdapter(context, ArrayList(), ArrayList())
    }
    /**
     * Read by routeToUserInfoIfNeeded and isRoomPending; pressing the done button resets it to
     * false.
     */
    private var skipNextStep = false
    /**
     * While false, a lone BLE mesh device makes handleSingleDevice wait 3000 ms instead of
     * finishing at once.
     */
    private var isBleWaitDone = false
    /**
     * Tied to the looper of the thread that constructs the fragment; it is used only for the
     * delayed finish.
     */
    private val handler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before any other step that reads DeviceManager.
        DeviceManager.restoreState(savedInstanceState)
        sendTrackData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocalBindSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed finish so it cannot run after destroy. Then the presenter is
        // released and the shared DeviceManager state is cleared.
        handler.removeCallbacks(delayedRunnable)
        presenter?.onDestroy()
        DeviceManager.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        DeviceManager.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPresenter()
        initView()
        // Runs after createPresenter because the listener forwards to the presenter; the context
        // captured here is the one passed to showBindResult.
        registerDeviceListener(requireContext())
    }

    private fun initView() {
        binding.deviceRecycler.layoutManager = LinearLayoutManager(context)
        binding.deviceRecycler.addItemDecoration(RecyclerViewUtils.SpaceItemDecoration(17))
        binding.deviceRecycler.adapter = adapter
        adapter.setRenameListener(AdapterClickListener(this))
        adapter.setRoomClickListener(AdapterActionListener(this))
        adapter.setFeedBackListener { devId, devUUID -> openFeedback(devId, devUUID) }
        binding.doneButton.setOnClickListener { onNextClick(it) }
    }

    private fun onNextClick(view: View) {
        skipNextStep = false
        goNext()
    }

    override fun onFinish() {
        handleSingleDevice()
        // Unlike the direct path in proceedNext, this path also reports that rooms changed.
        registerDevices(true)
    }

    fun goNext() {
        proceedNext()
    }

    fun proceedNext() {
        // "== false" holds only when a presenter exists and its map is non-empty; a null presenter
        // takes the else branch.
        if (presenter?.isDevRoomMapEmpty == false) {
            // This branch does not finish the page itself.
            presenter?.updateDeviceToRoom()
        } else {
            handleSingleDevice()
            registerDevices(false)
        }
    }

    private fun handleSingleDevice() {
        val deviceIds = presenter?.devIdList ?: ArrayList()
        // Examples: one id that is BLE mesh and not yet waited for schedules the finish after 3000
        // ms. One id with no device bean, or 0 or 2+ ids, finishes immediately.
        if (deviceIds.size == 1) {
            ThingHomeSdk.getDataInstance().getDeviceBean(deviceIds[0])?.let {
                if (it.isBleMesh) {
                    if (isBleWaitDone) {
                        finishActivity()
                    } else {
                        // A single BLE mesh device closes the page only after a short delay
                        handler.postDelayed(delayedRunnable, 3000)
                    }
                } else {
                    finishActivity()
                }
            } ?: finishActivity()
        } else {
            finishActivity()
        }
    }

    private fun delayedFinishTask() {
        ProgressUtils.showLoadingDialog(activity).dismiss()
        finishActivity()
    }

    private fun registerDevices(isUpdateRoom: Boolean) {
        // Nothing is reported when the presenter is null or the list is empty.
        presenter?.devIdList?.takeIf { it.isNotEmpty() }?.let {
            ThingDeviceActivatorImpl.onDevicesBound(it)
            if (isUpdateRoom) {
                ThingDeviceActivatorImpl.onRoomsChanged()
            }
        }
    }

    override fun showBindSuccess(
        context: Context,
        roomList: List<RoomBaseBean>,
        devConfigList: ArrayList<DevConfigFacadeBean>
    ) {

        // An empty list leaves the button and the list as they were.
        if (devConfigList.isNotEmpty()) {
            binding.doneButton?.visibility = View.VISIBLE
            binding.doneButton?.setText(context.getString(R.string.g))
            adapter.setRooms(roomList)
            adapter.setDevices(devConfigList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setPanelVisible(isShow: Boolean) {
        binding.doneButton.setLoading(isShow)
    }

    /**
     * Shared by handleSingleDevice and onDestroy, so the same instance that was posted is the one
     * removed.
     */
    private val delayedRunnable = Runnable {
        delayedFinishTask()
    }

    private fun routeToUserInfoIfNeeded() {
        if (skipNextStep) return

        ThingHomeSdk.getUserInstance().user?.let { user ->
            if (user.userType == 8 && presenter?.isStrongBindNotSupported() == true) {
                UrlRouter.execute(UrlRouter.makeBuilder(activity, "complete_user_information"))
            }
        }
    }

    private fun finishActivity() {
        if (DeviceManager.isInitial()) {
            ThingConfigEventSender.m("close_all")
        }

        // Both values are gathered before notifyResult so DeviceManager gets the room status and
        // the failures in one call.
        val isRoomPending = isRoomPending()
        val failedDevIds = presenter?.failedDevIds ?: ArrayList()
        DeviceManager.notifyResult(isRoomPending, failedDevIds)

        // Runs before the page closes, so the route can start while the activity still exists.
        routeToUserInfoIfNeeded()
        activity?.let { BaseActivityUtils.a(it) }
    }

    private fun isRoomPending(): Boolean {
        // Examples: a null presenter with skipNextStep false gives false; a presenter that
        // supports strong binding gives true whatever the flag is.
        return (presenter != null && !presenter!!.isStrongBindNotSupported()) || skipNextStep
    }

    private fun registerDeviceListener(context: Context) {
        DeviceManager.setDeviceResultListener(object : IDeviceResultListener {
            override fun onResult(
                deviceList: List<DeviceBean>,
                failureList: List<ThingDeviceActiveLimitBean>
            ) {
                presenter?.showBindResult(context, deviceList, failureList)
            }
        })
    }

    private fun sendTrackData() {
        // The stored value is used once: it is sent, then cleared, so a later onCreate does not
        // send it again.
        ActivatorContext.f()?.takeIf { it.isNotEmpty() }?.let {
            ThingDataTrackManager.a(it)
            ActivatorContext.n(null)
        }
    }

    private fun openFeedback(devId: String?, devUUID: String?) {
        // A null device id only shows a toast; feedback is opened only with an id.
        if (devId == null) {
            ToastUtil.b(context, R.string.u)
        } else {
            val bundle = Bundle().apply {
                putString("hdId", devId)
                putString("extra_from", "choose_feedback")
                putInt("hdType", 8)
                putString("uuid", devUUID)
                putString("region", ThingSmartNetWork.getRegion())
            }
            UrlRouter.execute(UrlRouter.makeBuilder(context, "add_feedback").putExtras(bundle))
        }
    }

    private fun createPresenter() {
        context?.let {
            this.presenter = LocalBindSuccessPresenter(it, this)
        }
    }

    companion object {

    }
}
