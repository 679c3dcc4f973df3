package com.calverex.fitmentsdk.free.usecase.standard;

import android.app.Activity;

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * The device SDK as the networked task sees it: its devices as FitmentDevice, and device panels.
 */
public interface IotSdkUseCase {
    FitmentDevice getFitmentDevice(String deviceId);

    List<FitmentDevice> getTaskCacheDeviceList(Long groupId);

    void openPanel(Activity context, DeviceBean deviceDevice);

    void destroyPanel();
}
