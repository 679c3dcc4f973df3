package com.calverex.fitment.sdk.nonenet.presenter;

import com.calverex.smart.home.sdk.api.IThingZigBeeLocalScene;

/**
 * 网关场景
 */
public interface IFitmentZigBeeLocalScene extends IThingZigBeeLocalScene {

}
