/*
 * Keeps an in-memory cache of fitment task records and their downloaded configurations, keyed by
 * record id, and fills it from the task list (setConfigCache, updateTaskListInDB), from the local
 * database (loadTaskConfigs) and from the server (requestConfig). requestConfig sends four
 * requests. Three side requests fill lists and count down a shared latch, while the task-config
 * response waits on that latch in a background task. It then merges the lists into the config,
 * stores it in the cached record, persists it and syncs device tags. The static lastRecordId,
 * written only by getTaskConfigFromCache, is the default record for getCurrentTaskConfig and
 * isSceneTask.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.model.bean.ProductNetworkConfig;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;
import com.calverex.fitment.sdk.api.positiontag.IQueryResult;
import com.calverex.fitment.sdk.api.positiontag.PositionTagDao;
import com.calverex.fitment.sdk.api.task.bean.TaskInfoListBean;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;
import com.calverex.fitment.sdk.base.persistence.configitem.ConfigDeviceBeanPersistence;
import com.calverex.fitment.sdk.base.persistence.deployitem.DeployPersistence;
import com.calverex.fitment.sdk.base.service.FitmentTaskLoadService;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.nonenet.business.IFitmentBusiness;
import com.calverex.fitment.sdk.nonenet.util.FitmentLogUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public final class ConfigManager implements IConfigManager {

    private static final String TAG = "ConfigManager";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ConfigManager instance;

    /**
     * Static, so it is shared by all instances; getCurrentTaskConfig and isSceneTask read it as
     * the current record, and clearOnLogout leaves it unchanged.
     */
    private static String lastRecordId = "";

    /**
     * Set to true by the first setConfigCache call and not reset anywhere in this class,
     * clearOnLogout included.
     */
    private boolean configCached = false;

    /**
     * Resolved once when the singleton is created; requestConfig sends all four of its requests
     * through it.
     */
    private IFitmentBusiness business = NoneNetManagerFactory.getFitmentBusiness();

    // 以 recordId 为键的任务配置内存缓存
    private Map<String, FitmentTaskRealmBean> taskCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Looked up lazily from MicroServiceManager by loadTaskList and kept once found.
     */
    FitmentTaskLoadService taskLoadService;

    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    @Override
    @Nullable
    public FitmentTaskConfigBean getTaskConfigFromCache(String recordId) {
        // Recorded as the current record even when no entry exists, so later getCurrentTaskConfig
        // and isSceneTask calls with an empty id refer to it.
        lastRecordId = recordId;
        FitmentTaskRealmBean cachedTaskRealmBean = taskCache.get(recordId);
        new StringBuilder().append("getTaskConfigFromCache ").append(cachedTaskRealmBean);
        // Null when the record is unknown or its configuration has not been downloaded or loaded
        // yet.
        return cachedTaskRealmBean != null ? cachedTaskRealmBean.getTaskContent() : null;
    }

    @Override
    public void loadTaskList(IThingResultCallback<List<TaskBean>> callback) {
        // The lookup is retried on each call until it succeeds; while the service is not found,
        // the callback is never invoked.
        if (taskLoadService == null) {
            taskLoadService = (FitmentTaskLoadService) MicroServiceManager.getInstance().findService(FitmentTaskLoadService.class.getName());
        }
        if (null != taskLoadService) {
            taskLoadService.loadTasks(callback);
        }
    }

    @Override
    public Collection<FitmentTaskRealmBean> getAllTaskRecords() {
        // Returns null rather than an empty collection when nothing is cached; otherwise it
        // returns the map's live values view, so later cache changes show through.
        if (taskCache == null || taskCache.isEmpty()) {
            return null;
        }

        return taskCache.values();
    }

    @Override
    @Nullable
    public FitmentTaskConfigBean getCurrentTaskConfig() {
        // Uses the record last passed to getTaskConfigFromCache; null if that record is not cached
        // or has no content.
        FitmentTaskRealmBean currentTask = taskCache.get(lastRecordId);
        return currentTask != null ? currentTask.getTaskContent() : null;
    }

    @Override
    public boolean isConfigCached() {
        return configCached;
    }

    @Override
    public boolean isSceneTask(String recordId) {
        // A null or empty id falls back to the record last looked up through
        // getTaskConfigFromCache.
        if (TextUtils.isEmpty(recordId)) {
            recordId = lastRecordId;
        }
        // True only when the record is cached with a non-null entry whose task type equals 9.
        return taskCache != null
                && taskCache.containsKey(recordId)
                && taskCache.get(recordId) != null
                && taskCache.get(recordId).getTaskType() == 9;
    }

    /**
     * 同时请求升级配置、标签模板和设备标签；任务配置返回后等待这三个请求结束再合并结果
     */
    @Override
    public void requestConfig(String taskId, IConfigGetListListener listener) {
        // Counts the three side requests; each of their callbacks counts down once, on success or
        // failure, so the wait in finishRequest ends once all three have answered.
        CountDownLatch latch = new CountDownLatch(3);

        // Plain lists filled from the callbacks; the latch await also makes everything added
        // before countDown visible to the waiting thread.
        List<UpgradeConfigBean> upgradeConfigBeans = new ArrayList<>();
        List<TagTemplate> tagTemplates = new ArrayList<>();
        List<PositionTag> positionTags = new ArrayList<>();
        // A failed side request only leaves its list empty, and the task config is still delivered
        // without that part.
        business.queryUpgradeConfigs(taskId, new Business.ResultListener<List<UpgradeConfigBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, List<UpgradeConfigBean> result, String apiName) {
                L.e(TAG, "request failed requestUpgradeInfo.");
                latch.countDown();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, List<UpgradeConfigBean> result, String apiName) {
                if (null != result) {
                    upgradeConfigBeans.addAll(result);
                }
                latch.countDown();
            }
        });

        business.queryTagTemplates(taskId, new Business.ResultListener<ArrayList<TagTemplate>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TagTemplate> result, String apiName) {
                L.e(TAG, "request failed getTagTemplates.");
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                latch.countDown();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TagTemplate> result, String apiName) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    tagTemplates.addAll(result);
                }
                latch.countDown();
            }
        });

        business.queryDeviceTags(taskId, new Business.ResultListener<ArrayList<PositionTag>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<PositionTag> result, String apiName) {
                L.e(TAG, "request failed getRemoteTagData.");
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                latch.countDown();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<PositionTag> result, String apiName) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    positionTags.addAll(result);
                }
                latch.countDown();
            }
        });

        // Only this request decides the outcome. Its failure reports onRequestFailed without
        // waiting for the other three, and its success hands off to finishRequest.
        business.downloadTaskConfig(taskId, new Business.ResultListener<FitmentTaskConfigBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, FitmentTaskConfigBean result, String apiName) {
                L.e(TAG, "request failed requestTaskContent.");
                // Called directly from the failure callback, not posted to the main looper as
                // onResult is.
                if (listener != null) {
                    listener.onRequestFailed(businessResponse);
                }
                FitmentLogUtil.getInstance().logResponse(businessResponse);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, FitmentTaskConfigBean result, String apiName) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                // Runs on AsyncTask's shared executor so the blocking latch wait does not hold the
                // thread that delivered this callback.
                AsyncTask.execute(() -> finishRequest(latch, result, tagTemplates, positionTags, taskId, upgradeConfigBeans, listener, businessResponse));
                // Icon prefetch starts at once, in parallel with the wait, using the config as
                // downloaded; both preload methods return early on a null result.
                preloadProductIcons(result);
                preloadZigTipIcons(result);
            }

            private void finishRequest(CountDownLatch latch,
                                       FitmentTaskConfigBean result,
                                       List<TagTemplate> tagTemplates,
                                       List<PositionTag> positionTags,
                                       String taskId,
                                       List<UpgradeConfigBean> upgradeConfigBeans,
                                       IConfigGetListListener listener,
                                       BusinessResponse businessResponse) {

                try {
                    // Blocks until all three side requests have counted down.
                    latch.await();

                    if (result != null) {
                        result.setTagTemplates(tagTemplates);
                        result.setDeviceTags(positionTags);

                        // The config is stored only when the record already exists in taskCache,
                        // put there by setConfigCache, updateTaskListInDB or loadTaskConfigs;
                        // otherwise nothing is saved, but the listener is still called.
                        FitmentTaskRealmBean fitmentTaskRealmBean = taskCache.get(taskId);
                        if (null != fitmentTaskRealmBean) {
                            fitmentTaskRealmBean.setTaskContent(result);

                            // Upgrade entries are attached only when some arrived and the config
                            // has a config list to attach them to.
                            if (!upgradeConfigBeans.isEmpty() && result.getConfigs() != null) {
                                attachUpgradeConfigs(result, upgradeConfigBeans);
                            }
                            // Saved after the upgrade lists are attached, so the persisted record
                            // includes them.
                            ManagerFactory.getPersistence().saveTask(fitmentTaskRealmBean);
                            taskCache.put(taskId, fitmentTaskRealmBean);
                            // Runs after the save and starts its own asynchronous database work,
                            // so it does not delay the listener.
                            syncPositionTags(result);
                        } else {
                            L.e(TAG, "requestConfigFromServer db data error!");
                        }
                    }

                    // Posted to the main looper; the first argument is always true here, and
                    // result may be null.
                    if (listener != null) {
                       new Handler(Looper.getMainLooper()).post(new Runnable() {
                           @Override
                           public void run() {
                               listener.onResult(true, result, businessResponse);
                           }
                       });
                    }
                } catch (InterruptedException e) {
                    // If the wait is interrupted, the listener is never called.
                    L.e(TAG, "requestConfigFromServer count down latch failed!");
                }
            }
        });
    }

    @Override
    public boolean hasConfigDataInCache(String recordId) {
        // True only when the record is cached and its task content is non-null.
        return taskCache.containsKey(recordId) && taskCache.get(recordId).getTaskContent() != null;
    }

    public void loadTaskConfigs(String houseId, String templateTypes, ITaskConfigLoadCallback loadCallback) {
        // templateTypes is a comma-separated list of integers: "1,9" gives [1, 9]. A non-numeric
        // item makes Integer.valueOf throw NumberFormatException, and null or empty input passes
        // an empty list.
        List<Integer> typeIds = new ArrayList<>();
        if (!TextUtils.isEmpty(templateTypes)) {
            String[] types = templateTypes.split(",");
            if (types.length > 0) {
                for (String type : types) {
                    typeIds.add(Integer.valueOf(type));
                }
            }
        }
        // Uses the persistence layer's own query-result interface, not the position-tag
        // IQueryResult imported above.
        ManagerFactory.getPersistence().queryTasks(houseId, typeIds, new com.calverex.fitment.sdk.base.IQueryResult<List<FitmentTaskRealmBean>>() {
            @Override
            public void onSuccess(List<FitmentTaskRealmBean> localTasks) {
                if (localTasks != null) {
                    for (FitmentTaskRealmBean localTask : localTasks) {
                        // An already cached record keeps its own fields and only takes the stored
                        // content; an uncached record is added as loaded from the database.
                        FitmentTaskRealmBean cachedTask = taskCache.get(localTask.getRecordId());
                        if (cachedTask != null) {
                            cachedTask.setTaskContent(localTask.getTaskContent());
                        } else {
                            taskCache.put(localTask.getRecordId(), localTask);
                        }
                    }
                }
                if (loadCallback != null) {
                    // Receives the full database list, which may be null.
                    loadCallback.onSuccess(localTasks);
                }
            }

            @Override
            public void onError(String message) {
                if (loadCallback != null) {
                    loadCallback.onError(message);
                }
            }
        });
    }

    public void clearOnLogout() {
        L.i(TAG, "--- user logout ---");
        // Clears stored tasks, deploy items and configured devices before the memory cache;
        // lastRecordId and configCached keep their values.
        ManagerFactory.getPersistence().clearTasks();
        DeployPersistence.getInstance().deleteAllDeployItems();
        ConfigDeviceBeanPersistence.getInstance().deleteAllConfigDevices();

        taskCache.clear();
    }

    @Override
    public void setConfigCache(List<TaskBean> taskList) {
        configCached = true;

        // Each task replaces its cache entry with a new bean built from the list, carrying over
        // any content already downloaded. Entries not in the list stay, and nothing is persisted
        // here.
        for (TaskBean newTask : taskList) {
            FitmentTaskRealmBean realmBean = new FitmentTaskRealmBean();
            ConfigUtil.copyTaskToRealm(realmBean, newTask);
            FitmentTaskRealmBean cachedTask = taskCache.get(newTask.getRecordId());
            if (cachedTask != null) {
                realmBean.setTaskContent(cachedTask.getTaskContent());
            }
            taskCache.put(newTask.getRecordId(), realmBean);
        }
    }

    @Override
    public void updateTaskListInDB(TaskInfoListBean taskInfoListBean) {
        // Null, missing or empty data leaves both the cache and the database untouched.
        if (taskInfoListBean == null || taskInfoListBean.getData() == null || taskInfoListBean.getData().isEmpty()) {
            return;
        }

        for (TaskBean taskBean : taskInfoListBean.getData()) {
            // Reuses the cached bean when present, so fields that copyTaskToRealm does not set are
            // kept.
            FitmentTaskRealmBean realmBean = taskCache.get(taskBean.getRecordId());
            if (realmBean == null) {
                realmBean = new FitmentTaskRealmBean();
            }

            ConfigUtil.copyTaskToRealm(realmBean, taskBean);
            taskCache.put(taskBean.getRecordId(), realmBean);
            // Each task is saved individually, in list order, right after its cache entry is
            // updated.
            ManagerFactory.getPersistence().saveTask(realmBean);
        }
    }

    /**
     * Prefetches the icon of each product in each config; configs without info or products are
     * skipped.
     */
    private void preloadProductIcons(FitmentTaskConfigBean taskConfigBean) {
        if (taskConfigBean == null || taskConfigBean.getConfigs() == null || taskConfigBean.getConfigs().isEmpty()) {
            return;
        }
        for (FitmentConfigBean config : taskConfigBean.getConfigs()) {
            if (config.getInfo() == null || config.getInfo().getProducts() == null || config.getInfo().getProducts().isEmpty()) {
                continue;
            }

            for (ProductConfigBean productConfigBean : config.getInfo().getProducts()) {
                cacheImage(ThingSmartSdk.getApplication(), productConfigBean.getId(), productConfigBean.getIconUrl());
            }
        }
    }

    private void preloadZigTipIcons(FitmentTaskConfigBean fitmentTaskConfigBean) {
        if (fitmentTaskConfigBean == null || fitmentTaskConfigBean.getProductNetworkConfigs() == null) {
            return;
        }

        for (ProductNetworkConfig networkConfig : fitmentTaskConfigBean.getProductNetworkConfigs()) {
            String url = networkConfig.getZigTipIconUrl();
            // No product id is passed for these icons; cacheImage skips empty urls.
            cacheImage(ThingSmartSdk.getApplication(), null, url);
        }
    }

    /**
     * Merges the downloaded device tags with the local tags stored for the task's houses, then
     * writes the combined list back through the DAO.
     */
    private void syncPositionTags(FitmentTaskConfigBean result) {
        // Nothing is synced when the download has no device tags, even if local tags exist.
        if (result == null || result.getDeviceTags() == null || result.getDeviceTags().isEmpty()) {
            return;
        }

        List<HouseBean> houses = result.getHouses();
        List<String> hids = null;
        if (houses != null && !houses.isEmpty()) {
            hids = houses.stream().map(HouseBean::getHid).collect(Collectors.toList());
        }

        // Without any house ids, no query is made.
        if (null != hids && !hids.isEmpty()) {
            PositionTagDao.getInstance().queryByHids(hids, new IQueryResult<List<PositionTag>>() {
                @Override
                public void onSuccess(List<PositionTag> positionTags) {
                    L.i(TAG, "getByHouseAsync onSuccess");

                    // The merge runs on the background executor rather than on the DAO's callback
                    // thread.
                    ThreadEnv.backgroundExecutor().execute(() -> mergeDeviceTags(result, positionTags));
                }

                @Override
                public void onError(String errMessage) {
                    L.i(TAG, "getByHouseAsync onError");
                }

                private void mergeDeviceTags(FitmentTaskConfigBean result, List<PositionTag> positionTags) {
                    // The map built next throws IllegalStateException from Collectors.toMap if two
                    // local tags share a devTagId, which stops the merge before anything is saved.
                    List<PositionTag> deviceTags = result.getDeviceTags();
                    //devTagId as key
                    Map<String, PositionTag> positionTagMap = positionTags.stream().collect(Collectors.toMap(PositionTag::getDevTagId, positionTag -> positionTag));
                    List<PositionTag> tagList = new ArrayList<>();
                    // Remote tags win. Each remote tag with an id is kept and its local match is
                    // removed, so only unmatched local tags are appended afterwards, and remote
                    // tags without a devTagId are dropped. Example: remote a, b and local b, c
                    // save as a, remote b, c.
                    for (PositionTag deviceTag : deviceTags) {
                        String devTagId = deviceTag.getDevTagId();
                        if (TextUtils.isEmpty(devTagId)) {
                            continue;
                        }

                        PositionTag positionTag = positionTagMap.get(devTagId);
                        if (null != positionTag) {
                            tagList.add(deviceTag);
                            // Removes the tag from the list the DAO returned, which then holds
                            // only the leftover local tags.
                            positionTags.remove(positionTag);
                        } else {
                            tagList.add(deviceTag);
                        }
                    }

                    // local tags not matched by the remote ones
                    tagList.addAll(positionTags);
                    // The save result is only logged and never reaches requestConfig's listener.
                    PositionTagDao.getInstance().saveTags(tagList, new IQueryResult<Boolean>() {
                        @Override
                        public void onSuccess(Boolean status) {
                            L.i(TAG, "updateAsync onSuccess");
                        }

                        @Override
                        public void onError(String errMessage) {
                            L.i(TAG, "updateAsync onError");
                        }
                    });
                }
            });
        }
    }

    /**
     * Fetching the decoded image through Fresco fills Fresco's caches so the icon is available
     * later; the bitmap itself is not kept.
     */
    private void cacheImage(Context context, final String productId, final String url) {
        if (TextUtils.isEmpty(url)) return;

        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline()
                        .fetchDecodedImage(request, context);
        // CallerThreadExecutor runs the callbacks on the thread that delivers the result; failures
        // are ignored.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Looks up the encoded-image disk cache entry for the same request only to log
                // where the file was stored, when it is file-backed.
                CacheKey cacheKey =
                        DefaultCacheKeyFactory.getInstance()
                                .getEncodedCacheKey(request, context);

                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                if (resource instanceof FileBinaryResource) {
                    File file = ((FileBinaryResource) resource).getFile();
                    L.i("saveImageFromUrl", "saveImageFromUrl: " + file.getAbsolutePath());
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Adds to each config's upgrade list every upgrade entry whose pid equals one of that config's
     * product ids.
     */
    private void attachUpgradeConfigs(@NonNull FitmentTaskConfigBean result, List<UpgradeConfigBean> upgradeConfigBeans) {
        // Keyed by pid, so for duplicate pids the last entry wins; the scan below adds the others
        // back.
        Map<String, UpgradeConfigBean> upgradeConfigBeanMap = new HashMap<>();
        for (UpgradeConfigBean upgradeConfigBean : upgradeConfigBeans) {
            upgradeConfigBeanMap.put(upgradeConfigBean.getPid(), upgradeConfigBean);
        }
        // Configs without info or products are skipped, and no upgrade list is created for them.
        for (FitmentConfigBean fitmentConfigBean : result.getConfigs()) {
            if (fitmentConfigBean.getInfo() == null || fitmentConfigBean.getInfo().getProducts() == null) continue;
            if (fitmentConfigBean.getUpgrade() == null) {
                fitmentConfigBean.setUpgrade(new ArrayList<>());
            }
            List<ProductConfigBean> products = fitmentConfigBean.getInfo().getProducts();
            // Example: upgrades A and B both have pid p1 and a product has id p1. The map holds B,
            // so B is added first and the scan then adds A, giving [B, A].
            for (ProductConfigBean product : products) {
                UpgradeConfigBean matchBean = upgradeConfigBeanMap.get(product.getId());
                if (matchBean != null) {
                    fitmentConfigBean.getUpgrade().add(matchBean);
                }
                for (UpgradeConfigBean upgradeConfigBean : upgradeConfigBeans) {
                    if (matchBean != null) {
                        if (upgradeConfigBean != matchBean && upgradeConfigBean.getPid().equals(matchBean.getPid())) {
                            fitmentConfigBean.getUpgrade().add(upgradeConfigBean);
                        }
                    }
                    L.i(TAG, "--- upgrade list: " + fitmentConfigBean.getUpgrade());
                }
            }
        }
    }
}
