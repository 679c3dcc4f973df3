package com.calverex.fitment.sdk.api.nonenet.listener;

import java.util.Map;

/**
 * Compare ISceneClearCacheListener, whose refresh callback carries no map at all.
 */
public interface ISceneCacheListener {

    /**
     * 缓存更新回调
     *
     * @param map KEY:DP, value:DP enable state
     */
    void onCacheRefresh(Map<String, Boolean> map);
}
