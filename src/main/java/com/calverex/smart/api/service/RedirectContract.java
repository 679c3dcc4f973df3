package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * Holds the callback through which a route interceptor answers, so that RedirectService, its
 * subclasses and every RedirectService.UrlInterceptor name it simply as InterceptorCallback.
 */
public interface RedirectContract {

    interface InterceptorCallback {
        /** The route stops here, for the reason given. */
        void onInterrupt(String reason);

        /** The route goes on with this builder. */
        void onContinue(UrlBuilder urlBuilder);
    }
}
