/*
 * Declares a public class with no members beyond an empty companion object.
 */
package com.calverex.fitmentsdk.free.api.enmus

/**
 * 项目类型
 */
public class ProjectType {
    public companion object
}
