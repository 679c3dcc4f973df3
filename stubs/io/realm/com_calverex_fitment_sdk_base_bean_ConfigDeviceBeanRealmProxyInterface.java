// Stand-in for Realm's generated proxy interface of com.calverex.fitment.sdk.base.bean model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxyInterface {
    String realmGet$devId();

    String realmGet$dps();

    String realmGet$fDevId();

    String realmGet$gwId();

    String realmGet$hid();

    String realmGet$mac();

    String realmGet$meshId();

    String realmGet$pid();

    void realmSet$devId(String devId);

    void realmSet$dps(String dps);

    void realmSet$fDevId(String fDevId);

    void realmSet$gwId(String gwId);

    void realmSet$hid(String hid);

    void realmSet$mac(String mac);

    void realmSet$meshId(String meshId);

    void realmSet$pid(String pid);
}
