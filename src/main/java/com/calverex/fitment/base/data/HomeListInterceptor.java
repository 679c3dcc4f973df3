package com.calverex.fitment.base.data;

import java.util.List;

/**
 * 首页列表任务项的各类型拦截器
 */
public interface HomeListInterceptor {

    /**
     * 任务类型，以及各业务自定义的任务类型
     *
     * @return 任务类型
     */
    String taskType();

    /**
     * 处理各自任务逻辑
     *
     * @param type     {@link #taskType()}
     * @param list     任务列表
     * @param callback 处理完成后的回调
     */
    void handleTaskList(String type, List<TaskBean> list, Callback callback);

    interface Callback {

        /**
         * Called once this interceptor has finished handling its task list.
         */
        void onFinish();
    }
}
