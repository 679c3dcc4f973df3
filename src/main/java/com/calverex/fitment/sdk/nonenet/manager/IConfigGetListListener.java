/*
 * Callbacks for requestConfig: onResult after merging, onRequestFailed when the task-config
 * request fails; ConfigManager always passes true as protocol3.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.smart.android.network.http.BusinessResponse;

public interface IConfigGetListListener {
    void onResult(boolean protocol3, FitmentTaskConfigBean result, BusinessResponse response);
    void onRequestFailed(BusinessResponse response);
}
