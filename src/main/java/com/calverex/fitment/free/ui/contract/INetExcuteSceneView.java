package com.calverex.fitment.free.ui.contract;

import com.calverex.fitment.interior.bean.FitmentSceneTask;

import java.util.List;
import java.util.Map;

/**
 * View driven by NetExcuteScenePresenter. It shows per-action states, where a null map means the
 * states are still unknown, and it can resize itself and close.
 */
public interface INetExcuteSceneView {
    void showTaskStates(List<FitmentSceneTask> tasks, Map<FitmentSceneTask, Boolean> infoMap);

    void setViewSize(int width, int height);

    void finishActivity();
}
