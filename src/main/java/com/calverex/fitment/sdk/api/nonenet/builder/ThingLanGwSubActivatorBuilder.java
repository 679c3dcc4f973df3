/*
 * Collects the settings for activating sub-devices through a LAN gateway, with setters that return
 * the builder so calls can be chained. The timeout is stored in milliseconds but set in seconds;
 * retry defaults to off, and the listener and gateway id stay null until set.
 */
package com.calverex.fitment.sdk.api.nonenet.builder;

import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanSubDevActivatorListener;

public class ThingLanGwSubActivatorBuilder {

    private long timeout = 100000L;

    private boolean retryEnabled;

    private IThingLanSubDevActivatorListener listener;

    private String gwId;

    public ThingLanGwSubActivatorBuilder() {

    }

    public String getGwId() {
        return gwId;
    }

    public IThingLanSubDevActivatorListener getListener() {
        return listener;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public ThingLanGwSubActivatorBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public ThingLanGwSubActivatorBuilder setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public ThingLanGwSubActivatorBuilder setListener(IThingLanSubDevActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Converts seconds to milliseconds, so 30 becomes 30000; the default of 100000 matches 100
     * seconds.
     */
    public ThingLanGwSubActivatorBuilder setTimeoutSeconds(long timeoutSeconds) {
        this.timeout = timeoutSeconds * 1000L;
        return this;
    }
}
