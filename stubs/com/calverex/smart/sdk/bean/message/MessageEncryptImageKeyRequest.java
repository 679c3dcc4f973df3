// Stand-in for the device SDK's MessageEncryptImageKeyRequest (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean.message;

public class MessageEncryptImageKeyRequest {
}
