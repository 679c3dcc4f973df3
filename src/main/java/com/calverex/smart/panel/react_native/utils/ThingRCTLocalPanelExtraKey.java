/*
 * Declares an empty class that has no fields or methods.
 */
package com.calverex.smart.panel.react_native.utils;

public class ThingRCTLocalPanelExtraKey {
}
