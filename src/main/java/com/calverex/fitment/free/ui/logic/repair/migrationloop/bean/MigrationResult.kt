/*
 * A polled node carrying a device id and a status, 3 by default; equality still compares
 * positionId only.
 */
package com.calverex.fitment.free.ui.logic.repair.migrationloop.bean

class MigrationResult(positionId: String, var deviceId: String, var migrationStatus :Int = 3) : MigrationNode(positionId)
