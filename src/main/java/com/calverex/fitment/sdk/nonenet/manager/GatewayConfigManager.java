/*
 * Builds a gateway device bean from a gateway configuration and the fitment configuration it
 * belongs to, with one sub-device bean per configured sub-device. The tree is built once in the
 * constructor and returned unchanged by getGatewayDevice, and it is null when either input is
 * null. Each sub-device is linked to its product configuration and to a rule panel found by device
 * id, and it gets switch dp beans when its product configuration is known.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.GatewayConfigBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GatewayConfigManager implements IGatewayConfigManager {
    private FGatewayDeviceBean gatewayDevice;
    private final String ownerId;
    private final String ownerName;
    private GatewayConfigBean gatewayConfig;
    private FitmentConfigBean fitmentConfig;
    private FGatewayDeviceBean gatewayBean;

    /**
     * this.fitmentConfig must be assigned before buildGatewayDevice runs, because the sub-device
     * loop reads the field rather than the parameter.
     */
    public GatewayConfigManager(String ownerId, String ownerName, FitmentConfigBean fitmentConfig, GatewayConfigBean gatewayConfigBean) {
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.gatewayConfig = gatewayConfigBean;
        this.fitmentConfig = fitmentConfig;
        this.gatewayDevice = buildGatewayDevice(fitmentConfig, gatewayConfigBean);
    }

    /**
     * Also stores the built bean in gatewayBean, so after a successful build both fields refer to
     * the same object.
     */
    private FGatewayDeviceBean buildGatewayDevice(FitmentConfigBean fitmentConfig, GatewayConfigBean gatewayConfig) {
        if (fitmentConfig == null || gatewayConfig == null) return null;

        gatewayBean = new FGatewayDeviceBean();
        gatewayBean.setDevId(gatewayConfig.getDevId());
        gatewayBean.setProductId(gatewayConfig.getProductId());
        gatewayBean.setRoom(gatewayConfig.getRoomName());
        gatewayBean.setName(gatewayConfig.getName());
        gatewayBean.setPlaceDetail(gatewayConfig.getPlaceDetail());
        gatewayBean.setDeviceConfigBean(gatewayConfig);
        gatewayBean.setGateway(true);
        // Null when no product config matches the product id; it is stored as is.
        ProductConfigBean gatewayPid = ConfigUtil.findProductConfig(fitmentConfig, gatewayConfig.getProductId());
        gatewayBean.setSceneSwitch(false);
        gatewayBean.setProductConfigBean(gatewayPid);

        List<FDeviceBean> subDeviceBeans = new ArrayList<>();
        // Attached before it is filled, so the loop below adds sub-devices straight into the
        // gateway's list; with no sub-devices, the gateway keeps an empty list.
        gatewayBean.setSubDevices(subDeviceBeans);

        // Indexes rule panels by device id; a later panel with the same device id replaces an
        // earlier one, and missing scenes or panels leave the map empty.
        Map<String, RulePanelConfigBean> rulePanelMap = new HashMap<>();
        if (fitmentConfig.getInfo() != null && fitmentConfig.getInfo().getScenes() != null) {
            List<RulePanelConfigBean> rulePanelConfigBeanList = fitmentConfig.getInfo().getScenes().getRulePanel();

            if (rulePanelConfigBeanList != null && !rulePanelConfigBeanList.isEmpty()) {
                for (RulePanelConfigBean rulePanelConfigBean : rulePanelConfigBeanList) {
                    rulePanelMap.put(rulePanelConfigBean.getDevId(), rulePanelConfigBean);
                }
            }
        }

        List<DeviceConfigBean> subDevices = gatewayConfig.getSubDevices();

        if (subDevices == null || subDevices.isEmpty()) return gatewayBean;

        for (DeviceConfigBean subDeviceConfig : subDevices) {
            FDeviceBean subDeviceBean = new FDeviceBean();
            subDeviceBean.setDevId(subDeviceConfig.getDevId());
            subDeviceBean.setProductId(subDeviceConfig.getProductId());
            subDeviceBean.setRoom(subDeviceConfig.getRoomName());
            subDeviceBean.setName(subDeviceConfig.getName());
            subDeviceBean.setPlaceDetail(subDeviceConfig.getPlaceDetail());
            subDeviceBean.setDeviceConfigBean(subDeviceConfig);
            ProductConfigBean pid = ConfigUtil.findProductConfig(fitmentConfig, subDeviceConfig.getProductId());
            subDeviceBean.setGateway(false);
            // The scene-switch flag depends only on whether the product has a rule panel, while
            // the panel itself is attached below by device id.
            subDeviceBean.setSceneSwitch(ConfigUtil.hasRulePanelForProduct(subDeviceConfig.getProductId(), this.fitmentConfig));
            subDeviceBean.setProductConfigBean(pid);
            // Switch dp beans are set only when the sub-device's product has a product config and
            // getInfo() is non-null; otherwise they are left unset.
            if (pid != null && fitmentConfig.getInfo() != null) {
                subDeviceBean.setSwitchDpBeans(DevUtil.getNoneNetSwitchDpBeans(subDeviceBean, pid.getSchemaInfo(), fitmentConfig.getInfo().getDeviceDP()));
            }

            // Null when no rule panel carries this sub-device's id.
            RulePanelConfigBean rulePanelConfigBean = rulePanelMap.get(subDeviceBean.getDevId());
            subDeviceBean.setRulePanelConfigBean(rulePanelConfigBean);
            subDeviceBeans.add(subDeviceBean);
        }

        return gatewayBean;
    }

    @Override
    public FGatewayDeviceBean getGatewayDevice() {
        return this.gatewayDevice;
    }
}
