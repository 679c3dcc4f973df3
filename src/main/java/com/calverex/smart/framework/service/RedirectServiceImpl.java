package com.calverex.smart.framework.service;

import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.RedirectService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The framework's own redirect service: holds the services that parts put in place of others
 * (the service manager asks it first) and the interceptor that routes pass.
 */
public class RedirectServiceImpl extends RedirectService {

    private final Map<String, MicroService> services = new ConcurrentHashMap<>();
    private volatile UrlInterceptor interceptor;

    @Override
    public MicroService w1(String name) {
        return name == null ? null : services.get(name);
    }

    @Override
    public void x1(UrlBuilder urlBuilder, InterceptorCallback callback) {
        UrlInterceptor current = interceptor;
        if (current != null) {
            current.forUrlBuilder(urlBuilder, callback);
        } else {
            callback.b(urlBuilder);
        }
    }

    @Override
    public void y1(String name, MicroService microService) {
        services.put(name, microService);
    }

    @Override
    public void z1(UrlInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
