/*
 * Keeps two shared live values, for whether Bluetooth is on and whether Wi-Fi is on. One receiver,
 * registered per activity, sets these values from the system's state-change broadcasts. Every
 * register call adds the same receiver object to that activity, and a LifecycleOwner activity
 * removes it on destroy. Readers observe the values, which change only when a broadcast arrives.
 */
package com.calverex.smart.activator.ui.kit.monitor

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Follows whether Bluetooth and Wi-Fi are switched on while an activation page is open; the page's
 * fragments read the states.
 */
object HardwareModuleStateManager {

    /**
     * Holds no value until the receiver gets its first Bluetooth state broadcast.
     */
    @JvmStatic
    val bluetoothOn = MutableLiveData<Boolean>()

    /**
     * Likewise, holds no value until the first Wi-Fi state broadcast arrives.
     */
    @JvmStatic
    val wifiOn = MutableLiveData<Boolean>()

    /**
     * Setting value needs the main thread; broadcasts for a receiver registered without a handler
     * arrive there.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Only STATE_ON counts as on. A missing extra falls back to STATE_OFF, and
                // STATE_TURNING_ON gives false until STATE_ON follows.
                BluetoothAdapter.ACTION_STATE_CHANGED -> bluetoothOn.value =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON
                // Only WIFI_STATE_ENABLED counts as on, so WIFI_STATE_ENABLING gives false; a
                // missing extra reads as disabled.
                WifiManager.WIFI_STATE_CHANGED_ACTION -> wifiOn.value =
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED) == WifiManager.WIFI_STATE_ENABLED
            }
        }
    }

    /** Listens while the activity lives; it is let go when the activity is destroyed. */
    @JvmStatic
    fun register(activity: Activity) {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        activity.registerReceiver(receiver, filter)
        // An activity that is not a LifecycleOwner gets no automatic unregistering here.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Unregisters from the same activity it was registered on, at the end of that
                    // activity.
                    activity.unregisterReceiver(receiver)
                }
            })
        }
    }
}
