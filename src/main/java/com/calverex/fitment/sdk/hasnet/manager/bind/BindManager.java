/*
 * Connects device events from the CoreBindManager singleton to bind and unbind calls on the
 * server, and to registered listeners. The constructor makes this the active instance and installs
 * a watcher on the core. When the core reports an added device, the watcher binds it through
 * publicManager, and listeners get the resulting bind bean. Every removal counts as successful: it
 * clears the id from the home's unbind list in LocalDataManager and calls onDeviceChanged with
 * true. Call destroy to detach the watcher; if this is the latest instance, destroy also releases
 * the core.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.core.CoreBindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.core.CoreBindWatcher;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BindManager {

    /**
     * Kept so that destroy can detach exactly this watcher; clearWatcher compares by identity.
     */
    private CoreBindWatcher coreWatcher;

    private final String homeId;

    private final IPublicBindManager publicManager;

    /**
     * Called in insertion order by both notify methods; addListener keeps out duplicates.
     */
    private final List<OnDeviceChangedListener> listeners;

    /**
     * Static and shared by all instances: it holds the most recently constructed one, so only that
     * instance's destroy releases the core.
     */
    private static BindManager activeInstance;

    /**
     * Constructing a second instance replaces the core's home id and watcher. The first instance
     * then stops getting core events, though its bindDevice and unbindDevice still work.
     */
    public BindManager(@NonNull String homeId, @NonNull IPublicBindManager publicManager) {
        this.homeId = homeId;
        this.publicManager = publicManager;
        this.listeners = new ArrayList<>();
        activeInstance = this;
        CoreBindManager.getInstance().setHomeId(homeId);
        CoreBindManager.getInstance().setWatcher(coreWatcher = new CoreBindWatcher() {
            @Override
            public void onDeviceAdded(DeviceBean deviceBean, IThingResultCallback<Boolean> resultCallback) {
                // The core's resultCallback, which is null, is ignored. Success needs nothing here
                // because bindDevice already notifies listeners with success true.
                bindDevice(deviceBean, new IThingResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) { }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // A failed automatic bind records the id as unbound for this home and
                        // reports it to listeners with the "added but not bound" status.
                        notifyDeviceAdded(deviceBean, false);
                    }
                });
            }

            @Override
            public void onDeviceRemoved(String devId, IThingResultCallback<Boolean> resultCallback) {
                // A removal reported by the core needs no server call and is always treated as
                // successful.
                notifyDeviceRemoved(devId, true);
            }
        });
    }

    private void notifyDeviceAdded(DeviceBean bean, boolean success) {
        // Success takes the id off the home's unbind list; failure adds it, skipping duplicates.
        if (success) {
            LocalDataManager.removeUnbindItem(homeId, bean.getDevId());
        } else {
            LocalDataManager.addUnbindItem(homeId, bean.getDevId());
        }
        DeviceBindBean deviceBindBean = publicManager.toBindBean(bean);
        // 2: bound, 1: added but not bound
        deviceBindBean.setBindStatus(success ? 2 : 1);
        L.e("BindManagerTrace", "notifyDeviceAdd add cache " + bean.getDevId());
        for (OnDeviceChangedListener listener : listeners) {
            listener.onDeviceBound(deviceBindBean);
        }
    }

    private void notifyDeviceRemoved(String devId, boolean success) {
        // A failure leaves the unbind list untouched.
        if (success) {
            LocalDataManager.removeUnbindItem(homeId, devId);
        }
        for (OnDeviceChangedListener listener : listeners) {
            listener.onDeviceChanged(devId, success);
        }
    }

    public void addListener(OnDeviceChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void bindDevice(DeviceBean bean, IThingResultCallback<Boolean> resultCallback) {
        publicManager.bindDevice(bean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean value, String url) {
                // Only the caller hears of a failure here; listeners and the unbind list are not
                // touched. The failure is recorded in the list only when the watcher made the
                // call.
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean value, String url) {
                // The caller's callback runs before listeners are notified, and resultCallback
                // must not be null.
                resultCallback.onSuccess(true);
                notifyDeviceAdded(bean, true);
            }
        });
    }

    public void unbindDevice(String devId, IThingResultCallback<Boolean> resultCallback) {
        publicManager.unbindDevice(devId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean value, String url) {
                resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean value, String url) {
                resultCallback.onSuccess(true);
                // Unbinding through the server uses the same path as a removal reported by the
                // core.
                notifyDeviceRemoved(devId, true);
            }
        });
    }

    /**
     * Detaches only this instance's watcher, then releases the singleton and TaskManager unless a
     * newer instance has replaced this one. A later getInstance() builds a new core with no
     * watcher or home id.
     */
    public void destroy() {
        // The identity check in clearWatcher leaves a newer instance's watcher in place.
        CoreBindManager.getInstance().clearWatcher(coreWatcher);
        if (activeInstance == this) {
            activeInstance = null;
            CoreBindManager.getInstance().release();
        }
    }

    public void removeListener(OnDeviceChangedListener listener) {
        if (listeners.contains(listener)) {
            // The contains check makes removing a listener that is not registered do nothing.
            listeners.remove(listener);
        }
    }
}
