package com.calverex.stencil.global.model;

/**
 * An operation succeeded with a result.
 */
public interface ISuccessCallback {
    void onSuccess(String result);
}
