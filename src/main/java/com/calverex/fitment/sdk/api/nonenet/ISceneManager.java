/*
 * Declares scene management for the current home. It serves the home's scene list, all scene
 * templates and lookup by the folderId argument. It exposes cross-gateway rule panels and their
 * meta, and it restores scene validity from a map. It also builds local panel managers and Zigbee
 * local scene objects for a gateway. The cache and cache-clear listener unregister methods take no
 * argument, so a caller cannot name which listener to remove.
 */
package com.calverex.fitment.sdk.api.nonenet;

import com.calverex.fitment.sdk.api.model.bean.MetaBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.SceneListMap;
import com.calverex.fitment.sdk.api.nonenet.listener.ISceneCacheListener;
import com.calverex.fitment.sdk.api.nonenet.listener.ISceneClearCacheListener;
import com.calverex.smart.home.sdk.api.IThingZigBeeLocalScene;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

/**
 * 场景模块管理接口
 *
 */
public interface ISceneManager {


    void dataUpdate();

    /**
     * 当前家庭的场景列表
     */
    SceneListMap getSceneList();

    /**
     * 获取所有场景列表
     */
    List<SceneTemplateConfigBean> getAllSceneList();

    /**
     * 根据ID查找场景
     */
    SceneTemplateConfigBean findSceneById(String folderId);


    /**
     * 注册场景管理数据监听
     */
    void registerCacheSceneListener(ISceneCacheListener listener);

    /**
     * 注销场景管理数据监听
     */
    void unRegisterCacheSceneListener();

    /**
     * 注册缓存数据清理监听
     */
    void registerClearSceneCacheListener(ISceneClearCacheListener listener);

    /**
     * 注销缓存数据清理监听
     */
    void unRegisterClearSceneCacheListener();

    /**
     * 恢复配网时不可用的网关场景
     * @param sceneId2Validity 场景可用状态
     */
    void resumeSceneValidated(Map<String, Boolean> sceneId2Validity);

    /**
     * 创建本地面板管理对象
     */
    IThingFitmentLocalPanelManager newThingLocalScenePanel(DeviceBean localGw);

    /**
     * 获取跨网关的信息
     * @return 跨网关Rule
     */
    List<RulePanelConfigBean> getRulePanel();

    /**
     * 获取跨网关的 Meta
     * @return 场景Meta
     */
    Map<String, MetaBean> getMeta();

    /**
     * Builds a Zigbee local scene object for the gateway ID from the given list of scene tasks.
     */
    IThingZigBeeLocalScene newThingZigbeeLocalScene(String gwId, List<SceneTask> list);


    /**
     * 家庭中是否存在跨网关的场景规则
     */
    boolean hasMultiGatewayRule();
}
