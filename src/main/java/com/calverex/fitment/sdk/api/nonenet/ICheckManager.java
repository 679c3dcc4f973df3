/*
 * Declares the gateway scene-check contract. It reports whether the current house can be checked,
 * and it uploads the app's cached configuration to the gateway. It also records per-gateway
 * results for local scene creation, condition sending, condition checks, scene panels and scene
 * checks. Each result kind has add methods, taking either a gateway ID, a scene ID and a code with
 * a flag, or a map. Each also has getters that return a boxed Boolean. Recorded state can be
 * cleared as a whole or per gateway.
 */
package com.calverex.fitment.sdk.api.nonenet;

import com.calverex.fitment.sdk.api.nonenet.bean.HouseCheckDetail;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;

public interface ICheckManager {

    HouseCheckDetail getHouseCheckDetail();

    void onDestroy();

    /**
     * 检测当前家庭数据是否可以进行场景网关check
     */
    boolean isCurrentHouseCanCheck();


    /**
     * 上传App缓存配置给网关， 用于提供网关check的数据
     */
    void sendAppCacheConfigToGW(IResultCallback result);

    /**
     * 请求本地情景成功回调
     * @param devId 目标网关
     */

    void addLocalSceneCreateSuc(String devId, String sceneId, int code, boolean isSuc);

    /**
     * 获取本地情景成功创建的状态
     */
    Boolean getLocalSceneCreateStateById(String devId, String sceneId, int code);

    /**
     * These getters return Boolean rather than boolean, so a caller that unboxes the result must
     * allow for null.
     */
    Boolean getSendConditionStateById(String devId);
    void addSendCondition(String devId, String sceneId, Map<String, Boolean> sendConditionMap);

    void addSendCondition(Map<String, Boolean> sendConditionMap);

    Boolean getConditionCheckStateById(String devId);

    void addSceneConditionCheckSuc(String devId, String sceneId, Map<String, Boolean> conditionCheckSucMap);

    void addSceneConditionCheckSuc(Map<String, Boolean> conditionCheckSucMap);

    Boolean getSendScenePanelState();

    Boolean getSendScenePanelStateByDevId(String devId);

    void addSendScenePanel(String devId, String sceneId, Map<String, Boolean> sceneId2Validity);

    void addSendScenePanel(Map<String, Boolean> sceneId2Validity);

    void removeSendScenePanel(String oldDevId);

    void clearSceneCheckState();

    /**
     * Takes varargs, so one call can drop the recorded check state of several gateways at once.
     */
    void removeSceneCheckState(String... devId);

    Boolean getSceneCheckStateById(String devId, String sceneId, int code);

    void addSceneCheckSuc(String devId, String sceneId, int code, boolean isSuc);

    void addSceneCheckSuc(String devId, String sceneId, Map<String, Boolean> sceneId2Validity);

    void addSceneCheckSuc(Map<String, Boolean> sceneId2Validity);

    /**
     * 请求网关检测回执
     */
    void requestCheckAccept(String devId, String type, IResultCallback res);

    void logout();

}
