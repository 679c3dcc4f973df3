/*
 * Receives a notice with no arguments when a scene cache is refreshed.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

public interface ISceneClearCacheListener {

    void onCacheRefresh();
}
