package com.calverex.smart.scene.execute

import com.calverex.smart.scene.execute.model.ActionExecuteResult

/**
 * Puts newResult at index of the results being executed (a mutable list shown as List).
 */
internal fun replaceResult(results: List<ActionExecuteResult>, index: Int, newResult: ActionExecuteResult) {
    (results as MutableList<ActionExecuteResult>)[index] = newResult
}
