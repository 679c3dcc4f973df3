/*
 * Two independent entry points, one for a panel's bundle and one for its language resources.
 * Implementations report each through its own callback, and neither method returns a result
 * directly.
 */
package com.calverex.smart.panelapi;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.panelapi.callback.IOnPanelLoadCallback;
import com.calverex.smart.panelapi.callback.Ii18nLoadCallback;
import com.calverex.smart.sdk.bean.UiInfo;

/** Loads (again) a panel's bundle and its language resources. */
public abstract class AbsPanelReloadService extends MicroService {

    public abstract void startPanelLoad(UiInfo uiInfo, IOnPanelLoadCallback callback);

    public abstract void loadI18nResources(String bizId, String languageTag, long version, Ii18nLoadCallback callback);
}
