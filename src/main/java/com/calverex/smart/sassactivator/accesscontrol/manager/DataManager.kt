package com.calverex.smart.sassactivator.accesscontrol.manager

import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance

/**
 * Holds the data instance the host registered through SassActivator.setDataInstance; the QR-code
 * pages ask it for tokens, products and activation results.
 */
object DataManager {

    private var dataInstance: AbsDataInstance? = null

    @JvmStatic
    fun setDataInstance(dataInstance: AbsDataInstance?) {
        this.dataInstance = dataInstance
    }

    @JvmStatic
    fun getDataInstance(): AbsDataInstance? = dataInstance
}
