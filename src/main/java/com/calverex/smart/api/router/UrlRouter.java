package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.framework.router.RouterDispatcher;

/**
 * Opens routes. A route key goes to the module that the module registry names for it (its
 * ModuleApp.route gets the context, the key, the extras and the request code), or to the page the
 * page registry names; a web address opens the web page ("thingweb") with the address as "Uri";
 * a scheme address ("thingSmart://home?x=1") opens its host as the key, its query as extras.
 * Every route passes the redirect service first, which may stop it.
 */
public final class UrlRouter {

    private UrlRouter() {
    }

    /** Opens the route; false when nothing opened it (stopped, or no module for it). */
    public static boolean execute(UrlBuilder urlBuilder) {
        return RouterDispatcher.open(urlBuilder);
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle bundle) {
        return makeBuilder(context, target).putExtras(bundle);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle bundle, int requestCode) {
        return makeBuilder(context, target, bundle).setRequestCode(requestCode);
    }

    /** Opens a route key or an address, with these extras. */
    public static boolean openUrl(Context context, String url, Bundle bundle) {
        return execute(makeBuilder(context, url, bundle));
    }

    public static UrlBuilder makeBuilderWithExtras(Context context, String target, Bundle bundle) {
        return makeBuilder(context, target, bundle);
    }

    public static UrlBuilder makeSimpleBuilder(Context context, String target) {
        return makeBuilder(context, target);
    }

    public static UrlBuilder createBuilder(Context context, String target) {
        return makeBuilder(context, target);
    }

    public static boolean open(Context context, String url) {
        return openUrl(context, url, null);
    }

    public static boolean open(Context context, String url, Bundle bundle) {
        return openUrl(context, url, bundle);
    }

    /** Opens a route from the application, for callers that hold no context. */
    public static boolean openPage(String target, Bundle bundle) {
        return openUrl(MicroContext.getApplication(), target, bundle);
    }
}
