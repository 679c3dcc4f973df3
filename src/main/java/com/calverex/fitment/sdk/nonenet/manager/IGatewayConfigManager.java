/*
 * Exposes the gateway device tree, which GatewayConfigManager returns as null without both
 * configs.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;

public interface IGatewayConfigManager {
    FGatewayDeviceBean getGatewayDevice();
}
