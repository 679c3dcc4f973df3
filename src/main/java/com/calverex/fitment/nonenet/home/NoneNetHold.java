/*
 * Decides whether a tapped task can be opened, loading or downloading its configuration first,
 * then starts NoneNetTaskActivity once it is ready. A click can ask for confirmation, shows a
 * loading page and calls loadConfig. With no network at all, loadConfig decides from the task's
 * cached payload flags. Otherwise it pings a configured host off the main thread and hands the
 * posted result to resolveTaskConfig. Online, the fitment manager reloads the task config, and
 * refreshTaskConfig or checkCachedConfig may start downloadTaskResources. That step and
 * NoneNetHoldPanelCallback share a two-count latch, and every step reads and updates the same
 * NoneNetPayloadBean stored on the task.
 */
package com.calverex.fitment.nonenet.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.service.HomeNoneNetService;
import com.calverex.fitment.nonenet.service.HomeNoneNetServiceImp;
import com.calverex.fitment.nonenet.task.activity.NoneNetTaskActivity;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.fitment.sdk.api.model.bean.PanelUi;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@ThingRequireApi
public class NoneNetHold {

    private HomeNoneNetService homeService;
    private Context context;
    /**
     * Created lazily by runOnMainThread the first time it is called off the main thread.
     */
    private Handler mainHandler;
    /**
     * Package in which getPingDomain looks up the ping host string resources by name.
     */
    private String packageName = MicroContext.getApplication().getPackageName();
    private AbsNoneNetFitmentService fitmentService;

    public NoneNetHold(Context context) {
        this.context = context;
        // The no-network fitment service is resolved once here; every config query and download
        // below goes through its fitment manager.
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
        homeService = new HomeNoneNetServiceImp();
    }

    public void onTaskClicked(TaskBean task) {
        // A task with status 10 is never opened; only a toast is shown.
        if (task.getStatus() == 10) {
            ToastUtil.b(context, R.string.D);
            return;
        }
        // Confirmation is asked only when homeService reports no complete cache and the device is
        // online over a mobile connection. For example, on Wi-Fi or with no network at all, the
        // task starts directly.
        if (!homeService.hasCompleteCache(task) && NetworkUtil.networkAvailable(context) && NetworkUtil.isMobile(context)) {
            FamilyDialogUtils.showBooleanConfirmAndCancelDialog(context,
                    context.getString(R.string.E0),
                    context.getString(R.string.j0),
                    context.getString(R.string.i0),
                    context.getString(R.string.h),
                    true, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onCancel(Object o) {
                    // Cancel does nothing besides returning true, so the task is not started.
                    return true;
                }

                @Override
                public boolean onConfirm(Object o) {
                    startTaskWithProgress(task);
                    return true;
                }
            });
        } else {
            startTaskWithProgress(task);
        }
    }

    /**
     * canJump decides whether a ready task also opens NoneNetTaskActivity. onResult reports
     * whether the task could be made ready.
     */
    public void loadConfig(TaskBean task, boolean canJump, LoadConfigResult onResult) {
        // With no network, readiness rests only on three cached flags: config detail cached, no
        // OTA pending and a complete UI panel. The sub lua flag is not checked on this path.
        if (!NetworkUtil.networkAvailable(context)) {
            NoneNetPayloadBean payload = (NoneNetPayloadBean) task.getPayload();
            if (payload != null &&
                    payload.isHasConfigDetailInCache() && !payload.isNeedDownloadOta() && payload.isCompleteCacheUiPanel()) {
                if (canJump) {
                    L.i("NoneNetHold", "canJump active:" + System.currentTimeMillis());
                    jumpToTaskActivity(task);
                }
                onResult.onSuccess();
            } else {
                onResult.onFailure();
            }
            return;
        }

        // The callback runs on the main thread after a ping, or synchronously when no ping domain
        // is configured.
        checkNetworkAsync(online -> resolveTaskConfig(task, canJump, onResult, online));
    }

    private boolean isChinaRegion() {
        User mUser = ThingHomeSdk.getUserInstance().getUser();
        if (mUser == null || mUser.getDomain() == null || mUser.getDomain().getRegionCode() == null) {
            return false;
        }
        // Only region code "AY" selects the China ping domain. A missing user, domain or region
        // code falls back to the international one.
        return TextUtils.equals(mUser.getDomain().getRegionCode(), "AY");
    }

    private void startTaskWithProgress(TaskBean task) {
        // The full-page loading shown here is dismissed by both outcomes of loadConfig.
        ProgressUtils.showFullPageLoadingText(context, context.getResources().getString(R.string.G1));
        loadConfig(task, true, new LoadConfigResult() {
            @Override
            public void onFailure() {
                ProgressUtils.dismissFullPageLoading();
                // The tip dialog is shown with an empty message.
                FamilyDialogUtils.showTipDialog(context, context.getResources().getString(R.string.y1), "");
            }

            @Override
            public void onSuccess() {
                ProgressUtils.dismissFullPageLoading();
            }
        });
    }

    private void checkNetworkAsync(CheckNetworkCallback callback) {
        String pingDomain = getPingDomain(isChinaRegion());
        // When no ping host resource exists, the device is assumed online and no ping is sent.
        if (TextUtils.isEmpty(pingDomain)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        // waitFor blocks until ping exits, so the ping runs on ThingExecutor instead of the
        // calling thread.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(() -> pingHost(pingDomain, callback));
    }

    private void pingHost(String host, CheckNetworkCallback callback) {
        int status = -1;
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            long startTime = System.currentTimeMillis();
            // Sends one packet (-c 1) and waits at most 2 seconds for a reply (-W 2). Exit status
            // 0 means a reply arrived.
            process = runtime.exec(String.format("/system/bin/ping -W 2 -c 1 %s", host));
            status = process.waitFor();
            L.i("isNetworkOnline", "time:" + (System.currentTimeMillis() - startTime));
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            // A failed exec or an interrupted wait is reported as offline through status -1.
            status = -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
            // Copied into an effectively final local so the lambda can capture it.
            int resultCode = status;
            // Posting from finally guarantees the callback is answered even after an exception.
            runOnMainThread(() -> notifyPingResult(callback, resultCode));
        }
    }

    private static void notifyPingResult(CheckNetworkCallback callback, int resultCode) {
        if (callback != null) {
            // Only exit code 0 counts as online. For example, code 1 from a lost packet or -1 from
            // an exception both give false.
            callback.onResult(resultCode == 0);
        }
    }

    private String getPingDomain(boolean isChina) {
        // getIdentifier returns 0 when no string resource with that name exists in the package.
        // The method then returns an empty string, which checkNetworkAsync treats as online.
        int domainId = context.getResources().getIdentifier(
                isChina ? "thing_ping_domain_china" : "thing_ping_domain_international",
                "string",
                packageName);
        if (domainId == 0) {
            return "";
        }

        return context.getString(domainId);
    }

    private void resolveTaskConfig(TaskBean task, boolean canJump, LoadConfigResult onResult, boolean isOnline) {
        if (isOnline) {
            // If the remote load fails or reports the task as invalid, the cached state is checked
            // instead. Only a valid task refreshes its config and downloads.
            fitmentService.getFitmentManager().loadTaskConfig(task.getRecordId(), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean isTaskValid, String apiName) {
                    checkCachedConfig(task, canJump, onResult);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean isTaskValid, String apiName) {
                    if (isTaskValid) {
                        refreshTaskConfig(task, canJump, onResult);
                    } else {
                        checkCachedConfig(task, canJump, onResult);
                    }
                }
            });
            return;
        }

        // When the ping finds the device offline, a second entry within 3 seconds reports success
        // without checking the cache or opening the screen.
        if (DoubleEnter.isDoubleEnter()) {
            onResult.onSuccess();
            return;
        }

        NoneNetPayloadBean payload = (NoneNetPayloadBean) task.getPayload();
        // Uses the same three flags as the no-network branch of loadConfig.
        if (payload == null || !payload.isHasConfigDetailInCache() || payload.isNeedDownloadOta() || !payload.isCompleteCacheUiPanel()) {
            onResult.onFailure();
        } else {
            if (canJump) {
                L.i("NoneNetHold", "canJump active:" + System.currentTimeMillis());
                jumpToTaskActivity(task);
            }
            onResult.onSuccess();
        }
    }

    /**
     * Package-private so NoneNetHoldPanelResultTask can open the screen after downloads. The task
     * travels as a Parcelable under "task_detail".
     */
    final void jumpToTaskActivity(TaskBean task) {
        Intent starter = new Intent(context, NoneNetTaskActivity.class);
        Bundle extra = new Bundle();
        extra.putParcelable("task_detail", task);
        starter.putExtras(extra);
        context.startActivity(starter);
    }

    /**
     * Requires cached config detail; without it the result is failure. If the OTA, UI panel or sub
     * lua cache is incomplete, it queries what is still missing and downloads it. When nothing is
     * left, the payload flags are marked complete. Unlike resolveTaskConfig, it reports success
     * before opening the screen.
     */
    private void checkCachedConfig(TaskBean task, boolean canJump, LoadConfigResult onResult) {
        NoneNetPayloadBean payload = (NoneNetPayloadBean) task.getPayload();
        if (payload != null && payload.isHasConfigDetailInCache()) {
            if (payload.isNeedDownloadOta() || !payload.isCompleteCacheUiPanel() || !payload.isCompleteCacheSubLuaFile()) {
                // filterNotDownloaded keeps only OTA entries not yet downloaded. For example, two
                // entries with one already downloaded leave one, so the download path is taken.
                List<UpgradeConfigBean> upgradeInfo = FitmentUpgradeUtil.filterNotDownloaded(fitmentService.getFitmentManager().getUpgradeConfigBean(task.getRecordId()));
                List<PanelUi> uiInfo = fitmentService.getFitmentManager().getTaskPanelUiInfo(task.getRecordId());
                List<LuaConfig> luaInfo = fitmentService.getFitmentManager().getTaskSubLuaConfig(task.getRecordId());

                if (upgradeInfo.isEmpty() && uiInfo.isEmpty() && luaInfo.isEmpty()) {
                    payload.setNeedDownloadOta(false);
                    if (uiInfo.isEmpty()) {
                        payload.setCompleteCacheUiPanel(true);
                    }
                    if (luaInfo.isEmpty()) {
                        payload.setCompleteCacheSubLuaFile(true);
                    }
                    onResult.onSuccess();
                    if (canJump) {
                        jumpToTaskActivity(task);
                    }
                } else {
                    downloadTaskResources(upgradeInfo, uiInfo, luaInfo, task, canJump, onResult);
                }
            } else {
                onResult.onSuccess();
                if (canJump) {
                    jumpToTaskActivity(task);
                }
            }
        } else {
            onResult.onFailure();
        }
    }

    /**
     * Reached only after a successful, valid remote load, so config detail is marked cached before
     * checking what still needs downloading.
     */
    private void refreshTaskConfig(TaskBean task, boolean canJump, LoadConfigResult onResult) {
        NoneNetPayloadBean payload = (NoneNetPayloadBean) task.getPayload();
        if (payload != null) {
            payload.setHasConfigDetailInCache(true);
        }

        List<UpgradeConfigBean> upgradeInfo = FitmentUpgradeUtil.filterNotDownloaded(fitmentService.getFitmentManager().getUpgradeConfigBean(task.getRecordId()));
        List<PanelUi> uiInfo = fitmentService.getFitmentManager().getTaskPanelUiInfo(task.getRecordId());
        List<LuaConfig> luaInfo = fitmentService.getFitmentManager().getTaskSubLuaConfig(task.getRecordId());

        // Nothing is pending, so all three payload flags are set to ready without downloading.
        if (upgradeInfo.isEmpty() && uiInfo.isEmpty() && luaInfo.isEmpty()) {
            if (payload != null) {
                payload.setNeedDownloadOta(false);
                payload.setCompleteCacheUiPanel(true);
                payload.setCompleteCacheSubLuaFile(true);
            }
            onResult.onSuccess();
            if (canJump) {
                jumpToTaskActivity(task);
            }
        } else {
            downloadTaskResources(upgradeInfo, uiInfo, luaInfo, task, canJump, onResult);
        }
    }

    /**
     * Starts the OTA, sub lua and panel UI downloads together, and each records its outcome on the
     * payload. The OTA and sub lua callbacks count down the latch. The panel callback waits for
     * both and reports the single result. That result, decided in NoneNetHoldPanelResultTask,
     * looks only at the OTA flag after a panel success, so a failed sub lua download alone does
     * not cause failure.
     */
    private void downloadTaskResources(List<UpgradeConfigBean> upgradeInfo, List<PanelUi> uiInfo, List<LuaConfig> luaInfo, TaskBean task, boolean canJump, LoadConfigResult onResult) {
        NoneNetPayloadBean payload = (NoneNetPayloadBean) task.getPayload();
        // The panel UI callback waits until both the OTA and the sub lua downloads have finished
        CountDownLatch downloadLatch = new CountDownLatch(2);
        fitmentService.getFitmentManager().downloadOtaPackage(upgradeInfo, 0, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (payload != null) {
                    payload.setNeedDownloadOta(true);
                }
                downloadLatch.countDown();
            }

            @Override
            public void onSuccess() {
                if (payload != null) {
                    payload.setNeedDownloadOta(false);
                }
                downloadLatch.countDown();
            }
        });

        fitmentService.getFitmentManager().downloadSubLuaFileResource(luaInfo, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (payload != null) {
                    payload.setCompleteCacheSubLuaFile(false);
                }
                downloadLatch.countDown();
            }

            @Override
            public void onSuccess() {
                if (payload != null) {
                    payload.setCompleteCacheSubLuaFile(true);
                }
                downloadLatch.countDown();
            }
        });
        // This hold is passed along so the final task can call jumpToTaskActivity.
        fitmentService.getFitmentManager().downloadPanelUiResource(uiInfo, new NoneNetHoldPanelCallback(this, payload, downloadLatch, onResult, canJump, task));
    }

    /**
     * A null action is ignored.
     */
    private static void runAction(Action1 onAction) {
        if (onAction != null) {
            onAction.action();
        }
    }

    /**
     * On the main thread the action runs inline. From any other thread it is posted to a Handler
     * bound to the main looper.
     */
    private void runOnMainThread(Action1 action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(() -> runAction(action));
        } else if (action != null){
            action.action();
        }
    }

    private interface Action1 {
        void action();
    }

    public interface CheckNetworkCallback {
        void onResult(boolean isOnline);
    }

    /**
     * The last accepted time is static, so it is shared by every NoneNetHold instance.
     */
    public static class DoubleEnter {

        /**
         * Starts at 0, so the first call has a large distance and is accepted.
         */
        private static long lastTime = 0;

        /**
         * Returns true when called again within 3 seconds of the last accepted call.
         */
        public static boolean isDoubleEnter() {
            long curTime = System.currentTimeMillis();
            long distance = curTime - lastTime;
            // Example: last accepted at 10000 ms and now 11500 gives 1500, which returns true and
            // leaves lastTime unchanged. At 13000 the distance is 3000, which is not below 3000,
            // so the call is accepted. A zero or negative distance from a clock change is also
            // accepted.
            if (0 < distance && distance < 3000) {
                return true;
            } else {
                lastTime = curTime;
                return false;
            }
        }
    }

    /**
     * onFailure means the cache cannot be used or the downloads did not leave the task ready.
     */
    public interface LoadConfigResult {
        void onFailure();

        void onSuccess();
    }
}
