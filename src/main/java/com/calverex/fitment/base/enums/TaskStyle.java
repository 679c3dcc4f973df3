/*
 * Element-less annotation for fields, parameters and methods; source retention keeps it out of
 * runtime reflection.
 */
package com.calverex.fitment.base.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskStyle {
}
