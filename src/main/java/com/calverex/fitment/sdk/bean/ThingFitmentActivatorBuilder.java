/*
 * Collects the settings for a fitment device activation through chained setters that each return
 * this. The settings are the context, token, task id, activator type, timeout, listener and uuid.
 * Only type and timeout have defaults: AI_PAD and 120 seconds.
 */
package com.calverex.fitment.sdk.bean;

import android.content.Context;

import com.calverex.fitment.sdk.enums.FitmentActivatorType;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

public class ThingFitmentActivatorBuilder {
    private Context mContext;
    private String token;
    private String taskId;
    private FitmentActivatorType type = FitmentActivatorType.AI_PAD;
    /**
     * Held in milliseconds; 120000 ms is 120 seconds.
     */
    private long timeOut = 120000;
    private IThingSmartActivatorListener mListener;
    private String uuid;

    public Context getContext() {
        return mContext;
    }

    public IThingSmartActivatorListener getListener() {
        return mListener;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    public FitmentActivatorType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public ThingFitmentActivatorBuilder setContext(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public ThingFitmentActivatorBuilder setListener(IThingSmartActivatorListener listener) {
        this.mListener = listener;
        return this;
    }

    public ThingFitmentActivatorBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Takes seconds and stores milliseconds: setTimeOut(60) makes getTimeOut return 60000. Passing
     * a value already in milliseconds makes the timeout 1000 times too long, and very large inputs
     * overflow the long.
     */
    public ThingFitmentActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut * 1000;
        return this;
    }

    public ThingFitmentActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ThingFitmentActivatorBuilder setType(FitmentActivatorType type) {
        this.type = type;
        return this;
    }

    public ThingFitmentActivatorBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
