/*
 * Implemented by pages that react to a StateNotLegal event; TaskDetailActivity finishes when one
 * arrives.
 */
package com.calverex.fitment.free.event

import com.calverex.fitment.free.event.bean.StateNotLegal

interface StateNotLegalEvent {

    fun onEventMainThread(event: StateNotLegal)
}
