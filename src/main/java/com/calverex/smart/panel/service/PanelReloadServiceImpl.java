/*
 * Adapts panel loading and i18n resource loading to the panel API callbacks. startPanelLoad runs a
 * new PanelLoadManager for a UI info under a fresh random request id. It relays success with its
 * bundle, failure as code and message, and progress, and it drops the start event.
 * loadI18nResources asks I18NLoadManager whether the given biz id, language tag and version need
 * an update. If so, it runs the update and relays the outcome; otherwise it reports success at
 * once. A null callback is allowed in every path.
 */
package com.calverex.smart.panel.service;

import android.os.Bundle;

import com.calverex.smart.panel.download.I18NLoadManager;
import com.calverex.smart.panel.download.I18nUpdateModel;
import com.calverex.smart.panel.download.PanelLoadManager;
import com.calverex.smart.panelapi.AbsPanelReloadService;
import com.calverex.smart.panelapi.callback.IOnPanelLoadCallback;
import com.calverex.smart.panelapi.callback.Ii18nLoadCallback;
import com.calverex.smart.reactnative.event.NativeException;
import com.calverex.smart.sdk.bean.UiInfo;
import com.calverex.smart.thingmodule_annotation.ThingService;

import java.util.UUID;

@ThingService
public class PanelReloadServiceImpl extends AbsPanelReloadService {

    @Override
    public void startPanelLoad(UiInfo uiInfo, IOnPanelLoadCallback callback) {
        // A new manager is built for each call, and each relay is skipped when the caller's
        // callback is null.
        PanelLoadManager panelLoadManager = new PanelLoadManager(null, new PanelLoadManager.OnLoadCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                if (callback != null) {
                    callback.onSuccess(bundle);
                }
            }

            @Override
            public void onFailure(NativeException e) {
                if (callback != null) {
                    // The NativeException is unpacked into its code and message, because the API
                    // callback takes plain values.
                    callback.onFailure(e.getCode(), e.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int i) {
                if (callback != null) {
                    callback.onProgress(i);
                }
            }
        });
        Bundle bundle = new Bundle();
        // A new random UUID is generated for each load, so two loads of the same UI carry
        // different request ids.
        bundle.putString("panel_required_id", UUID.randomUUID().toString());
        panelLoadManager.startLoad(bundle, uiInfo);
    }

    @Override
    public void loadI18nResources(String bizId, String languageTag, long version, Ii18nLoadCallback callback) {
        I18NLoadManager manager = new I18NLoadManager();
        // The decision rests only on the biz id, the language tag and the version the caller
        // passes.
        boolean isNeedUpdate = manager.needUpdate(bizId, languageTag, version);
        if (isNeedUpdate) {
            I18nUpdateModel.I18nUpdateListener updateListener = new I18nUpdateModel.I18nUpdateListener() {

                @Override
                public void onFailure(String code, String msg) {
                    if (callback != null) {
                        callback.onFailure(code, msg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            };
            manager.update(bizId, languageTag, version, updateListener);
        } else {
            // Resources that need no update report success right away, on the caller's thread,
            // with no download.
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
