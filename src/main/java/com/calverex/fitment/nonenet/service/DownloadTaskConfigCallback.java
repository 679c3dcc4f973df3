/*
 * Callback interface that reports whether loading a task configuration succeeded or failed.
 */
package com.calverex.fitment.nonenet.service;

/**
 * 下载配置结果回调
 *
 */
public interface DownloadTaskConfigCallback {
    void onSuccess();

    void onFailure();
}
