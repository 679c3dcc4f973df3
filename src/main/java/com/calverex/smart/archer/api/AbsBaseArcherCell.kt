package com.calverex.smart.archer.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.archer.api.bean.IThingBaseData

/**
 * A row of a cell page that decides for itself whether it is available (checkAvailable) and
 * registers with the page's cell helper (archerHelper().register) once created, and unregisters
 * when its page is destroyed.
 */
abstract class AbsBaseArcherCell {

    abstract fun createView(parent: ViewGroup): View?

    abstract fun onBindView(view: View): IThingBaseData?

    abstract fun onCreate(context: Context?)

    open suspend fun checkAvailable(): Boolean = true

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onSaveInstanceState(outState: Bundle) {}

    open fun onRestoreState(savedInstanceState: Bundle) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {}

    fun archerHelper(): ArcherHelper = ArcherHelper

    /** The cells registered with the page, in order. */
    object ArcherHelper {
        val cells = mutableListOf<AbsBaseArcherCell>()

        fun register(cell: AbsBaseArcherCell) {
            if (!cells.contains(cell)) cells.add(cell)
        }

        fun unregister(cell: AbsBaseArcherCell) {
            cells.remove(cell)
        }
    }
}
