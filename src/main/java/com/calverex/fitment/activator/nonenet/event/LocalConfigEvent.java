/*
 * Declares one callback that receives a LocalConfigEventModel from its caller.
 */
package com.calverex.fitment.activator.nonenet.event;

public interface LocalConfigEvent {

    void onEventMainThread(LocalConfigEventModel model);
}
