/*
 * Declares an empty interface with no constants and no methods.
 */
package com.calverex.fitment.sdk.hasnet.enums;

public interface HasNetConstants {
}
