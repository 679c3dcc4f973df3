/*
 * Listener contract; its single callback receives a ValideSceneSuccessModel instance.
 */
package com.calverex.fitment.nonenet.model;

public interface LoadConfigSuccessEvent {
    void onEventMainThread(ValideSceneSuccessModel model);
}
