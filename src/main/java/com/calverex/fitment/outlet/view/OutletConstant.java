/*
 * Declares a public class with no fields, constants or methods.
 */
package com.calverex.fitment.outlet.view;

public class OutletConstant {
}
