/*
 * Defines the outlet microservice contract: one abstract method that adds an outlet from a
 * context, a QR code and two shop strings.
 */
package com.calverex.fitment.outlet.api;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

/**
 * 网点api
 */
public abstract class AbsOutletService extends MicroService {

    public abstract void addOutlet(Context context, String qrCode, String shopId, String shopName);
}
