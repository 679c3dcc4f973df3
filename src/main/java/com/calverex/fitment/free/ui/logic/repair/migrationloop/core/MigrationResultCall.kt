/*
 * Listener that MigrationResultLoop hands each polled or expired result to.
 */
package com.calverex.fitment.free.ui.logic.repair.migrationloop.core

interface MigrationResultCall<RESULT> {
    fun onResult(result: RESULT)
}
