/*
 * Declares a public class with no members beyond an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

public class TaskCommitType {
    public companion object
}
