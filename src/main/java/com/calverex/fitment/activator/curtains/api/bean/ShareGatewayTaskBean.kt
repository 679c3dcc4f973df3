/*
 * Shared-gateway task data; only isShareGateway is mutable, and the one-argument constructor
 * leaves every id null.
 */
package com.calverex.fitment.activator.curtains.api.bean

data class ShareGatewayTaskBean(
    var isShareGateway: Boolean = false,
    val recordId: String? = null,
    val groupId: Long? = null,
    val roomId: String? = null,
    val taskId: String? = null
) {
    constructor(isShareGateway: Boolean) : this(isShareGateway, null, null, null, null)
}
