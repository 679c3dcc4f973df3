/*
 * Wraps an int in a LocalConfigEventModel and posts it through the inherited post2.
 */
package com.calverex.fitment.activator.nonenet.event;

public class LocalConfigEventSender extends EventSender {

    public static void postLocalConfig(int value) {
        post2(new LocalConfigEventModel(value));
    }

}
