/*
 * Builds the scene view for the offline fitment SDK from the current fitment config. getSceneList
 * clones the configured scene templates and rewrites the parent device ids of each template, and
 * of its actions and conditions, to gateway ids. It then groups the templates by gateway into
 * multi-gateway and single-gateway maps. The rebuilt clones and whether any multi-gateway template
 * was seen are kept in shared fields, which findSceneById, getAllSceneList and hasMultiGatewayRule
 * read, so these always reflect the latest rebuild. The other methods forward meta and rule-panel
 * data from the same config, create panel and ZigBee scene objects, and hold one listener of each
 * kind, which dataUpdate and resumeSceneValidated notify.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.model.bean.LocalSceneCondition;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneTask;
import com.calverex.fitment.sdk.api.model.bean.MetaBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.ISceneManager;
import com.calverex.fitment.sdk.api.nonenet.IThingFitmentLocalPanelManager;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.SceneListMap;
import com.calverex.fitment.sdk.api.nonenet.listener.ISceneCacheListener;
import com.calverex.fitment.sdk.api.nonenet.listener.ISceneClearCacheListener;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentLocalPanelImpl;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentZigBeeLocalScene;
import com.calverex.smart.home.sdk.api.IThingZigBeeLocalScene;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton reached through getInstance, since the constructor is private.
 */
public final class ThingSceneManager implements ISceneManager {
    /**
     * Volatile, so a thread that sees a non-null value in the outer check also sees a fully built
     * instance.
     */
    private static volatile ThingSceneManager instance = null;

    /**
     * Each listener slot holds at most one listener: registering again replaces the previous one,
     * and unregistering sets it back to null.
     */
    private ISceneCacheListener cacheListener;
    private ISceneClearCacheListener clearCacheListener;

    /**
     * Clones of the configured templates, filled by getSceneList. Null until a rebuild finds
     * templates, and cleared at the start of every rebuild, so it can be empty after a rebuild
     * that finds no config.
     */
    private List<SceneTemplateConfigBean> sceneTemplates;

    /**
     * True only if the last getSceneList saw a multi-gateway template; reset to false at the start
     * of every rebuild.
     */
    private boolean multiGatewayFlag;

    private ThingSceneManager() {
    }

    /**
     * Lazily creates the single instance. The method lock already serializes callers, and the
     * inner check keeps creation to once.
     */
    public static synchronized ThingSceneManager getInstance() {
        if (instance == null) {
            synchronized (ThingSceneManager.class) {
                if (instance == null) {
                    instance = new ThingSceneManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no clear-cache listener is registered.
     */
    @Override
    public void dataUpdate() {
        if (null != clearCacheListener) {
            clearCacheListener.onCacheRefresh();
        }
    }

    /**
     * Linear scan of the templates from the last rebuild; it does not rebuild itself. Returns the
     * first template with a matching id, or null when nothing matches or no rebuild has produced
     * the list. TextUtils.equals treats two nulls as equal, so a null sceneId matches a template
     * whose id is null.
     */
    @Override
    public SceneTemplateConfigBean findSceneById(String sceneId) {
        SceneTemplateConfigBean sceneBean = null;
        if (sceneTemplates == null) {
            return null;
        }
        for (SceneTemplateConfigBean templateConfigBean : sceneTemplates) {
            if (TextUtils.equals(sceneId, templateConfigBean.getId())) {
                sceneBean = templateConfigBean;
                break;
            }
        }
        return sceneBean;
    }

    /**
     * Rebuilds first so the result matches the current config. The returned list is the shared
     * field, which the next rebuild clears and refills, and it is null if no rebuild has ever
     * found templates.
     */
    @Override
    public List<SceneTemplateConfigBean> getAllSceneList() {
        getSceneList();
        return sceneTemplates;
    }

    /**
     * Walks config, then info, then scenes, and returns null as soon as any link or the meta map
     * is missing.
     */
    @Override
    public Map<String, MetaBean> getMeta() {
        if (NoneNetManagerFactory.getConfigManager() == null) {
            return null;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig() == null) {
            return null;
        } else if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo() == null) {
            return null;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes() == null) {
            return null;
        }

        SceneConfigBean sceneConfigBean = NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes();

        if (sceneConfigBean != null && sceneConfigBean.getMeta() != null) {
            return sceneConfigBean.getMeta();
        } else {
            return null;
        }
    }

    /**
     * Follows the same walk as getMeta, but returns a new empty list instead of null when anything
     * is missing; otherwise it returns the config's own list.
     */
    @Override
    public List<RulePanelConfigBean> getRulePanel() {
        List<RulePanelConfigBean> rulePanels = new ArrayList<>();
        if (NoneNetManagerFactory.getConfigManager() == null) {
            return rulePanels;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig() == null) {
            return rulePanels;
        } else if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo() == null) {
            return rulePanels;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes() == null) {
            return rulePanels;
        }

        SceneConfigBean sceneConfigBean = NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes();

        if (sceneConfigBean != null && sceneConfigBean.getRulePanel() != null) {
            rulePanels = sceneConfigBean.getRulePanel();
        }

        return rulePanels;
    }

    /**
     * Both maps are attached to the result up front, so callers always get non-null maps, empty
     * when the config has no scenes.
     */
    @Override
    public SceneListMap getSceneList() {
        SceneListMap sceneListMap = new SceneListMap();
        Map<String, List<SceneTemplateConfigBean>> hasMultiGatewayScenes = new HashMap<>();
        Map<String, List<SceneTemplateConfigBean>> singleGatewayScenes = new HashMap<>();
        sceneListMap.setHasMultiGatewayScenes(hasMultiGatewayScenes);
        sceneListMap.setSingleGatewayScenes(singleGatewayScenes);
        // Clearing before the config checks means that an early return leaves findSceneById and
        // getAllSceneList seeing no templates, and hasMultiGatewayRule returning false.
        if (sceneTemplates != null) {
            sceneTemplates.clear();
        }
        multiGatewayFlag = false;
        if (NoneNetManagerFactory.getConfigManager() == null) {
            return sceneListMap;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig() == null) {
            return sceneListMap;
        } else if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo() == null) {
            return sceneListMap;
        }
        if (NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes() == null) {
            return sceneListMap;
        }

        SceneConfigBean sceneConfigBean = NoneNetManagerFactory.getFitmentManager().getCurrentConfig().getInfo().getScenes();

        if (sceneConfigBean != null && sceneConfigBean.getTemplate() != null) {
            // The list is reused. It is cleared and the flag reset on every rebuild, so both
            // describe just this rebuild.
            if (sceneTemplates == null) {
                sceneTemplates = new ArrayList<>();
            }
            sceneTemplates.clear();
            multiGatewayFlag = false;
            // The rewrites below run on the objects returned by clone(), and these are what the
            // list and both maps hold.
            for (SceneTemplateConfigBean templateConfigBean : sceneConfigBean.getTemplate()) {
                SceneTemplateConfigBean templateConfigBeanClone = templateConfigBean.clone();
                sceneTemplates.add(templateConfigBeanClone);
            }
            // Picks each template's gateway key. A multi-gateway template uses the local device
            // manager's master gateway id; any other template uses the gateway id of the device
            // named by its parent id. When no key is found, the template stays in the list, but
            // its actions and conditions are left unchanged and it goes into neither map.
            for (SceneTemplateConfigBean templateConfigBean : sceneTemplates) {
                String masterGwId = "";
                String uuId = "";

                if (templateConfigBean.isMultiGatewayRule()) { //跨网关场景
                    //跨网关场景设置网关ID为masterGwId
                    masterGwId = NoneNetManagerFactory.getLocalDeviceManager().getMasterGwId();
                    multiGatewayFlag = true;
                } else {
                    uuId = templateConfigBean.getParentDevId();
                    if (!TextUtils.isEmpty(uuId)) {
                        FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(uuId);
                        if (fDeviceBean != null && fDeviceBean.getLocalBean() != null) {
                            masterGwId = fDeviceBean.getLocalBean().getGwId();
                        }
                    }
                }

                // Multi-gateway actions point at the master gateway. Other actions are mapped from
                // their device id to that device's gateway id, and an action whose device or local
                // bean is not found keeps its old parent id.
                if (templateConfigBean.getActions() != null && !TextUtils.isEmpty(masterGwId)) {
                    for (LocalSceneTask localSceneTask : templateConfigBean.getActions()) {
                        //梳理application node node 字段
                        if (localSceneTask.isMultiGatewayRule()) {
                            localSceneTask.setParentDevId(masterGwId);
                        } else {
                            String fDevId = localSceneTask.getParentDevId();
                            if (!TextUtils.isEmpty(fDevId)) {
                                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(fDevId);
                                if (fDeviceBean != null && fDeviceBean.getLocalBean() != null) {
                                    String applyNodeId = fDeviceBean.getLocalBean().getGwId();
                                    LanAnalysisManager.INSTANCE.logBehavior("templateConfigBean" + templateConfigBean.getName() + "fDevId：" + fDevId + "----applyNodeId:" + applyNodeId);
                                    localSceneTask.setParentDevId(applyNodeId);
                                }
                            }
                        }
                    }
                }

                // Conditions follow the same rule as the actions above, without the log line.
                if (templateConfigBean.getConditions() != null && !TextUtils.isEmpty(masterGwId)) {
                    for (LocalSceneCondition localSceneCondition : templateConfigBean.getConditions()) {
                        //梳理application node node 字段
                        if (localSceneCondition.isMultiGatewayRule()) {
                            localSceneCondition.setParentDevId(masterGwId);
                        } else {
                            String fDevId = localSceneCondition.getParentDevId();
                            if (!TextUtils.isEmpty(fDevId)) {
                                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(fDevId);
                                if (fDeviceBean != null && fDeviceBean.getLocalBean() != null) {
                                    localSceneCondition.setParentDevId(fDeviceBean.getLocalBean().getGwId());
                                }
                            }
                        }
                    }
                }
                // Example: two single-gateway templates whose parent devices both sit on gateway
                // "g1" end up as singleGatewayScenes {"g1": [t1, t2]}, each with its parent id set
                // to "g1". All multi-gateway templates share the single master-gateway key.
                if (!TextUtils.isEmpty(masterGwId)) {
                    //跨网关场景与单网关场景分别以masterGwId作为key存放Map
                    if ((templateConfigBean.isMultiGatewayRule())) {
                        List<SceneTemplateConfigBean> scenes = hasMultiGatewayScenes.get(masterGwId);
                        if (scenes == null) {
                            scenes = new ArrayList<>();
                        }
                        templateConfigBean.setParentDevId(masterGwId);
                        scenes.add(templateConfigBean);
                        hasMultiGatewayScenes.put(masterGwId, scenes);
                    } else {
                        List<SceneTemplateConfigBean> scenes = singleGatewayScenes.get(masterGwId);
                        if (scenes == null) {
                            scenes = new ArrayList<>();
                        }
                        templateConfigBean.setParentDevId(masterGwId);
                        scenes.add(templateConfigBean);
                        singleGatewayScenes.put(masterGwId, scenes);
                    }
                }
            }
        }

        return sceneListMap;
    }


    /**
     * Reflects only the last getSceneList call, made directly or through getAllSceneList; before
     * any rebuild it is false.
     */
    @Override
    public boolean hasMultiGatewayRule() {
        return multiGatewayFlag;
    }

    @Override
    public IThingFitmentLocalPanelManager newThingLocalScenePanel(DeviceBean deviceBean) {
        return new ThingFitmentLocalPanelImpl(deviceBean);
    }

    /**
     * The third constructor argument is a new empty list here.
     */
    @Override
    public IThingZigBeeLocalScene newThingZigbeeLocalScene(String gwId, List<SceneTask> sigMeshTasks) {
        return new ThingFitmentZigBeeLocalScene(gwId, sigMeshTasks, new ArrayList<>());
    }

    @Override
    public void registerCacheSceneListener(ISceneCacheListener listener) {
        this.cacheListener = listener;
    }

    @Override
    public void registerClearSceneCacheListener(ISceneClearCacheListener listener) {
        this.clearCacheListener = listener;
    }

    /**
     * Passes the map straight to the cache listener; it is dropped when no listener is registered.
     */
    @Override
    public void resumeSceneValidated(Map<String, Boolean> sceneMap) {
        if (null != cacheListener) {
            cacheListener.onCacheRefresh(sceneMap);
        }
    }

    @Override
    public void unRegisterCacheSceneListener() {
        this.cacheListener = null;
    }

    @Override
    public void unRegisterClearSceneCacheListener() {
        clearCacheListener = null;
    }
}
