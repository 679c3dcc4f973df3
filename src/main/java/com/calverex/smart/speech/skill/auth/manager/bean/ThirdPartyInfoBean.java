/*
 * Holds one third-party skill entry as a plain bean: private fields, each with a getter and a
 * setter and no logic.
 */
package com.calverex.smart.speech.skill.auth.manager.bean;

/** A third-party skill as the cloud lists it. */
public class ThirdPartyInfoBean {
    private int id;
    private String attributeKey;
    private int attributeSign;
    private String icon;
    private String widgetUrl;
    private String remark;
    private String url;
    private String group;
    private boolean isNeedDeal;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAttributeKey() { return attributeKey; }
    public void setAttributeKey(String attributeKey) { this.attributeKey = attributeKey; }
    public int getAttributeSign() { return attributeSign; }
    public void setAttributeSign(int attributeSign) { this.attributeSign = attributeSign; }
    /**
     * The icon field is read through getIconV2 but written through setIcon, so the two accessors
     * do not share a property name.
     */
    public String getIconV2() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getWidgetUrl() { return widgetUrl; }
    public void setWidgetUrl(String widgetUrl) { this.widgetUrl = widgetUrl; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    /** Whether the url needs the app's query parameters. */
    public boolean isIsNeedDeal() { return isNeedDeal; }
    public void setIsNeedDeal(boolean isNeedDeal) { this.isNeedDeal = isNeedDeal; }
}
