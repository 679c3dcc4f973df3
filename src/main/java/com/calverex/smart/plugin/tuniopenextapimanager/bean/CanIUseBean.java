package com.calverex.smart.plugin.tuniopenextapimanager.bean;

/**
 * Params of extApiCanIUse: the ext API's name.
 */
public class CanIUseBean {
    public String api;
}
