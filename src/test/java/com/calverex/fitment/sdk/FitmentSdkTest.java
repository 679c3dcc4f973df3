/*
 * Exercises the fitment SDK as other modules use it under Robolectric: its entry points and
 * plugins, task verification through CloudServer, the task, house-status and position-tag stores,
 * device listeners and upgrades, mesh connection, service lookup and URL redirection. The registry
 * is set once for the class, so each test's Application start wires the modules, and every test
 * closes any CloudServer session afterwards. Async APIs are driven by idling the main looper,
 * either once through call or in bounded poll loops where a result comes from another thread.
 */
package com.calverex.fitment.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceManager;
import com.calverex.sdk.core.PluginManager;
import com.calverex.fitment.sdk.api.device.connect.IThingFitmentBlueConnect;
import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.calverex.fitment.interior.api.IThingFitmentInterceptorPlugin;
import com.calverex.fitment.sdk.core.interior.ThingFitmentInterceptorPlugin;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.positiontag.PositionTagDao;
import com.calverex.fitment.sdk.base.IQueryResult;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.interior.ThingFitmentInteriorSDK;
import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.base.persistence.HouseTaskStatusDao;
import com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskVerifyResultBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.user.ThingFitmentUser;
import com.calverex.fitmentsdk.free.FreeFitmentServiceImp;
import com.calverex.fitmentsdk.free.RepairFitmentServiceImp;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentService;
import com.calverex.fitment.sdk.api.device.upgrade.IThingDeviceUpgradeListener;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceUpgradeManager;
import com.calverex.fitment.sdk.api.hasnet.HasNetFitmentManager;
import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;
import com.calverex.fitment.sdk.hasnet.manager.configex.ConfigExManager;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.nonenet.manager.ConfigManager;
import com.calverex.fitment.sdk.nonenet.manager.HouseManager;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.nonenet.manager.IConfigGetListListener;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.fitmentsdk.free.api.core.RepairFitmentService;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.standin.CloudServer;
import com.calverex.standin.DeviceHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The fitment SDK as the other fitment parts use it: its entry and plugins, the task business on
 * the cloud stand-in, the task store on the Realm replacement, its services and the redirect
 * pipeline, as the Application's start joins them through ModuleConfigClazzCache.
 */
@RunWith(RobolectricTestRunner.class)
public class FitmentSdkTest {

    @BeforeClass
    public static void registry() {
        // ModuleConfigClazzCache, which each test's Application start reads (its start pipelines)
        ModuleRegistry.use(null);
    }

    @After
    public void signOut() {
        // Some tests open a session, so closing it after each one keeps the next test from
        // starting signed in.
        CloudServer.get().closeSession();
    }

    /**
     * Passes request a callback that puts the success value in out[0] or the error code in out[1],
     * then idles the main looper once; a null slot means that callback did not run before the idle
     * ended.
     */
    private static <T> Object[] call(java.util.function.Consumer<IThingFitmentResultCallback<T>> request) {
        // An array lets the anonymous callback write results that the caller reads back after the
        // idle.
        Object[] out = new Object[2];
        request.accept(new IThingFitmentResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                out[0] = result;
            }

            @Override
            public void onError(String code, String message) {
                out[1] = code;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void sdkEntryHandsOutThePluginsObjects() {
        assertTrue(ThingFitmentSDK.newFitmentUserInstance() instanceof ThingFitmentUser);
        // The task object is checked only by its simple class name.
        assertEquals("ThingFitmentSmartTask", ThingFitmentSDK.newFitmentTaskInstance("task-1").getClass().getSimpleName());
        assertTrue(ThingFitmentSDK.newFitmentProjectInstance() != null);
        assertTrue(ThingFitmentSDK.newFitmentActivator() != null && ThingFitmentSDK.newThingFitmentDeviceGroupLock() != null);
        assertTrue(PluginManager.service(IThingFitmentInterceptorPlugin.class) instanceof ThingFitmentInterceptorPlugin);
    }

    @Test
    public void taskVerificationAsksTheCloudAndTellsItsOutcome() {
        // the fitter of the data file is signed in
        CloudServer.get().openSession("standin-sid-1");
        IThingFitmentSmartTask task = ThingFitmentSDK.newFitmentTaskInstance("task-1");
        // T is inferred as Object here, so the raw cast lets the callback fit verifyTask's
        // parameter.
        Object[] verified = call(cb -> task.verifyTask((IThingFitmentResultCallback) cb));
        assertTrue(((ThingFitmentTaskVerifyResultBean) verified[0]).isVerified());
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        // The last request sent must be the verify call, so the outcome came from the cloud and
        // not from local state.
        assertEquals("thing.industry.construction.sdk.task.verify", sent.get(sent.size() - 1).apiName);

        // A failed verification still reaches onSuccess: the bean carries verified false and the
        // TEMPLATE_CHANGED code.
        Object[] changed = call(cb -> ThingFitmentSDK.newFitmentTaskInstance("task-2").verifyTask((IThingFitmentResultCallback) cb));
        ThingFitmentTaskVerifyResultBean result = (ThingFitmentTaskVerifyResultBean) changed[0];
        assertFalse(result.isVerified());
        assertEquals("TEMPLATE_CHANGED", result.getErrorCode());

        // CloudServer has no answer for task-none, so the error path reports
        // CloudServer.UNKNOWN_API.
        Object[] unknown = call(cb -> ThingFitmentSDK.newFitmentTaskInstance("task-none").verifyTask((IThingFitmentResultCallback) cb));
        assertEquals(CloudServer.UNKNOWN_API, unknown[1]);
    }

    @Test
    public void aDestroyedInteriorTaskSendsNoMoreVirtualDeviceQueries() throws Exception {
        IThingFitmentSmartTaskInterior interior = ThingFitmentInteriorSDK.newFitmentTaskInteriorInstance("task-1");
        interior.onDestroy();
        // Counting after onDestroy means only requests sent by the query that follows are
        // measured.
        int sent = CloudServer.get().sent().size();
        Object[] out = new Object[2];
        interior.queryDeviceVirtualList("task-1", "dev-switch-1", new IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>>() {
            public void onSuccess(Map<String, List<FitmentTemplateDp>> result) { out[0] = result; }
            public void onError(String code, String message) { out[1] = code; }
        });
        // Waits up to 50 rounds of 20 ms, about one second, for any callback; the test passes only
        // if none arrives and no request was sent.
        for (int i = 0; i < 50 && out[0] == null && out[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(out[0] == null && out[1] == null);
        assertEquals(sent, CloudServer.get().sent().size());
    }

    @Test
    public void savedTasksAreReadBackFromTheStoreFilteredByStatus() {
        FitmentTaskRealmBean task = new FitmentTaskRealmBean();
        task.setRecordId("record-1");
        task.setProjectName("tower");
        task.setType("hotel");
        // Status 2 and type hotel are the keys the queries below filter on.
        task.setStatus(2);
        task.setRoomDone(3);
        ManagerFactory.getPersistence().saveTask(task);
        // Lets the save's posted work run before the queries, so they read the saved record.
        shadowOf(Looper.getMainLooper()).idle();

        List<List<FitmentTaskRealmBean>> found = new ArrayList<>();
        IQueryResult<List<FitmentTaskRealmBean>> collect = new IQueryResult<List<FitmentTaskRealmBean>>() {
            @Override
            public void onSuccess(List<FitmentTaskRealmBean> data) {
                found.add(data);
            }

            @Override
            public void onError(String message) {
            }
        };
        // Results are appended in delivery order, so found.get(0) answers the status-2 query and
        // found.get(1) the status-5 one.
        ManagerFactory.getPersistence().queryTasks("hotel", Collections.singletonList(2), collect);
        ManagerFactory.getPersistence().queryTasks("hotel", Collections.singletonList(5), collect);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, found.get(0).size());
        assertEquals("tower", found.get(0).get(0).getProjectName());
        assertEquals(3, found.get(0).get(0).getRoomDone());
        // No saved task has status 5, so the second query returns an empty list and not an error.
        assertTrue(found.get(1).isEmpty());
    }

    @Test
    public void aDownloadedLanTaskConfigGoesToTheStoreWithItsTags() throws Exception {
        CloudServer.get().openSession("standin-sid-1");
        // the home list caches the LAN task; the offline service's config manager downloads it
        TaskBean lan = new TaskBean();
        lan.setRecordId("lan-task-1");
        lan.setType("LAN");
        lan.setStatus(2);
        // Puts the LAN task with type LAN and status 2 in ConfigManager's cache; the stored record
        // is later found by that type and status.
        ConfigManager.getInstance().setConfigCache(Collections.singletonList(lan));
        List<FitmentTaskConfigBean> got = new ArrayList<>();
        ConfigManager.getInstance().requestConfig("lan-task-1", new IConfigGetListListener() {
            public void onResult(boolean protocol3, FitmentTaskConfigBean result, BusinessResponse response) { got.add(result); }
            public void onRequestFailed(BusinessResponse response) { }
        });
        // The download finishes on another thread, so this polls up to 250 rounds of 20 ms, about
        // five seconds.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The downloaded config carries two tag templates.
        assertEquals(2, got.get(0).getTagTemplates().size());
        List<List<FitmentTaskRealmBean>> stored = new ArrayList<>();
        // The stored task is found by the type and status set on the cached TaskBean.
        ManagerFactory.getPersistence().queryTasks("LAN", Collections.singletonList(2), new IQueryResult<List<FitmentTaskRealmBean>>() {
            public void onSuccess(List<FitmentTaskRealmBean> data) { stored.add(data); }
            public void onError(String message) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // ConfigManager is a single shared instance, so its state is cleared here before the
        // checks that follow can fail.
        ConfigManager.getInstance().clearOnLogout();
        // The stored record keeps the whole parsed config, so its houses and device tags read
        // back.
        FitmentTaskConfigBean config = stored.get(0).get(0).getTaskContent();
        assertEquals("house-101", config.getHouses().get(0).getHid());
        assertEquals("door", config.getDeviceTags().get(0).getTagName());
    }

    @Test
    public void aHouseTaskMovesFromPendingToReceivedWhenItsGatewayLogArrives() {
        List<HouseTaskStatusRecord> records = new ArrayList<>();
        // The task first goes into the store as pending for house-101 under 1003, with nothing
        // passed as the last argument.
        HouseTaskStatusDao.getInstance().markRecordPending("1003", "house-101", null);
        // The gateway-log update for house-101 records gw-lan-1 and passes 2.
        HouseTaskStatusDao.getInstance().updateRecordAfterGatewayLogReceive("house-101", "1003", "gw-lan-1", 2);
        HouseTaskStatusDao.getInstance().queryAllRecords(new IQueryResult<List<HouseTaskStatusRecord>>() {
            public void onSuccess(List<HouseTaskStatusRecord> data) { records.addAll(data); }
            public void onError(String message) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The store can hold records from other tests, so the one for house-101 is picked out;
        // get() throws if it is absent.
        HouseTaskStatusRecord record = records.stream().filter(r -> "house-101".equals(r.getHouseId())).findFirst().get();
        // After the update the record has status 3, keeps the gateway id and is marked as not yet
        // synced.
        assertEquals(3, record.getTaskStatus());
        assertEquals("gw-lan-1", record.getGatewayId());
        assertFalse(record.isStatusSync());
    }

    @Test
    public void positionTagsAreReadBackByTheirHouse() {
        List<PositionTag> tags = new ArrayList<>();
        // Two tags, one per house, so the query for house-2 must leave out house-1's tag.
        for (String hid : new String[]{"house-1", "house-2"}) {
            PositionTag tag = new PositionTag();
            tag.setDevTagId("dev-" + hid);
            tag.setHid(hid);
            tag.setTagName("door of " + hid);
            tags.add(tag);
        }
        List<Object> saved = new ArrayList<>();
        // The position-tag store takes its own IQueryResult type, whose onSuccess on save receives
        // a Boolean.
        PositionTagDao.getInstance().saveTags(tags, new com.calverex.fitment.sdk.api.positiontag.IQueryResult<Boolean>() {
            public void onSuccess(Boolean data) { saved.add(data); }
            public void onError(String msg) { saved.add(msg); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        List<List<PositionTag>> found = new ArrayList<>();
        PositionTagDao.getInstance().queryByHids(Collections.singletonList("house-2"), new com.calverex.fitment.sdk.api.positiontag.IQueryResult<List<PositionTag>>() {
            public void onSuccess(List<PositionTag> data) { found.add(data); }
            public void onError(String msg) { }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one true means the save called back once and never reported an error.
        assertEquals(Collections.singletonList(true), saved);
        assertEquals(1, found.get(0).size());
        assertEquals("door of house-2", found.get(0).get(0).getTagName());
    }

    @Test
    public void aFitmentDeviceListenerHearsThePublishedDpComeBack() {
        List<Map<String, Boolean>> reports = new ArrayList<>();
        // The listener is registered through the fitment device manager, while the dp is published
        // through the home SDK's device instance for the same id.
        PluginManager.service(IThingFitmentDeviceManager.class).newDeviceControlInstance("dev-switch-1")
                .registerDeviceListener(new IThingFitmentDeviceChangeListener() {
                    public void onDpUpdate(DeviceBean device, Map<String, Boolean> map, boolean fromMqtt) { reports.add(map); }
                    public void onDeviceInfoUpdate(DeviceBean deviceBean) { }
                    public void onNetworkStatusChanged(boolean isOnline) { }
                    public void onRemoved(String devId) { }
                });
        ThingHomeSdk.newDeviceInstance("dev-switch-1").publishDps("{\"1\":true}", new IResultCallback() {
            public void onError(String code, String error) { }
            public void onSuccess() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Dp "1" comes back to the fitment listener as true after one looper idle.
        assertEquals(Boolean.TRUE, reports.get(0).get("1"));
    }

    @Test
    public void aFitmentDeviceIsUpgradedToTheFirmwareOnOffer() {
        IThingFitmentDeviceUpgradeManager upgrade = PluginManager.service(IThingFitmentDeviceManager.class)
                .newDeviceControlInstance("dev-switch-1").getDeviceUpgradeManager();
        List<ThingFitmentUpgradeInfoBean> offered = new ArrayList<>();
        // The upgrade check offers firmware 1.2.0, which is then passed straight to
        // startDeviceUpgrade.
        upgrade.checkUpgradeInfo(new com.calverex.fitment.sdk.api.callback.IThingFitmentResultCallback<List<ThingFitmentUpgradeInfoBean>>() {
            public void onSuccess(List<ThingFitmentUpgradeInfoBean> list) { offered.addAll(list); }
            public void onError(String code, String message) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ThingFitmentUpgradeInfoBean firmware = offered.get(0);
        assertEquals("1.2.0", firmware.getVersion());
        List<String> outcome = new ArrayList<>();
        // The listener is registered before the upgrade starts, so its outcome is heard.
        upgrade.registerDeviceUpgradeListener(new IThingDeviceUpgradeListener() {
            public void onProgress(ThingFitmentUpgradeInfoBean bean, int progress) { }
            public void onFailure(ThingFitmentUpgradeInfoBean bean, String code, String error) { outcome.add(code); }
            public void onSuccess(ThingFitmentUpgradeInfoBean bean) { outcome.add(bean.getVersion()); }
            public void onTimeout(ThingFitmentUpgradeInfoBean bean) { }
        });
        upgrade.startDeviceUpgrade(firmware);
        shadowOf(Looper.getMainLooper()).idle();
        // A single entry of 1.2.0 means the upgrade succeeded once and no failure was reported.
        assertEquals(Collections.singletonList("1.2.0"), outcome);
    }

    @Test
    public void aMeshDeviceRemovedWhileItsUpgradeWaitsForItDoesNotCrashTheWait() {
        // The device is marked locally offline before its upgrade starts, and its cache entry is
        // dropped right after; eight seconds of looper time then run the upgrade's pending work
        // against a device that is gone, and the test passes if nothing throws.
        ThingHomeSdk.getDataInstance().getDeviceBean("dev-blemesh-8").setIsLocalOnline(false);
        try {
            IThingFitmentDeviceUpgradeManager upgrade = PluginManager.service(IThingFitmentDeviceManager.class)
                    .newDeviceControlInstance("dev-blemesh-8").getDeviceUpgradeManager();
            upgrade.startBleMeshDeviceUpgrade("firmware.bin", new ThingFitmentUpgradeInfoBean());
            DeviceHost.get().removeDevCache("dev-blemesh-8");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        } finally {
            // Reloading restores both the shared device bean's online flag and the removed cache
            // entry for later tests.
            DeviceHost.get().reload();
        }
    }

    @Test
    public void aFitmentDeviceManagerConnectsOnlyAKnownSigMesh() {
        IThingFitmentBlueConnect connect = PluginManager.service(IThingFitmentDeviceManager.class).newThingFitmentBlueConnect();
        // An unknown mesh id leaves the client in INIT, so no connection is tried.
        connect.connectMesh("sigmesh-none", 0);
        assertEquals(MeshClientStatusEnum.INIT, ThingHomeSdk.getThingSigMeshClient().getStatus());
        connect.connectMesh("sigmesh-site-1", 3000);
        // A known mesh id moves the client to CONNECTING, and disconnectMesh then moves it to
        // DISCONNECTED.
        assertEquals(MeshClientStatusEnum.CONNECTING, ThingHomeSdk.getThingSigMeshClient().getStatus());
        connect.disconnectMesh();
        assertEquals(MeshClientStatusEnum.DISCONNECTED, ThingHomeSdk.getThingSigMeshClient().getStatus());
    }

    @Test
    public void anUnplacedDeviceListenerHearsItsHouseUntilItIsUnregistered() {
        List<Integer> heard = new ArrayList<>();
        // Records only the size of each unplaced list the house reports.
        IUnPlacedDeviceChangeListener listener = data -> heard.add(data.size());
        HouseManager house = new HouseManager("1003", "house-101");
        DeviceLocalBean gateway = new DeviceLocalBean();
        gateway.setGwId("gw-lan-1");
        house.registerUnPlacedListener(listener);
        house.updateLocalDevice("gw-lan-1", gateway);
        // A gateway update reports an unplaced list with zero entries to the registered listener.
        assertEquals(Collections.singletonList(0), heard);
        house.unregisterUnPlacedListener(listener);
        house.updateLocalDevice("gw-lan-1", gateway);
        // Once unregistered, the second update adds nothing, so heard still holds one entry.
        assertEquals(1, heard.size());
    }

    @Test
    public void servicesAreFoundByTheirAbstractTypes() {
        // Each service is looked up by the name of its abstract type and must resolve to the
        // implementation the start registered.
        assertTrue(MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName()) instanceof FitmentService);
        assertTrue(MicroServiceManager.getInstance().findServiceByInterface(RepairFitmentService.class.getName()) instanceof RepairFitmentServiceImp);
        assertTrue(MicroServiceManager.getInstance().findServiceByInterface(FreeFitmentService.class.getName()) instanceof FreeFitmentServiceImp);
        AbsFitmentService fitment = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName());
        assertTrue(fitment.getNoneNetFitmentService() instanceof NoneNetFitmentService);
        // HasNetFitmentManager is a Kotlin object, so INSTANCE holds its ConfigExManager.
        assertTrue(HasNetFitmentManager.INSTANCE.getConfigExManager() instanceof ConfigExManager);
    }

    @Test
    public void redirectPipelineBlocksUnsupportedDeviceUrls() {
        // the start's RedirectPipeline put the fitment redirect service and its URL interceptor in place
        assertFalse(UrlRouter.execute(UrlRouter.makeBuilder(RuntimeEnvironment.getApplication(), "helpCenter")));
        // The blocked URL makes execute return false and shows a toast with the text
        // fitment_function_not_supported.
        assertEquals("fitment_function_not_supported", ShadowToast.getTextOfLatestToast());
    }
}
