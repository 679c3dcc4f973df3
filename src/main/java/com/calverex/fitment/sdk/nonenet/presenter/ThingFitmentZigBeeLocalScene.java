/*
 * Wraps a ThingFitmentZigbeeLocalSceneCommand built once from a gateway id and tasks, passing
 * start calls to it. stopConfigLocalScene, cancel and onDestroy all reach the same command.cancel.
 * executeLocalScene reuses the command's start and turns the config callback's success or error
 * into an IResultCallback, so the caller learns only the outcome.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import com.calverex.smart.home.sdk.api.IThingZigBeeConfigLocalSceneCallback;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

/**
 * A gateway scene run locally: its tasks are executed by ThingFitmentZigbeeLocalSceneCommand.
 */
public class ThingFitmentZigBeeLocalScene implements IFitmentZigBeeLocalScene {

    private final ThingFitmentZigbeeLocalSceneCommand command;

    private final List<SceneTask> sigMeshTasks;

    public ThingFitmentZigBeeLocalScene(String gwId, List<SceneTask> tasks, List<SceneTask> sigMeshTasks) {
        // The command is made once here, so every start and executeLocalScene call runs the same
        // gateway id and task list.
        this.command = new ThingFitmentZigbeeLocalSceneCommand(gwId, tasks);
        this.sigMeshTasks = sigMeshTasks;
    }

    @Override
    public void start(boolean isOfflineScene, IThingZigBeeConfigLocalSceneCallback callback) {
        command.start(isOfflineScene, callback);
    }

    /** Runs the scene's tasks (those it was made with) once and tells the callback the outcome. */
    public void executeLocalScene(boolean isOfflineScene, List<SceneTask> tasks, IResultCallback callback) {
        command.start(isOfflineScene, new IThingZigBeeConfigLocalSceneCallback() {
            @Override
            public void onLocalSceneConfigSuccess(List<SceneTask> sceneTasks, Map<String, Integer> result) {
                // The scene tasks and per-task result map are dropped; the caller hears only
                // onSuccess.
                callback.onSuccess();
            }

            @Override
            public void onLocalSceneConfigError(String errorCode, String errorMsg) {
                // The command's error code and message reach the caller unchanged.
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void stopConfigLocalScene() {
        command.cancel();
    }

    @Override
    public void cancel() {
        command.cancel();
    }

    @Override
    public void onDestroy() {
        command.cancel();
    }
}
