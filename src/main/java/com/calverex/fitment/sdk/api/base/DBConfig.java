/*
 * Final class with no members: it holds no state and cannot be extended.
 */
package com.calverex.fitment.sdk.api.base;

public final class DBConfig {
}
