/*
 * Handles router requests for the account security module. Only the "log_off" host does anything:
 * it looks up a page address for business code "faq" and key "logoff", then opens that address in
 * the "thingweb" web route. Other hosts, the bundle and the request code are ignored.
 */
package com.calverex.apartment.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

@ThingRouter
public class AccountSecurityApp extends ModuleApp {
    @Override
    public void route(final Context context, final String host, Bundle bundle, int requestCode) {
        if ("log_off".equals(host)) {
            //Logout Account
            ThingHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("faq", "logoff", new IQurryDomainCallback() {
                @Override
                public void onError(String errorCode, String error) {

                }

                @Override
                public void onSuccess(String url) {
                    // A null or empty address opens nothing, and a failed lookup also opens
                    // nothing.
                    if (!TextUtils.isEmpty(url)) {
                        Bundle dynamicBundle = new Bundle();
                        dynamicBundle.putString("Uri", url);
                        dynamicBundle.putString("Title", " ");
                        // The builder carries the looked-up address under "Uri", and execute
                        // performs the navigation.
                        UrlBuilder urlRouterBuilder = UrlRouter.makeBuilder(context, "thingweb", dynamicBundle);
                        UrlRouter.execute(urlRouterBuilder);
                    }
                }
            });
        }
    }
}
