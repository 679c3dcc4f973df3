/*
 * Shows the device-group list for one task linkage rule, inside a navigation host. Other screens
 * open it through `start`, which packs the task id, the rule and a no-network flag into the intent
 * extras. `initView` styles the toolbar and status bar and takes the title from the view model's
 * rule. It then navigates to one of two destinations, chosen by `viewModel.isDeviceSwitchRule()`,
 * and forwards the same extras as that destination's arguments.
 */
package com.calverex.fitment.free.ui.activity.group

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.ActivityDeviceGroupListLayoutBinding
import com.calverex.fitment.free.ui.model.DeviceGroupViewModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.smart.base.utils.ThingBarUtils
import com.calverex.smart.fitment.ui.base.activity.FBaseActivity
import com.calverex.smart.theme.ThingTheme

class DeviceGroupListActivity :
    FBaseActivity<DeviceGroupViewModel, ActivityDeviceGroupListLayoutBinding>() {
    override fun createViewBinding(): ViewBinding {
        return ActivityDeviceGroupListLayoutBinding.inflate(layoutInflater)
    }

    override fun initSystemBarColor() {
        // Status bar icons use light mode only when the background color is not dark, so they stay
        // readable against it.
        ThingBarUtils.setLightStatusBar(this, !ThingTheme.isDarkColor(R.color.r))
        ThingBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.r), true)
    }

    override fun initView() {
        super.initView()
        // The toolbar's parent container is given the same background as the status bar, so the
        // two blend into one strip. The cast requires that parent to be a ViewGroup.
        val parent = mToolBar.parent as ViewGroup
        parent.setBackgroundColor(resources.getColor(R.color.r))
        setToolBarColor(resources.getColor(R.color.F))
        setDisplayLeftFirstIcon { onToolbarBackClick(it) }.setImageResource(R.drawable.fitment_toolbar_left)

        val taskLinkageRules = viewModel.taskLinkageRules
        // The rule can be null here, which leaves the title unset.
        setTitle(taskLinkageRules?.name)

        val navController = findNavController(R.id.e0)
        // Both branches forward the intent's extras, so whichever destination is chosen receives
        // the task id, rule and network flag as its arguments.
        if (viewModel.isDeviceSwitchRule()) navController.navigate(
            R.id.g,
            intent.extras
        ) else navController.navigate(R.id.f, intent.extras)
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    companion object {
        fun start(
            context: Context,
            taskId: String?,
            taskLinkageRules: TaskLinkageRules,
            isNoneNetScene: Boolean = false
        ) {
            // `taskId` may be null and `isNoneNetScene` defaults to false. `bundleOf` throws
            // IllegalArgumentException if `TaskLinkageRules` is not a type a Bundle can hold.
            val intent = Intent(context, DeviceGroupListActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "BUNDLE_KEY_TASK_ID" to taskId,
                    "scene" to taskLinkageRules,
                    "isNoneNetScene" to isNoneNetScene
                )
            )
            context.startActivity(intent)
        }
    }
}
