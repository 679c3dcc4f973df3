/*
 * Joins one locally found device with the product and upgrade configuration that share its pid.
 * The constructor is private, so instances come only from get().
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;

public class UnPlacedDeviceBean {
    private String devId;
    private DeviceLocalBean deviceLocalBean;
    private ProductConfigBean productConfigBean;
    private UpgradeConfigBean upgradeConfigBean;

    private UnPlacedDeviceBean(String devId, DeviceLocalBean deviceLocalBean, ProductConfigBean productConfigBean, UpgradeConfigBean upgradeConfigBean) {
        this.devId = devId;
        this.deviceLocalBean = deviceLocalBean;
        this.productConfigBean = productConfigBean;
        this.upgradeConfigBean = upgradeConfigBean;
    }

    /**
     * Combine DeviceLocalBean ProductConfigBean UpgradeConfigBean to one object
     */
    public static UnPlacedDeviceBean get(DeviceLocalBean deviceLocalBean, FitmentConfigBean fitmentConfigBean) {
        // Uses gwId whenever it is non-null, even if it is empty, and falls back to mac only when
        // gwId is null. For example, a null gwId with mac "A1" gives devId "A1".
        String devId = deviceLocalBean.getGwId() == null ? deviceLocalBean.getMac() : deviceLocalBean.getGwId();
        String pid = deviceLocalBean.getPid();
        ProductConfigBean productConfigBean = null;
        // Each lookup below is a linear scan that keeps the first entry whose id matches pid and
        // leaves null when none matches. Both sides are compared with TextUtils.equals, which
        // treats two nulls as equal, so a null pid matches the first entry whose id is also null.
        // A null deviceLocalBean, fitmentConfigBean, info or list throws NullPointerException.
        for (ProductConfigBean product : fitmentConfigBean.getInfo().getProducts()) {
            if (TextUtils.equals(product.getId(), pid)) {
                productConfigBean = product;
                break;
            }
        }
        UpgradeConfigBean upgradeConfigBean = null;
        // The upgrade entries are matched on their own pid field, while products are matched on
        // their id.
        for (UpgradeConfigBean upgrade : fitmentConfigBean.getUpgrade()) {
            if (TextUtils.equals(upgrade.getPid(), pid)) {
                upgradeConfigBean = upgrade;
                break;
            }
        }
        return new UnPlacedDeviceBean(devId, deviceLocalBean, productConfigBean, upgradeConfigBean);
    }

    public String getDevId() {
        return devId;
    }

    public DeviceLocalBean getDeviceLocalBean() {
        return deviceLocalBean;
    }

    public ProductConfigBean getProductConfigBean() {
        return productConfigBean;
    }

    public UpgradeConfigBean getUpgradeConfigBean() {
        return upgradeConfigBean;
    }

    /**
     * The setters can replace any part after get() has built the object, so devId may stop
     * matching the device bean.
     */
    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceLocalBean(DeviceLocalBean deviceLocalBean) {
        this.deviceLocalBean = deviceLocalBean;
    }

    public void setProductConfigBean(ProductConfigBean productConfigBean) {
        this.productConfigBean = productConfigBean;
    }

    public void setUpgradeConfigBean(UpgradeConfigBean upgradeConfigBean) {
        this.upgradeConfigBean = upgradeConfigBean;
    }

    @Override
    public String toString() {
        return "UnPlacedDeviceBean{" +
                "devId='" + devId + '\'' +
                ", deviceLocalBean=" + deviceLocalBean +
                ", productConfigBean=" + productConfigBean +
                ", upgradeConfigBean=" + upgradeConfigBean +
                '}';
    }
}
