/*
 * Shows lighting groups in a list fed by the view model's cluster flow, tagged with the type
 * "lightType" set at construction. Each cluster list from clusterFlow goes to showSceneList, a
 * device status flag triggers a one-off adapter refresh, and a tap on a list item sends that item
 * to executeDeviceCluster.
 */
package com.calverex.fitment.free.ui.fragment.smart

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.databinding.FragmentLimitSmartBinding
import com.calverex.fitment.free.ui.adapter.AbstractSmartAdapter
import com.calverex.fitment.free.ui.adapter.LightSmartAdapter
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * 照明。
 */
class SmartGroupFragment : AbstractSmartFragment<BaseViewModel, FragmentLimitSmartBinding>() {

    init {
        type = "lightType"
    }

    override fun createViewBinding(): ViewBinding {
        return FragmentLimitSmartBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun newInstance(): SmartGroupFragment {
            return SmartGroupFragment()
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Each new cluster list replaces what is shown, for as long as the fragment's
            // lifecycle scope keeps collecting.
            smartViewModel.clusterFlow.collect { it: List<NetRoomSceneBean> ->
                L.i(getTagName(), "smartViewModel collect $it")
                showSceneList(it)
            }
        }

        lifecycleScope.launch {
            // Refresh the list once when the view model asks for it, then reset the flag
            smartViewModel.deviceStatusChange.observe(this@SmartGroupFragment) {
                if (it) {
                    adapter?.notifyDataSetChanged()
                    // Writing false notifies this observer again, but the if skips it, so one true
                    // causes exactly one refresh.
                    smartViewModel.deviceStatusChange.value = false
                }
            }
        }
    }

    override fun initViewModel(view: View) {
        super.initViewModel(view)
        // Runs before the click listener is set; the cast below holds only while createAdapter
        // returns a LightSmartAdapter.
        initSmartWidget()
        (adapter as LightSmartAdapter).setClickListener { bean, _ ->
            smartViewModel.executeDeviceCluster(bean)
        }
    }

    override fun createAdapter(): AbstractSmartAdapter {
        return LightSmartAdapter()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
