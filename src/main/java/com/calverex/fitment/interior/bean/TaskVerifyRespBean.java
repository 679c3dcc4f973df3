/*
 * A verification result made of an error code, a message and a verified flag. The flag is a
 * primitive boolean, so it reads false until setVerified is called, while the two strings read
 * null.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskVerifyRespBean implements Serializable {
    private String errorCode;
    private String message;
    private boolean verified;


    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

}
