/*
 * Declares a public class whose only member is an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

public class RepairType {
    public companion object
}
