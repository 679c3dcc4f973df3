/*
 * Shows a tip page for local device activation. The device id and subtype come from the fragment
 * arguments. The title, subtitle, button text and an optional icon are filled from a network
 * config looked up by device id and a wired flag. The fragment registers on the SDK event bus in
 * onCreate and unregisters in onDestroy; while registered, each WiredModel event redraws the page
 * with that event's wired mode. Pressing the button posts a local config event with code 1001.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calverex.fitment.activator.nonenet.databinding.FragmentLocalActivatorTipBinding
import com.calverex.fitment.activator.nonenet.event.LocalConfigEventSender
import com.calverex.fitment.activator.nonenet.event.WiredModel
import com.calverex.fitment.activator.nonenet.util.GlideViewUtil
import com.calverex.fitment.activator.nonenet.util.LocalConfigUtil
import com.calverex.smart.activator.ui.kit.utils.ViewUtilKt
import com.calverex.smart.sdk.ThingSdk
import com.calverex.stencil.base.fragment.BaseFragment
import kotlin.jvm.JvmStatic

class LocalActivatorTipFragment : BaseFragment() {
    private lateinit var binding: FragmentLocalActivatorTipBinding
    /**
     * Lazy, so the arguments are read at first use, after newInstance has set them. A missing key
     * gives the empty default, so the later null checks only catch a fragment that has no
     * arguments at all.
     */
    private val fDevId: String? by lazy {
        arguments?.getString("extra_activator_fdevid", "")
    }
    /**
     * There is no default here, so a missing key gives null; setupViews treats null like any value
     * other than "sub".
     */
    private val activatorSubType: String? by lazy {
        arguments?.getString("extra_activator_type")
    }

    companion object {
        @JvmStatic
        fun newInstance(fDevId: String, activatorSubType: String): LocalActivatorTipFragment {
            return LocalActivatorTipFragment().apply {
                // These keys must match the ones read by the two lazy properties above, or both
                // will read as absent.
                arguments = bundleOf(
                    "extra_activator_fdevid" to fDevId,
                    "extra_activator_type" to activatorSubType
                )
            }
        }
    }

    override fun getFragmentTag(): String {
        return LocalActivatorTipFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering makes onEventMainThread receive WiredModel events; it is paired with the
        // unregister in onDestroy.
        ThingSdk.getEventBus().register(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocalActivatorTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSdk.getEventBus().unregister(this);
    }

    /**
     * Null events and a null device id are ignored; otherwise the config is looked up again with
     * the event's wired flag.
     */
    fun onEventMainThread(wiredModelChange: WiredModel?) {
        wiredModelChange?.let {
            if (fDevId != null) {
                showProductConfig(fDevId!!, it.wiredMode)
            }
        }
    }

    /**
     * If no config is found for this device and flag, the views keep their current text. The
     * method writes to binding, so it needs onCreateView to have run first.
     */
    fun showProductConfig(fDevId: String, wired: Boolean) {
        val productNetworkConfig =
            LocalConfigUtil.getNetworkConfig(context, fDevId, wired)
        productNetworkConfig?.let {
            binding.hintText.text = it.zigTitle
            binding.subtitleText.text = it.zigTip
            binding.actionButton.setText(it.zigAddBtText)
            // The icon is loaded only for a non-empty URL; otherwise the image view is left as it
            // is.
            if (!TextUtils.isEmpty(it.zigTipIconUrl)) {
                // Icon width: screen width minus 70dp of horizontal margin
                GlideViewUtil.startPlay(
                    binding.statusLightImageview,
                    it.zigTipIconUrl,
                    ViewUtilKt.g() - ViewUtilKt.c(70F)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        fDevId?.let {
            // The wired flag is the inverse of a "sub" subtype: "sub" gives false, while any other
            // value or null gives true.
            showProductConfig(it, activatorSubType != "sub")
        }
        binding.actionButton.setOnClickListener {
            onAddDeviceClick(it)
        }
    }

    private fun onAddDeviceClick(view: View) {
        sendLocalConfigEvent()
    }

    private fun sendLocalConfigEvent() {
        // A fixed code is posted; what it triggers is decided by whoever receives the event.
        LocalConfigEventSender.postLocalConfig(1001)
    }
}
