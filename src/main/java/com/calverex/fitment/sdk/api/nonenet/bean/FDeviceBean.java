/*
 * Models a device in the no-network flow. It joins the cloud-side DeviceBean, its config beans and
 * the scene-switch data with an optional DeviceLocalBean from the local network. Whether that
 * local bean is present drives isAlwaysRealDevice, isOnline, getChanel and getFDevId. Identity
 * rests on devId alone through equals and hashCode. FGatewayDeviceBean extends it with a list of
 * sub-devices.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * @Description: 无网设备Bean
 */
public class FDeviceBean {

    /**
     * Returned by getChanel when there is no local bean.
     */
    private static final int DEFAULT_CHANEL=-1;
    private String devId;
    private String name;
    private String productId;
    private String room;
    private String placeDetail;
    /**
     * Protected, so subclasses can read it directly. isSubDevice is simply its negation.
     */
    protected boolean isGateway;
    private boolean isSceneSwitch;
    private boolean isSwitchBindScene;
    /**
     * Null until setLocalBean is called. The derived getters below all test for null before using
     * it.
     */
    private DeviceLocalBean localBean;
    private DeviceBean deviceBean;
    private DeviceConfigBean deviceConfigBean;
    private ProductConfigBean productConfigBean;
    private List<NoneNetSwitchDpBean> switchDpBeans;
    private RulePanelConfigBean rulePanelConfigBean;

    // 是否存在Dp的触发器
    private boolean dpTrigger;


    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FDeviceBean)) return false;

        FDeviceBean that = (FDeviceBean) o;
        // getDevId must be non-null on this bean, or the call throws NullPointerException. Two
        // beans with the same devId are equal whatever their other fields hold.
        return getDevId().equals(that.getDevId());
    }

    /**
     * 获取通道
     */
    public  int getChanel(){
        // Reads the channel from the local bean when one is present. For example, a local bean
        // with channel 3 gives 3, and no local bean gives -1.
        return isAlwaysRealDevice()?getLocalBean().getChannel():DEFAULT_CHANEL;
    }

    public String getDevId() {
        return devId;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public DeviceConfigBean getDeviceConfigBean() {
        return deviceConfigBean;
    }

    @Nullable
    public String getFDevId() {
        // Null either when there is no local bean or when the local bean's fDevId is null.
        return localBean!=null?localBean.getfDevId():null;
    }

    public DeviceLocalBean getLocalBean() {
        return localBean;
    }

    public String getName() {
        return name;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public ProductConfigBean getProductConfigBean() {
        return productConfigBean;
    }

    public String getProductId() {
        return productId;
    }

    public String getRoom() {
        return room;
    }

    public RulePanelConfigBean getRulePanelConfigBean() {
        return rulePanelConfigBean;
    }

    public List<NoneNetSwitchDpBean> getSwitchDpBeans() {
        return switchDpBeans;
    }

    /**
     * True exactly when a local bean has been attached, whatever its online flag says.
     */
    public boolean isAlwaysRealDevice() {
        return localBean!=null;
    }

    public boolean isDpTrigger() {
        return dpTrigger;
    }

    public boolean isGateway() {
        return isGateway;
    }

    public boolean isOnline() {
        // Needs both a local bean and its online flag. A device with no local bean is offline.
        return localBean!=null&&localBean.isOnline();
    }

    /**
     * 是否是场景开关
     */
    public boolean isSceneSwitch() {
        return isSceneSwitch;
    }

    public boolean isSubDevice() {
        // Derived only from isGateway, so a bean whose flag was never set counts as a sub-device.
        return !isGateway;
    }

    public boolean isSwitchBindScene() {
        return isSwitchBindScene;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceBean(DeviceBean device) {
        this.deviceBean = device;
    }

    public void setDeviceConfigBean(DeviceConfigBean deviceConfigBean) {
        this.deviceConfigBean = deviceConfigBean;
    }

    public void setDpTrigger(boolean dpTrigger) {
        this.dpTrigger = dpTrigger;
    }

    public void setGateway(boolean gateway) {
        isGateway = gateway;
    }

    /**
     * Replacing or clearing the local bean changes what isOnline, getChanel, getFDevId and
     * isAlwaysRealDevice return.
     */
    public void setLocalBean(DeviceLocalBean localBean) {
        this.localBean = localBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public void setProductConfigBean(ProductConfigBean productConfigBean) {
        this.productConfigBean = productConfigBean;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRulePanelConfigBean(RulePanelConfigBean rulePanelConfigBean) {
        this.rulePanelConfigBean = rulePanelConfigBean;
    }

    public void setSceneSwitch(boolean sceneSwitch) {
        isSceneSwitch = sceneSwitch;
    }

    public void setSwitchBindScene(boolean switchBindScene) {
        isSwitchBindScene = switchBindScene;
    }

    public void setSwitchDpBeans(List<NoneNetSwitchDpBean> switchDpBeans) {
        this.switchDpBeans = switchDpBeans;
    }

    @Override
    public int hashCode() {
        // Hashes devId, in line with equals. Objects.hash accepts a null devId.
        return  Objects.hash(getDevId());
    }

    @Override
    public String toString() {
        // switchDpBeans and rulePanelConfigBean are not printed. Printing switchDpBeans would
        // recurse whenever an entry's fDeviceBean pointed back here, because
        // NoneNetSwitchDpBean.toString prints that bean.
        return "FDeviceBean{" +
                "devId='" + devId + '\'' +
                ", name='" + name + '\'' +
                ", productId='" + productId + '\'' +
                ", room='" + room + '\'' +
                ", placeDetail='" + placeDetail + '\'' +
                ", isGateway=" + isGateway +
                ", isSceneSwitch=" + isSceneSwitch +
                ", isSwitchBindScene=" + isSwitchBindScene +
                ", localBean=" + localBean +
                ", deviceBean=" + deviceBean +
                ", deviceConfigBean=" + deviceConfigBean +
                ", productConfigBean=" + productConfigBean +
                ", dpTrigger=" + dpTrigger +
                '}';
    }
}
