/*
 * Declares the microservice entry point, initialised with a Context, that hands out the service
 * for pairing devices without a network.
 */
package com.calverex.fitment.sdk.api;

import android.content.Context;

import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.smart.api.service.MicroService;

public abstract class AbsFitmentService extends MicroService {

    public abstract void init(Context context);

    /**
     * 断网配网入网服务
     */
    public abstract AbsNoneNetFitmentService getNoneNetFitmentService();
}
