/*
 * Receives notices of bulk data updates, info updates for listed devices, and online changes.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import java.util.List;

public interface IHouseInfoListener {

    void onMultiDataUpdate();

    void onDevInfoUpdate(List<String> devIds);

    void onStatusChanged(String devId, boolean online);
}
