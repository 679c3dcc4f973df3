/*
 * Pairs a view contract with a presenter for the personal center screen. The presenter turns menu
 * actions into router navigations. It requests a log upload only when a scheme service knows
 * "upload_log_action". On logout it clears login state and configuration if the call succeeds, and
 * shows the error text through the view if it fails. refreshUser reads the current user from the
 * SDK and passes it to the view.
 */
package com.calverex.apartment.personal.controller;

import android.content.Context;
import android.os.Bundle;

import com.calverex.apartment.personal.R;
import com.calverex.fitment.sdk.nonenet.manager.ConfigManager;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.mvp.view.IView;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.SchemeService;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.stencil.app.Constant;
import com.calverex.stencil.utils.LoginHelper;

public interface PersonalCenterController {
    interface View extends IView {
        void showUser(User user);

        void showToast(String message);
    }

    class Presenter extends BasePresenter {
        /**
         * Set at construction and read only by clearLoginState, for the login event service. Every
         * public method takes its own context argument for routing.
         */
        private Context context;
        View view;

        public Presenter(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        public void openOpenSourceLicenses(Context context) {
            Bundle bundle = new Bundle();
            bundle.putString("Title", MicroContext.getApplication().getString(R.string.f));
            bundle.putString("needTaken", "0");
            // Opens the open source notice page bundled in the app's assets, with the title taken
            // from the application's string resources.
            UrlRouter.openUrl(context, "file:///android_asset/open_source_description.html", bundle);
        }

        public void uploadLog(Context context) {
            // upload Log
            SchemeService schemeService = MicroContext.getServiceManager().findServiceByInterface(SchemeService.class.getName());
            // Returns without routing when no scheme service is registered or that service has no
            // scheme for "upload_log_action". The router is therefore given only a target that is
            // known.
            if (schemeService == null || schemeService.getScheme("upload_log_action") == null) {
                return;
            }
            UrlBuilder urlRouterBuilder = new UrlBuilder(context, "upload_log_action");
            Bundle dynamicBundle = new Bundle();
            dynamicBundle.putString("action", "showLogUploadDialog");
            dynamicBundle.putString("data", context.getString(R.string.e));
            urlRouterBuilder.putExtras(dynamicBundle);
            UrlRouter.execute(urlRouterBuilder);
        }

        public void openPrivacyPolicySetting(Context context) {
            UrlRouter.execute(UrlRouter.makeBuilder(context, "privacy_policy_setting"));
        }

        public void openPrivacySetting(Context context) {
            UrlRouter.execute(UrlRouter.makeBuilder(context, "privacy_setting"));
        }

        public void logout(Context context) {
            LoginHelper.a(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    // Login state is cleared only after logout reports success, and before the
                    // configuration manager is cleared. On failure nothing is cleared.
                    clearLoginState(context);
                    ConfigManager.getInstance().clearOnLogout();
                }

                @Override
                public void onError(String errorCode, String error) {
                    view.showToast(error);
                }
            });
        }

        private void clearLoginState(Context context) {
            Constant.c();
            LoginHelper.b(ThingSdk.getApplication());
            AbsLoginEventService service = MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService.class.getName());
            // When no login event service is registered, only the two helper calls above run. The
            // service receives the context stored at construction, not the one passed to logout.
            if (service != null) service.logout(this.context, null);
        }

        public void openCompanyDialog(Context context) {
            UrlRouter.execute(UrlRouter.makeBuilder(context, "router_outlet_company_dialog"));
        }

        public void refreshUser() {
            // Reads the user again on each call, so calling this after a login change shows the
            // latest data.
            User user = ThingHomeSdk.getUserInstance().getUser();
            view.showUser(user);
        }
    }
}
