/*
 * Wraps the shop-construction backend calls. Each method builds an ApiParams with an API name and
 * version, adds its arguments as post data, and passes it to the inherited asyncRequest or
 * asyncArrayList along with the class the response should be parsed into. Results arrive only
 * through the ResultListener passed in, so callers get them asynchronously and nothing is returned
 * or cached here. The methods share no state and can be called in any order, but each listener's
 * generic type has to match the response class sent with the request.
 */
package com.calverex.fitment.outlet.view.business;

import com.calverex.fitment.outlet.view.bean.CompanyBean;
import com.calverex.fitment.outlet.view.bean.DeviceList;
import com.calverex.fitment.outlet.view.bean.ShopListBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;

public class OutletBusiness extends Business {

    /**
     * 查询施工企业列表
     */
    public void queryCompanyList(Business.ResultListener<ArrayList<CompanyBean>> listener) {
        // This is the only call with no post data. asyncArrayList is given the element class
        // CompanyBean, so the response is parsed as a list rather than as a single object.
        asyncArrayList(new ApiParams("thing.industry.construction.shop.company.list", "1.0"), CompanyBean.class, listener);
    }

    /**
     * 获取门店详情
     */
    public void queryShopDetail(String shopId, Business.ResultListener<DeviceList> listener) {
        // The detail response is parsed into DeviceList rather than a shop type, so the listener
        // receives the shop's device data.
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.detail", "1.0");
        apiParams.putPostData("shopId", shopId);
        asyncRequest(apiParams, DeviceList.class, listener);
    }

    /**
     * 查询门店列表信息
     *
     * @param companyId 施工企业id
     * @param shopName  门店名称
     */
    public void queryShops(String companyId, String shopName, int pageNo, int pageSize,
                           Business.ResultListener<ShopListBean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.query", "1.0");
        apiParams.putPostData("companyId", companyId);
        apiParams.putPostData("shopName", shopName);
        // pageNo and pageSize are sent as given. There is no range check here, so a zero or
        // negative value reaches the server unchanged.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, ShopListBean.class, listener);
    }

    /**
     * 转移待选设备
     *
     * @param shopId    施工门店id
     * @param deviceIds 待转移的设备id
     * @param toShopId  目标门店id
     */
    public void transferDevices(String shopId, String deviceIds, String toShopId,
                                Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.device.transfer", "1.0");
        apiParams.putPostData("shopId", shopId);
        // deviceIds is a single String, so several ids must already be joined by the caller into
        // one value before this call.
        apiParams.putPostData("deviceIds", deviceIds);
        apiParams.putPostData("toShopId", toShopId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 扫码添加待选设备
     *
     * @param shopId   施工门店id
     * @param deviceId 设备id
     * @param qrCode   设备二维码
     */
    public void bindDeviceByQrCode(String shopId, String deviceId, String qrCode,
                                   Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.device.qrcode.bind", "1.0");
        apiParams.putPostData("shopId", shopId);
        apiParams.putPostData("deviceId", deviceId);
        // The device id and the scanned QR content are both sent, and neither is checked for null
        // or empty before the request.
        apiParams.putPostData("qrCode", qrCode);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 提交待选设备
     *
     * @param shopId    施工门店id
     * @param deviceIds 待提交的设备id
     */
    public void submitDevices(String shopId, String deviceIds, Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.device.submit", "1.0");
        apiParams.putPostData("shopId", shopId);
        apiParams.putPostData("deviceIds", deviceIds);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 更新设备地址
     *
     * @param shopId   施工门店id
     * @param deviceId 设备id
     * @param address  设备地址
     */

    public void updateDeviceAddress(String shopId, String deviceId, String address, Business.ResultListener<Boolean> listener) {
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.device.address.update", "1.0");
        apiParams.putPostData("shopId", shopId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("address", address);
        asyncRequest(apiParams, Boolean.class, listener);
    }


    /**
     * 添加门店
     */
    public void addShop(String companyId, String shopName, String locationId, String locationName, String address,
        double lon, double lat, int mapType, Business.ResultListener<String> listener) {
        // This is the only call whose response is parsed as a String, so the listener receives
        // whatever string the server returns for the new shop.
        ThingApiParams apiParams = new ApiParams("thing.industry.construction.shop.add", "1.0");
        apiParams.putPostData("companyId", companyId);
        apiParams.putPostData("shopName", shopName);
        apiParams.putPostData("locationId", locationId);
        apiParams.putPostData("locationName", locationName);
        apiParams.putPostData("address", address);
        // Longitude, latitude and mapType are sent exactly as passed in, with no range or zero
        // check.
        apiParams.putPostData("lon", lon);
        apiParams.putPostData("lat", lat);
        apiParams.putPostData("mapType", mapType);
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * 重置设备为出厂设置
     */
    public void resetDevice(String devId, Business.ResultListener<Boolean> listener) {
        // Unlike the shop calls, this uses a device API at version 3.0. resetFactory is fixed to
        // true, so every call asks for a factory reset.
        ThingApiParams apiParams = new ApiParams("thing.m.device.reset", "3.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("resetFactory", Boolean.TRUE);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
