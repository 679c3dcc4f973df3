/*
 * View callbacks for the execute-scene screen: close it, set panel and task-list heights, and list
 * tasks with a boolean each.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public interface INoneNetExcuteSceneView {
    void finishActivity();

    void setLayoutHeights(int panelHeight, int tasksHeight);

    void showSceneTasks(List<SceneTask> tasks, Map<SceneTask, Boolean> taskStateMap);
}
