/*
 * Factory for the QR-code fitment activator built from a builder, and for the helper that fetches
 * install tokens.
 */
package com.calverex.fitment.sdk.api.activator;

import com.calverex.fitment.sdk.bean.ThingFitmentActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;

public interface IThingFitmentActivator {
    /**
     * 生成装修激活器
     */
    IThingActivator newFitmentQRCodeActivator(ThingFitmentActivatorBuilder builder);

    /**
     * 生成token
     */
    IThingFitmentToken newFitmentToken();
}
