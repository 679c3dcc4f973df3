// Stand-in for the device SDK's cloud client (com.calverex.smart.android.network.Business): calls go to com.calverex.standin.CloudServer.
package com.calverex.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.standin.CloudServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class Business {

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /** Turns the answer's result into the type the caller asked for. */
    interface Parser<T> {
        T parse(String result);
    }

    /** One request: run on the executor, its callback posted to the main looper. */
    public static class RequestTask<T> implements Runnable {
        private final ThingApiParams apiParams;
        private final Parser<T> parser;
        private final ResultListener<T> listener;
        private final Business owner;

        RequestTask(Business owner, ThingApiParams apiParams, Parser<T> parser, ResultListener<T> listener) {
            this.owner = owner;
            this.apiParams = apiParams;
            this.parser = parser;
            this.listener = listener;
        }

        @Override
        public void run() {
            long requestTime = System.currentTimeMillis();
            final BusinessResponse response = CloudServer.get().call(apiParams);
            response.setApiRequestTime(requestTime);
            response.setApiResopnseTime(System.currentTimeMillis());
            T value = null;
            if (response.isSuccess()) {
                try {
                    value = parser.parse(response.getResult());
                } catch (RuntimeException e) {
                    response.setSuccess(false);
                    response.setErrorCode(CloudServer.PARSE_ERROR);
                    response.setErrorMsg(String.valueOf(e.getMessage()));
                }
            }
            final T result = value;
            final String apiName = apiParams.getApiName();
            owner.handler.post(() -> {
                if (listener == null || owner.destroyed) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onSuccess(response, result, apiName);
                } else {
                    listener.onFailure(response, result, apiName);
                }
                // A lost session also raises the app's need-login prompt, as the SDK does.
                if (CloudServer.SESSION_LOSS.equals(response.getErrorCode())
                        || CloudServer.SESSION_INVALID.equals(response.getErrorCode())) {
                    ThingSmartNetWork.needLogin("request_failure");
                }
            });
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The SDK sends on its own threads; the stand-in answers on the caller's thread and posts the callback. */
    private static final ExecutorService DIRECT = new AbstractExecutorService() {
        public void execute(Runnable command) { command.run(); }
        // Unlike the ExecutorService contract, where shutdown stops new tasks and makes isShutdown
        // return true, shutdown here does nothing. isShutdown and isTerminated always return
        // false, and execute keeps running every task it gets. awaitTermination returns false at
        // once, without waiting for the timeout.
        public void shutdown() { }
        public List<Runnable> shutdownNow() { return new ArrayList<>(); }
        public boolean isShutdown() { return false; }
        public boolean isTerminated() { return false; }
        public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
    };
    private static ExecutorService executor = DIRECT;

    private volatile boolean destroyed;
    private final Handler handler;

    public Business() {
        this(null);
    }

    /** Answers reach the given handler's thread; without one, the main looper. */
    public Business(Handler handler) {
        this.handler = handler != null ? handler : MAIN;
    }

    /** The executor the requests run on; a plug-in may wrap it (the fitment SDK's interceptor executor). */
    public static ExecutorService getExecutor() {
        return executor;
    }

    public static void setExecutor(ExecutorService newExecutor) {
        executor = newExecutor == null ? DIRECT : newExecutor;
    }

    public <T> void asyncRequest(ThingApiParams apiParams, final Class<T> clazz, ResultListener<T> listener) {
        send(apiParams, result -> cast(result, clazz), listener);
    }

    public void asyncRequestBoolean(ThingApiParams apiParams, ResultListener<Boolean> listener) {
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public <T> void asyncArrayList(ThingApiParams apiParams, final Class<T> clazz, ResultListener<ArrayList<T>> listener) {
        send(apiParams, result -> {
            if (result == null) {
                return null;
            }
            List<T> list = JSON.parseArray(result, clazz);
            return list == null ? null : new ArrayList<>(list);
        }, listener);
    }

    public <T> void asyncHashMap(ThingApiParams apiParams, final Class<T> clazz, ResultListener<Map<String, T>> listener) {
        send(apiParams, result -> {
            if (result == null) {
                return null;
            }
            Map<String, T> map = new HashMap<>();
            JSONObject object = JSON.parseObject(result);
            for (String key : object.keySet()) {
                map.put(key, cast(object.get(key), clazz));
            }
            return map;
        }, listener);
    }

    public void onDestroy() {
        destroyed = true;
    }

    private <T> void send(ThingApiParams apiParams, Parser<T> parser, ResultListener<T> listener) {
        executor.execute(new RequestTask<>(this, apiParams, parser, listener));
    }

    /** The result (JSON text) as the type the caller asked for; a plain string stays as it is. */
    static <T> T cast(String result, Class<T> clazz) {
        if (result == null) {
            return null;
        }
        Object value = JSON.parse(result);
        if (clazz == String.class) {
            return clazz.cast(value instanceof String ? value : result);
        }
        return cast(value, clazz);
    }

    static <T> T cast(Object value, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map || value instanceof List) {
            return JSON.parseObject(JSON.toJSONString(value), clazz);
        }
        return TypeUtils.cast(value, clazz, com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance());
    }


    public boolean isCanceled() {
        return destroyed;
    }
}
