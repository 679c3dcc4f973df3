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
 * The one-letter members are the names the callers use: d = execute, g = makeBuilder(context,
 * key), h = makeBuilder(context, key, extras), i = the same with a request code, b = openUrl.
 */
public final class UrlRouter {

    private UrlRouter() {
    }

    /** Opens the route; false when nothing opened it (stopped, or no module for it). */
    public static boolean d(UrlBuilder urlBuilder) {
        return RouterDispatcher.open(urlBuilder);
    }

    public static boolean execute(UrlBuilder urlBuilder) {
        return d(urlBuilder);
    }

    public static UrlBuilder g(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder h(Context context, String target, Bundle bundle) {
        return g(context, target).b(bundle);
    }

    public static UrlBuilder i(Context context, String target, Bundle bundle, int requestCode) {
        return h(context, target, bundle).d(requestCode);
    }

    /** Opens a route key or an address, with these extras. */
    public static boolean b(Context context, String url, Bundle bundle) {
        return d(h(context, url, bundle));
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return g(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle bundle) {
        return h(context, target, bundle);
    }

    public static UrlBuilder makeBuilderWithExtras(Context context, String target, Bundle bundle) {
        return h(context, target, bundle);
    }

    public static UrlBuilder makeSimpleBuilder(Context context, String target) {
        return g(context, target);
    }

    public static UrlBuilder createBuilder(Context context, String target) {
        return g(context, target);
    }

    public static boolean open(Context context, String url) {
        return b(context, url, null);
    }

    public static boolean open(Context context, String url, Bundle bundle) {
        return b(context, url, bundle);
    }

    public static boolean openUrl(Context context, String url, Bundle bundle) {
        return b(context, url, bundle);
    }

    /** Opens a route from the application, for callers that hold no context. */
    public static boolean openPage(String target, Bundle bundle) {
        return b(MicroContext.b(), target, bundle);
    }
}
