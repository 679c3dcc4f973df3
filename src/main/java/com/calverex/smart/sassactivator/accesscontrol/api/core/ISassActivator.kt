/*
 * Contract for starting the activator flow and supplying the data source it uses for requests.
 */
package com.calverex.smart.sassactivator.accesscontrol.api.core

import android.content.Context

interface ISassActivator {

    fun startWithRoom(context: Context, taskId: String, roomId: String)

    fun startWithBiz(context: Context, taskId: String, bizId: String, type: String)

    fun setDataInstance(dataInstance: AbsDataInstance?)
}
