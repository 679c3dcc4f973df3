/*
 * Declares a number-entry screen's countdown display, input clearing and number-error display.
 */
package com.calverex.smart.login.base.view;

public interface IChangePhoneEmailNumberView {
    void showCountdown(int countdown);

    void clearNumberInput();

    void showNumberError();
}
