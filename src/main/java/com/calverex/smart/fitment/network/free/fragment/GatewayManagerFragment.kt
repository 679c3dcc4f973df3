/*
 * Lists the gateway devices for a group, record and room and lets the user pick one to activate.
 * Arguments from newInstance are read in onViewCreated before the list loads. The view model's
 * LiveData then fills the adapter and switches between the list and empty layouts. The
 * checked-change listener keeps at most one row checked and reports the rows to the view model,
 * whose all-checked LiveData enables the confirm text.
 */
package com.calverex.smart.fitment.network.free.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.activity.FreeGatewayManagerActivity
import com.calverex.smart.fitment.network.free.adapter.GatewayManagerAdapter
import com.calverex.smart.fitment.network.free.bean.FreeGatewayInfoBean
import com.calverex.smart.fitment.network.free.databinding.FitmentFreeGateManagerFragmentBinding
import com.calverex.smart.fitment.network.free.viewmodel.GateManagerViewModel
import com.calverex.smart.fitment.ui.base.ext.dpToPx
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast

class GatewayManagerFragment : BaseFragment() {

    private var container: ViewGroup? = null
    private var cableGateway: CategoryLevelThirdBean? = null
    /**
     * Stays -1 when the bundle is null or has no groupId.
     */
    private var groupId = -1L
    /**
     * These three are set only when arguments are non-null, so reading them without arguments
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    private lateinit var recordId: String
    private lateinit var roomId: String

    /**
     * Inflated on first access, using the container stored in onCreateView.
     */
    private val binding by lazy {
        FitmentFreeGateManagerFragmentBinding.inflate(
            layoutInflater, container, false
        )
    }

    private val viewModel by viewModels<GateManagerViewModel>()

    /**
     * Exactly one of the list group and the empty group is visible at a time.
     */
    private fun setGatewayPresence(hasGateway: Boolean) {
        if (hasGateway) {
            binding.listGroup.visibility = View.VISIBLE
            binding.emptyGroup.visibility = View.GONE
        } else {
            binding.emptyGroup.visibility = View.VISIBLE
            binding.listGroup.visibility = View.GONE
        }
    }

    private val gatewayAdapter by lazy {
        GatewayManagerAdapter(null)
    }

    @SuppressLint("ResourceType")
    private fun applyArguments(bundle: Bundle?) {
        bundle?.let { args ->
            cableGateway = args.getSerializable("cableGateway") as? CategoryLevelThirdBean
            groupId = args.getLong("groupId", -1L)
            // A missing key yields null, and Kotlin's toString on null gives the text "null".
            taskId = args.getString("taskId").toString()
            recordId = args.getString("recordId").toString()
            roomId = args.getString("roomId").toString()
        }
    }

    companion object {
        fun newInstance(extras: Bundle?): Fragment {
            return GatewayManagerFragment().apply {
                arguments = extras
            }
        }
    }

    override fun getFragmentTag() = "GateManagerFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before binding is first read, because the lazy inflation captures it.
        this.container = container
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are applied first because loadGatewayDeviceList reads groupId, recordId and
        // roomId.
        applyArguments(arguments)
        initView()
        initData()
    }

    private fun onBackClicked(view: View) {
        (requireContext() as FreeGatewayManagerActivity).activateGateway(requireContext())
    }

    private fun onConfirmClicked(view: View) {
        // Submits and activates every row still checked; the listener in initView leaves at most
        // one.
        gatewayAdapter.data.forEach { gatewayInfo ->
            if (gatewayInfo.isCheck) {
                viewModel.submitGateway(gatewayInfo.gatewayInfoBean?.deviceId, taskId)
                (requireContext() as FreeGatewayManagerActivity).activateZigbee(
                    requireActivity(), gatewayInfo.gatewayInfoBean?.deviceId
                )

            }
        }
    }

    private fun initData() {
        loadGatewayDeviceList()

        // Confirm is enabled only while the view model reports true.
        viewModel.getAllChecked().observe(viewLifecycleOwner) {
            binding.countText.isEnabled = it
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // Header
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fitment_free_gateway_manager_header, null)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        // Margins are 12dp on the left, top and right, and 0 at the bottom.
        params.setMargins(12.dpToPx().toInt(), 12.dpToPx().toInt(), 12.dpToPx().toInt(), 0)
        headerView.layoutParams = params
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The header is handed to the adapter before the adapter is attached.
            gatewayAdapter.r0(headerView)
            adapter = gatewayAdapter
        }
        // Single selection: clear any previous check before applying the new one
        gatewayAdapter.setOnCheckedChangeListener { position, isChecked ->
            gatewayAdapter.data.forEachIndexed { index, gatewayInfo ->
                if (gatewayInfo.isCheck) {
                    gatewayAdapter.data[index].isCheck = false
                    gatewayAdapter.setData(index, gatewayInfo)
                }
            }
            // Example: row 0 is checked and row 2 is tapped. The loop unchecks row 0, then row 2
            // becomes checked; unchecking a row leaves none checked.
            gatewayAdapter.data[position].isCheck = isChecked
            gatewayAdapter.setData(position, gatewayAdapter.data[position])
            // The full row list is sent so the view model can recompute the confirm state.
            viewModel.updateAllChecked(gatewayAdapter.data)
        }
        binding.titleText.setOnClickListener {
            onBackClicked(it)
        }

        binding.countText.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    // 获取设备列表，展示无网关页面
    fun loadGatewayDeviceList() {
        viewModel.getGatewayDeviceList(groupId, recordId, roomId).observe(viewLifecycleOwner) {
            // The first callback runs while loading. It shows the empty loading page and hides the
            // list.
            it.resolveResponse({
                ProgressUtils.showFullPageLoadingEmpty(requireContext())
                setGatewayPresence(false)
            }, { deviceInfoBeans ->
                ProgressUtils.dismissFullPageLoading()
                // A null result counts as no gateways.
                setGatewayPresence(deviceInfoBeans?.isNotEmpty() ?: false)
                val gatewayDeviceList = mutableListOf<FreeGatewayInfoBean>()
                // Collects distinct shareFlag values, with null as one value. Flags 0, 0, 1 give a
                // size of 2, so select mode is on; identical flags turn it off.
                val set = mutableSetOf<Int?>()
                deviceInfoBeans?.forEach {
                    set.add(it.shareFlag)
                    gatewayDeviceList.add(FreeGatewayInfoBean(false, it))
                }
                gatewayAdapter.setSelectMode(set.size > 1)
                gatewayAdapter.t0(gatewayDeviceList)
            }, { _, message ->
                ProgressUtils.dismissFullPageLoading()
                // On error, the empty layout is shown along with the message.
                setGatewayPresence(false)
                ThingToast.show(requireContext(), message)
            })
        }
    }
}
