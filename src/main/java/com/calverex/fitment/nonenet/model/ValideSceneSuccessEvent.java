/*
 * Listener contract whose single callback receives a ValideSceneSuccessModel instance.
 */
package com.calverex.fitment.nonenet.model;

public interface ValideSceneSuccessEvent {
    void onEventMainThread(ValideSceneSuccessModel model);
}
