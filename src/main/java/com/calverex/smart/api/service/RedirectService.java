package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * The router's redirect point. Every route passes x1 before it opens: an interceptor can let it on
 * (InterceptorCallback.b) or stop it (InterceptorCallback.a). Parts can also put a service in
 * place of another under a name (y1); w1 gives what was put there.
 */
public abstract class RedirectService extends MicroService implements RedirectContract {

    /** The service put in place for this name, or null. */
    public abstract MicroService w1(String name);

    /** Passes the route to the interceptor, which answers through the callback. */
    public abstract void x1(UrlBuilder urlBuilder, InterceptorCallback callback);

    /** Puts a service in place for a name. */
    public abstract void y1(String name, MicroService microService);

    /** Sets the interceptor that x1 asks. */
    public abstract void z1(UrlInterceptor interceptor);

    public interface UrlInterceptor extends RedirectContract {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }
}
