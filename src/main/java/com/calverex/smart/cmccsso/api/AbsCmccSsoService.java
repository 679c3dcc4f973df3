package com.calverex.smart.cmccsso.api;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.cmccsso.bean.NetworkTypeBean;

/**
 * Operator one-tap sign-in (the carrier SDK): a token for the SIM's number, the network's operator.
 */
public abstract class AbsCmccSsoService extends MicroService {

    public abstract void requestToken(String appKey, String appSecret, CmccGetTokenListener listener);

    public abstract NetworkTypeBean getNetworkType(Context context);

    public abstract void closeAuthPage();
}
