/*
 * Sends a gateway's scene panel config with a validity flag, and reads its composite switch, via
 * callbacks.
 */
package com.calverex.fitment.sdk.api.nonenet;

import com.calverex.smart.sdk.api.IResultCallback;

/**
 * 新Rule面板，网关面板配置
 */
public interface IThingFitmentLocalPanelManager {

    void sendScenePanelConfig(String gwId, boolean isValid, IResultCallback callback);

    void getGatewayCompositeSwitch(IResultCallback callback);
}
