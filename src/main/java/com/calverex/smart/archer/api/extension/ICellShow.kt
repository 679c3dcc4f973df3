package com.calverex.smart.archer.api.extension

/**
 * Decides whether the cell called name is shown.
 */
interface ICellShow {

    val name: String

    suspend fun isShow(): Boolean
}
