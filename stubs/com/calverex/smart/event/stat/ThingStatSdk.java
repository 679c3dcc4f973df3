// Stand-in for the statistics SDK (com.calverex.smart.event.stat.ThingStatSdk): no upload here;
// each event is recorded in memory (event id and its parameters, in order) and can be read back.
package com.calverex.smart.event.stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ThingStatSdk {

    private static final ThingStatSdk INSTANCE = new ThingStatSdk();

    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    private ThingStatSdk() {
    }

    /** The single instance. */
    public static ThingStatSdk f() {
        return INSTANCE;
    }

    /** Records an event without parameters. */
    public void d(String eventId) {
        e(eventId, Collections.<String, Object>emptyMap());
    }

    /** Records an event with its parameters. */
    public synchronized void e(String eventId, Map<String, Object> params) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(
                eventId, params == null ? new HashMap<String, Object>() : new HashMap<>(params)));
    }

    /** The recorded events, oldest first. */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getEvents() {
        return new ArrayList<>(events);
    }
}
