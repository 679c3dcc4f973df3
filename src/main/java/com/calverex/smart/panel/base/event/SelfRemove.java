package com.calverex.smart.panel.base.event;

/** Posted when the user removes the panel's own device or group, so the panel shows no removal dialog. */
public class SelfRemove {
}
