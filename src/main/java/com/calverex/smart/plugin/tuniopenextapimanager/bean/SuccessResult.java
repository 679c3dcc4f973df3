package com.calverex.smart.plugin.tuniopenextapimanager.bean;

/**
 * Result of extApiCanIUse.
 */
public class SuccessResult {
    public boolean result;
}
