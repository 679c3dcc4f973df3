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
    public MicroService getService(String name) {
        return name == null ? null : services.get(name);
    }

    @Override
    public void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback) {
        UrlInterceptor current = interceptor;
        if (current != null) {
            current.forUrlBuilder(urlBuilder, callback);
        } else {
            callback.onContinue(urlBuilder);
        }
    }

    @Override
    public void registerService(String name, MicroService microService) {
        services.put(name, microService);
    }

    @Override
    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
