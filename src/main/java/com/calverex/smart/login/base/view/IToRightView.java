/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.calverex.smart.login.base.view;

public interface IToRightView {
}
