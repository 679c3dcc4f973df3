/*
 * Marks int fields and parameters that hold an upgrade-type code from the four constants 0 to 3.
 * SOURCE retention drops the mark after compilation, so it checks nothing at run time.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface UpgradeType {
    /**
     * APP提醒升级
     */
    int APP_NOTIFY = 0;
    /**
     * 无操作、后台升级
     */
    int HARDWARE_SILENCE = 1;

    /**
     * App强制升级
     */
    int APP_FORCE = 2;
    /**
     * APP端升级确认
     */
    int APP_CHECK = 3;
}
