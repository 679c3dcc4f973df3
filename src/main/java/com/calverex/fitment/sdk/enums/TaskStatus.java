/*
 * Int status codes shared by tasks and acceptance records. The values are sparse (2 to 7, 9, 10
 * and 32), so checks must compare exact constants rather than assume a continuous range.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义任务或验收记录的状态
 */
@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskStatus {

    //新生成未开始
    int WAITING = 2;
    //进行中
    int PROCESSING = 3;
    //已逾期
    int OVERDUE = 4;
    //设备验收完成
    int DEVICE_VERIFY_DONE = 5;
    //完成
    int FINISH = 6;
    //已取消
    int CLOSED = 7;
    //已删除
    int DELETED = 9;
    //已完工
    int COMPLETED = 10;
    //交付中
    int DELIVERY_DOING = 32;

}
