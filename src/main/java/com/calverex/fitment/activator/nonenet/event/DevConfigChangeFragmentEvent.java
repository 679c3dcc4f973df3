/*
 * Declares a single callback through which an implementer receives a
 * DevConfigSwitchFragmentEventModel.
 */
package com.calverex.fitment.activator.nonenet.event;

import com.calverex.smart.activator.ui.kit.eventbus.model.DevConfigSwitchFragmentEventModel;

/**
 * @Description 设备配网 - fragment切换事件
 */
public interface DevConfigChangeFragmentEvent {

    void onEventMainThread(DevConfigSwitchFragmentEventModel eventModel);
}
