/*
 * An empty singleton object with no state and no members.
 */
package com.calverex.fitment.free.ui.widget

object FitmentProgressUtils {

}
