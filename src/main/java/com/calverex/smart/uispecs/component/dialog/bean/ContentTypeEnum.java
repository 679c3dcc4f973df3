package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * Kinds of dialog number content.
 */
public enum ContentTypeEnum {
    TYPE_NUMBERPICKER,
    TYPE_FOMMATER_NUMBERPICKER,
    TYPE_COUNT_DOWN_HM,
    TYPE_COUNT_DOWN
}
