/*
 * Runs two steps in sequence, and the second starts only when the first signals completion through
 * its callback.
 */
package com.calverex.fitment.free.ui.logic.action

/**
 * 执行首个Action，其回调call.onComplete() 时执行nextAction，nextAction 传入的call为空
 */
fun chain(firstAction: Action, nextAction: Action) {
    firstAction.execute(object: ActionCompleteCall {
        override fun onComplete() {
            nextAction.execute(null)
        }
    })
}

/**
 * 依次执行两个任务：firstAction 完成后执行 nextAction
 */
fun runActionTask(firstAction: () -> Unit, nextAction: () -> Unit) {
    chain({ call ->
        firstAction()
        // call is never null here, because chain always passes an object, so nextAction runs right
        // after firstAction returns.
        call?.onComplete()
    }, {
        nextAction()
    })
}
