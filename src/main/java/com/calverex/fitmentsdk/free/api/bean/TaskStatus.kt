/*
 * Holds a task's record id and numeric status, both nullable.
 */
package com.calverex.fitmentsdk.free.api.bean

data class TaskStatus(var recordId: String? = "", var status: Int? = 0)
