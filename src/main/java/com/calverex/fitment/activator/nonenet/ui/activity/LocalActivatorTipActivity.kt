/*
 * Hosts the local-activation tip screen for a gateway or a sub-device. The companion start packs
 * the device IDs into extras and picks the type. onCreate reads the extras, shows the tip fragment
 * and subscribes to the event bus until onDestroy. Tapping the description flips wiredMode and
 * broadcasts it as WiredModel. A LocalConfigEventModel then decides the next step: it launches
 * LocalConfigDialogActivity with the IDs or, in non-wired mode, swaps in the hotspot Wi-Fi tip
 * fragment.
 */
package com.calverex.fitment.activator.nonenet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.calverex.fitment.activator.nonenet.R
import com.calverex.fitment.activator.nonenet.databinding.ActivityLocalActivatorTipBinding
import com.calverex.fitment.activator.nonenet.event.LocalConfigEvent
import com.calverex.fitment.activator.nonenet.event.LocalConfigEventModel
import com.calverex.fitment.activator.nonenet.event.WiredModel
import com.calverex.fitment.activator.nonenet.ui.ACTIVATORTYPE_GW
import com.calverex.fitment.activator.nonenet.ui.ACTIVATORTYPE_SUB
import com.calverex.fitment.activator.nonenet.ui.EXTRA_ACTIVATORTYPE
import com.calverex.fitment.activator.nonenet.ui.EXTRA_FDEVID
import com.calverex.fitment.activator.nonenet.ui.EXTRA_GATEWAY_FDEVID
import com.calverex.fitment.activator.nonenet.ui.EXTRA_INSTALL_CODE
import com.calverex.fitment.activator.nonenet.ui.fragment.HotspotWifiTipFragment
import com.calverex.fitment.activator.nonenet.ui.fragment.LocalActivatorTipFragment
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.ActivityUtils

internal class LocalActivatorTipActivity : BaseActivity(), LocalConfigEvent {

    private lateinit var binding: ActivityLocalActivatorTipBinding

    private var fDevId: String? = null
    private var gatewayFDevId: String? = null
    private var activatorType: String? = null
    /**
     * Starts true and changes only through the description click; sub-device screens hide that
     * view, so for them it stays true.
     */
    private var wiredMode: Boolean = true

    private var isInstallCode: Boolean = false

    /**
     * Swaps the content of the single container, with animation, and tags the fragment by its
     * toString.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.b,
                R.anim.c,
                R.anim.a,
                R.anim.d
            )
            .replace(R.id.l, fragment, fragment.toString())
            .commit()
    }

    /**
     * The sub type forwards both IDs and the install-code flag; any other type, including null, is
     * treated as a gateway and sends only fDevId.
     */
    private fun startConfigDialog() {
        if (activatorType == ACTIVATORTYPE_SUB) {
            val intent = Intent(this, LocalConfigDialogActivity::class.java).apply {
                putExtra(EXTRA_FDEVID, fDevId)
                putExtra(EXTRA_GATEWAY_FDEVID, gatewayFDevId)
                putExtra(EXTRA_ACTIVATORTYPE, ACTIVATORTYPE_SUB)
                putExtra(EXTRA_INSTALL_CODE, isInstallCode)
            }
            ActivityUtils.startActivity((this), intent, 0, true)
        } else {
            val intent = Intent(this, LocalConfigDialogActivity::class.java).apply {
                putExtra(EXTRA_ACTIVATORTYPE, ACTIVATORTYPE_GW)
                putExtra(EXTRA_FDEVID, fDevId)
            }
            ActivityUtils.startActivity((this), intent, 0, true)
        }
    }

    /**
     * A null bundle leaves every field at its default; a missing boolean reads as false.
     */
    private fun readArguments(bundle: Bundle?) {
        bundle?.let {
            fDevId = it.getString(EXTRA_FDEVID)
            gatewayFDevId = it.getString(EXTRA_GATEWAY_FDEVID)
            activatorType = it.getString(EXTRA_ACTIVATORTYPE)
            isInstallCode = it.getBoolean(EXTRA_INSTALL_CODE)
        }
    }

    private fun initView() {
        binding.titleText.setOnClickListener { onBackPressed() }
        binding.descText.setText(if (wiredMode) R.string.n else R.string.o)
        binding.descText.setOnClickListener {
            wiredMode = !wiredMode
            binding.descText.setText(if (wiredMode) R.string.n else R.string.o)
            ToastUtil.showToast(this, if (wiredMode) R.string.i else R.string.j)
            ThingSmartSdk.getEventBus().post(WiredModel(wiredMode))
        }

        // Sub-devices cannot toggle wired mode because the toggle view is hidden.
        if(activatorType == ACTIVATORTYPE_SUB){
            binding.descText.visibility = View.GONE
            binding.tipImage.visibility = View.GONE
        }

        // Without an fDevId extra no fragment is shown.
        fDevId?.let { showActivatorFragment(it) }
    }

    private fun showActivatorFragment(fDevId: String) {
        // A null type falls back to gw, matching the else branch of startConfigDialog.
        replaceFragment(LocalActivatorTipFragment.newInstance(fDevId, activatorType ?: ACTIVATORTYPE_GW))
    }

    private fun showHotspotWifiTip() {
        replaceFragment(HotspotWifiTipFragment())
    }

    override fun getPageName(): String {
        return LocalActivatorTipActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalActivatorTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before initView, which depends on activatorType and fDevId.
        readArguments(intent.extras)
        initView()
        // Registering here pairs with the unregister in onDestroy, so events stop reaching a
        // destroyed screen.
        ThingSdk.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSdk.getEventBus().unregister(this)
    }

    override fun onEventMainThread(modle: LocalConfigEventModel?) {
        modle ?: return

        // Value 1001 opens the dialog when wired; otherwise it hides the toggle and shows the
        // hotspot tip. Value 1002 always opens the dialog, and other values are ignored.
        if (modle.value == 1001) {
            if (wiredMode) {
                startConfigDialog()
            } else {
                binding.descText.visibility = View.GONE
                showHotspotWifiTip()
            }
        } else if (modle.value == 1002) {
            startConfigDialog()
        }
    }

    companion object {

        /**
         * The type comes from gatewayFDevId: start(ctx, "a") uses the default and yields gw, while
         * start(ctx, "a", "g") yields sub.
         */
        fun start(context: Context, fDevId: String, gatewayFDevId: String = "", isInstallCode: Boolean = false) {
            val intent = Intent(context, LocalActivatorTipActivity::class.java).apply {
                putExtras(bundleOf(
                    EXTRA_FDEVID to fDevId,
                    EXTRA_GATEWAY_FDEVID to gatewayFDevId,
                    EXTRA_ACTIVATORTYPE to if (gatewayFDevId.length > 0) { ACTIVATORTYPE_SUB } else { ACTIVATORTYPE_GW },
                    EXTRA_INSTALL_CODE to isInstallCode
                ))
            }
            context.startActivity(intent)
        }
    }
}
