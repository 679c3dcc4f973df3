package com.calverex.fitment.base.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Linkage Rule Class Type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkageRuleType {
}
