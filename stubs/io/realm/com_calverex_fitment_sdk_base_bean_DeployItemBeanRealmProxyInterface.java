// Stand-in for Realm's generated proxy interface of com.calverex.fitment.sdk.base.bean model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_sdk_base_bean_DeployItemBeanRealmProxyInterface {
    String realmGet$combinePrimeKey();

    void realmSet$combinePrimeKey(String combinePrimeKey);

    String realmGet$uid();

    void realmSet$uid(String uid);

    String realmGet$homeId();

    void realmSet$homeId(String homeId);

    String realmGet$houseId();

    void realmSet$houseId(String houseId);

    String realmGet$gwId();

    void realmSet$gwId(String gwId);

    Boolean realmGet$uploaded();

    void realmSet$uploaded(Boolean uploaded);

    long realmGet$time();

    void realmSet$time(long time);
}
