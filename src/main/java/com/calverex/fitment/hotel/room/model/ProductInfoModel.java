/*
 * Looks up hotel product info by product id. It answers from an in-memory map when that map holds
 * the id, and otherwise sends a one-id query to a SaaS product business object, which reports to
 * the same callback.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.bean.HotelProductInfo;
import com.calverex.fitment.hotel.room.business.SaasProductInfoBusiness;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductInfoModel {
    private SaasProductInfoBusiness businessRef = new SaasProductInfoBusiness();
    private HashMap<String, HotelProductInfo> productInfoCache = new HashMap<>();

    public void destroy() {
        this.businessRef.onDestroy();
    }

    public void queryProductInfo(final String productId, IThingResultCallback<HotelProductInfo> callback) {
        HotelProductInfo info = this.productInfoCache.get(productId);
        // A cache hit calls onSuccess synchronously, before queryProductInfo returns.
        if (info != null) {
            callback.onSuccess(info);
            return;
        }
        ArrayList<String> queryList = new ArrayList<String>() {
            {
                add(productId);
            }
        };
        this.businessRef.queryProductInfo(queryList, callback);
    }
}
