// Stand-in for the device SDK's IsSupportOffLineBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class IsSupportOffLineBean {
}
