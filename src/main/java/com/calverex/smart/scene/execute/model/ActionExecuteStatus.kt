package com.calverex.smart.scene.execute.model

/**
 * Execution state of one action of a running scene.
 */
enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_WAITING,
    EXECUTE_ACTION_RESULT_SUCCESS,
    EXECUTE_ACTION_RESULT_FAILURE,
    EXECUTE_ACTION_RESULT_TIMEOUT,
    EXECUTE_ACTION_RESULT_OFFLINE,
    EXECUTE_ACTION_RESULT_REMOVE,
    EXECUTE_ACTION_RESULT_DELAY
}
