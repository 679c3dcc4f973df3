package com.calverex.fitment.sdk.api.positiontag;

import android.os.Looper;

import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton access point for PositionTag rows looked up by hid. Every public operation is routed
 * through dispatchToRealm.
 */
public class PositionTagDao {

    private static volatile PositionTagDao instance;
    /**
     * Opened lazily by openRealmAndRun and reused while it stays open on the same thread. The query
     * callbacks close it.
     */
    private Realm realm;

    private Thread realmThread;

    private PositionTagDao() {
    }

    /**
     * A no-argument task passed between the dispatch helpers.
     */
    private interface NextAction {
        void action();
    }

    /**
     * Execute task in dispatcher queue.
     *
     * @param task Async task.
     */
    private void runOnBackground(NextAction task) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadEnv.j().execute(task::action);
        } else {
            task.action();
        }
    }

    /**
     * Close realm.
     */
    private synchronized void closeRealm() {
        if (realm != null && realmThread == Thread.currentThread() && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Dao.
     *
     * @return dao instance.
     */
    public static PositionTagDao getInstance() {
        // Double-checked locking; instance is volatile, so the unlocked read sees a fully
        // constructed object.
        if (instance == null) {
            synchronized (PositionTagDao.class) {
                if (instance == null) {
                    instance = new PositionTagDao();
                }
            }
        }
        return instance;
    }

    /**
     * Execute specified action in single thread.
     *
     * @param action action to realm task.
     */
    private void dispatchToRealm(NextAction action) {
        // Wraps every action so the realm field is opened before the action touches it.
        runOnBackground(() -> openRealmAndRun(action));
    }

    /**
     * Query tags which is inside the array.
     *
     * @param hids    hashIds.
     * @param results holder for results.
     * @param realm   realm object.
     */
    private static void queryInRealm(String[] hids, List<PositionTag> results, Realm realm) {
        RealmResults<PositionTag> realmResults = realm.where(PositionTag.class)
                .in("hid", hids)
                .findAll();
        // A null or empty result leaves the holder untouched, so onSuccess then receives an empty
        // list, not null.
        if (realmResults != null && realmResults.size() > 0) {
            results.addAll(realm.copyFromRealm(realmResults));
        }
    }

    private void onQuerySuccess(IQueryResult<List<PositionTag>> queryResult, List<PositionTag> results) {
        // Closed before the callback runs, so the next dispatch reopens the realm through
        // openRealmAndRun.
        closeRealm();
        queryResult.onSuccess(results);
    }

    private void onQueryError(IQueryResult<List<PositionTag>> queryResult, Throwable throwable) {
        closeRealm();
        // getMessage can return null, and the null is passed on to onError unchanged.
        queryResult.onError(throwable.getMessage());
    }

    private void queryTags(String[] hids, IQueryResult<List<PositionTag>> queryResult) {
        // The same list is filled by the first lambda and then handed to the success lambda.
        List<PositionTag> result = new ArrayList<>();
        // The lambda parameter named realm shadows the field; queryInRealm uses the instance it is
        // given.
        realm.executeTransactionAsync(
                realm -> queryInRealm(hids, result, realm),
                () -> onQuerySuccess(queryResult, result),
                throwable -> onQueryError(queryResult, throwable));
    }

    /**
     * Open realm and run real action.
     *
     * @param action action.
     */
    private synchronized void openRealmAndRun(NextAction action) {
        // Reopens when the realm is absent, closed or opened on another thread; otherwise the open
        // instance is reused.
        if (realm == null || realmThread != Thread.currentThread() || realm.isClosed()) {
            Realm.setDefaultConfiguration(PositionTagDBConfig.getConfig());
            realm = Realm.getDefaultInstance();
            realmThread = Thread.currentThread();
        }
        action.action();
    }

    private static void insertTags(List<PositionTag> tags, Realm realm) {
        realm.insertOrUpdate(tags);
    }

    private static void onInsertSuccess(IQueryResult<Boolean> queryResult) {
        queryResult.onSuccess(Boolean.TRUE);
    }

    private static void onInsertError(IQueryResult<Boolean> queryResult, Throwable throwable) {
        queryResult.onError(throwable.getMessage());
    }

    private void insertTagsAsync(List<PositionTag> tags, IQueryResult<Boolean> queryResult) {
        realm.executeTransactionAsync(
                realm -> insertTags(tags, realm),
                () -> onInsertSuccess(queryResult),
                throwable -> onInsertError(queryResult, throwable));
    }

    public void queryByHids(List<String> hids, IQueryResult<List<PositionTag>> queryResult) {
        // Null or empty input returns before dispatch, so queryResult is never called in that
        // case.
        if (hids == null || hids.isEmpty()) {
            return;
        }
        // Copied before dispatch, so changes to the caller's list after this call do not affect
        // the query.
        String[] temp = new String[hids.size()];
        for (int i = 0; i < hids.size(); i++) {
            temp[i] = hids.get(i);
        }
        dispatchToRealm(() -> queryTags(temp, queryResult));
    }

    public void saveTags(List<PositionTag> tags, IQueryResult<Boolean> queryResult) {
        // Null or empty input returns without any callback. A non-empty list is passed on as is,
        // not copied.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        dispatchToRealm(() -> insertTagsAsync(tags, queryResult));
    }
}
