/*
 * Four entry points open a dp's alarm pages: dp and BLE variants, each taking either filter and
 * empty-model options or a task name, repeat model and title color.
 */
package com.calverex.smart.rnplugin.trctpanelmanager;

/** The alarm (timer) pages a panel opens for a dp. */
public interface IGotoAlarm {

    void gotoDpAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel);

    void gotoDpAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor);

    void gotoBleAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel);

    void gotoBleAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor);
}
