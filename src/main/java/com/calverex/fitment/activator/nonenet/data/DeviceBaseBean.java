/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.calverex.fitment.activator.nonenet.data;

public class DeviceBaseBean {
}
