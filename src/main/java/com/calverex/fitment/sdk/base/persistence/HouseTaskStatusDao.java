/*
 * Keeps a task status record for each house in the TaskStatusRecordDBConfig database and moves it
 * between status values on app and gateway events. Every public method opens the shared realm
 * field through openRealm. It then runs an asynchronous transaction that finds the record by the
 * key HouseTaskStatusRecord.makeKeyId builds from homeId and houseId, and closes that same field
 * in both callbacks. Status values 2, 3 and 10 steer the transitions. Most local changes clear
 * statusSync; it is set true only when a server value of 10 creates a record, or through
 * setRecordStatusSync.
 */
package com.calverex.fitment.sdk.base.persistence;

import androidx.annotation.NonNull;

import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord;
import com.calverex.fitment.sdk.base.bean.TaskStatusRecordDBConfig;
import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用于本地记录户型任务发生后，任务的各种状态信息
 */
public final class HouseTaskStatusDao {

    private static final String TAG = "HouseTaskStatusDao";

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile HouseTaskStatusDao sInstance;

    /**
     * Package-visible so the separate callback and transaction classes can reach it. Every method
     * shares it: each one opens it, and its callbacks close it.
     */
    Realm realm;

    private HouseTaskStatusDao() {
    }

    /**
     * Does nothing when the instance is null or already closed, so callbacks and helper classes
     * can all call it.
     */
    final void closeRealm() {
        if (realm == null || realm.isClosed()) {
            return;
        }

        realm.close();
    }

    /**
     * Double-checked locking: only the first caller that gets the class lock creates the instance.
     */
    public static HouseTaskStatusDao getInstance() {
        if (sInstance == null) {
            synchronized (HouseTaskStatusDao.class) {
                if (sInstance == null) {
                    sInstance = new HouseTaskStatusDao();
                }
            }
        }

        return sInstance;
    }

    /**
     * Reopens only when needed. Setting the default configuration first makes getDefaultInstance
     * open the task status database file.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            Realm.setDefaultConfiguration(TaskStatusRecordDBConfig.getConfig());
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Ensures a record exists and is marked unsynced. A missing record is created with status 2
     * and statusSync false; an existing one keeps its status and only has statusSync cleared if it
     * was true. result may be null.
     */
    public void markRecordPending(String homeId, String houseId, IQueryResult<Boolean> result) {
        openRealm();
        // Realm runs execute on a background thread and delivers the callbacks on the calling
        // thread, so the caller needs a Looper thread such as the main thread.
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(@NonNull Realm realm) {
                         // The realm parameter is the background instance. The field cannot be
                         // used here because a Realm instance is confined to the thread that
                         // opened it.
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         if (record == null) {
                             record = new HouseTaskStatusRecord();
                             record.setKeyId(HouseTaskStatusRecord.makeKeyId(homeId, houseId));
                             record.setHomeId(homeId);
                             record.setHouseId(houseId);
                             record.setTaskStatus(2);
                             record.setStatusSync(false);
                             // A new object is unmanaged, so it must be copied in. Changes to a
                             // found record are written directly because findFirst returns a
                             // managed object.
                             realm.copyToRealmOrUpdate(record);
                         } else if (record.isStatusSync()) {
                             record.setStatusSync(false);
                         }
                     }

                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordTaskStatus onSuccess houseId:" + houseId);
                         closeRealm();
                         if (result != null) {
                             result.onSuccess(true);
                         }
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "updateRecordTaskStatus OnError houseId:" + houseId);
                        closeRealm();
                        if (result != null) {
                            result.onError(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Returns detached copies of every record in the table. result is called without a null check,
     * so it must not be null.
     */
    public void queryAllRecords(IQueryResult<List<HouseTaskStatusRecord>> result) {
        openRealm();
        // Filled on the background thread and handed to result only after the transaction
        // completes.
        final List<HouseTaskStatusRecord> records = new ArrayList<>();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         RealmQuery query = realm.where(HouseTaskStatusRecord.class);
                         RealmResults results = query.findAll();
                         if (results != null && results.size() > 0) {
                             // copyFromRealm gives detached copies that stay readable after
                             // closeRealm runs in onSuccess. With no rows the list stays empty and
                             // onSuccess still fires.
                             records.addAll(realm.copyFromRealm(results));
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         closeRealm();
                         result.onSuccess(records);
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        closeRealm();
                        // Any failure reaches result only as the throwable's message, which may be
                        // null.
                        result.onError(e.getMessage());
                    }
                });
    }


    /**
     * Moves a record from status 10 to status 3. Any other status, or a missing record, is left
     * alone, and statusSync is not touched.
     */
    public void judgeTaskCompleteStatus(String homeId, String houseId) {
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         // The null check comes first, so a key with no record just commits an
                         // empty transaction.
                         if (record != null && record.getTaskStatus() == 10) {
                             record.setTaskStatus(3);
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "judgeTaskCompleteStatus onSuccess houseId:" + houseId);
                         closeRealm();
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "judgeTaskCompleteStatus onError houseId:" + houseId);
                        closeRealm();
                    }
                });
    }

    /**
     * 当网关收到领取类型的日志时候，进行的更新操作
     */
    public void updateRecordAfterGatewayLogReceive(String houseId, String homeId, String gatewayId, int transFromServer) {
        // Creates or updates the record after a gateway log. On a new record, gatewayId is stored;
        // a transFromServer of 10 becomes status 10 with statusSync true, and any other value, say
        // 5, becomes status 3, unsynced. On an existing record, the ids and gatewayId are
        // overwritten, and only status 2 advances to 3, unsynced.
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         if (record == null) {
                             record = new HouseTaskStatusRecord();
                             record.setKeyId(HouseTaskStatusRecord.makeKeyId(homeId, houseId));
                             record.setHomeId(homeId);
                             record.setHouseId(houseId);
                             record.setGatewayId(gatewayId);
                             // The server value is used only when the record is created; an
                             // existing record never takes transFromServer.
                             if (transFromServer == 10) {
                                 record.setTaskStatus(transFromServer);
                                 record.setStatusSync(true);
                             } else {
                                 record.setTaskStatus(3);
                                 record.setStatusSync(false);
                             }
                             realm.copyToRealmOrUpdate(record);
                         } else {
                             record.setHomeId(homeId);
                             record.setHouseId(houseId);
                             record.setGatewayId(gatewayId);
                             if (record.getTaskStatus() == 2) {
                                 record.setTaskStatus(3);
                                 record.setStatusSync(false);
                             }
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordAfterGatewayLogReceive onSuccess houseId:" + houseId);
                         closeRealm();
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, "updateRecordAfterGatewayLogReceive onError houseId:" + houseId);
                        closeRealm();
                    }
                });
    }

    /**
     * 清除记录表中该户型对应的网关数据
     */
    public void clearRecordGatewayId(String homeId, String houseId, boolean needReset) {
        // Clears gatewayId unless the record is at status 10 and synced. With status 3 and
        // needReset false, the result is gatewayId null, status 2, unsynced; with needReset true
        // only gatewayId is cleared. A record already at 2 keeps its sync flag.
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         // A status 10 record that is already synced is left entirely unchanged,
                         // its gateway included.
                         if (record != null && !(record.getTaskStatus() == 10 && record.isStatusSync())) {
                             record.setGatewayId(null);
                             if (record.getTaskStatus() != 2 && !needReset) {
                                 record.setTaskStatus(2);
                                 record.setStatusSync(false);
                             }
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordAfterGatewayRemove onSuccess houseId:" + houseId);
                         closeRealm();
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "updateRecordAfterGatewayRemove onError houseId:" + houseId);
                        closeRealm();
                    }
                });
    }

    /**
     * After a gateway removal, any record not at status 2 drops to 3, and statusSync is cleared
     * whenever the record exists. A missing record is ignored.
     */
    public void markRecordAfterGatewayRemove(String homeId, String houseId) {
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         if (record != null) {
                             if (record.getTaskStatus() != 2) {
                                 record.setTaskStatus(3);
                             }
                             // This sits outside the status check, so a status 2 record is also
                             // marked unsynced.
                             record.setStatusSync(false);
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordAfterGatewayRemove onSuccess houseId:" + houseId);
                         closeRealm();
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "updateRecordAfterGatewayRemove onError houseId:" + houseId);
                        closeRealm();
                    }
                });

    }

    /**
     * Sets statusSync to the given value on an existing record without touching its status; a
     * missing record is not created.
     */
    public void setRecordStatusSync(String homeId, String houseId, boolean value) {
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         if (record != null) {
                             record.setStatusSync(value);
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordSyncStatus onSuccess houseId:" + houseId);
                         closeRealm();
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "updateRecordSyncStatus OnError houseId:" + houseId);
                        closeRealm();
                    }

                });
    }

    /**
     * Sets a status and creates the record if needed. Writing the status already stored leaves
     * statusSync as it is; a different status, or a new record, marks it unsynced. For example,
     * stored 3 with status 3 changes nothing, while stored 3 with status 2 gives 2, unsynced.
     * result may be null.
     */
    public void updateRecordTaskStatus(String homeId, String houseId, int status, IQueryResult<Boolean> result) {
        openRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
                     @Override
                     public void execute(Realm realm) {
                         HouseTaskStatusRecord record = realm.where(HouseTaskStatusRecord.class).equalTo("keyId", HouseTaskStatusRecord.makeKeyId(homeId, houseId)).findFirst();
                         if (record != null) {
                             if (record.getTaskStatus() != status) {
                                 record.setTaskStatus(status);
                                 record.setStatusSync(false);
                             }
                         } else {
                             record = new HouseTaskStatusRecord();
                             record.setKeyId(HouseTaskStatusRecord.makeKeyId(homeId, houseId));
                             record.setHomeId(homeId);
                             record.setHouseId(houseId);
                             record.setTaskStatus(status);
                             record.setStatusSync(false);
                             realm.copyToRealmOrUpdate(record);
                         }
                     }
                 }, new Realm.Transaction.OnSuccess() {
                     @Override
                     public void onSuccess() {
                         L.i(TAG, "updateRecordTaskStatus onSuccess houseId:" + houseId);
                         // result is called after the shared realm has been closed, on the thread
                         // that started the transaction.
                         closeRealm();
                         if (result != null) {
                             result.onSuccess(true);
                         }
                     }
                 },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "updateRecordTaskStatus OnError houseId:" + houseId);
                        closeRealm();
                        if (result != null) {
                            result.onError(e.getMessage());
                        }
                    }

                });
    }

}
