/*
 * Factory for activation objects: it picks a QR code activator by the builder's type and creates
 * token helpers.
 */
package com.calverex.fitment.sdk.activator;

import com.calverex.fitment.sdk.activator.core.AccessControlActivator;
import com.calverex.fitment.sdk.activator.core.AipadActivator;
import com.calverex.fitment.sdk.api.activator.IThingFitmentActivator;
import com.calverex.fitment.sdk.api.activator.IThingFitmentToken;
import com.calverex.fitment.sdk.bean.ThingFitmentActivatorBuilder;
import com.calverex.fitment.sdk.enums.FitmentActivatorType;
import com.calverex.smart.sdk.api.IThingActivator;

public class ThingFitmentActivator implements IThingFitmentActivator {


    @Override
    public IThingActivator newFitmentQRCodeActivator(ThingFitmentActivatorBuilder builder) {
        IThingActivator qrCodeActivator;
        // Only AI_PAD selects AipadActivator; every other type, including a null type, falls
        // through to AccessControlActivator. Both receive the same builder.
        if (builder.getType() == FitmentActivatorType.AI_PAD) {
            qrCodeActivator = new AipadActivator(builder);
        } else {
            qrCodeActivator = new AccessControlActivator(builder);
        }
        return qrCodeActivator;
    }

    @Override
    public IThingFitmentToken newFitmentToken() {
        // A new token object is made per call, each with its own business object, so its onDestroy
        // affects only that instance.
        return new ThingFitmentToken();
    }
}
