/*
 * Declares a public class whose only member is an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

/**
 * 复制的状态标记
 */
public class CopyStatus {
    public companion object
}
