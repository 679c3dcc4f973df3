/*
 * Looks up a product's info by id through the fitment task service, answering from a per-instance
 * map when that map already holds an entry. Otherwise the first element of the service's answer
 * goes to the callback, and errors are passed through unchanged.
 */
package com.calverex.fitment.free.ui.logic.position;

import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductInfoFind {

    private IThingFitmentSmartTask smartTask;
    private HashMap<String, ThingFitmentDeviceProductInfoBean> productInfoCache;

    public ProductInfoFind(String fitmentId) {
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(fitmentId);
        productInfoCache = new HashMap<>();
    }

    /**
     * Destroys the task object created in the constructor.
     */
    public void destroy() {
        smartTask.onDestroy();
    }

    public void queryProductInfo(final String productId, final IThingFitmentResultCallback<ThingFitmentDeviceProductInfoBean> callback) {
        // A cache hit calls back synchronously before returning, and this path does not check
        // callback for null.
        ThingFitmentDeviceProductInfoBean productInfoBean = productInfoCache.get(productId);
        if (productInfoBean != null) {
            callback.onSuccess(productInfoBean);
            return;
        }

        // Queries a one-element list holding productId.
        smartTask.queryProductInfo(new ArrayList<String>(){{add(productId);}}, new IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<ThingFitmentDeviceProductInfoBean> result) {
                // A null or empty result ends the call without invoking the callback, so the
                // caller receives no answer.
                if (result == null) {
                    return;
                }

                if (result.isEmpty()) {
                    return;
                }

                ThingFitmentDeviceProductInfoBean productInfoBean = result.get(0);
                if (callback != null) {
                    callback.onSuccess(productInfoBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
