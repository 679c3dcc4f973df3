/*
 * Declares two entry points to network diagnosis, each needing only a Context; a MicroService
 * subclass supplies both.
 */
package com.calverex.smart.netdiagnosis.api;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

/**
 * Opens the network diagnosis.
 */
public abstract class NetDiagnosisService extends MicroService {

    public abstract void gotoNetDiagnosis(Context context);

    public abstract void showNetDiagnosisDialog(Context context);
}
