package com.calverex.fitment.sdk.nonenet.presenter;

import com.calverex.smart.home.sdk.api.IThingZigBeeConfigLocalSceneCallback;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

/**
 * A gateway scene run locally: its tasks are executed by ThingFitmentZigbeeLocalSceneCommand.
 */
public class ThingFitmentZigBeeLocalScene implements IFitmentZigBeeLocalScene {

    private final ThingFitmentZigbeeLocalSceneCommand command;

    private final List<SceneTask> sigMeshTasks;

    public ThingFitmentZigBeeLocalScene(String gwId, List<SceneTask> tasks, List<SceneTask> sigMeshTasks) {
        this.command = new ThingFitmentZigbeeLocalSceneCommand(gwId, tasks);
        this.sigMeshTasks = sigMeshTasks;
    }

    @Override
    public void start(boolean isOfflineScene, IThingZigBeeConfigLocalSceneCallback callback) {
        command.start(isOfflineScene, callback);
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
