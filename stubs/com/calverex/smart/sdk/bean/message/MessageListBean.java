// Stand-in for the device SDK's MessageListBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean.message;

public class MessageListBean {
}
