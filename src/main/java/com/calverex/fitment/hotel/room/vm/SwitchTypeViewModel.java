/*
 * Loads a device's virtual configuration through HotelRoomBusiness and publishes the outcome to
 * observers. loadVirtualConfig starts the request. Each callback logs the response and posts a
 * Resources wrapper to resultLiveData, and the UI reads it through getResultLiveData. The wrapper
 * holds a success flag, the returned bean and the message.
 */
package com.calverex.fitment.hotel.room.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.fitment.hotel.room.business.HotelRoomBusiness;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class SwitchTypeViewModel extends ViewModel {

    private HotelRoomBusiness businessRoom = new HotelRoomBusiness();

    /**
     * Holds only the latest result: each finished request replaces the previous value, so
     * observers see one Resources per completed call.
     */
    private MutableLiveData<Resources<DeviceVirtualConfig>> resultLiveData = new MutableLiveData<>();

    public LiveData<Resources<DeviceVirtualConfig>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Returns at once, and the result arrives later through resultLiveData. Both callbacks use
     * setValue, which LiveData permits only on the main thread, so this relies on the listener
     * being called there.
     */
    public void loadVirtualConfig(String deviceId) {
        businessRoom.getVirtualConfig(deviceId, new Business.ResultListener<DeviceVirtualConfig>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceVirtualConfig deviceVirtualConfig, String s) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                resultLiveData.setValue(Resources.failure(deviceVirtualConfig, s));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceVirtualConfig deviceVirtualConfig, String s) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                resultLiveData.setValue(Resources.success(deviceVirtualConfig, s));
            }
        });
    }

    /**
     * Immutable result holder. failure keeps whatever bean the failure callback passed, so check
     * isSuccess before trusting getData.
     */
    public static class Resources<T> {
        private final boolean success;
        private final String message;
        private final T data;


        public Resources(boolean success, T data, String message) {
            this.success = success;
            this.message = message;
            this.data = data;
        }

        public static <V> Resources<V> failure(V bean, String msg) {
            return new Resources<>(false, bean, msg);
        }

        public static <V> Resources<V> success(V value, String msg) {
            return new Resources<>(true, value, msg);
        }

        public T getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return success;
        }
    }

}
