/*
 * Realm model for a deploy record of one user, home and house, keyed by combinePrimeKey in the
 * form "uid@homeId@houseId". Both build factories read the current user's uid from ThingHomeSdk,
 * so a user must be available when they are called. One factory records a gateway id and leaves
 * uploaded null; the other records an uploaded flag and sets gwId to an empty string. gwId and
 * uploaded are not part of the key, so records for the same user, home and house share one key.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.smart.home.sdk.ThingHomeSdk;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class DeployItemBean implements RealmModel,
        com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxyInterface {

    /**
     * For example, uid "u1", homeId "h1" and houseId "r2" give the key "u1@h1@r2"; a null argument
     * appears as "null" through String.format. time is not set here and stays 0.
     */
    public static DeployItemBean build(String homeId, String houseId, String gwId) {
        DeployItemBean deployItemBean = new DeployItemBean();
        deployItemBean.setHomeId(homeId);
        deployItemBean.setHouseId(houseId);
        deployItemBean.setUid(ThingHomeSdk.getUserInstance().getUser().getUid());
        deployItemBean.setGwId(gwId);
        // In this variant the upload state is explicitly null.
        deployItemBean.setUploaded(null);
        // Built after setUid, so the key uses the stored uid.
        deployItemBean.setCombinePrimeKey(String.format("%s@%s@%s", deployItemBean.getUid(), homeId, houseId));
        return deployItemBean;
    }

    public static DeployItemBean build(String homeId, String houseId, boolean uploaded) {
        DeployItemBean deployItemBean = new DeployItemBean();
        deployItemBean.setHomeId(homeId);
        deployItemBean.setHouseId(houseId);
        deployItemBean.setUid(ThingHomeSdk.getUserInstance().getUser().getUid());
        deployItemBean.setUploaded(uploaded);
        // In this variant gwId is empty rather than null.
        deployItemBean.setGwId("");
        deployItemBean.setCombinePrimeKey(String.format("%s@%s@%s", deployItemBean.getUid(), homeId, houseId));
        return deployItemBean;
    }

    /**
     * Calls d() only when the instance is a RealmObjectProxy.
     */
    public DeployItemBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
    }

    /**
     * The only primary key, composed by the build factories; setting a record's parts alone does
     * not update it.
     */
    @PrimaryKey
    private String combinePrimeKey;

    public String getCombinePrimeKey() {
        return realmGet$combinePrimeKey();
    }

    public void setCombinePrimeKey(String combinePrimeKey) {
        realmSet$combinePrimeKey(combinePrimeKey);
    }

    private String uid;

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    private String homeId;

    public String getHomeId() {
        return realmGet$homeId();
    }

    public void setHomeId(String homeId) {
        realmSet$homeId(homeId);
    }

    private String houseId;

    public String getHouseId() {
        return realmGet$houseId();
    }

    public void setHouseId(String houseId) {
        realmSet$houseId(houseId);
    }

    private String gwId;

    public String getGwId() {
        return realmGet$gwId();
    }

    public void setGwId(String gwId) {
        realmSet$gwId(gwId);
    }

    /**
     * A boxed Boolean, so a record can carry no upload state (null), as the gwId factory leaves
     * it.
     */
    private Boolean uploaded;

    public Boolean getUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(Boolean uploaded) {
        realmSet$uploaded(uploaded);
    }

    /**
     * Unboxes the stored Boolean, so it needs a non-null uploaded value and throws
     * NullPointerException for records from the gwId factory; getUploaded returns the null
     * instead.
     */
    public boolean isUploaded(){
        return realmGet$uploaded();
    }

    /**
     * Neither factory sets this, so it is 0 until setTime is called.
     */
    private long time;

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    @Override
    public String realmGet$combinePrimeKey() {
        return combinePrimeKey;
    }

    @Override
    public void realmSet$combinePrimeKey(String combinePrimeKey) {
        this.combinePrimeKey = combinePrimeKey;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$homeId() {
        return homeId;
    }

    @Override
    public void realmSet$homeId(String homeId) {
        this.homeId = homeId;
    }

    @Override
    public String realmGet$houseId() {
        return houseId;
    }

    @Override
    public void realmSet$houseId(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public String realmGet$gwId() {
        return gwId;
    }

    @Override
    public void realmSet$gwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public Boolean realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public void realmSet$uploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }
}
