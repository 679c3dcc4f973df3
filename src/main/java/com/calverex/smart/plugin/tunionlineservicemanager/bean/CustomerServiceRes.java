package com.calverex.smart.plugin.tunionlineservicemanager.bean;

/**
 * The online customer service's page address ("" when there is none).
 */
public class CustomerServiceRes {
    public String url;
}
