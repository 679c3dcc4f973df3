package com.calverex.smart.statapi;

import com.calverex.smart.api.service.MicroService;

import java.util.Map;

/** The app's statistics: one event with its type and parameters. */
public abstract class StatService extends MicroService {

    public abstract void trackEvent(String eventName, String eventType, Map<String, Object> params);
}
