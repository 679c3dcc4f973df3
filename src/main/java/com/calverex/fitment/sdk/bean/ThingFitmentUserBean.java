/*
 * Holds a user account's data as a serializable bean: identity strings such as uid, sid and
 * username, contact fields such as mobile and email, profile fields, counters and an extras map.
 * Every field has a getter that returns it as stored and a setter that replaces it, so the bean
 * does no checks, copying or conversion. The domain field uses the Domain type from the user bean
 * package, and extras carries any further keys as a string-to-object map.
 */
package com.calverex.fitment.sdk.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ThingFitmentUserBean implements Serializable {
    /**
     * regFrom, userType, productCount and tempUnit are ints that read 0 until set; the bean
     * attaches no meaning to their numbers.
     */
    private int regFrom;
    private String username;
    private String sid;
    private String uid;
    private String service;
    private String ecode;
    private String nickName;
    private String phoneCode;
    private String partnerIdentity;
    private String mobile;
    private int userType;
    private int productCount;
    private String email;
    /**
     * The field is not transient, so Java serialization of this bean succeeds only when the Domain
     * object is itself serializable.
     */
    private com.calverex.smart.android.user.bean.Domain domain;
    private String headPic;
    private String timezoneId;
    /**
     * dataVersion is a long, so it reads 0 rather than null before setDataVersion runs.
     */
    private long dataVersion;
    private int tempUnit;
    /**
     * Java serialization also needs every value in this map to be serializable; a null map
     * serializes as null.
     */
    private Map<String, Object> extras;


    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPartnerIdentity() {
        return partnerIdentity;
    }

    public void setPartnerIdentity(String partnerIdentity) {
        this.partnerIdentity = partnerIdentity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public com.calverex.smart.android.user.bean.Domain getDomain() {
        return domain;
    }

    public void setDomain(com.calverex.smart.android.user.bean.Domain domain) {
        this.domain = domain;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public long getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    /**
     * Returns the stored map itself, so changes made through it show in the bean; it stays null
     * until setExtras is called.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

}
