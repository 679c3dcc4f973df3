// Stand-in for Realm's generated proxy interface of com.calverex.fitment.sdk.base.bean model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_sdk_base_bean_HouseTaskStatusRecordRealmProxyInterface {
    String realmGet$gatewayId();

    String realmGet$homeId();

    String realmGet$houseId();

    String realmGet$keyId();

    boolean realmGet$statusSync();

    int realmGet$taskStatus();

    void realmSet$gatewayId(String gatewayId);

    void realmSet$homeId(String homeId);

    void realmSet$houseId(String houseId);

    void realmSet$keyId(String keyId);

    void realmSet$statusSync(boolean statusSync);

    void realmSet$taskStatus(int taskStatus);
}
