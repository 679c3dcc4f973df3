/*
 * Listener contract whose single callback receives a CheckAcceptSuccessModel instance.
 */
package com.calverex.fitment.nonenet.model;

public interface CheckAcceptSuccessEvent {
    void onEventMainThread(CheckAcceptSuccessModel model);
}
