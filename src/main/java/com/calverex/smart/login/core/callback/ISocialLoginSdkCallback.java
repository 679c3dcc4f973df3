/*
 * Declares no methods; its ResponseValue type parameter is used by no member here.
 */
package com.calverex.smart.login.core.callback;

public interface ISocialLoginSdkCallback<ResponseValue> {
}
