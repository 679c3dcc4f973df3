/*
 * Contract for loading virtual data points for a set of devices and looking one up by device and
 * id.
 */
package com.calverex.fitment.free.ui.logic.position;

import com.calverex.fitment.sdk.bean.FitmentTemplateDp;

import java.util.List;

public interface IDeviceVirtualCache {

    void loadVirtualDevices(String id, List<String> deviceIds);

    FitmentTemplateDp getVirtualDp(String deviceId, String code);
}
