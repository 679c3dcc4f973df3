/*
 * Callback that delivers one GatewayMigrationStatus through onStatus.
 */
package com.calverex.fitment.free.ui.logic.repair.gateway

interface GatewayMigrationStatusResultCall {
    fun onStatus(status: GatewayMigrationStatus)
}
