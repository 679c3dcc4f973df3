/*
 * Decides whether a pending navigation goes ahead by matching its target against a static, shared
 * list of URL processors, filled once when the class loads. forUrlBuilder asks
 * dispatchToProcessor. A true result interrupts the navigation through the callback, and false
 * lets it continue.
 */
package com.calverex.fitment.redirect;

import com.calverex.fitment.redirect.urlprocessor.FitmentHomeUrlProcessor;
import com.calverex.fitment.redirect.urlprocessor.FitmentNotSupportProcessor;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.RedirectService;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 拦截准备打开的URLBuilder
 * </p>
 * <p>
 *
 */
public class FitmentUrlInterceptor implements RedirectService.UrlInterceptor {

    /**
     * Order matters: the not-supported processor is registered before the home processor, and the
     * first processor whose URL list contains the target decides.
     */
    static List<IUrlProcessor> processors = new ArrayList<>();

    static {
        registerProcessor(new FitmentNotSupportProcessor());
        registerProcessor(new FitmentHomeUrlProcessor());
    }


    private List<String> supportedUrls = new ArrayList<>();

    public FitmentUrlInterceptor() {
        supportedUrls.add("home");
    }

    /**
     * Only the first matching processor is asked, and its answer is returned even when false. For
     * example, target "helpCenter" shows a toast and interrupts. Target "home" without the dialog
     * extras continues, and so does a target in no list.
     */
    private boolean dispatchToProcessor(UrlBuilder builder) {
        for (IUrlProcessor processor : processors) {

            List<String> urls = processor.getUrls();
            if (urls != null && urls.contains(builder.target)) {
                return processor.handle(builder);
            }
        }
        return false;

    }

    /**
     * 注册UrlProcessor
     */
    public static void registerProcessor(IUrlProcessor processor) {
        // The duplicate check uses equals, which the shown processors don't override, so only the
        // very same instance is skipped.
        if (!processors.contains(processor)) {
            processors.add(processor);
        }
    }

    @Override
    public void forUrlBuilder(UrlBuilder builder, InterceptorCallback callback) {
        if (!dispatchToProcessor(builder)) {
            callback.onContinue(builder);
        } else {
            callback.onInterrupt("fitment url interceptor");
        }
    }

}
