/*
 * Marker interface with no members, generic over node and result types bounded by MigrationNode
 * and MigrationResult.
 */
package com.calverex.fitment.free.ui.logic.repair.migrationloop.core

import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationNode
import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationResult

interface IMigrationResultLoop<NODE : MigrationNode, RESULT : MigrationResult>
