package com.calverex.smart.archer.api.cell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.archer.api.bean.IThingBaseData

/**
 * A row of a cell page (the device detail page): made once with the page (onCreate), shown when
 * shouldShow says so, its view made by createView and bound by bindView; the page's lifecycle and
 * results are passed on.
 */
interface IArcherCell {

    fun onCreate(context: Context?)

    suspend fun shouldShow(): Boolean

    fun createView(parent: ViewGroup): View?

    fun bindView(view: View): IThingBaseData?

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}
