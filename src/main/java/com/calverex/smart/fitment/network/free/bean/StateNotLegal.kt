/*
 * Carries a single integer code, and two instances with equal codes are equal.
 */
package com.calverex.smart.fitment.network.free.bean

data class StateNotLegal(val code: Int)
