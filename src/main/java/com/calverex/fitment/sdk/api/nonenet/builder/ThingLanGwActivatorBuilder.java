/*
 * Holds the settings for a LAN gateway activation: a gateway id and a listener set through chained
 * setters, and a timeout that keeps its default because nothing in this class changes it.
 */
package com.calverex.fitment.sdk.api.nonenet.builder;

import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanActivatorListener;

public class ThingLanGwActivatorBuilder {

    private long timeout = 100000L;

    private IThingLanActivatorListener listener;

    private String gwId;

    public ThingLanGwActivatorBuilder() {

    }

    public String getGwId() {
        return gwId;
    }

    public IThingLanActivatorListener getListener() {
        return listener;
    }

    public long getTimeout() {
        return timeout;
    }

    public ThingLanGwActivatorBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public ThingLanGwActivatorBuilder setListener(IThingLanActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
