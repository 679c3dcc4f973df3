/*
 * Shows the sub-devices handed over in the screen's Bundle and lets one of them be reset through
 * OutletBusiness.resetDevice. loadSubDevices fills the device list LiveData. After a successful
 * reset, removeDevice edits that same list, so it relies on loadSubDevices having set a non-null
 * list first. Failures publish the server message on a separate error LiveData.
 */
package com.calverex.fitment.outlet.view.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceMoreViewModel extends ViewModel {
    private OutletBusiness outletBusiness = new OutletBusiness();

    public MutableLiveData<List<DeviceDetailBean>> getDeviceListLiveData() {
        if(deviceListLiveData == null){
            deviceListLiveData = new MutableLiveData<>();
        }
        return deviceListLiveData;
    }

    private MutableLiveData<List<DeviceDetailBean>> deviceListLiveData;

    public MutableLiveData<String> getErrorLiveData() {
        if(errorLiveData == null){
            errorLiveData =new MutableLiveData<>();
        }
        return errorLiveData;
    }

    private MutableLiveData<String> errorLiveData;

    /**
     * A null Bundle leaves the list LiveData without a value.
     */
    public void loadSubDevices(Bundle arguments) {
        if(arguments == null){
            return;
        }
        getDeviceListLiveData().setValue(arguments.getParcelableArrayList("sub_device"));
    }

    public void removeDevice(String deviceId) {
        outletBusiness.resetDevice(deviceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The message is forwarded without an emptiness check, so observers may receive
                // null or an empty string.
                getErrorLiveData().setValue(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The current list is copied into a new ArrayList, so observers receive a
                // different list instance; addAll throws a NullPointerException if no list was
                // ever set.
                List<DeviceDetailBean> deviceList = new ArrayList<>();
                deviceList.addAll(getDeviceListLiveData().getValue());
                for(int index = 0; index < deviceList.size();index++){
                    if(TextUtils.equals(deviceList.get(index).getDeviceId(), deviceId)){
                        deviceList.remove(index);
                    }
                }
                getDeviceListLiveData().setValue(deviceList);
                // Sends TRUE under the "add_outlet" ThingLiveBus key so its subscribers learn the
                // devices changed.
                ThingLiveBus.with("add_outlet").send(Boolean.TRUE);

            }
        });
    }


}
