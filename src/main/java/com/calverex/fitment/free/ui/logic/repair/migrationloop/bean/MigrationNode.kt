/*
 * Wraps a position id; equality and hash use positionId alone, so it must not change while the
 * node is a HashMap key.
 */
package com.calverex.fitment.free.ui.logic.repair.migrationloop.bean

open class MigrationNode(var positionId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MigrationNode) return false
        if (positionId != other.positionId) return false
        return true
    }

    override fun hashCode(): Int {
        return positionId.hashCode()
    }

}
