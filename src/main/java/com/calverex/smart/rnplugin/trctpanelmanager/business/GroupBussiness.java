package com.calverex.smart.rnplugin.trctpanelmanager.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

/** Group requests of a panel: how many of a shared group's devices have a dp code. */
public class GroupBussiness extends Business {

    public void queryGroupDpCodeCount(long groupId, String dpCode, ResultListener<Integer> listener) {
        ThingApiParams params = new ApiParams("thing.m.group.dpcode.count", "1.0");
        params.putPostData("groupId", groupId);
        params.putPostData("dpCode", dpCode);
        params.setSessionRequire(true);
        asyncRequest(params, Integer.class, listener);
    }
}
