/*
 * Routes a UrlBuilder to a module or an Activity and reports whether it was handled. The redirect
 * service may first stop or pass the route. dispatch then maps a web address to the web page key,
 * keeping the address as extra Uri, or a scheme address to its host key plus query extras. It lets
 * that key's interceptor stop the route and tries the module registry before the page registry.
 */
package com.calverex.smart.framework.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RegistryClasses;
import com.calverex.smart.framework.config.RoutePageModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What UrlRouter does with a route: the redirect service may stop it; a web address becomes the
 * web page route with the address as "Uri"; a scheme address gives its host as the key and its
 * query as extras; the route's interceptor (when this program holds it) may stop it; then the
 * module of the module registry routes it, or the page registry's Activity opens.
 */
public final class RouterDispatcher {

    private static final String TAG = "UrlRouter";
    /** The route key of the web page. */
    public static final String WEB_ROUTE = "thingweb";

    private RouterDispatcher() {
    }

    public static boolean open(UrlBuilder urlBuilder) {
        if (urlBuilder == null || TextUtils.isEmpty(urlBuilder.target)) {
            return false;
        }
        if (urlBuilder.context == null) {
            // Without a context the application stands in, which startActivity then treats as a
            // non-Activity context.
            urlBuilder.context = MicroContext.getApplication();
        }
        // Holds dispatch's result from the callback; it stays false when the route is stopped or
        // when onContinue has not run by the time open returns.
        AtomicBoolean opened = new AtomicBoolean(false);
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        RedirectService.InterceptorCallback callback = new RedirectService.InterceptorCallback() {
            @Override
            public void onInterrupt(String reason) {
                Log.i(TAG, "route " + urlBuilder.target + " stopped: " + reason);
            }

            @Override
            public void onContinue(UrlBuilder builder) {
                opened.set(dispatch(builder));
            }
        };
        if (redirect != null) {
            redirect.forUrlBuilder(urlBuilder, callback);
        } else {
            callback.onContinue(urlBuilder);
        }
        return opened.get();
    }

    private static boolean dispatch(UrlBuilder builder) {
        String target = builder.target;
        // A target needs at least one character before :// to be read as an address; anything else
        // is taken as a route key as it stands.
        int schemeEnd = target.indexOf("://");
        if (schemeEnd > 0) {
            Uri uri = Uri.parse(target);
            // Lower-cased so a scheme written as HTTPS is still treated as a web address.
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
                builder.extras.putString("Uri", target);
                target = WEB_ROUTE;
            } else {
                // For example, scheme app, host orders and query id=5 put id as 5 in the extras
                // and route the key orders; a repeated query name keeps its first value.
                for (String name : uri.getQueryParameterNames()) {
                    builder.extras.putString(name, uri.getQueryParameter(name));
                }
                target = uri.getHost();
            }
            builder.target = target;
        }
        // An address without a host leaves no key, and routing fails.
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        ModuleRegistry.Source registry = ModuleRegistry.get();
        // A key with no interceptor entry, or one naming an absent part, gives null here, so the
        // route is not stopped.
        RedirectService.UrlInterceptor interceptor = RegistryClasses.shared(
                registry.getRouteInterceptorMap().get(target), RedirectService.UrlInterceptor.class);
        if (interceptor != null) {
            AtomicBoolean goOn = new AtomicBoolean(false);
            interceptor.forUrlBuilder(builder, new RedirectService.InterceptorCallback() {
                @Override
                public void onInterrupt(String reason) {
                    Log.i(TAG, "route " + builder.target + " stopped: " + reason);
                }

                @Override
                public void onContinue(UrlBuilder urlBuilder) {
                    goOn.set(true);
                }
            });
            // The route goes on only when the interceptor called onContinue before forUrlBuilder
            // returned.
            if (!goOn.get()) {
                return false;
            }
        }
        Class<?> moduleClass = registry.getModuleMap().get(target);
        ModuleApp module = RegistryClasses.shared(moduleClass, ModuleApp.class);
        if (module != null) {
            module.route(builder.context, target, builder.extras, builder.requestCode);
            return true;
        }
        RoutePageModel page = registry.getPageRouteMap().get(target);
        if (page != null && RegistryClasses.isPresent(page.name)) {
            Intent intent = new Intent(builder.context, page.name);
            intent.putExtras(builder.extras);
            startActivity(builder.context, intent, builder.requestCode);
            // After the new page starts, a replacing page closes the calling Activity; a
            // non-Activity context has nothing to close.
            if (page.replace && builder.context instanceof Activity) {
                ((Activity) builder.context).finish();
            }
            return true;
        }
        // A module class that was found but is not held in this program is named in the log.
        Log.i(TAG, "no module in this program for route " + target
                + (moduleClass != null ? " (" + moduleClass.getName() + " is a part of the larger app)" : ""));
        return false;
    }

    /** Starts the Activity for a result when the context is an Activity and a code is given. */
    public static void startActivity(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // A context that is not an Activity, such as the application, needs a new task to
            // start an Activity; any request code is then ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
