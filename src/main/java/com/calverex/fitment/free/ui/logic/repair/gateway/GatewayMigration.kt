package com.calverex.fitment.free.ui.logic.repair.gateway

/**
 * 网关迁移封装(装修宝业务迁移逻辑)
 */
interface GatewayMigration {
}
