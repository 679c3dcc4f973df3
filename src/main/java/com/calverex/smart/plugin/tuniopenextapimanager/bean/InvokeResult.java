package com.calverex.smart.plugin.tuniopenextapimanager.bean;

/**
 * Result of extApiInvoke: the ext API's data.
 */
public class InvokeResult {
    public Object data;
}
