/*
 * Posts event objects to the bus returned by ThingSmartSdk.getEventBus(). postPageClose sends a
 * new, empty PageCloseEventModel, and subclasses reuse post2.
 */
package com.calverex.fitment.activator.nonenet.event;

import com.calverex.smart.android.base.ThingSmartSdk;

public class EventSender {

    /**
     * 本地配网页面关闭事件。
     */
    public static void postPageClose() {
        post2(new PageCloseEventModel());
    }

    protected static void post2(Object event) {
        ThingSmartSdk.getEventBus().post(event);
    }

}
