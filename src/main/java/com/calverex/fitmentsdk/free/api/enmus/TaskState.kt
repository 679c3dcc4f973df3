/*
 * Declares a public class that holds only an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

/**
 * 任务状态
 */
public class TaskState {
    public companion object
}
