/*
 * Stores a repaired flag per device position in the Realm file set up by realmConfiguration,
 * scoped to the task id read from preferences under "fitmentHasNetTaskId". A lazily created
 * singleton owns the configuration, and each lookup opens a Realm, runs one write transaction and
 * closes it again. Reading through isPositionRepaired inserts an unrepaired record when none
 * matches, while markRepaired creates or updates the record with the flag set.
 */
package com.calverex.fitment.hotel.room.repair;

import com.calverex.fitment.hotel.room.repair.bean.DeviceRepairPair;
import com.calverex.smart.android.base.utils.PreferencesUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class HotelRepairModel {

    /**
     * 单例对象
     */
    private static volatile HotelRepairModel instance;

    private boolean initialized = false;

    /**
     * realm 配置对象
     */
    private RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
            .modules(new HotelRealmModule()).name("com.calverex.fitment.hotel").build();

    private HotelRepairModel() {
    }

    public static HotelRepairModel getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (HotelRepairModel.class) {
                if (instance == null) {
                    instance = new HotelRepairModel();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPositionRepaired(String positionId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        DeviceRepairPair repairPair = realm.where(DeviceRepairPair.class)
                .equalTo("positionId", positionId)
                .equalTo("taskId", PreferencesUtil.getString("fitmentHasNetTaskId")).findFirst();
        if (repairPair == null) {
            repairPair = new DeviceRepairPair();
            repairPair.setPositionId(positionId);
            repairPair.setTaskId(PreferencesUtil.getString("fitmentHasNetTaskId"));
            repairPair.setRepaired(false);
            realm.copyToRealm(repairPair);
        }
        // Read before close, since a managed object returned by findFirst can no longer be
        // accessed once its Realm is closed.
        boolean result = repairPair.isRepaired();
        realm.commitTransaction();
        realm.close();
        return result;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void markRepaired(String positionId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        DeviceRepairPair repairPair = realm.where(DeviceRepairPair.class)
                .equalTo("positionId", positionId)
                .equalTo("taskId", PreferencesUtil.getString("fitmentHasNetTaskId")).findFirst();
        if (repairPair == null) {
            repairPair = new DeviceRepairPair();
            repairPair.setPositionId(positionId);
            repairPair.setTaskId(PreferencesUtil.getString("fitmentHasNetTaskId"));
        }
        repairPair.setRepaired(true);
        // Matches on primaryKey: a found managed record is updated in place, and a new one is
        // inserted under its fresh UUID key.
        realm.copyToRealmOrUpdate(repairPair);
        realm.commitTransaction();
        realm.close();
    }
}
