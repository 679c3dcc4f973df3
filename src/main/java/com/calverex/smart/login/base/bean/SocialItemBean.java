/*
 * Describes one social login option: key and sec values, a display label, an icon drawable
 * resource, an accessibility description and a tag. SocialLoginAdapter reads info, icon and
 * contentDes to draw each row and hands the whole bean to its click listener.
 */
package com.calverex.smart.login.base.bean;

public class SocialItemBean {
    private String key;
    private String sec;
    private String info;
    /**
     * A drawable resource id passed to setImageResource; it is 0 when never set.
     */
    private int icon;
    private String contentDes;
    private String tag;

    public String getContentDes() {
        return contentDes;
    }

    public int getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getSec() {
        return sec;
    }

    public String getTag() {
        return tag;
    }

    public void setContentDes(String contentDes) {
        this.contentDes = contentDes;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Lists every field, printing sec under the label "secret" and quoting the string values.
        return "SocialItemBean{" +
                "key='" + key + '\'' +
                ", secret='" + sec + '\'' +
                ", info='" + info + '\'' +
                ", icon=" + icon +
                ", contentDes='" + contentDes + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
