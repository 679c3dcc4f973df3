/*
 * Startup step that installs the fitment redirect service. It looks up the RedirectService already
 * registered under its interface name, registers a new FitmentRedirectService with it under that
 * name, and then gives the new service a FitmentUrlInterceptor.
 */
package com.calverex.fitment.redirect;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.modular.annotation.ThingRequireApi;

@ThingRequireApi
public class RedirectPipeline extends AbstractPipeLineRunnable {

    RedirectService redirectService;

    @Override
    public void run() {
        redirectService = new FitmentRedirectService();
        RedirectService microService =
                (RedirectService) MicroServiceManager.getInstance()
                        .findServiceByInterface(RedirectService.class.getName());
        L.i("RedirectPipeline", "RedirectPipeline  redirectService  " + microService);
        // When no RedirectService is found, nothing is registered and the new service stays only
        // in the field, without an interceptor.
        if (microService != null) {
            microService.registerService(
                    RedirectService.class.getName(), redirectService);
            // The interceptor is attached after registration. Until then, forUrlBuilder on this service takes
            // the no-interceptor branch.
            redirectService.registerUrlInterceptor(new FitmentUrlInterceptor());
        }
    }
}
