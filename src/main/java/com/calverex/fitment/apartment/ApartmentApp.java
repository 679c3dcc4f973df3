/*
 * Router module that handles a single target. It opens the task detail page for a TaskBean read
 * from the bundle, or shows a toast instead when the task has not started yet or its status is 10,
 * 6 or 4.
 */
package com.calverex.fitment.apartment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.apartment.project.view.ApartmentProjectActivity;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.thingmodule_annotation.ThingRouter;
import com.calverex.smart.utils.ToastUtil;

@ThingRouter
public class ApartmentApp extends ModuleApp {

    /**
     * 跳转到任务详情
     */
    private void startTaskDetail(Context context, TaskBean taskBean){
        // Start time is compared with the current epoch milliseconds, so a future start blocks
        // opening.
        if (taskBean.getStartTime() > System.currentTimeMillis()){
            ToastUtil.showToast(context, R.string.P);
        } else if(taskBean.getStatus() == 10 || taskBean.getStatus() == 6 || taskBean.getStatus() == 4){
            ToastUtil.showToast(context, R.string.P);
        } else {
            ApartmentProjectActivity.start(context, taskBean);
        }
    }


    @Override
    public void route(Context context, String target, Bundle bundle, int flags) {
        // Any other target is ignored.
        if (TextUtils.equals(target, "ROUTER_APARTMENT_PAGE_TASK_DETAIL")){
            // Without a bundle there is no task to read, so the request is dropped.
            if (null == bundle){
                return;
            }
            TaskBean taskBean = bundle.getParcelable("BUNDLE_TASK");
            startTaskDetail(context, taskBean);
        }
    }
}
