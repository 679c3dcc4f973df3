// Stand-in for Realm's generated proxy interface of com.calverex.fitment.sdk.base.persistence model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_sdk_base_persistence_FitmentTaskRealmDataRealmProxyInterface {
    long realmGet$endTime();

    String realmGet$homeId();

    long realmGet$startTime();

    int realmGet$status();

    String realmGet$taskId();

    void realmSet$endTime(long endTime);

    void realmSet$homeId(String homeId);

    void realmSet$startTime(long startTime);

    void realmSet$status(int status);

    void realmSet$taskId(String taskId);

    int realmGet$roomUnDone();

    int realmGet$roomDone();

    String realmGet$taskContent();

    String realmGet$projectName();

    String realmGet$projectAddress();

    String realmGet$type();

    void realmSet$roomUnDone(int roomUnDone);

    void realmSet$roomDone(int roomDone);

    void realmSet$taskContent(String taskContent);

    void realmSet$projectName(String projectName);

    void realmSet$projectAddress(String projectAddress);

    void realmSet$type(String type);
}
