/*
 * Declares the operations on one engineering task: reading its detail, verifying and committing
 * it, and managing linkage rules (scenes), light clusters, position bindings and device data.
 * Every method returns void, and each result, success or failure, reaches the caller through an
 * IThingFitmentResultCallback. Many methods select the project by a recordId argument, while
 * queryTaskDetail(callback), verifyTask and commitTask(callback) take no project id, so the caller
 * does not choose the task they act on. Device add, remove and mesh events reach callers through
 * IThingFitmentTaskDeviceListener, which has paired register and unregister methods.
 */
package com.calverex.fitment.sdk.api.task;

import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskVerifyResultBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bulk inputs are mostly passed as one String (ids, ruleIds, deviceIds, positionItems,
 * templateJson), so the caller formats them before the call. Only queryProductInfo and
 * batchAssociationGateway take a List, and getDeviceBatchPositionBind takes a Map.
 */
public interface IThingFitmentSmartTask {
    /**
     * Takes a list of device UUIDs and returns the product info beans together in one ArrayList
     * through the callback.
     */
    void queryProductInfo(List<String> uuidList,
                          IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>> result);

    /**
     * Teardown of the implementation; listeners added with registerTaskDeviceChangeListener are
     * removed through their own unRegisterTaskDeviceChangeListener call.
     */
    void onDestroy();

    /**
     * 查询工程任务详细信息
     *
     * @param callback 查询结果回调
     */
    void queryTaskDetail(IThingFitmentResultCallback<ThingFitmentTaskDetailBean> callback);

    /**
     * 按数据来源查询工程任务详细信息
     * @param dataSource 数据来源 NET = 0, CACHE = 1, DB = 2
     * @param callback 查询结果回调
     */
    void queryTaskDetail(int dataSource, IThingFitmentResultCallback<ThingFitmentTaskDetailBean> callback);

    /**
     * 验证工程是否存在未完成任务情况
     */
    void verifyTask(IThingFitmentResultCallback<ThingFitmentTaskVerifyResultBean> callback);

    /**
     * 提交工程
     */
    void commitTask(IThingFitmentResultCallback<Boolean> callback);

    /**
     * 提交工程
     *
     * @param recordId 工程Id
     * @param confirm 是否二次确认
     */
    void commitTask(String recordId, Boolean confirm, IThingFitmentResultCallback<Boolean> callback);

    /**
     * 提交工程前的检测
     */
    void commitTaskCheck(String recordId, Boolean updateDpName, boolean checkScene, String taskType,
                         IThingFitmentResultCallback<Boolean> callback);

    /**
     * 删除对应的工程场景
     *
     * @param ruleType 场景类型
     * @param relationId 工程Id
     * @param ids 场景Id
     */
    void deleteLinkagerule(int ruleType, String relationId, String ids, String groupId,
                           IThingFitmentResultCallback<Boolean> callback);

    /**
     * Binds the position described by positionDetail using a room number, whereas unBindPosition
     * identifies the binding by deviceId. Binding and unbinding therefore take different
     * identifiers.
     */
    void bindPosition(String roomNo, ThingFitmentPositionBean positionDetail,
                      IThingFitmentResultCallback<Boolean> callback);

    /**
     * Undoes a position binding for the given deviceId; the Boolean in the callback reports the
     * outcome.
     */
    void unBindPosition(String deviceId, ThingFitmentPositionBean positionDetail,
                        IThingFitmentResultCallback<Boolean> callback);

    /**
     * Returns the linkage rules for relationId as TaskLinkageRules in an ArrayList. relationId is
     * the same project id that deleteLinkagerule takes.
     */
    void quereyLinkagerule(String relationId, IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> callback);

    /**
     * 注册工程任务删除设备添加设备回调监听
     */
    void registerTaskDeviceChangeListener(IThingFitmentTaskDeviceListener taskListener);

    /**
     * 注销工程任务删除设备添加设备回调监听
     */
    void unRegisterTaskDeviceChangeListener(IThingFitmentTaskDeviceListener taskListener);

    /**
     * 创建场景
     */
    void bindLinkagerule(String type, String templateJson, IThingFitmentResultCallback<String> callback);

    /**
     * 触发本地场景
     */
    void triggerLinkagerule(String type, String templateJson, IThingFitmentResultCallback<Boolean> callback);

    /**
     * 保存本地场景
     */
    void saveLinkagule(String type, String templateJson, IThingFitmentResultCallback<String> callback);

    /**
     * 批量保存场景
     */
    void getLocalAutomationBatchConfig(String type, String templateJson, String batchUniqueId,
                                       IThingFitmentResultCallback<Object> callback);

    /**
     * 批量校验是否可保存场景
     */
    void getBatchValidate(String recordId, IThingFitmentResultCallback<Object> callback);

    /**
     * 保存灯光集群
     */
    void saveDeviceCluser(String clusterId, String deviceIds, IThingFitmentResultCallback<String> callback);

    /**
     * 下发灯光集群
     */
    void executeDeviceCluster(String recordId, String uniqueId, IThingFitmentResultCallback<Boolean> callback);

    /**
     * 更新灯光集群状态。
     */
    void updateDeviceClusterStatus(String recordId, String clusterId, IThingFitmentResultCallback<String> callback);

    /**
     * 关联设备红外遥控器
     */
    void saveLightRemote(String clusterId, String deviceIds, IThingFitmentResultCallback<String> callback);

    /**
     * 获取场景中异常的设备列表。
     */
    void linkageRuleDeviceDelete(String recordId, String cId, IThingFitmentResultCallback<ArrayList<String>> callback);

    /**
     * 获取本地化场景异常配置。
     */
    void linkageRuleLocalDelete(String recordId, String ruleId, IThingFitmentResultCallback<Object> callback);

    /**
     * 批量删除智能场景
     */
    void batchDeleteLinkagerule(String recordId, String ruleIds, IThingFitmentResultCallback<Boolean> callback);

    /**
     * 批量修改设备数据
     */
    void batchModifyDeviceDp(String recordId, String positionItems, IThingFitmentResultCallback<Boolean> callback);

    /**
     * 获取设备下发网络配置信息
     */
    void getDeviceAccessControl(String recordId, String deviceId,
                                IThingFitmentResultCallback<ArrayList<TaskUnauthorizedBean>> callback);

    /**
     * 获取设备和位置的绑定关系
     */
    void getDeviceBatchPositionBind(String recordId, Map<String, String> deviceIds,
                                    IThingFitmentResultCallback<Object> callback);

    /**
     * 查询本地化场景下发或执行状态
     */
    void localAutomationIssuedStatus(String recordId, String batchUniqueId,
                                     IThingFitmentResultCallback<Map<String, Object>> callback);

    /**
     * 批量关联网关
     */
    void batchAssociationGateway(String recordId, List<String> ruleIds, String gatewayId,
                                 IThingFitmentResultCallback<Object> callback);
}
