/*
 * Extends the SDK's SceneTask with display strings, a sub-cluster id, name and status, and an
 * integer dp id, all plain fields set and read through getters and setters with no logic between
 * them.
 */
package com.calverex.fitment.interior.bean;

import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.io.Serializable;

public class FitmentSceneTask extends SceneTask implements Serializable {

    private String subClusterName; //Sub-cluster name
    private String iconUrl;//icon
    private String placeName;//Place name
    private String positionName;//Location name
    private String subClusterId;//Sub-cluster ID
    private String deviceName;
    /**
     * Starts at -1 rather than 0, so a status that was never set can be told apart from an
     * explicit 0.
     */
    private int subClusterStatus = -1;
    /**
     * Held as an int here, while PresetDpValue keeps its dp id as a String, so moving ids between
     * the two needs a conversion.
     */
    private int dpId; //dpID


    public String getDeviceName() {
        return deviceName;
    }

    public int getDpId() {
        return dpId;
    }

    public String getIconUrl() {
        return iconUrl;
    }


    public String getPlaceName() {
        return placeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSubClusterId() {
        return subClusterId;
    }

    public String getSubClusterName() {
        return subClusterName;
    }

    public int getSubClusterStatus() {
        return subClusterStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDpId(int dpId) {
        this.dpId = dpId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setSubClusterId(String subClusterId) {
        this.subClusterId = subClusterId;
    }

    public void setSubClusterName(String subClusterName) {
        this.subClusterName = subClusterName;
    }

    public void setSubClusterStatus(int subClusterStatus) {
        this.subClusterStatus = subClusterStatus;
    }

}
