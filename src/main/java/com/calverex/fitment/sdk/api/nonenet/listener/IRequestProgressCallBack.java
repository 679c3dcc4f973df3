/*
 * Adds a float progress report to the success and error callbacks of IRequestCallBack.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import androidx.annotation.FloatRange;

public interface IRequestProgressCallBack<T> extends IRequestCallBack<T> {

    /**
     * 请求进度回调
     *
     * @param progress 进度
     */
    void onProgress(@FloatRange float progress);
}
