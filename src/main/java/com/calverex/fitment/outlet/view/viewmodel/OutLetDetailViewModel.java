/*
 * Backs a shop detail screen: readArguments stores the shop id, and every request then uses it.
 * The requests load the shop's devices, update the shop name and address, or call submitDevices
 * for one device. Each request is asynchronous, and its listener publishes the outcome on a
 * dedicated, lazily created LiveData. All failures share one error LiveData carrying the server
 * message. readArguments must run first, or the requests go out with a null shop id.
 */
package com.calverex.fitment.outlet.view.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.outlet.view.bean.DeviceList;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class OutLetDetailViewModel extends ViewModel {
    private OutletBusiness outletBusiness = new OutletBusiness();

    private String shopId;

    /**
     * Getters create their LiveData on first use, so observers and listeners always share the same
     * instance.
     */
    public MutableLiveData<Boolean> getDeleteLiveData() {
        if(deleteLiveData == null){
            deleteLiveData = new MutableLiveData<>();
        }
        return deleteLiveData;
    }

    private MutableLiveData<Boolean> deleteLiveData;

    /**
     * Calls submitDevices with the stored shop id and the given device id and publishes the
     * returned Boolean on the delete LiveData; the device LiveData keeps its old value until
     * loadDeviceList runs again.
     */
    public void deleteDevice(String deviceId) {
        outletBusiness.submitDevices(shopId, deviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                getErrorLiveData().setValue(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                getDeleteLiveData().setValue(aBoolean);
            }
        });
    }

    public void updateShopInfo(String shopName, String shopAddress) {
        /**
         * 修改门店信息
         */
        outletBusiness.updateDeviceAddress(shopId, shopName, shopAddress,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        getErrorLiveData().setValue(businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        getUpdateLiveData().setValue(aBoolean);
                        // After a successful update, TRUE is sent on the "add_outlet" ThingLiveBus
                        // key so its subscribers know the shop data changed.
                        ThingLiveBus.with("add_outlet").send(Boolean.TRUE);
                    }
                });
    }

    public MutableLiveData<Boolean> getUpdateLiveData() {
        if(updateLiveData == null){
            updateLiveData = new MutableLiveData<>();
        }
        return updateLiveData;
    }

    private MutableLiveData<Boolean> updateLiveData;

    public MutableLiveData<DeviceList> getDeviceLiveData() {
        if(deviceLiveData == null){
            deviceLiveData = new MutableLiveData<>();
        }
        return deviceLiveData;
    }

    private MutableLiveData<DeviceList> deviceLiveData;

    public void loadDeviceList(final boolean msg) {
        outletBusiness.queryShopDetail(shopId, new Business.ResultListener<DeviceList>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceList deviceList, String s) {
                getErrorLiveData().setValue(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceList deviceList, String s) {
                // A null detail in a successful response is ignored, so the device LiveData keeps
                // its previous value.
                if(deviceList != null){
                    getDeviceLiveData().setValue(deviceList);
                }
            }
        });
    }

    public MutableLiveData<String> getErrorLiveData(){
        if(errorLiveData == null){
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

    private MutableLiveData<String> errorLiveData;

    /**
     * Calling getString on a null Bundle throws, so a Bundle is required here.
     */
    public void readArguments(Bundle arguments) {
        shopId = arguments.getString("shop_id");
    }
}
