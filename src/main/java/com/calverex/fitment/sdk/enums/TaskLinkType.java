/*
 * Int codes 1 to 9 for the kind of linkage a task sets up, from scenes and automations to
 * multi-control and device groups. Source retention means the compiler discards the annotation.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 任务类型定义
 */
@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskLinkType {

    //场景
    int SCENES = 1;
    //联动
    int AUTOMATION = 2;
    //无线开关自动化
    int WIRELESS_SWITCH_AUTOMATION = 3;
    //情景开关自动化
    int SCENE_SWITCH_AUTOMATION = 4;
    //多控开关
    int MULTI_CONTROL = 5;
    //灯组
    int LIGHTING_DEVICE_GROUP = 6;
    //通断器组
    int CONTROL_GROUP = 7;
    //多控组
    int MULTI_CONTROL_GROUP = 8;
    //本地联动
    int LOCAL_AUTOMATION = 9;

}
