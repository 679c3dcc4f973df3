package com.calverex.smart.reactnative.event;

/** A failure of the panel runtime (bundle download, load), with its error code. */
public class NativeException extends Exception {

    private final String code;

    public NativeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
