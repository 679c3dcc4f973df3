// Stand-in for the device SDK's ProductStandardConfig (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ProductStandardConfig {
    public String productId;
    public java.util.List<Object> functionSchemaList;
    public java.util.List<Object> statusSchemaList;
}
