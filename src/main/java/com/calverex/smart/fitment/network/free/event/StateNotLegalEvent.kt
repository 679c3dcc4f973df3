/*
 * Declares one callback through which implementers receive StateNotLegal values.
 */
package com.calverex.smart.fitment.network.free.event

import com.calverex.smart.fitment.network.free.bean.StateNotLegal

interface StateNotLegalEvent {
    fun onEventMainThread(event: StateNotLegal)
}
