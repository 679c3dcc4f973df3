package com.calverex.smart.activator.core.kit.bean

/**
 * The mobile access point a cellular (4G) device joins.
 */
class ApnInfoActiveBean {
    var apn: String? = null
    var userName: String? = null
    var password: String? = null
}
