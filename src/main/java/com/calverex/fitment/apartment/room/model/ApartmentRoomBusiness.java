/*
 * Issues server requests for apartment room construction tasks. These modify a device's virtual
 * data point, list a room's network devices, verify a room, fetch a device's virtual list, and
 * fetch the device categories supported for NB network access. Each method builds a ThingApiParams
 * and hands it to an inherited async call. The network device call parses an array of
 * DeviceInfoBean; the others parse a single object. verifyRoom alone reads its group id from
 * preferences, so that preference must be stored before it is called.
 */
package com.calverex.fitment.apartment.room.model;

import android.annotation.SuppressLint;

import com.calverex.fitment.apartment.room.bean.DeviceVirtualList;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * apartment业务绑定任务
 */
public class ApartmentRoomBusiness extends Business {

    //修改设备DP，针对虚拟dp
    @SuppressLint("JavaChineseString")
    public void modifyVirtualDeviceDp(String taskId, String dpId, String deviceId, String extension, Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.apartment.device.dp.modify", "1.0");

        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("extension", extension);
        apiParams.putPostData("taskId", taskId);

        //虚拟DP
        apiParams.putPostData("virtualCode", "meter_id");
        apiParams.putPostData("virtualName", "表号");
        apiParams.putPostData("dpName", extension);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void listNetworkDevices(String taskId, String roomId, Business.ResultListener<ArrayList<DeviceInfoBean>> listener) {
        // This endpoint is version 2.0 and takes the task id under the recordId key, not taskId.
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.room.networkdevice.list", "2.0");
        apiParams.putPostData("recordId", taskId);
        apiParams.putPostData("roomId", roomId);
        asyncArrayList(apiParams, DeviceInfoBean.class, listener);
    }


    public void verifyRoom(String taskId, String roomId, Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.task.room.verify", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("roomId", roomId);
        // The group id is read from the stored fitmentHasNetFamilyId preference rather than passed
        // in. Verification therefore uses whichever family id was saved last.
        apiParams.putPostData("groupId", PreferencesUtil.getString("fitmentHasNetFamilyId"));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void getVirtualList(String recordId, String taskId, String deviceId
            , Business.ResultListener<DeviceVirtualList> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.device.virtual.list", "1.0");
        // Both recordId and taskId are posted, so callers must supply each of them separately.
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("taskId", taskId);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, DeviceVirtualList.class, listener);
    }

    /**
     * 获取NB入网所需的设备类型列表
     */
    public void listNbSupportCategories(String taskId, final Business.ResultListener<List<String>> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.nb.support.category.list", "1.0");
        apiParams.putPostData("taskId", taskId);
        // The response is parsed as a raw List. The wrapper passes it to the caller's List<String>
        // listener without checking element types.
        asyncRequest(apiParams, List.class, new Business.ResultListener<List>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, List list, String s) {
                // Both callbacks log the response first, then forward the same response, list and
                // message unchanged.
                L.i("Business", "" + bizResponse);
                listener.onFailure(bizResponse, list, s);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List list, String s) {
                L.i("Business", "" + bizResponse);
                listener.onSuccess(bizResponse, list, s);
            }
        });
    }
}
