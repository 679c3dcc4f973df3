/*
 * Integer codes selecting where queryTaskDetail(int, callback) reads the task detail from.
 */
package com.calverex.fitment.sdk.api.task.enums;

public interface DataSource {
    int NET = 0;
    int CACHE = 1;
    int DB = 2;
}
