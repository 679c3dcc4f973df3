package com.calverex.smart.sassactivator.accesscontrol.adapter

/**
 * Told which row of a failure list was tapped.
 */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
