/*
 * Wraps a device control model for one device. Successful control responses for that device, taken
 * from the shared listener manager, are passed to the given IDevListener as data-point updates.
 * release must be called to destroy the model and unregister from the listener manager.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitment.sdk.nonenet.manager.IDeviceControlRespListener;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.model.ThingFitmentDevControlModel;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * 普通控制的
 */
public class ThingFitmentNormalControl implements IDeviceControlRespListener {

    private ThingFitmentDevControlModel devControlModel;

    private IDevListener devListener;

    private String devId;

    private String secondaryId;

    public ThingFitmentNormalControl(Context context, String devId, IDevListener devListener) {
        this.devControlModel = new ThingFitmentDevControlModel(context, devId);
        this.devListener = devListener;
        this.devId = devId;
        NoneNetManagerFactory.getListenerManager().registerControlListener(this);
    }

    public ThingFitmentNormalControl(Context context, String devId, String secondaryId, IDevListener devListener) {
       this(context, devId, devListener);
        // The delegated constructor has already registered this listener and built a model from
        // devId alone. The next line replaces that model with one that also carries secondaryId.
        this.secondaryId = secondaryId;
        this.devControlModel = new ThingFitmentDevControlModel(context,devId,secondaryId);
    }

    @Override
    public void onSuccess(String id, String dpStr) {
        // Responses for other ids, or with an empty dp string, are dropped.
        if (TextUtils.isEmpty(dpStr) || !devId.equals(id)) {
            return;
        }
        if(devListener != null) {
            devListener.onDpUpdate(id, dpStr);
        }
    }

    @Override
    public void onError(String devId, String code, String error) {

    }

    @Override
    public void onStatusUpdate(String devId, String dpStr) {
        IDeviceControlRespListener.super.onStatusUpdate(devId, dpStr);
    }

    public void release() {
        if (devControlModel != null) {
            devControlModel.onDestroy();
        }
        // The listener manager keeps this object registered until this call.
        NoneNetManagerFactory.getListenerManager().unregisterControlListener(this);
    }

    public void sendCommand(String command, IResultCallback callback) {
       devControlModel.sendCommand(command,callback);
    }

}
