package com.calverex.smart.panel.common.api;

import android.app.Activity;

import com.calverex.smart.api.service.MicroService;

/**
 * Prompts of a device panel: checkPanelGuide checks what the page's device needs (a guide, a policy to agree,
 * a child certification) and hands each to the page through PanelGuideSupport.
 */
public abstract class PanelCommonService extends MicroService {

    /** Shows the device's panel guide on a page. */
    public interface PanelGuider {
        void a(Activity activity);
    }

    /** b: ask to agree the policy; a: ask for the child certification; c: check the answer. */
    public interface PanelPolicyAuthorize {
        void a(Activity activity);

        void b(Activity activity);

        void c(String deviceId, String productId, AuthorizeCallback callback);
    }

    /** Told when an authorization check needs the guide checked again. */
    public interface AuthorizeCallback {
        void onNeedCheckGuide();
    }

    public abstract void checkPanelGuide(PanelGuideSupport support);

    /** Attaches the panel's add-on view to the page, in the view of containerId. */
    public abstract void attachAddOn(Activity activity, com.calverex.smart.panel.common.api.addon.AddOnEnv env, android.os.Bundle config, int containerId);

    public abstract void detachAddOn(Activity activity);
}
