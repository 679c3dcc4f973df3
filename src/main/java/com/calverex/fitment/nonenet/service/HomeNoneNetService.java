package com.calverex.fitment.nonenet.service;

import android.content.Context;

import com.calverex.fitment.base.data.TaskBean;

/**
 * 本地无网配置服务, 面向业务提供的接口
 *
 */
public interface HomeNoneNetService {
    /**
     * 加载无网配置
     */
    void loadConfig(Context context, TaskBean task
            , DownloadTaskConfigCallback callback);

    /**
     * 无网配置文件是否已经存在
     */
    boolean hasCompleteCache(TaskBean task);
}
