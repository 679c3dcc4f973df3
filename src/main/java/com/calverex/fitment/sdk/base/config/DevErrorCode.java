/*
 * Uninstantiable class with no members; the private constructor blocks instances.
 */
package com.calverex.fitment.sdk.base.config;

public final class DevErrorCode {
    private DevErrorCode() {
    }
}
