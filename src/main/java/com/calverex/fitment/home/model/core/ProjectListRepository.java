/*
 * Fetches paged project task lists and room sub records from the server, mirrors project pages
 * into a local Realm store, and serves that store when a first-page request fails. A single
 * process-wide instance loads HomeListInterceptor services at construction and groups them by task
 * type. Each project list result passes through a wrapper that hands every task group to the
 * interceptors of its type, then delivers the bean on the main thread once all of them have
 * signalled completion. The first page replaces cached rows of the requested task type and
 * statuses, while later pages are merged by insert or update.
 */
package com.calverex.fitment.home.model.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calverex.fitment.base.data.HomeListInterceptor;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.base.data.TaskBeanDBConfig;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.CountDownLatch;

public final class ProjectListRepository {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ProjectListRepository instance;
    private ITaskListBusiness taskListBusiness = new TaskListBusinessImpl();
    /**
     * Filled once in the constructor and only read afterwards; the keys are the task type strings
     * each interceptor reports.
     */
    private Map<String, List<HomeListInterceptor>> interceptorsByType = new HashMap<>();
    /**
     * Each cache method opens a Realm into this field and closes it before returning.
     */
    private Realm realm;

    public static ProjectListRepository getInstance() {
        // The outer null check avoids locking once the instance exists; the inner one, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ProjectListRepository.class) {
                if (instance == null) {
                    instance = new ProjectListRepository();
                }
            }
        }
        return instance;
    }

    private ProjectListRepository() {
        // ServiceLoader finds interceptor implementations registered as services on the classpath.
        // Several may share a task type, and each is appended to that type's list in discovery
        // order.
        ServiceLoader<HomeListInterceptor> loader = ServiceLoader.load(HomeListInterceptor.class);
        for (HomeListInterceptor interceptor : loader) {
            List<HomeListInterceptor> interceptors = interceptorsByType.get(interceptor.taskType());
            if (interceptors == null) {
                interceptors = new ArrayList<>();
                interceptorsByType.put(interceptor.taskType(), interceptors);
            }
            interceptors.add(interceptor);
        }
    }

    /**
     * Passes results and errors straight through unchanged; unlike the project list wrapper, it
     * runs no interceptors.
     */
    private IThingResultCallback<ArrayList<TaskSubRecord>> wrapTaskListCallback(final IThingResultCallback<ArrayList<TaskSubRecord>> apiResultCallback) {
        return new IThingResultCallback<ArrayList<TaskSubRecord>>() {
            @Override
            public void onSuccess(ArrayList<TaskSubRecord> bean) {
                apiResultCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                apiResultCallback.onError(errorCode, errorMessage);
            }
        };
    }

    private IThingResultCallback<ProjectListBean> wrapProjectListCallback(final IThingResultCallback<ProjectListBean> apiResultCallback) {
        return new IThingResultCallback<ProjectListBean>() {
            @Override
            public void onSuccess(ProjectListBean bean) {
                // Null or empty results skip the interceptors and are delivered at once on the
                // calling thread.
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    apiResultCallback.onSuccess(bean);
                    return;
                }

                // Groups tasks by their type while keeping server order inside each group; for
                // example, tasks t1 of type A, t2 of B and t3 of A give A to [t1, t3] and B to
                // [t2].
                Map<String, List<TaskBean>> dataMap = new HashMap<>();

                for (TaskBean task : bean.getData()) {
                    List<TaskBean> items = dataMap.get(task.getType());
                    if (items == null) {
                        items = new ArrayList<>();
                        dataMap.put(task.getType(), items);
                    }
                    items.add(task);
                }

                // The latch count is the number of interceptors across all types present in this
                // page, and types with no interceptor add nothing. If none match, the count is 0
                // and the await below returns at once. Otherwise delivery waits until every
                // interceptor has called its completion callback.
                int totalCount = 0;
                for (Map.Entry<String, List<TaskBean>> entry : dataMap.entrySet()) {
                    List<HomeListInterceptor> interceptors = interceptorsByType.get(entry.getKey());
                    totalCount += interceptors == null ? 0 : interceptors.size();
                }

                final CountDownLatch latch = new CountDownLatch(totalCount);
                for (Map.Entry<String, List<TaskBean>> entry : dataMap.entrySet()) {
                    List<HomeListInterceptor> interceptors = interceptorsByType.get(entry.getKey());
                    if (interceptors == null) {
                        continue;
                    }

                    for (HomeListInterceptor interceptor : interceptors) {
                        // Each interceptor gets its group's list of the same TaskBean objects held
                        // in the bean, so changes it makes to them appear in what is finally
                        // delivered.
                        interceptor.handleTaskList(entry.getKey(), entry.getValue(), latch::countDown);
                    }
                }

                // 等待所有拦截器处理完成后在主线程回调
                AsyncTask.execute(()->{
                    try {
                        // Waiting happens on a background executor so the thread that received the
                        // response is not blocked, and the result is then posted to the main
                        // looper.
                        latch.await();
                        new Handler(Looper.getMainLooper()).post(()->{
                            apiResultCallback.onSuccess(bean);
                        });
                    } catch (InterruptedException e) {
                        // When the wait is interrupted, neither onSuccess nor onError reaches the
                        // caller.
                        e.printStackTrace();
                        L.e("ProjectListRepository", "ex : " + e);
                    }

                });
            }


            @Override
            public void onError(String errorCode, String errorMessage) {
                apiResultCallback.onError(errorCode, errorMessage);
            }
        };
    }

    /**
     * 复制项目信息到数据库
     */
    private void cacheProjectList(ProjectListBean bean) {
        // Nothing is written for a null or empty page.
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            return;
        }

        // Opens the task database, writes inside one transaction, and closes the instance again on
        // the calling thread.
        realm = Realm.getInstance(TaskBeanDBConfig.getConfiguration());
        realm.executeTransaction(realm -> copyProjectListToRealm(bean, realm));
        realm.close();
    }

    private static void copyProjectListToRealm(ProjectListBean bean, Realm realm) {
        // insertOrUpdate writes every task of the page, inserting new rows and updating any that
        // match an existing primary key.
        realm.insertOrUpdate(bean.getData());
    }

    private void replaceCachedProjects(String status, int taskType, ProjectListBean bean, Realm realm) {
        // The status is a comma list such as "3,5,31". Every cached row with this task type and
        // any of those statuses is deleted before the new page is written, so tasks missing from
        // the fresh first page drop out of the cache.
        String[] s = status.split(",");
        Integer[] statuses = parseStatusIntegers(s);
        RealmResults<TaskBean> deleteBeans = realm.where(TaskBean.class)
                .equalTo("taskType", taskType)
                .in("status", statuses)
                .findAll();
        deleteBeans.deleteAllFromRealm();
        // This runs inside the caller's transaction, so the delete and the insert commit together.
        realm.insertOrUpdate(bean.getData());
    }

    /**
     * 查询数据库项目信息
     */
    private ProjectListBean loadCachedProjectList(int taskType, String status, int pageSize) {
        // A null or empty status string yields null instead of a bean.
        if (TextUtils.isEmpty(status)) {
            return null;
        }

        List<TaskBean> results = new ArrayList<>();
        String[] s = status.split(",");
        Integer[] statuses = parseStatusIntegers(s);
        realm = Realm.getInstance(TaskBeanDBConfig.getConfiguration());

        // Status 4 is pulled out of the main query by replacing it with -1, and only its first
        // occurrence is replaced. It is then fetched on its own so those rows follow all others.
        // Example: "2,4" becomes [2, -1], giving status 2 rows newest first, followed by status 4
        // rows newest first.
        boolean hasNoAssignedTask = false;
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i] == 4) {
                hasNoAssignedTask = true;
                statuses[i] = -1;
                break;
            }
        }

        // copyFromRealm detaches the rows so they stay usable after the instance is closed below.
        results.addAll(realm.copyFromRealm(realm.where(TaskBean.class)
                .equalTo("taskType", taskType)
                .in("status", statuses)
                .sort("status", Sort.ASCENDING, "gmtModified", Sort.DESCENDING)
                .findAll()));

        // 状态4单独查询，按gmtModified降序排在后面
        if (hasNoAssignedTask) {
            results.addAll(realm.copyFromRealm(realm.where(TaskBean.class)
                    .equalTo("taskType", Integer.valueOf(taskType))
                    .equalTo("status", Integer.valueOf(4))
                    .sort("gmtModified", Sort.DESCENDING)
                    .findAll()));
        }

        realm.close();

        // The cut to pageSize happens after both queries, so status 4 rows are dropped first.
        // Example: pageSize 20, 15 main rows and 10 status 4 rows give all 15 plus the first 5
        // status 4 rows.
        List<TaskBean> resultList = results.size() > pageSize ? results.subList(0, pageSize) : results;

        return new ProjectListBean(resultList);
    }

    private String getNetworkTip(String errorCode) {
        // With no network, the first tip text is chosen whatever the error code. With a network,
        // only error code "103" gets the second text, and any other code leaves the tip null.
        if (!NetworkUtil.networkAvailable(MicroContext.getApplication())) {
            return MicroContext.getApplication().getString(R.string.w);
        }

        if (TextUtils.equals(errorCode, "103")) {
            return MicroContext.getApplication().getString(R.string.x);
        }

        return null;
    }

    private String buildStatusParam(int statusType) {
        // Widens one status into the comma list used by both the request and the cache: 2 gives
        // "2,4", 3 gives "3,5,31" and 6 gives "6,32", while any other value stays single, e.g. 1
        // gives "1".
        String statusParam = String.valueOf(statusType);
        // 部分状态需要同时查询额外的状态
        if (statusType == 2) {
            statusParam += ",4";
        } else if (statusType == 3) {
            statusParam += ",5,31";
        } else if (statusType == 6) {
            statusParam += ",32";
        }
        return statusParam;
    }

    private void cacheProjectListWithReplace(int taskType, String statusParam, ProjectListBean bean) {
        // Unlike cacheProjectList, an empty page still runs the transaction, which clears the
        // cached rows for this type and these statuses.
        if (bean == null) {
            return;
        }
        realm = Realm.getInstance(TaskBeanDBConfig.getConfiguration());
        realm.executeTransaction(realm -> replaceCachedProjects(statusParam, taskType, bean, realm));
        realm.close();
    }

    private Integer[] parseStatusIntegers(String[] s) {
        // Entries that fail to parse stay null in the array, e.g. "2,x" gives [2, null], and the
        // array always has as many slots as the input.
        Integer[] statuses = new Integer[s.length];
        for (int i = 0; i < s.length; i++) {
            try {
                statuses[i] = Integer.parseInt(s[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statuses;
    }

    /**
     * 查询分页项目数据
     */
    public void queryProjectListWithPageSize(final int taskType,
                                             int status,
                                             final int pageNo,
                                             final int pageSize,
                                             IThingResultCallback<ProjectListBean> resultListener) {
        // The caller's listener is wrapped first, so both server results and cached fallbacks pass
        // through the interceptors.
        final IThingResultCallback<ProjectListBean> apiResultCallback = wrapProjectListCallback(resultListener);
        final String statusParam = buildStatusParam(status);

        taskListBusiness.queryProjectListPage(statusParam, taskType, pageNo, pageSize,
                new Business.ResultListener<ProjectListBean>() {
                    @Override
                    public void onFailure(BusinessResponse busiResp, ProjectListBean bean, String errStr) {
                        // A failed first page is answered from the cache as a success carrying a
                        // network tip, while failures of later pages are reported as errors with
                        // the response's code and message.
                        if (pageNo == 1) {
                            // The cache is read with the same widened status list as the request,
                            // which is the same set the last successful first page replaced.
                            ProjectListBean cachedBean = loadCachedProjectList(taskType, statusParam, pageSize);
                            cachedBean.setNetworkTip(getNetworkTip(busiResp.getErrorCode()));
                            apiResultCallback.onSuccess(cachedBean);
                        } else {
                            apiResultCallback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse busiResp, ProjectListBean bean, String errStr) {
                        // First pages replace the cached rows for this type and these statuses,
                        // and later pages are merged. Caching finishes on the callback's thread
                        // before the listener is notified.
                        if (pageNo == 1) {
                            cacheProjectListWithReplace(taskType, statusParam, bean);
                        } else {
                            cacheProjectList(bean);
                        }
                        apiResultCallback.onSuccess(bean);
                    }
                });
    }

    public void queryProjectList(final int taskType,
                                 int statusType,
                                 final int pageNo,
                                 IThingResultCallback<ProjectListBean> resultListener) {
        // statusType 10 pages by 20 rows, and every other status requests up to 100000 rows in one
        // page.
        int pageSize = statusType != 10 ? 100000 : 20;
        queryProjectListWithPageSize(taskType, statusType, pageNo, pageSize, resultListener);
    }

    /**
     * 查询所有项目
     */
    public void loadAllCachedProjects(IThingResultCallback<ProjectListBean> resultListener) {
        // Reads every cached task with no filter or paging and delivers it through the interceptor
        // wrapper. The rows are copied out before the instance closes, and delivery may finish
        // later on the main thread when interceptors apply.
        realm = Realm.getInstance(TaskBeanDBConfig.getConfiguration());
        final IThingResultCallback<ProjectListBean> apiResultCallback = wrapProjectListCallback(resultListener);
        List<TaskBean> results = realm.copyFromRealm(realm.where(TaskBean.class).findAll());
        apiResultCallback.onSuccess(new ProjectListBean(results));
        realm.close();
    }


    public void queryTaskSubRecords(String taskStatus, String taskType, String subTaskName, IThingResultCallback<ArrayList<TaskSubRecord>> resultListener) {
        // Sub records skip both the interceptors and the cache. Success is forwarded as is, and
        // failure passes on the response's error code and message.
        final IThingResultCallback<ArrayList<TaskSubRecord>> apiResultCallback = wrapTaskListCallback(resultListener);
        taskListBusiness.queryTaskSubRecords(taskStatus, taskType, subTaskName, new Business.ResultListener<ArrayList<TaskSubRecord>>() {
            @Override
            public void onFailure(BusinessResponse busiResp, ArrayList<TaskSubRecord> result, String errStr) {
                apiResultCallback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse busiResp, ArrayList<TaskSubRecord> result, String errStr) {
                apiResultCallback.onSuccess(result);
            }
        });
    }

}
