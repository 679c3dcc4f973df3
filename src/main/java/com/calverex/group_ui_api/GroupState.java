package com.calverex.group_ui_api;

/** State of a group flow or query; NONE when no group service answers. */
public enum GroupState {
    NONE
}
