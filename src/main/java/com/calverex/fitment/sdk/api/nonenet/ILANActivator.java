/*
 * Creates LAN activators from builder objects, one for Wi-Fi or wired gateways and one for
 * sub-devices under a gateway, each returned as an IThingActivator.
 */
package com.calverex.fitment.sdk.api.nonenet;

import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwSubActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;

/**
 * 本地激活接口
 */
public interface ILANActivator {


    /**
     * 内网配置Wi-Fi或有线网关
     * @return IThingActivator
     */
    IThingActivator newLANGwActivator(ThingLanGwActivatorBuilder builder);

    IThingActivator newGwSubDevActivator(ThingLanGwSubActivatorBuilder builder);

}
