/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.calverex.fitment.sdk.api.base;

public interface ApiMark {
}
