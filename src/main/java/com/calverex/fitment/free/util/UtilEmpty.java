/*
 * Declares a public class with no fields or methods.
 */
package com.calverex.fitment.free.util;

public class UtilEmpty {
}
