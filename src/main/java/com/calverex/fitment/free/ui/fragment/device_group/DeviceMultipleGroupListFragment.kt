/*
 * Shows device action groups as pages of a view pager with a tab strip bound to it. The pages come
 * from an activity-scoped DeviceGroupViewModel, so this fragment reads the same group map and task
 * id as the other fragments of its activity. The adapter must be attached to the pager before the
 * tab strip is bound.
 */
package com.calverex.fitment.free.ui.fragment.device_group

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.databinding.FragmentDeviceMultipleGroupLayoutBinding
import com.calverex.fitment.free.ui.adapter.DeviceMultipleGroupPageAdapter
import com.calverex.fitment.free.ui.model.DeviceGroupViewModel
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel

class DeviceMultipleGroupListFragment :
    FBaseFragment<BaseViewModel, FragmentDeviceMultipleGroupLayoutBinding>() {

    /**
     * Scoped to the host activity, so its state is shared with sibling fragments rather than
     * created fresh for this one.
     */
    private val groupViewModel by activityViewModels<DeviceGroupViewModel>()

    /**
     * Built lazily on first use in initViewModel, when the fragment is attached and groupViewModel can
     * be resolved.
     */
    private val pagerAdapter: DeviceMultipleGroupPageAdapter by lazy {
        DeviceMultipleGroupPageAdapter(
            this,
            groupViewModel.getActionGroupMap(),
            groupViewModel.taskId
        )
    }

    override fun initViewModel(view: View) {
        super.initViewModel(view)
        // The adapter is set first because the tab strip builds its tabs from the pager's current
        // adapter when it is bound.
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.pagerTab.setViewPager(viewBinding.viewPager)
    }

    override fun createViewBinding(): ViewBinding {
        return FragmentDeviceMultipleGroupLayoutBinding.inflate(layoutInflater)
    }
}
