/*
 * Declares a single-method callback that takes a ValideSceneModel argument.
 */
package com.calverex.fitment.free.ui.model;

public interface ValideSceneEvent {
    void onEventMainThread(ValideSceneModel validSceneModel);
}
