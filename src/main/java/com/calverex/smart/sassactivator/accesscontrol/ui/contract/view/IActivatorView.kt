/*
 * View callbacks that an activation presenter calls for start, success, progress, error and hiding
 * progress.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.contract.view

interface IActivatorView {
    fun onActivatorStart()

    fun onActivatorSuccess()

    fun updateProgress(timeDelay : Long)

    fun showErrorDialog(stage : Int)

    fun hideProgress()

}
