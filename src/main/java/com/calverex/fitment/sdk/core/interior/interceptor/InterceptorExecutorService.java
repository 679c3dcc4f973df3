/*
 * Executor wrapper that hands every call to a delegate, but first lets the registered fitment
 * interceptor see request parameters. A static block uses reflection to reach the private
 * apiParams field of Business.RequestTask. execute reads that field from each RequestTask, looks
 * up the plugin's current interceptor and calls it before passing the task on. Every other method
 * forwards unchanged.
 */
package com.calverex.fitment.sdk.core.interior.interceptor;

import androidx.annotation.NonNull;

import com.calverex.fitment.interior.api.IThingFitmentInterceptorPlugin;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class InterceptorExecutorService implements ExecutorService {

    /**
     * Stays null if the field lookup fails, which turns interception in execute off for the whole
     * process.
     */
    private static Field apiParamsField;

    @NonNull
    private ExecutorService delegateExecutor;
    /**
     * Refreshed on each intercepted request and only read within that call.
     */
    private IThingFitmentInterceptorPlugin interceptorPlugin;

    static {
        try {
            apiParamsField = Business.RequestTask.class.getDeclaredField("apiParams");
            apiParamsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            L.e("InterceptorExecutorService", e.getMessage());
        }
    }

    /**
     * Lifecycle, submit, invokeAll and invokeAny go straight to this executor; only execute adds
     * behaviour.
     */
    public InterceptorExecutorService(@NonNull ExecutorService delegateExecutor) {
        this.delegateExecutor = delegateExecutor;
    }

    @Override
    public void shutdown() {

        delegateExecutor.shutdown();
    }

    @NonNull
    @Override
    public List<Runnable> shutdownNow() {

        return delegateExecutor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {

        return delegateExecutor.isShutdown();
    }

    @Override
    public boolean isTerminated() {

        return delegateExecutor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {

        return delegateExecutor.awaitTermination(timeout, unit);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Callable<T> task) {
        // Tasks given to submit skip the interceptor, since only this wrapper's execute inspects
        // them.
        return delegateExecutor.submit(task);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Runnable task, T result) {
        return delegateExecutor.submit(task, result);
    }

    @NonNull
    @Override
    public Future<?> submit(@NonNull Runnable task) {
        return delegateExecutor.submit(task);
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegateExecutor.invokeAll(tasks);
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
        return delegateExecutor.invokeAll(tasks, timeout, unit);
    }

    @NonNull
    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return delegateExecutor.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegateExecutor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Let the registered fitment interceptor see the request parameters before the task runs
        if (command instanceof Business.RequestTask && apiParamsField != null) {
            try {
                // Read by reflection because apiParams is private; a command whose field holds
                // another type would throw ClassCastException here, which is not caught.
                ThingApiParams apiParams = (ThingApiParams) apiParamsField.get(command);
                // Only requests with both an API name and post data reach the interceptor; a null
                // apiParams yields null, so no getter is called on it.
                if ((apiParams != null ? apiParams.getApiName() : null) != null && apiParams.getPostData() != null) {
                    // Looked up per request instead of at construction, so interceptors added or
                    // removed later through the plugin take effect at once.
                    interceptorPlugin = PluginManager.service(IThingFitmentInterceptorPlugin.class);
                    if (interceptorPlugin != null && interceptorPlugin.getInterceptor() != null) {
                        // Runs on the calling thread before the task is queued, and gets the same
                        // object the task will use.
                        interceptorPlugin.getInterceptor().Interceptor(apiParams);
                    }
                }
            } catch (IllegalAccessException e) {
                L.e("InterceptorExecutorService", e.getMessage());
            }
        }
        // Also reached after an IllegalAccessException, so a failed field read still lets the
        // request run.
        delegateExecutor.execute(command);
    }
}
