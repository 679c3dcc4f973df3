/*
 * Hosts the gateway manager screen. It reads two optional category beans from the intent, styles a
 * toolbar with an add-gateway action, and fills the container with a GatewayManagerFragment built
 * from the same extras. Each activation flow registers a new listener in place of the old one,
 * then starts the device guide. When devices are added, the gateway flow reloads the fragment's
 * list and the zigbee flow closes the screen. onDestroy unregisters both listeners.
 */
package com.calverex.smart.fitment.network.free.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.base.utils.ThingBarUtils
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.fragment.GatewayManagerFragment
import com.calverex.smart.fitment.network.free.logic.DevicesAddCallback
import com.calverex.smart.fitment.network.free.logic.ThingDeviceActiveListener
import com.calverex.smart.theme.ThingTheme
import com.calverex.stencil.base.activity.BaseActivity

class FreeGatewayManagerActivity : BaseActivity() {

    override fun getPageName(): String = "FreeGateManagerActivity"

    /**
     * The current listener for each flow is kept so that a repeated activation or onDestroy can
     * unregister it from the shared activator manager.
     */
    private var gatewayListener: ThingDeviceActiveListener? = null
    private var zigbeeListener: ThingDeviceActiveListener? = null

    /**
     * These beans are null when the intent lacks the extra or holds another type; as? then gives
     * null, and the matching activate call does nothing.
     */
    private var cableGateway: CategoryLevelThirdBean? = null
    private var cableZigbee: CategoryLevelThirdBean? = null

    override fun initSystemBarColor() {
        // Dark status-bar icons are requested only when the toolbar colour is not dark, so the
        // icons stay readable.
        ThingBarUtils.setLightStatusBar(this, !ThingTheme.isDarkColor(R.color.toolbar_background))
        ThingBarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.toolbar_background),
            false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initToolbar() {
        super.initToolbar()
        (mToolBar.parent as ViewGroup).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.toolbar_background
            )
        )
        hideTitleBarLine()
        setTitle(R.string.gateway_manager)
        setToolBarColor(ContextCompat.getColor(this, R.color.toolbar_text))

        setDisplayLeftFirstIcon {
            onBackPressed()
        }.setImageResource(R.drawable.fitment_toolbar_left)

        // Turns the toolbar's right text into the add-gateway button, which starts the gateway
        // activation flow.
        mToolBar.findViewById<TextView>(R.id.toolbar_right_text).run {
            visibility = View.VISIBLE
            setOnClickListener {
                activateGateway(this@FreeGatewayManagerActivity)
            }
            setTextColor(ContextCompat.getColor(this@FreeGatewayManagerActivity, R.color.toolbar_text))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Joining "+" with a resource string is why the method suppresses SetTextI18n.
            text = "+" + getString(R.string.add_gateway)
        }
    }

    private fun initView() {
        // The activity's own extras go straight to the fragment, so both see the same arguments.
        val gatewayManagerFragment = GatewayManagerFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, gatewayManagerFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which needs fragment_container to exist.
        setContentView(R.layout.activity_free_gateway_manager)
        cableGateway = intent?.getSerializableExtra("cableGateway") as? CategoryLevelThirdBean
        cableZigbee = intent?.getSerializableExtra("cable_zigbee") as? CategoryLevelThirdBean
        initToolbar()
        initView()
    }

    fun activateGateway(context: Context) {
        cableGateway?.let {
            val listener = ThingDeviceActiveListener(object : DevicesAddCallback {
                override fun onDevicesAdded(devIds: List<String>?) {
                    // The fragment is looked up when the callback fires, so the callback acts on
                    // whatever fragment fills the container then. The isAdded check skips a
                    // fragment that is no longer attached.
                    val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? GatewayManagerFragment
                    if (fragment != null) {
                        if (fragment.isAdded) {
                            fragment.loadGatewayDeviceList()
                        }
                    }
                }
            })
            // Removing the old listener first keeps at most one gateway listener registered, so
            // repeated taps do not stack callbacks.
            gatewayListener?.let { old -> ThingDeviceActivatorManager.removeActiveListener(old) }
            ThingDeviceActivatorManager.addActiveListener(listener)
            gatewayListener = listener
            FitmentActivatorCurtainsManager.startDeviceGuid(
                context,
                it,
                ""
            )
        }
    }

    /**
     * Follows the same register-then-start steps as activateGateway, but for devices under
     * gatewayId. Any added device finishes this screen.
     */
    fun activateZigbee(context: Activity, gatewayId: String?) {
        cableZigbee?.let {
            val listener = ThingDeviceActiveListener(object : DevicesAddCallback {
                override fun onDevicesAdded(devIds: List<String>?) {
                    finish()
                }
            })
            zigbeeListener?.let { old -> ThingDeviceActivatorManager.removeActiveListener(old) }
            ThingDeviceActivatorManager.addActiveListener(listener)
            zigbeeListener = listener
            FitmentActivatorCurtainsManager.startDeviceGuid(
                context,
                it,
                gatewayId
            )
        }
    }

    override fun onDestroy() {
        // Both listeners are removed here so that the shared manager no longer calls back into
        // this activity after it is destroyed.
        super.onDestroy()
        zigbeeListener?.let {
            ThingDeviceActivatorManager.removeActiveListener(it)
        }
        gatewayListener?.let {
            ThingDeviceActivatorManager.removeActiveListener(it)
        }
    }

    companion object {
        /**
         * onCreate later reads cableGateway and cable_zigbee from the extras copied here.
         */
        fun start(context: Context, bundle: Bundle) {
            val starter = Intent(context, FreeGatewayManagerActivity::class.java)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
