/*
 * Declares an empty singleton object with no members or state.
 */
package com.calverex.smart.personal.core

object PersonalConfigImpl {
}
