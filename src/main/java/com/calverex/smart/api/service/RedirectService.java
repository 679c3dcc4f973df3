package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * The router's redirect point. Every route passes forUrlBuilder before it opens: an interceptor can let it on
 * (InterceptorCallback.onContinue) or stop it (InterceptorCallback.onInterrupt). Parts can also put a service in
 * place of another under a name (registerService); getService gives what was put there.
 */
public abstract class RedirectService extends MicroService implements RedirectContract {

    /** The service put in place for this name, or null. */
    public abstract MicroService getService(String name);

    /** Passes the route to the interceptor, which answers through the callback. */
    public abstract void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);

    /** Puts a service in place for a name. */
    public abstract void registerService(String name, MicroService microService);

    /** Sets the interceptor that forUrlBuilder asks. */
    public abstract void registerUrlInterceptor(UrlInterceptor interceptor);

    public interface UrlInterceptor extends RedirectContract {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }
}
