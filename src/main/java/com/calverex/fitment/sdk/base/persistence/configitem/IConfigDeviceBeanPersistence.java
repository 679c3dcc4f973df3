/*
 * Declares no members; ConfigDeviceBeanPersistence implements it only as a type.
 */
package com.calverex.fitment.sdk.base.persistence.configitem;

public interface IConfigDeviceBeanPersistence {
}
