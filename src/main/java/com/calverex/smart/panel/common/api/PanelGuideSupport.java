/*
 * Receives the prompts that PanelCommonService.checkPanelGuide finds for this page. Each of the
 * three callbacks gets non-null device and product ids together with the object that shows the
 * prompt.
 */
package com.calverex.smart.panel.common.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A panel page that shows the guide, policy and child-certification prompts of its device. */
public interface PanelGuideSupport {

    void onPanelGuideAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelGuider panelGuider);

    void onPanelPolicyAgreeAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelPolicyAuthorize panelPolicyAuthorize);

    void onPanelChildCertificationAvailable(@NonNull String deviceId, @NonNull String productId, @NonNull PanelCommonService.PanelPolicyAuthorize panelPolicyAuthorize);

    /**
     * May return null, unlike the ids passed to the callbacks, which are marked non-null.
     */
    @Nullable
    String provideDeviceId();

    @Nullable
    String provideProductId();
}
