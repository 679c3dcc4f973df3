/*
 * Defines an otherwise empty fragment on the shared base class with a plain BaseViewModel and its
 * own inflated view binding.
 */
package com.calverex.smart.fitment.network.free.fragment

import android.os.Bundle
import com.calverex.smart.fitment.network.free.databinding.FragmentNetworkFreeSmartBinding
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel

class FreeSmartFragment : FBaseFragment<BaseViewModel, FragmentNetworkFreeSmartBinding>() {

    companion object {
        /**
         * Stores the task id under BUNDLE_KEY_TASK_ID, the same key FreeDeviceFragment uses; a
         * null taskId is stored as is.
         */
        fun newInstance(
            taskId: String?
        ): FreeSmartFragment {
            val args = Bundle()
            args.putString("BUNDLE_KEY_TASK_ID", taskId)
            val fragment = FreeSmartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(): FragmentNetworkFreeSmartBinding {
        return FragmentNetworkFreeSmartBinding.inflate(
            layoutInflater
        )
    }
}
