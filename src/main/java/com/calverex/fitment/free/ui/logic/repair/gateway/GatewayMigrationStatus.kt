package com.calverex.fitment.free.ui.logic.repair.gateway

/**
 * 网关迁移状态数据结构
 */
data class GatewayMigrationStatus(
    /**
     * 源网关ID
     */
    var sourceGwId: String?,
    /**
     * 对应的目标网关ID
     */
    var targetGwId: String?,
    /**
     * 网关迁移的状态
     */
    var migrationStatus: String?
)
