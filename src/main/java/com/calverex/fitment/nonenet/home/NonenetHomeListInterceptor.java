/*
 * Registered through AutoService as the HomeListInterceptor for task type "LAN". It hands the task
 * list to the fitment manager's cache, then asks the local manager to load task configs for the
 * given group. When loading ends, with success or error, each task gets a new NoneNetPayloadBean.
 * Its flags come from the manager's cached config, OTA, panel UI and sub lua data, and the
 * callback is then told the list is finished. NoneNetHold later reads and updates these flags to
 * decide whether a task can be opened or needs downloads.
 */
package com.calverex.fitment.nonenet.home;

import com.google.auto.service.AutoService;
import com.calverex.fitment.base.data.HomeListInterceptor;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.fitment.sdk.api.model.bean.PanelUi;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.IFitmentManager;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;
import com.calverex.fitment.sdk.nonenet.manager.ILocalFitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.ITaskConfigLoadCallback;
import com.calverex.fitment.sdk.nonenet.util.FitmentPanelUiUtil;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.fitment.sdk.nonenet.util.LuaConfigUtil;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;

import java.util.Collections;
import java.util.List;

@AutoService(HomeListInterceptor.class)
@ThingRequireApi
public class NonenetHomeListInterceptor implements HomeListInterceptor {

    @Override
    public String taskType() {
        return "LAN";
    }

    /**
     * Each task gets a new payload, replacing any earlier one, built from the fitment manager's
     * cache for its record id.
     */
    private void handleTaskConfig(List<TaskBean> taskList, List<FitmentTaskRealmBean> configList) {
        IFitmentManager fitmentManager = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService().getFitmentManager();
        for (TaskBean task : taskList) {
            NoneNetPayloadBean payload = new NoneNetPayloadBean();
            boolean hasConfigDetail = fitmentManager.hasConfigDataInCache(task.getRecordId());
            List<UpgradeConfigBean> ota = fitmentManager.getUpgradeConfigBean(task.getRecordId());
            List<PanelUi> ui = fitmentManager.getTaskPanelUiInfo(task.getRecordId());
            List<LuaConfig> subLua = fitmentManager.getTaskSubLuaConfig(task.getRecordId());

            if (hasConfigDetail) {
                // OTA is marked not needed only when config is cached and no OTA entry remains
                // undownloaded. For example, an empty list or all entries downloaded qualify.
                // Otherwise the bean's own default is kept.
                if (ota.isEmpty() || FitmentUpgradeUtil.filterNotDownloaded(ota).isEmpty()) {
                    payload.setNeedDownloadOta(false);
                }
            }

            // The UI panel counts as complete only with cached config and a true result from
            // FitmentPanelUiUtil.prepareAnyPanelUi.
            if (hasConfigDetail && FitmentPanelUiUtil.prepareAnyPanelUi(ui)) {
                payload.setCompleteCacheUiPanel(true);
            } else {
                payload.setCompleteCacheUiPanel(false);
            }

            // The sub lua cache counts as complete only with cached config and every config file
            // present, as checked by LuaConfigUtil.
            if (hasConfigDetail && LuaConfigUtil.allConfigFilesExist(subLua)) {
                payload.setCompleteCacheSubLuaFile(true);
            } else {
                payload.setCompleteCacheSubLuaFile(false);
            }

            payload.setHasConfigDetailInCache(hasConfigDetail);
            task.setPayload(payload);
        }
    }

    @Override
    public void handleTaskList(String gid, List<TaskBean> taskList, HomeListInterceptor.Callback callback) {
        AbsNoneNetFitmentService service = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
        // The task list is given to the manager's cache before configs are loaded for the group.
        service.getFitmentManager().setConfigCache(taskList);
        ((ILocalFitmentManager)service.getFitmentManager()).loadTaskConfigs(gid, null, new ITaskConfigLoadCallback() {
            @Override
            public void onError(String errorMsg) {
                // An error still builds payloads from the cache, so every task gets readiness
                // flags and the callback finishes on both paths.
                handleTaskConfig(taskList, Collections.emptyList());
                callback.onFinish();
            }

            @Override
            public void onSuccess(List<FitmentTaskRealmBean> taskConfigList) {
                handleTaskConfig(taskList, taskConfigList);
                callback.onFinish();
            }
        });
    }
}
