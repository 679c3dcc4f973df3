/*
 * Declares the single call that fetches a task's config list, so callers can depend on this
 * interface instead of ConfigTypeBusiness.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.type;

import com.calverex.smart.android.network.Business;

import java.util.ArrayList;
import java.util.Map;

public interface IConfigTypeBusiness {

    void getConfigList(String taskId, Business.ResultListener<ArrayList<Map>> result);
}
