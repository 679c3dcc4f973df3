/*
 * Runs a scene's tasks on a background worker thread and reports the tasks that succeeded to a
 * callback on the main thread. start makes a fresh result list, device control and delay model,
 * then launches a thread that runs execute. execute takes one of two paths: a plain scene
 * publishes each task's dps one at a time, while a multi-gateway scene or one holding a delay or
 * toggle task runs a whole stored template through the delay model. cancel sets a flag, drops the
 * callback, interrupts the thread, wakes any pending latch and releases both helpers.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.manager.ThingSceneManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.api.IThingZigBeeConfigLocalSceneCallback;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ThingFitmentZigbeeLocalSceneCommand {

    private Thread thread;

    private String sceneId;

    /**
     * Tasks passed in at construction; they choose the path and, on the plain path, are published
     * in list order.
     */
    private final List<SceneTask> tasks;

    /**
     * Collects the tasks reported successful and is handed to the callback; start replaces it with
     * a new list.
     */
    private List<SceneTask> sceneTasks;

    private ThingFitmentDeviceControl deviceControl;

    private ThingFitmentDelaySceneControlModel delayModel;

    /**
     * One-count latch that is replaced before each awaited call; cancel counts it down to wake the
     * worker.
     */
    public CountDownLatch countDownLatch;

    /**
     * Volatile because cancel writes it on the caller's thread while the worker reads it between
     * tasks.
     */
    private volatile boolean isCancel;

    private IThingZigBeeConfigLocalSceneCallback callback;

    public ThingFitmentZigbeeLocalSceneCommand(String sceneId, List<SceneTask> tasks) {
        this.sceneId = sceneId;
        this.tasks = tasks;
    }

    /**
     * Returns the first task whose executor is "delay" or "toggle", or null; one such task is
     * enough to send the whole scene down the template path.
     */
    private SceneTask getDelayTask(List<SceneTask> sceneTasks) {
        for (SceneTask task: sceneTasks) {
            if (TextUtils.equals(task.getActionExecutor(), "delay")
                    || TextUtils.equals(task.getActionExecutor(), "toggle")) {
                return task;
            }
        }
        return null;
    }

    /**
     * Runs on the main thread and reports the collected tasks with an empty map; nothing is
     * reported once cancel has cleared the callback.
     */
    private void success() {
        if (callback != null) {
            callback.onLocalSceneConfigSuccess(sceneTasks, new HashMap<>());
            L.i("ThingFitmentZigbeeLocalS", "successTasks=" + sceneTasks.size());
        }
    }
    private void execute(boolean isOfflineScene) {
        // Copies the fields into locals because cancel nulls them from another thread; if cancel
        // ran before the worker started, execute returns without reporting.
        final ThingFitmentDeviceControl deviceControl = this.deviceControl;
        final ThingFitmentDelaySceneControlModel delayModel = this.delayModel;
        if (deviceControl == null || delayModel == null) {
            return;
        }
        SceneTemplateConfigBean sceneBean = ThingSceneManager.getInstance().findSceneById(sceneId);
        boolean isMatchMultiGwScene = sceneBean != null && sceneBean.isMultiGatewayRule();
        SceneTask delayTask = getDelayTask(tasks);
        boolean isMatchDelayOrToggleTask = delayTask != null;
        String templateId = null, gatewayId = null;
        List<SceneTask> sceneOrTasks = new ArrayList<>();
        if (!isMatchMultiGwScene && !isMatchDelayOrToggleTask) {
            for (SceneTask sceneTask : tasks) {
                if (isCancel) {
                    break;
                }
                // A new latch per task makes each publish wait for the previous callback; a failed
                // task is only logged and is left out of sceneTasks.
                countDownLatch = new CountDownLatch(1);
                deviceControl.publishDps(isOfflineScene, sceneTask.getEntityId(), sceneTask.getExecutorProperty(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        countDownLatch.countDown();
                        L.e("ThingFitmentZigbeeLocalS", ",执行dp点方式 scene error {" + code + "} {" + error + "}");
                    }

                    @Override
                    public void onSuccess() {
                        sceneTasks.add(sceneTask);
                        countDownLatch.countDown();
                    }
                });
                try {
                    // An interrupt from cancel ends the wait, and the loop then stops on isCancel.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (isMatchMultiGwScene) {
                // Multi-gateway scenes run on the master gateway with the scene id as template id,
                // and all stored actions count as done on success.
                gatewayId = LocalDeviceManager.getInstance().getMasterGwId();
                templateId = sceneId;
                if (sceneBean.getActions() != null) {
                    sceneOrTasks.addAll(sceneBean.getActions());
                }
            } else {
                // Finds a stored scene whose actions include a task with the delay task's id and
                // uses its id and parent device as template and gateway; the search stops at the
                // first match with a non-null id.
                List<SceneTemplateConfigBean> list = NoneNetManagerFactory.getSceneManager().getAllSceneList();
                if (list != null && !list.isEmpty()) {
                    for (SceneTemplateConfigBean bean : list) {
                        if (bean.getActions() != null && !bean.getActions().isEmpty()) {
                            boolean isMatch = false;
                            for (SceneTask localSceneTask : bean.getActions()) {
                                if (TextUtils.equals(localSceneTask.getId(), delayTask.getId())) {
                                    isMatch = true;
                                    break;
                                }
                            }
                            if (isMatch) {
                                templateId = bean.getId();
                                gatewayId = bean.getParentDevId();
                                sceneOrTasks.addAll(bean.getActions());
                                if (templateId != null) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // One latch covers the whole template run; if no scene matched, null gateway and
            // template ids are still passed to executeScene.
            countDownLatch = new CountDownLatch(1);
            List<SceneTask> finalSceneOrTasks = sceneOrTasks;
            delayModel.executeScene(gatewayId, templateId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e("ThingFitmentZigbeeLocalS", ",Execute delay scene error {" + code + "} {" + error + "}");
                    countDownLatch.countDown();
                }

                @Override
                public void onSuccess() {
                    // On success every action of the matched template is recorded, not only the
                    // tasks passed in.
                    sceneTasks.addAll(finalSceneOrTasks);
                    countDownLatch.countDown();
                }
            });
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (delayModel != null) {
            delayModel.releaseDevices();
        }
        if (deviceControl != null) {
            deviceControl.release();
        }
        L.i("ThingFitmentZigbeeLocalS", "所有任务执行完毕");
        // Posted to the main looper so the callback runs on the main thread.
        new Handler(Looper.getMainLooper()).post(this::success);
    }

    /**
     * Each call resets the result list and helpers and starts a new worker thread.
     */
    public void start(boolean isOfflineScene, IThingZigBeeConfigLocalSceneCallback callback) {
        sceneTasks = new ArrayList<>();
        this.callback = callback;
        deviceControl = new ThingFitmentDeviceControl();
        delayModel = new ThingFitmentDelaySceneControlModel(tasks);
        thread = new Thread(() -> execute(isOfflineScene));
        thread.start();
    }

    /**
     * The latch countDown releases a worker blocked in await; helpers are released here and their
     * fields nulled.
     */
    public void cancel() {
        isCancel = true;
        if (callback != null) {
            callback = null;
        }
        if (thread != null) {
            thread.interrupt();
        }
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        if (this.delayModel != null) {
            delayModel.releaseDevices();
            delayModel = null;
        }
        if (this.deviceControl != null) {
            deviceControl.release();
            deviceControl = null;
        }
    }
}
