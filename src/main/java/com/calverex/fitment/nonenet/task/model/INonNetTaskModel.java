/*
 * Declares a task model that turns StatusBean lists into NoneNetTaskBean rows for a gateway and
 * house, refreshes and tears down, uploads logs and house tasks, and exposes statuses, units and
 * the current house id.
 */
package com.calverex.fitment.nonenet.task.model;

import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;

import java.util.List;

public interface INonNetTaskModel {

    List<NoneNetTaskBean> convertToTasks(List<StatusBean> list, String gwId, String houseId);
    void refresh();
    void onDestroy();
    /**
     * Takes a house id and a list of gateway id strings.
     */
    void uploadLogs(String houseId, List<String> outGwIdList);

    List<StatusBean> getStatusList();
    List<UnitBean> getUnits();
    String getCurrentHouseId();

    void uploadHouseTasks(List<HouseTaskUploadParam> param);
}
