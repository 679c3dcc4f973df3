package com.calverex.fitment.redirect;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.DefaultServiceProxy;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.framework.service.MicroServiceManagerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>装修的URL解析服务</br>
 *
 */
class FitmentRedirectService extends RedirectService {

    /**
     * Concurrent map, so registration and lookup may run on different threads. It rejects null
     * keys and values, so registerService throws on either.
     */
    private Map<String, MicroService> services = new ConcurrentHashMap<>();
    private UrlInterceptor interceptor;


    @Override
    public MicroService getService(String name) {
        return services.get(name);
    }

    @Override
    public void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback) {
        // The field is read once into a local so a concurrent registerUrlInterceptor cannot swap it between the null
        // check and the call.
        UrlInterceptor callbackProxy = this.interceptor;
        if (callbackProxy != null) {
            callbackProxy.forUrlBuilder(urlBuilder, callback);
        } else {
            callback.onContinue(urlBuilder);
        }
    }

    @Override
    public void registerService(String key, MicroService microService) {
        // A DefaultServiceProxy is handed the manager's service for the same key before it is
        // stored.
        if (microService instanceof DefaultServiceProxy) {
            MicroServiceManagerImpl manager = (MicroServiceManagerImpl) MicroServiceManagerImpl.getInstance();
            MicroService realService = manager.findService(key, false, false);
            ((DefaultServiceProxy) microService).a(realService);
        }
        // A second registration under the same key replaces the first. It is only logged, not
        // rejected.
        MicroService pre = services.put(key, microService);
        if (pre != null) {
            LogUtil.f("ContentValues", "registerService duplicate: "
                    + key + ", pre: " + pre + ", current: " + microService);
        }

    }

    @Override
    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        this.interceptor = interceptor;
        LogUtil.a("ContentValues", "registerUrlInterceptor: " + interceptor);
    }
}
