/*
 * Declares a public class that holds only an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

/**
 * 维修位置状态
 */
public class RepairStatus {
    public companion object
}
