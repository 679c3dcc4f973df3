/*
 * Runtime-retained annotation for fields, parameters and methods that hold a no-network task
 * status, with its allowed int values as constants. The values 2, 3 and 10 are not consecutive, so
 * code must compare against the constants.
 */
package com.calverex.fitment.sdk.base.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @des 无网状态任务状态标识
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface NoneNetTaskStatus {
    int WAITING_WORK = 2;
    int PROCESSING = 3;
    int COMPLETED = 10;
}
