package com.calverex.smart.thingmall.api;

import com.calverex.smart.api.service.MicroService;

/**
 * The mall: asks whether the user has an entrance.
 */
public abstract class ThingMallService extends MicroService {

    public abstract void requestMallEntrance(IRequestMallEntranceCallback callback);
}
