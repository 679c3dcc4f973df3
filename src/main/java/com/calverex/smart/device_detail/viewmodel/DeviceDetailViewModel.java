package com.calverex.smart.device_detail.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.calverex.smart.device_detail.utils.DeviceDetailConstant;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

/**
 * The device detail page's view model, shared by the page's rows: the device of the page's
 * intent (extra DeviceDetailConstant.getExtraDevId(), read through the saved state) as the device
 * SDK knows it, and the event that the device was removed.
 */
public class DeviceDetailViewModel extends ViewModel {

    private final SavedStateHandle state;
    private final MutableLiveData<Boolean> deviceRemovedEvent = new MutableLiveData<>();

    public DeviceDetailViewModel(SavedStateHandle state) {
        this.state = state;
    }

    @Nullable
    public String getDevId() {
        return state.get(DeviceDetailConstant.getExtraDevId());
    }

    @Nullable
    public String getDeviceId() {
        return getDevId();
    }

    @Nullable
    public DeviceBean getDeviceBean() {
        String devId = getDevId();
        return devId == null ? null : ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /** The page shows a device, never a group, here. */
    @Nullable
    public GroupBean getGroupBean() {
        return null;
    }

    /** Whether the page offers the remove row (it does for a device it knows). */
    public boolean isAbilityGroup() {
        return getDeviceBean() != null;
    }

    /** Groups are not shown here, so there is none to remove. */
    public void removeGroup(Context context) {
    }

    public MutableLiveData<Boolean> getDeviceRemovedEvent() {
        return deviceRemovedEvent;
    }
}
