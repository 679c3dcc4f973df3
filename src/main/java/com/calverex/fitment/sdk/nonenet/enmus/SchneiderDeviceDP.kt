/*
 * Declares a class with an empty companion object and no members.
 */
package com.calverex.fitment.sdk.nonenet.enmus

class SchneiderDeviceDP {
    companion object
}
