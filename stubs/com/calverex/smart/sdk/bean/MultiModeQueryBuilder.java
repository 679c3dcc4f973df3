// Stand-in for the device SDK's MultiModeQueryBuilder (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class MultiModeQueryBuilder {
}
