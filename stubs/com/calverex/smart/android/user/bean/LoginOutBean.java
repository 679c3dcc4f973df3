// Stand-in for the device SDK's LoginOutBean (outside code, members as the app calls them).
package com.calverex.smart.android.user.bean;

public class LoginOutBean {
    private String from;
    private String errorCode;
    private String errorMsg;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
