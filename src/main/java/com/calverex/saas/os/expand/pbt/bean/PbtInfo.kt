package com.calverex.saas.os.expand.pbt.bean

/** The PBT message the server has for the app; empty when there is none. */
class PbtInfo {
    var message: String? = null
}
