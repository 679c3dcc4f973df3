// Stand-in for Realm's generated proxy interface of com.calverex.fitment.sdk.api.nonenet.bean model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_sdk_api_nonenet_bean_PositionTagRealmProxyInterface {
    String realmGet$devId();

    String realmGet$devTagId();

    String realmGet$hid();

    String realmGet$recordId();

    int realmGet$tagKey();

    String realmGet$tagName();

    int realmGet$tagStatus();

    long realmGet$tagTime();

    String realmGet$taskId();

    void realmSet$devId(String devId);

    void realmSet$devTagId(String devTagId);

    void realmSet$hid(String hid);

    void realmSet$recordId(String recordId);

    void realmSet$tagKey(int tagKey);

    void realmSet$tagName(String tagName);

    void realmSet$tagStatus(int tagStatus);

    void realmSet$tagTime(long tagTime);

    void realmSet$taskId(String taskId);
}
