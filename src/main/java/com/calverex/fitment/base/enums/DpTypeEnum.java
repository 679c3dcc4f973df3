/*
 * Marker annotation without elements, kept only in source and absent at runtime.
 */
package com.calverex.fitment.base.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DpTypeEnum {
}
