/*
 * Shows smart-control scenes tagged with the type "sceneType", listing them with a
 * LimitSmartAdapter. When the view model is observed, a loading dialog is shown until sceneFlow
 * emits; each emitted list goes to showSceneList and then cancels the dialog.
 */
package com.calverex.fitment.free.ui.fragment.smart

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.databinding.FragmentLimitSmartBinding
import com.calverex.fitment.free.ui.adapter.AbstractSmartAdapter
import com.calverex.fitment.free.ui.adapter.LimitSmartAdapter
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 *智控。
 */
class SmartSceneFragment : AbstractSmartFragment<BaseViewModel, FragmentLimitSmartBinding>() {

    init {
        type = "sceneType"
    }

    override fun createViewBinding(): ViewBinding {
        return FragmentLimitSmartBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun newInstance(): SmartSceneFragment {
            return SmartSceneFragment()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Shown before collecting starts, so it stays on screen until the first scene list
            // arrives.
            val dialog = ProgressUtils.showLoadingDialog(context)
            smartViewModel.sceneFlow.collect {
                L.i(getTagName(), "smartViewModel collect $it")
                showSceneList(it)
                // Called after every emission, so later lists cancel the same dialog again.
                dialog.cancel()
            }
        }
    }

    override fun initViewModel(view: View) {
        super.initViewModel(view)
        initSmartWidget()
    }

    override fun createAdapter(): AbstractSmartAdapter {
        return LimitSmartAdapter()
    }
}
