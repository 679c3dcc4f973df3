// Stand-in for the device SDK's MessageEncryptImageKeyBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean.message;

public class MessageEncryptImageKeyBean {
}
