/*
 * Callback that reports whether the panel opened and which device ids failed.
 */
package com.calverex.fitment.activator.nonenet.api

interface IResultListener {
    fun onDevicesResult(isPanelOpen: Boolean, failDevs: List<String>)
}
