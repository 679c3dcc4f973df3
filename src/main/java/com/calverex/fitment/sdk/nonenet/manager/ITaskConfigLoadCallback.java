package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;

import java.util.List;

/**
 * Result callback passed to ILocalFitmentManager.loadTaskConfigs.
 */
public interface ITaskConfigLoadCallback {
    /**
     * Called with the loaded task records.
     */
    void onSuccess(List<FitmentTaskRealmBean> list);

    /**
     * Load failed
     */
    void onError(String msg);
}
