/*
 * Stores fitment tasks in the Realm database described by FitmentConfigDBConfig and reads them
 * back as FitmentTaskRealmBean objects. Each public method posts its work to the main thread.
 * saveTask and queryTasks open a fresh Realm there, run an asynchronous transaction, and close
 * that Realm in both the success and error callbacks, which Realm delivers back on the main
 * thread. toTaskRealmBean converts stored rows back to beans and parses the JSON task content.
 * clearTasks instead reuses the realm field opened by openRealm and deletes synchronously.
 */
package com.calverex.fitment.sdk.base.persistence;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.base.IFitmentPersistence;
import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.base.bean.FitmentConfigDBConfig;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FitmentPersistence implements IFitmentPersistence {
    private static FitmentPersistence sInstance;

    /**
     * Main-looper handler. Posting here puts each opened Realm on a Looper thread, which
     * asynchronous transactions need in order to deliver their callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Long-lived instance used only by clearTasks; openRealm reopens it when it is null or closed.
     */
    private Realm realm;

    private FitmentPersistence() {

    }

    public static FitmentPersistence getInstance() {
        if (sInstance == null) {
            sInstance = new FitmentPersistence();
        }

        return sInstance;
    }

    private void openRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(FitmentConfigDBConfig.getConfig());
        }
    }

    @Override
    public void saveTask(FitmentTaskRealmBean task) {
        // A null task is ignored and no write is queued.
        if (task == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Opened for each call and closed in both callbacks, so no instance stays open
                // after the write.
                final Realm taskRealm = Realm.getInstance(FitmentConfigDBConfig.getConfig());
                taskRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Field mapping: projectId is stored as homeId, recordId as taskId, and
                        // taskContent as a fastjson string; toTaskRealmBean reverses it.
                        FitmentTaskRealmData data = new FitmentTaskRealmData();
                        data.realmSet$homeId(task.getProjectId());
                        data.realmSet$projectName(task.getProjectName());
                        data.realmSet$endTime(task.getEndTime());
                        data.realmSet$roomDone(task.getRoomDone());
                        data.realmSet$projectAddress(task.getProjectAddress());
                        data.realmSet$type(task.getType());
                        data.realmSet$startTime(task.getStartTime());
                        data.realmSet$status(task.getStatus());
                        data.realmSet$taskId(task.getRecordId());
                        data.realmSet$roomUnDone(task.getRoomUnDone());
                        data.realmSet$taskContent(JSON.toJSONString(task.getTaskContent()));
                        // taskId is the primary key, so saving a task whose recordId already
                        // exists replaces that row instead of adding a new one.
                        realm.copyToRealmOrUpdate(data);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        taskRealm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        taskRealm.close();
                    }
                });
            }
        });
    }

    @Override
    public void queryTasks(String type, @NonNull List<Integer> statuses, @NonNull IQueryResult<List<FitmentTaskRealmBean>> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Realm queryRealm = Realm.getInstance(FitmentConfigDBConfig.getConfig());
                // Filled on Realm's background thread inside execute and read only in onSuccess,
                // after the transaction has finished.
                List<FitmentTaskRealmBean> list = new ArrayList<>();
                queryRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults query = realm.where(FitmentTaskRealmData.class).findAll();
                        // Rows are sorted by ascending status, and the delivered list keeps that
                        // order after filtering.
                        RealmResults results = query.sort("status");
                        if (results != null && results.size() > 0) {
                            // copyFromRealm detaches the rows, so the converted beans stay
                            // readable after the transaction ends.
                            Iterator<FitmentTaskRealmData> iterator = realm.copyFromRealm(results).iterator();
                            while (iterator.hasNext()) {
                                FitmentTaskRealmData data = iterator.next();
                                // An empty type turns off the type filter, and an empty statuses
                                // list turns off the status filter. For example, type "A" with
                                // statuses [1, 2] keeps a type A row with status 1 and drops one
                                // with status 3; an empty type with [] keeps every row.
                                if (!TextUtils.isEmpty(type)) {
                                    if (TextUtils.equals(data.realmGet$type(), type)) {
                                        if (statuses.isEmpty()) {
                                            list.add(toTaskRealmBean(data));
                                        } else if (statuses.contains(data.realmGet$status())) {
                                            list.add(toTaskRealmBean(data));
                                        }
                                    }
                                } else {
                                    if (!statuses.isEmpty()) {
                                        if (statuses.contains(data.realmGet$status())) {
                                            list.add(toTaskRealmBean(data));
                                        }
                                    } else {
                                        list.add(toTaskRealmBean(data));
                                    }
                                }
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        queryRealm.close();
                        callback.onSuccess(list);
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        queryRealm.close();
                        // Only the message text reaches the caller, and it can be null for a
                        // throwable created without one.
                        callback.onError(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void clearTasks() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                openRealm();
                // Runs synchronously on the main thread. The delete goes through the realm field,
                // which is the same instance running this transaction.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            // An exception here is printed and not rethrown, so the transaction
                            // still commits and nothing is deleted.
                            FitmentPersistence.this.realm.delete(FitmentTaskRealmData.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a detached bean from a stored row; JSON.parseObject turns taskContent back into a
     * FitmentTaskConfigBean.
     */
    private FitmentTaskRealmBean toTaskRealmBean(FitmentTaskRealmData data) {
        FitmentTaskRealmBean bean = new FitmentTaskRealmBean();
        bean.setProjectName(data.realmGet$projectName());
        bean.setRoomDone(data.realmGet$roomDone());
        bean.setEndTime(data.realmGet$endTime());
        bean.setProjectAddress(data.realmGet$projectAddress());
        bean.setProjectId(data.realmGet$homeId());
        bean.setType(data.realmGet$type());
        bean.setStartTime(data.realmGet$startTime());
        bean.setStatus(data.realmGet$status());
        bean.setRecordId(data.realmGet$taskId());
        bean.setRoomUnDone(data.realmGet$roomUnDone());
        bean.setTaskContent(JSON.parseObject(data.realmGet$taskContent(), FitmentTaskConfigBean.class));

        return bean;
    }


}
