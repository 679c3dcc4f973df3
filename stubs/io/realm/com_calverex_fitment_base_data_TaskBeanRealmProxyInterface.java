// Stand-in for Realm's generated proxy interface of com.calverex.fitment.base.data model (in-memory Realm replacement: the accessors the model implements).
package io.realm;

public interface com_calverex_fitment_base_data_TaskBeanRealmProxyInterface {
    String realmGet$recordId();

    String realmGet$recordName();

    String realmGet$projectName();

    String realmGet$projectAddress();

    String realmGet$projectId();

    String realmGet$baseLocationId();

    long realmGet$startTime();

    long realmGet$endTime();

    int realmGet$status();

    int realmGet$roomTotal();

    int realmGet$roomUnDone();

    int realmGet$roomDone();

    int realmGet$taskType();

    String realmGet$type();

    String realmGet$note();

    long realmGet$gmtModified();

    long realmGet$gmtCreate();

    void realmSet$recordId(String recordId);

    void realmSet$recordName(String recordName);

    void realmSet$projectName(String projectName);

    void realmSet$projectAddress(String projectAddress);

    void realmSet$projectId(String projectId);

    void realmSet$baseLocationId(String baseLocationId);

    void realmSet$startTime(long startTime);

    void realmSet$endTime(long endTime);

    void realmSet$status(int status);

    void realmSet$roomTotal(int roomTotal);

    void realmSet$roomUnDone(int roomUnDone);

    void realmSet$roomDone(int roomDone);

    void realmSet$taskType(int taskType);

    void realmSet$type(String type);

    void realmSet$note(String note);

    void realmSet$gmtModified(long gmtModified);

    void realmSet$gmtCreate(long gmtCreate);
}
