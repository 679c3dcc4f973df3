/*
 * A class with no members; its private constructor prevents instances.
 */
package com.calverex.fitment.home.adapter;

public final class TaskListViewType {
    private TaskListViewType() {
    }
}
