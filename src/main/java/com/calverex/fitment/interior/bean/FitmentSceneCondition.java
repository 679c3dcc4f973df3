/*
 * Extends the SDK's SceneCondition with four display strings (device, icon, place and position
 * names) and offers converCondition to build such an extended copy from a plain SceneCondition.
 * The copy starts with empty display strings and then takes the SDK fields one by one. Because of
 * that order, only the icon is overwritten from the source; the device, place and position names
 * stay empty until a caller sets them.
 */
package com.calverex.fitment.interior.bean;

import com.calverex.smart.home.sdk.bean.scene.SceneCondition;

import java.io.Serializable;

public class FitmentSceneCondition extends SceneCondition implements Serializable {
    private String deviceName;//Equipment name
    private String iconUrl;//icon
    private String placeName;//Place name
    private String positionName;//Location name

    /**
     * Convert SceneCondition to FitmentSceneCondition
     */
    public FitmentSceneCondition converCondition(SceneCondition condition) {
        // Builds a fresh object and never reads or changes the instance it is called on, so any
        // FitmentSceneCondition can serve as the receiver; a null condition throws
        // NullPointerException at the first getter call.
        FitmentSceneCondition con = new FitmentSceneCondition();
        con.setDeviceName("");
        con.setIconUrl("");
        con.setPlaceName("");
        con.setPositionName("");
        con.setId(condition.getId());
        con.setEntitySubIds(condition.getEntitySubIds());
        con.setEntityId(condition.getEntityId());
        con.setEntityType(condition.getEntityType());
        con.setEntityName(condition.getEntityName());
        con.setCondType(condition.getCondType());
        con.setExprDisplay(condition.getExprDisplay());
        con.setExpr(condition.getExpr());
        // Runs after the empty-string default above, so the icon comes from the source condition
        // and is null if the source returns null.
        con.setIconUrl(condition.getIconUrl());
        con.setExtraInfo(condition.getExtraInfo());
        con.setProductId(condition.getProductId());
        con.setProductPic(condition.getProductPic());
        con.setDevDelMark(condition.isDevDelMark());
        con.setDeleteDevIcon(condition.getDeleteDevIcon());
        con.setDefaultIconUrl(condition.getDefaultIconUrl());
        return con;
    }


    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Overriding both the getter and the setter sends every icon read and write on this type, even
     * through a SceneCondition reference, to the field declared here.
     */
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
