/*
 * Pairs an optional GatewayInfoBean with a check flag and a title, so it can serve as a
 * SectionEntity list row.
 */
package com.calverex.smart.fitment.network.free.bean

import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean
import com.calverex.smart.fitment.ui.base.adapter.entity.SectionEntity

/**
 * A default-built instance is an unchecked, non-header row.
 */
data class FreeGatewayInfoBean(
    var isCheck: Boolean = false,
    var gatewayInfoBean: GatewayInfoBean? = null,
    override val isHeader: Boolean = false,
    var title: String? = null
) : SectionEntity
