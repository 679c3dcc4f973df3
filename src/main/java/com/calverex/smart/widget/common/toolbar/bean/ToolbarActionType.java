package com.calverex.smart.widget.common.toolbar.bean;

/**
 * A toolbar action shown as an icon or as a text.
 */
public enum ToolbarActionType {
    Icon,
    Text
}
