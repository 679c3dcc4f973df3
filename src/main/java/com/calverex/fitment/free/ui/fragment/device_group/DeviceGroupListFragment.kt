/*
 * Shows a scene task's entries in a RecyclerView, taking the task id and action list from the
 * arguments. When the action list is absent, it falls back to the activity-scoped view model's
 * scene actions. For automation rules, a switch button toggles the first switch LED through that
 * view model. The button label is recomputed when dp change events arrive.
 */
package com.calverex.fitment.free.ui.fragment.device_group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FragmentDeviceGroupLayoutBinding
import com.calverex.fitment.free.ui.adapter.DeviceGroupListAdapter
import com.calverex.fitment.free.ui.model.DeviceGroupViewModel
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel

class DeviceGroupListFragment: FBaseFragment<BaseViewModel, FragmentDeviceGroupLayoutBinding>() {

    /**
     * Scoped to the activity, so its flows and state are shared with other fragments in the same
     * activity.
     */
    private val groupViewModel: DeviceGroupViewModel by activityViewModels()

    /**
     * Empty string when the argument is absent.
     */
    private val taskId: String by lazy { arguments?.getString("BUNDLE_KEY_TASK_ID") ?: "" }
    /**
     * Null when the argument is missing or is not an ArrayList.
     */
    private val actions: ArrayList<FitmentSceneTask>? by lazy { arguments?.getSerializable("actions") as? ArrayList<FitmentSceneTask> }
    /**
     * Built on first access in initViewModel, so the arguments and the shared view model must be
     * available by then.
     */
    private val groupListAdapter: DeviceGroupListAdapter by lazy { DeviceGroupListAdapter(taskId, actions?: groupViewModel.getSceneActions()) }

    override fun onArgumentsParsed(args: Bundle?) {
        super.onArgumentsParsed(args)
    }

    override fun initViewModel(view: View) {
        super.initViewModel(view)

        viewBinding.rvGroupList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvGroupList.adapter = groupListAdapter

        // The switch button exists only for automation rules; otherwise it is hidden and has no
        // click handler.
        if (groupViewModel.isAutomationRule()) {
            viewBinding.tvGroupSwitch.visibility = View.VISIBLE
            updateButtonText()
            viewBinding.tvGroupSwitch.setOnClickListener {it->
                onConfirmClick(it)
            }
        } else {
            viewBinding.tvGroupSwitch.visibility = View.GONE
        }

        // Only the first action's entity is observed, and only when actions came from the
        // arguments.
        if (actions?.isNotEmpty() == true) {
            val action = actions!![0]
            groupViewModel.getDeviceGroupLogic().observeDeviceChanges(action.entityId, 0)
        }
    }

    override fun initData() {
        super.initData()

        // launchWhenStarted pauses collection while the fragment is below STARTED; each emitted
        // index refreshes just that one adapter row.
        lifecycleScope.launchWhenStarted {
            groupViewModel.selectedIndexFlow.collect { index ->
                groupListAdapter.notifyItemChanged(index)
            }
        }

        // 监听当前页面设备dp更新
        lifecycleScope.launchWhenStarted {
            // Only events with second value 0 and third value true refresh the label. Emitting
            // Triple("", -1, false) afterwards leaves a value this filter skips, so the same
            // change is not reapplied.
            groupViewModel.dpChangeFlow.collect { changeTriple ->
                if (0 == changeTriple.second && changeTriple.third) {
                    // 如果当前设备开关状态发生改变，则重新获取设备开关状态并更新底部操作按钮
                    updateButtonText()
                    // 重置dpChangeFlow已处理
                    groupViewModel.dpChangeFlow.tryEmit(Triple("", -1, false))
                }
            }
        }
    }

    private fun updateButtonText() {
        // The label follows the first scene action's device: text A when its first switch LED is
        // enabled, and text B otherwise, including when the LED list is null.
        val task = groupViewModel.getSceneActions()[0]
        if (task != null) {
            val entityId = task.entityId
            val device = groupViewModel.getDeviceByEntity(entityId)

            val switchLeds = groupViewModel.buildSwitchLedList(device)
            val isSwitchOn = switchLeds?.get(0)?.isEnable == true
            val isCollected = isSwitchOn
            viewBinding.tvGroupSwitch.text = if (isCollected) {
                getString(R.string.A)
            } else {
                getString(R.string.B)
            }

        }
    }

    private fun onConfirmClick(view: View) {
        // The label is not refreshed here; updateButtonText runs only from initViewModel or the
        // dpChangeFlow collector.
        groupViewModel.toggleSwitchLed()
    }

    override fun createViewBinding(): ViewBinding {
        // attachToRoot is false, so the inflated root is not added to container here.
        return FragmentDeviceGroupLayoutBinding.inflate(layoutInflater, container, false)
    }
}
