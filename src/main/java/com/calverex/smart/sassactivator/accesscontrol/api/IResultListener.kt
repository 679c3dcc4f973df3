/*
 * Reports isPanelOpen together with the failed devices, given as strings.
 */
package com.calverex.smart.sassactivator.accesscontrol.api

interface IResultListener {
    fun onResult(isPanelOpen: Boolean, failDevs: List<String>)
}
