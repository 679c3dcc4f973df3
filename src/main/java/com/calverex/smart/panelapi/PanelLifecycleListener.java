package com.calverex.smart.panelapi;

/** A party that follows the panels' lifecycle; registered with AbsPanelLifecycleService. */
public interface PanelLifecycleListener {
}
