// Stand-in for the device SDK's MessageType (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean.message;

public class MessageType {
}
