/*
 * A Realm-persisted record of a tag that belongs to a device within a home, with devTagId as its
 * primary key. Each public getter and setter forwards to the matching realmGet$ or realmSet$
 * method, and the versions written here read or assign the plain fields. A Realm-generated proxy
 * subclass overrides those methods, so on a managed object the same public calls reach the stored
 * row instead. makeKeyId is a separate static helper that turns three identifiers into one key
 * string.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.MD5Util;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_calverex_fitment_sdk_api_nonenet_bean_PositionTagRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 标签的bean
 */
@RealmClass
public class PositionTag implements RealmModel,com_calverex_fitment_sdk_api_nonenet_bean_PositionTagRealmProxyInterface{

    /**
     * 标签唯一id
     */
    @PrimaryKey
    private String devTagId;
    /**
     * 标签所在家庭id
     */
    private String hid;
    /**
     * 标签所属设备id
     */
    private String devId;
    /**
     * 标签key
     */
    private int tagKey;
    /**
     * 标签名
     */
    private String tagName;
    /**
     * 标签状态
     */
    private int tagStatus;
    /**
     * 标签与设备关系生成时间
     */
    private long tagTime;
    /**
     * 关联录制保存的id
     */
    private String recordId;

    /**
     * 关联的任务id
     */
    private String taskId;

    public PositionTag(){
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
    }

    /**
     * Returns null when any argument is null or empty, so callers must handle a missing key.
     * Otherwise it joins the three strings in the order devId, hid, tagKey with no separator, and
     * returns what MD5Util.md5AsBase64 gives for that text. For example, "d1", "h1" and "3" hash
     * the text "d1h13". tagKey is a String here, while the field of the same name is an int, so
     * callers pass its text form.
     */
    public static String makeKeyId(String devId,String hid,String tagKey){
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(hid) || TextUtils.isEmpty(tagKey) ){
            return null;
        }
        return MD5Util.md5AsBase64(devId+hid+tagKey);
    }

    /**
     * The accessors call realmGet$ and realmSet$ rather than the fields, which lets a managed
     * proxy redirect them. Reading a field directly would skip the proxy and see the unmanaged
     * value.
     */
    public String getDevId() {
        return realmGet$devId();
    }

    public String getDevTagId() {
        return realmGet$devTagId();
    }

    public String getHid() {
        return realmGet$hid();
    }

    public String getRecordId() {
        return realmGet$recordId();
    }

    public int getTagKey() {
        return realmGet$tagKey();
    }

    public String getTagName() {
        return realmGet$tagName();
    }

    public int getTagStatus() {
        return realmGet$tagStatus();
    }

    public long getTagTime() {
        return realmGet$tagTime();
    }

    public String getTaskId() {
        return realmGet$taskId();
    }

    public void setDevId(String devId) {
        realmSet$devId(devId);
    }

    public void setDevTagId(String devTagId) {
        realmSet$devTagId(devTagId);
    }

    public void setHid(String hid) {
        realmSet$hid(hid);
    }

    public void setRecordId(String recordId) {
        realmSet$recordId(recordId);
    }

    public void setTagKey(int tagKey) {
        realmSet$tagKey(tagKey);
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    public void setTagStatus(int tagStatus) {
        realmSet$tagStatus(tagStatus);
    }

    public void setTagTime(long tagTime) {
        realmSet$tagTime(tagTime);
    }

    public void setTaskId(String taskId) {
        realmSet$taskId(taskId);
    }

    /**
     * These bodies act on the object's own fields, which is what an unmanaged instance uses. On a
     * managed object the proxy's overrides take their place.
     */
    @Override
    public String realmGet$devId() {
        return devId;
    }

    @Override
    public String realmGet$devTagId() {
        return devTagId;
    }

    @Override
    public String realmGet$hid() {
        return hid;
    }

    @Override
    public String realmGet$recordId() {
        return recordId;
    }

    @Override
    public int realmGet$tagKey() {
        return tagKey;
    }

    @Override
    public String realmGet$tagName() {
        return tagName;
    }

    @Override
    public int realmGet$tagStatus() {
        return tagStatus;
    }

    @Override
    public long realmGet$tagTime() {
        return tagTime;
    }

    @Override
    public String realmGet$taskId() {
        return taskId;
    }

    /**
     * Setting devTagId on a managed object changes its primary key, so new values are best
     * assigned before the object is stored.
     */
    @Override
    public void realmSet$devId(String devId) {
        this.devId = devId;
    }

    @Override
    public void realmSet$devTagId(String devTagId) {
        this.devTagId = devTagId;
    }

    @Override
    public void realmSet$hid(String hid) {
        this.hid = hid;
    }

    @Override
    public void realmSet$recordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void realmSet$tagKey(int tagKey) {
        this.tagKey = tagKey;
    }

    @Override
    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void realmSet$tagStatus(int tagStatus) {
        this.tagStatus = tagStatus;
    }

    @Override
    public void realmSet$tagTime(long tagTime) {
        this.tagTime = tagTime;
    }

    @Override
    public void realmSet$taskId(String taskId) {
        this.taskId = taskId;
    }
}
