/*
 * Declares DeepCopyUtil as an object with no members.
 */
package com.calverex.fitment.construction.util

object DeepCopyUtil {

}
