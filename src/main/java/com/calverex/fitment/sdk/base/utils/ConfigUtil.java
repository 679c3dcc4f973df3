/*
 * Static helpers that build offline SDK device beans from fitment configuration and that test a
 * HouseBean against rule criteria. Both device builders turn a ProductConfigBean into a
 * ProductBean with toProductBean. They then seed a dps map with one null entry per schema key.
 * createDeviceBean finds its product through findProductConfig. matchesDoorModel,
 * matchesTaskStatus and matchesUnit all treat a null or empty criteria list as match-all.
 * copyTaskToRealm copies a TaskBean's fields onto its Realm counterpart.
 */
package com.calverex.fitment.sdk.base.utils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigUtil {
    private ConfigUtil() {
    }

    /**
     * Requires configBean.getInfo() to be non-null and the device's productId to exist in the
     * config. Otherwise findProductConfig returns null and toProductBean throws
     * NullPointerException. The resulting device is marked offline and unshared.
     */
    public static DeviceBean createDeviceBean(DeviceConfigBean deviceBean, FitmentConfigBean configBean) {
        ProductConfigBean productConfigBean = findProductConfig(configBean, deviceBean.getProductId());
        DeviceBean bean = new DeviceBean();
        ProductBean productBean = toProductBean(productConfigBean);
        bean.setProductBean(productBean);
        bean.setName(deviceBean.getName());
        bean.setProductId(productBean.getId());
        bean.setLocalKey(deviceBean.getDevId());
        bean.setIsShare(false);
        bean.setDevId(deviceBean.getDevId());
        bean.setIsOnline(false);
        // Every schema key maps to null; for example, schema keys "1" and "2" give {1=null,
        // 2=null}. Without a schema map, dps stays empty and no schema is set.
        Map<String, Object> dps = new HashMap<>();
        if (productBean.getSchemaInfo() != null && productBean.getSchemaInfo().getSchemaMap() != null) {
            for (String s : productBean.getSchemaInfo().getSchemaMap().keySet()) {
                dps.put(s, null);
            }

            bean.setSchema(productBean.getSchemaInfo().getSchema());
            bean.setSchemaMap(productBean.getSchemaInfo().getSchemaMap());
        }
        bean.setDps(dps);
        return bean;
    }

    /**
     * 由未放置的设备创建一个 DeviceBean
     */
    public static DeviceBean createDeviceBeanFromUnPlaced(UnPlacedDeviceBean unPlacedDeviceBean) {
        // Returns null for null input. When the product config is missing, the bean carries ids
        // and meshId but no name, product bean or dps.
        DeviceBean result = null;

        if (unPlacedDeviceBean != null) {
            // Must be non-null, as its pid and meshId are read without a check.
            DeviceLocalBean localDeviceBean = unPlacedDeviceBean.getDeviceLocalBean();
            result = new DeviceBean();
            result.setIsShare(false);
            result.setDevId(unPlacedDeviceBean.getDevId());
            result.setIsOnline(false);
            result.setProductId(localDeviceBean.getPid());
            result.setLocalKey(unPlacedDeviceBean.getDevId());
            result.setNodeId(unPlacedDeviceBean.getDevId());
            result.setMeshId(localDeviceBean.getMeshId());

            ProductConfigBean productConfigBean = unPlacedDeviceBean.getProductConfigBean();
            if (productConfigBean != null) {
                ProductBean productBean = toProductBean(productConfigBean);
                result.setName(productConfigBean.getName());
                result.setProductBean(productBean);

                Map<String, Object> dps = new HashMap<>();
                if (productBean.getSchemaInfo() != null && productBean.getSchemaInfo().getSchemaMap() != null) {
                    for (String s : productBean.getSchemaInfo().getSchemaMap().keySet()) {
                        dps.put(s, null);
                    }
                    result.setSchema(productBean.getSchemaInfo().getSchema());
                    result.setSchemaMap(productBean.getSchemaInfo().getSchemaMap());
                }
                result.setDps(dps);
            }
        }

        return result;
    }

    /**
     * Copies only id, category, capability and schema info; the product name is set on the
     * DeviceBean instead.
     */
    public static ProductBean toProductBean(ProductConfigBean productConfigBean) {
        ProductBean productBean = new ProductBean();
        productBean.setId(productConfigBean.getId());
        productBean.setCategory(productConfigBean.getCategory());
        productBean.setCapability(productConfigBean.getCapability());
        productBean.setSchemaInfo(productConfigBean.getSchemaInfo());
        return productBean;
    }

    public static String getUpgradeMd5(UpgradeConfigBean upgradeConfigBean) {
        return upgradeConfigBean.getMd5();
    }

    /**
     * Returns the first product whose id equals productId, or null when none match, including for
     * an empty list. Each product id must be non-null. A null productId never matches.
     */
    public static ProductConfigBean findProductConfig(FitmentConfigBean configBean, String productId) {
        List<ProductConfigBean> products = configBean.getInfo().getProducts();
        ProductConfigBean productConfigBean = null;
        for (ProductConfigBean product : products) {
            if (product.getId().equals(productId)) {
                productConfigBean = product;
                break;
            }
        }
        return productConfigBean;
    }

    /**
     * Returns false when the config, its info, its scenes or the rule-panel list is null.
     * Otherwise it returns true on the first rule panel with an equal product id, which must be
     * non-null.
     */
    public static boolean hasRulePanelForProduct(String productId, FitmentConfigBean configBean) {
        boolean result = false;
        if (configBean != null && configBean.getInfo() != null && configBean.getInfo().getScenes() != null) {
            List<RulePanelConfigBean> rulePanelConfigBeans = configBean.getInfo().getScenes().getRulePanel();
            if (rulePanelConfigBeans != null) {
                for (RulePanelConfigBean rulePanelConfigBean : rulePanelConfigBeans) {
                    if (rulePanelConfigBean.getProductId().equals(productId)) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * 判断门型是否匹配
     */
    public static boolean matchesDoorModel(List<String> doorModel, HouseBean houseBean) {
        // A null or empty list matches every house. Otherwise any equal entry matches; for
        // example, ["A", "B"] against door model "B" gives true. Entries must be non-null.
        boolean matches = false;
        if (doorModel == null || doorModel.isEmpty()) {
            matches = true;
        } else {
            for (String door : doorModel) {
                if (door.equals(houseBean.getDoorModel())) {
                    matches = true;
                    break;
                }
            }
        }

        return matches;
    }

    public static boolean matchesTaskStatus(List<StatusBean> statusBeans, HouseBean houseBean) {
        // A null or empty list matches every house. A criterion of 3 matches house status 3, or
        // house status 10 with syncStatus 1. A criterion of 10 matches house status 10 only when
        // syncStatus is not 1. Other criteria need equal status. For example, house status 10 with
        // sync 1 matches [3] but not [10].
        boolean matches = false;
        int statusSize = statusBeans == null ? 0 : statusBeans.size();
        if (statusSize > 0) {
            for (StatusBean bean : statusBeans) {
                int taskStatus = bean.getTaskStatus();
                int house_taskStatus = houseBean.getTaskStatus();
                int syncStatus = houseBean.getSyncStatus();
                // 需要根据 syncStatus
                if (taskStatus == 3 && (house_taskStatus == 3 || (house_taskStatus == 10 && syncStatus == 1))) {
                    matches = true;
                    break;
                }

                if (taskStatus == 10 && house_taskStatus == 10 && syncStatus != 1) {
                    matches = true;
                    break;
                }

                // Leaving out 3 and 10 here stops plain equality from matching a criterion of 10
                // against house status 10 when syncStatus is 1.
                if (taskStatus != 3 && taskStatus != 10 && taskStatus == house_taskStatus) {
                    matches = true;
                    break;
                }
            }

        } else {
            matches = true;
        }

        return matches;
    }

    public static boolean matchesUnit(List<UnitBean> unitBeanList, HouseBean houseBean) {
        // A null or empty list matches. Otherwise an entry with an equal building matches when its
        // unit list is null or empty, or when it contains the house's unit. For example, building
        // "1" with units ["2"] does not match house building "1", unit "3". Building names must be
        // non-null.
        boolean matches = false;
        if (unitBeanList == null || unitBeanList.isEmpty()) {
            matches = true;
        } else {
            for (UnitBean bean : unitBeanList) {
                if (bean.getBuilding().equals(houseBean.getBuilding())) {
                    if (bean.getUnits() == null || bean.getUnits().isEmpty()) {
                        matches = true;
                        break;
                    }

                    for (String unit : bean.getUnits()) {
                        if (unit.equals(houseBean.getUnit())) {
                            matches = true;
                            // This break leaves only the inner loop. The outer loop keeps going,
                            // but matches cannot turn false again.
                            break;
                        }
                    }
                }
            }

        }

        return matches;
    }

    /**
     * Copies 15 task fields one by one. If taskRealmBean is a managed Realm object, call this
     * inside a write transaction, because Realm rejects field changes outside one.
     */
    public static void copyTaskToRealm(FitmentTaskRealmBean taskRealmBean, TaskBean taskBean) {
        taskRealmBean.setRecordId(taskBean.getRecordId());
        taskRealmBean.setProjectId(taskBean.getProjectId());
        taskRealmBean.setProjectName(taskBean.getProjectName());
        taskRealmBean.setProjectAddress(taskBean.getProjectAddress());
        taskRealmBean.setBaseLocationId(taskBean.getBaseLocationId());
        taskRealmBean.setStartTime(taskBean.getStartTime());
        taskRealmBean.setEndTime(taskBean.getEndTime());
        taskRealmBean.setStatus(taskBean.getStatus());
        taskRealmBean.setRoomTotal(taskBean.getRoomTotal());
        taskRealmBean.setRoomUnDone(taskBean.getRoomUnDone());
        taskRealmBean.setRoomDone(taskBean.getRoomDone());
        taskRealmBean.setTaskType(taskBean.getTaskType());
        taskRealmBean.setType(taskBean.getType());
        taskRealmBean.setNote(taskBean.getNote());
        taskRealmBean.setPayload(taskBean.getPayload());
    }
}
