/*
 * Builds the local-setup tip configuration for a device. It resolves the device's product id and
 * fetches the matching ProductNetworkConfig, or a new empty one if none is found. Each of four
 * empty fields, title, description, button text and icon, is then filled from an app resource
 * whose name ends in the product id, falling back to a default resource.
 */
package com.calverex.fitment.activator.nonenet.util;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.sdk.api.model.bean.ProductNetworkConfig;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;

public class LocalConfigUtil {

    public static ProductNetworkConfig getNetworkConfig(Context context, String devId, boolean hasWifi){
        FDeviceBean deviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(devId);
        // An unknown device id still yields a product id string, so the lookups below continue and
        // end at the default resources.
        String productId = deviceBean == null ? "" : deviceBean.getProductId();
        ProductNetworkConfig networkConfig = FitmentManager.getInstance().findProductNetworkConfig(productId, hasWifi);
        // A blank config has all four fields empty, so each one gets filled below.
        if (networkConfig == null){
            networkConfig = new ProductNetworkConfig();
        }
        if (TextUtils.isEmpty(networkConfig.getZigTitle())){
            int id = context.getResources().getIdentifier("local_config_tips_title_" + productId, "string", context.getPackageName());
            // getIdentifier returns 0 when no resource by that name and type exists.
            if (id == 0){
                id = R.string.m;
            }
            networkConfig.setZigTitle(context.getResources().getString(id));
        }
        if (TextUtils.isEmpty(networkConfig.getZigTip())){
            int id = context.getResources().getIdentifier("local_config_tips_description_" + productId, "string", context.getPackageName());
            if (id == 0){
                id = R.string.l;
            }
            networkConfig.setZigTip(context.getResources().getString(id));
        }
        if (TextUtils.isEmpty(networkConfig.getZigAddBtText())){
            int id = context.getResources().getIdentifier("local_config_tips_confirm_" + productId, "string", context.getPackageName());
            if (id == 0){
                id = R.string.k;
            }
            networkConfig.setZigAddBtText(context.getResources().getString(id));
        }
        if (TextUtils.isEmpty(networkConfig.getZigTipIconUrl())){
            int id = context.getResources().getIdentifier("local_config_tips_image_" + productId, "drawable", context.getPackageName());
            if (id == 0){
                id = R.drawable.local_config_tips_image;
            }

            // The icon is stored as "res:/" followed by the decimal resource id, not as a web
            // address.
            networkConfig.setZigTipIconUrl("res:/" + id);
        }
        return networkConfig;
    }
}
