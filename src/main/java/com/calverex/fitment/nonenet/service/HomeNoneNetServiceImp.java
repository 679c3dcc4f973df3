/*
 * Implements the offline configuration service by handing loading to a NoneNetHold and reading
 * cache flags from the task payload. loadConfig creates the holder on its first call, with that
 * call's context, and reuses it afterwards. It then passes the holder's success or failure to the
 * caller's callback on the main thread, and a null callback is skipped. hasCompleteCache loads
 * nothing: it only inspects the payload the task already carries.
 */
package com.calverex.fitment.nonenet.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.home.NoneNetHold;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;

public class HomeNoneNetServiceImp implements HomeNoneNetService {
    private Handler mainHandler;

    private NoneNetHold noneNetHold;

    /**
     * Runs the action at once when already on the main looper's thread. Otherwise it posts the
     * action through a handler created on first use, so callbacks from background threads arrive
     * later, on the main thread.
     */
    private void runOnMainThread(Action1 action) {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() != mainLooper) {
            if (null == mainHandler) {
                mainHandler = new Handler(mainLooper);
            }
            mainHandler.post(() -> invokeAction(action));
        } else {
            if (null != action) {
                action.action();
            }
        }
    }

    private static void invokeAction(Action1 action) {
        if (null != action) {
            action.action();
        }
    }

    @Override
    public void loadConfig(Context context, TaskBean task
            , DownloadTaskConfigCallback callback) {
        if (null == noneNetHold) {
            noneNetHold = new NoneNetHold(context);
        }
        noneNetHold.loadConfig(task, false, new NoneNetHold.LoadConfigResult() {
            @Override
            public void onSuccess() {
                runOnMainThread(() -> notifySuccess(callback));
            }

            @Override
            public void onFailure() {
                runOnMainThread(() -> notifyFailure(callback));
            }

            private static void notifyFailure(DownloadTaskConfigCallback callback) {
                if (null != callback) {
                    callback.onFailure();
                }
            }

            private static void notifySuccess(DownloadTaskConfigCallback callback) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public boolean hasCompleteCache(TaskBean task) {
        Object payload = task.getPayload();
        if (payload instanceof NoneNetPayloadBean) {
            NoneNetPayloadBean payloadBean = (NoneNetPayloadBean) payload;
            // True only when config detail is cached, no OTA download is pending, and both the UI
            // panel and sub Lua file caches are complete. A payload of any other type gives false.
            return payloadBean.isHasConfigDetailInCache()
                    && !payloadBean.isNeedDownloadOta()
                    && payloadBean.isCompleteCacheUiPanel()
                    && payloadBean.isCompleteCacheSubLuaFile();
        }
        return false;
    }

    private interface Action1 {
        void action();
    }
}
