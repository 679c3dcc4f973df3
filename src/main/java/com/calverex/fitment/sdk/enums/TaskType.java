/*
 * Int task kinds: 1 for a normal task and 9 for a repair supplement order, held in a
 * source-retained annotation.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 任务类型
 */
@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskType {

    //普通任务
    int NORMAL = 1;
    //维修补充单
    int REPAIR = 9;

}
