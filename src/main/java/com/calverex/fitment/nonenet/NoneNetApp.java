/*
 * Answers a route keyed "ROUTER_NONE_NET_PAGE_TASK_DETAIL" by reading the TaskBean stored under
 * "BUNDLE_TASK" and handing it to a NoneNetHold's onTaskClicked. Other keys and a null bundle are
 * ignored, and requestCode is never read.
 */
package com.calverex.fitment.nonenet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.home.NoneNetHold;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

@ThingRouter
public class NoneNetApp extends ModuleApp {

    /**
     * 任务详情
     */
    NoneNetHold nonenetHold;
    private void showTaskDetail(Context context, TaskBean bean) {
        // The holder is created on the first call with that call's context and reused afterwards,
        // so later contexts never reach it.
        if (null == nonenetHold) {
            nonenetHold = new NoneNetHold(context);
        }
        nonenetHold.onTaskClicked(bean);
    }

    @Override
    public void route(Context context, String key, Bundle bundle, int requestCode){
        if (TextUtils.equals(key, "ROUTER_NONE_NET_PAGE_TASK_DETAIL")){
            if (null != bundle){
                TaskBean bean = bundle.getParcelable("BUNDLE_TASK");
                showTaskDetail(context, bean);
            }
        }
    }

}
