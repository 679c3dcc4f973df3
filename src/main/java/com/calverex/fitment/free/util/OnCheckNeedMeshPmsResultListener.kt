/*
 * Callback receiving whether a mesh permission request is needed.
 */
package com.calverex.fitment.free.util

interface OnCheckNeedMeshPmsResultListener {
    fun onResult(isNeed: Boolean)
}
