/*
 * Holds a user's profile data as plain fields with getters and setters, applying no checks, copies
 * or defaults of its own.
 */
package com.calverex.smart.login.base.bean;

import java.util.Map;

public class PersonalBean {
    /**
     * Typed as DomainExBean, so the domain also carries pxApiUrl alongside Domain's own data.
     */
    private DomainExBean domain;
    private String email;
    /**
     * Open-ended extra values typed as Object, so callers must cast them. The map is null until
     * set.
     */
    private Map<String,Object> extras;
    private String headPic;
    private String id;
    private String mobile;
    private String nickname;
    /**
     * Int fields such as regFrom and tempUnit are 0 when never set, so a real 0 cannot be told
     * apart from an unset value.
     */
    private int regFrom;
    private String snsNickname;
    private int tempUnit;
    /**
     * Kept as a String id, not a parsed time zone object.
     */
    private String timezoneId;
    /**
     * The user type is a String here, not a numeric code.
     */
    private String userType;
    private String username;

    public DomainExBean getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public String getSnsNickname() {
        return snsNickname;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public void setDomain(DomainExBean domain) {
        this.domain = domain;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public void setSnsNickname(String snsNickname) {
        this.snsNickname = snsNickname;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
