/*
 * Unit of work started by run, with no return value.
 */
package com.calverex.fitment.free.ui.logic.scene

interface ITask {

    fun run()
}
