/*
 * Int codes 0 to 4 for the creation state of a cluster, kept in a source-retained annotation that
 * can mark fields, parameters and methods that hold these values.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
        ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD
})
@Retention(RetentionPolicy.SOURCE)
public @interface ClusterStatus {

    //待创建
    int TO_BE_CREATE = 0;

    //已创建
    int CREATED = 1;

    //创建中
    int CREATING = 2;

    //已更新
    int UPDATED = 3;

    //创建失败
    int CREATION_FAILED = 4;
}
