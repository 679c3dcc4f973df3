package com.calverex.fitment.nonenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity;
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigSuccessActivity;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.smart.hometab.HomeTabActivity;
import com.calverex.fitment.nonenet.room.activity.NoneNetRoomActivity;
import com.calverex.fitment.nonenet.room.roomdevice.activity.BatchRemoveDeviceActivity;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetExecuteSceneActivity;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetRoomSceneInfoActivity;
import com.calverex.fitment.nonenet.room.roomdevice.positontag.activity.PositionTagEditActivity;
import com.calverex.fitment.nonenet.task.activity.NoneNetTaskActivity;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import org.robolectric.RuntimeEnvironment;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean;
import com.calverex.fitment.sdk.nonenet.manager.ConfigManager;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.manager.CheckManager;
import java.util.Arrays;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.panel.base.activity.LocalScenePanelActivity;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Route ROUTER_NONE_NET_PAGE_TASK_DETAIL (through the registry ModuleConfigClazzCache): the task config comes from the cloud, then the offline task opens. */
@RunWith(RobolectricTestRunner.class)
public class NoneNetAppTest {

    @Before
    public void registry() {
        ModuleRegistry.use(null); // the program\'s own registry, ModuleConfigClazzCache
        CloudServer.get().openSession("fitter-session");
        restore(); // an offline task that an earlier test opened
    }

    @After
    public void restore() {
        // Forgets the house's LAN devices, leaves the offline task's house and drops the cached task, as a logout does.
        String hid = FitmentManager.getInstance().getCurHid();
        if (hid != null) {
            LocalDeviceManager.getInstance().getDevicesByGw(hid).clear();
        }
        LocalDeviceManager.getInstance().getDeviceConfigMap().clear(); // the activated devices' configs name their house
        io.realm.Realm.setDefaultConfiguration(com.calverex.fitment.sdk.api.positiontag.PositionTagDBConfig.getConfig());
        io.realm.Realm tags = io.realm.Realm.getDefaultInstance(); // the tags an edit kept
        tags.executeTransaction(realm -> realm.delete(com.calverex.fitment.sdk.api.nonenet.bean.PositionTag.class));
        tags.close();
        io.realm.Realm.setDefaultConfiguration(com.calverex.fitment.sdk.base.bean.TaskStatusRecordDBConfig.getConfig());
        io.realm.Realm records = io.realm.Realm.getDefaultInstance(); // the houses' task records that a check or removal wrote
        records.executeTransaction(realm -> realm.delete(com.calverex.fitment.sdk.base.bean.HouseTaskStatusRecord.class));
        records.close();
        FitmentManager.getInstance().onDestroy();
        ConfigManager.getInstance().clearOnLogout();
        ModuleRegistry.use(null);
    }

    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static void route(Activity home, int status) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task(status));
        UrlRouter.openUrl(home, "ROUTER_NONE_NET_PAGE_TASK_DETAIL", bundle);
    }

    private static TaskBean task(int status) {
        TaskBean task = new TaskBean();
        task.setRecordId("lan-task-1");
        task.setStatus(status);
        task.setProjectName("Harbor block A");
        task.setPayload(new NoneNetPayloadBean());
        return task;
    }

    /**
     * From the tab host that the start opens after login: tapping the home list's LAN task routes
     * ROUTER_NONE_NET_PAGE_TASK_DETAIL, downloads its config and opens the offline task. NoneNetApp
     * keeps the holder made from the first context, so the same host then routes a closed task.
     */
    @Test
    public void theHomeListsLanTaskDownloadsItsConfigAndOpensAClosedOneOnlyTips() {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // On Wi-Fi the task opens without asking about mobile data.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RecyclerView list = home.findViewById(com.calverex.fitment.home.R.id.task_recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        CloudServer.get().clearSent();
        tap(list, 1);
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoneNetTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("lan-task-1", ((TaskBean) started.getParcelableExtra("task_detail")).getRecordId());
        assertTrue(CloudServer.get().sent().stream()
                .anyMatch(s -> s.apiName.equals("thing.industry.construction.record.config.download")));
        // Before it opened, the task's firmware packages were downloaded one after another into their cache folders.
        List<com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean> ota = FitmentManager.getInstance().getUpgradeConfigBean("lan-task-1");
        assertEquals(2, ota.size());
        assertTrue(FitmentUpgradeUtil.filterNotDownloaded(ota).isEmpty());
        assertTrue(new java.io.File(FitmentUpgradeUtil.getUpgradeFolderPath("pid-switch", "2.0.1", "25"), "pid-switch-2.0.1.bin").exists());
        // The offline task page names the task.
        NoneNetTaskActivity page = Robolectric.buildActivity(NoneNetTaskActivity.class, started).setup().get();
        assertEquals("Lobby offline wiring", ((TextView) page.findViewById(R.id.Y)).getText().toString());
        // Its rooms are the houses of the downloaded config.
        RecyclerView rooms = page.findViewById(R.id.O);
        idleUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        assertEquals(2, rooms.getAdapter().getItemCount());
        tap(rooms, 0);
        assertEquals("house-101", shadowOf(page).getNextStartedActivity().getStringExtra("room_id"));

        CloudServer.get().clearSent();
        route(home, 10);
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(CloudServer.get().sent().isEmpty());
    }

    /** The home list caches the LAN task, then its config is downloaded. */
    private static void loadLanTask() {
        NoneNetManagerFactory.getConfigManager().setConfigCache(Collections.singletonList(task(2)));
        boolean[] loaded = new boolean[1];
        NoneNetManagerFactory.getFitmentManager().loadTaskConfig("lan-task-1", new Business.ResultListener<Boolean>() {
            public void onFailure(BusinessResponse response, Boolean valid, String api) {
            }

            public void onSuccess(BusinessResponse response, Boolean valid, String api) {
                loaded[0] = true;
            }
        });
        idleUntil(() -> loaded[0]);
    }

    /** A firmware package whose md5 does not match is deleted and stops the chain with -9: the next one is not fetched. */
    @Test
    public void aPackageFailingItsCheckStopsTheDownloads() {
        loadLanTask();
        List<com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean> ota = FitmentManager.getInstance().getUpgradeConfigBean("lan-task-1");
        ota.get(0).setMd5("not-its-md5");
        String[] code = new String[1];
        FitmentManager.getInstance().downloadOtaPackage(ota, 0, new com.calverex.smart.sdk.api.IResultCallback() {
            public void onError(String c, String msg) { code[0] = c; }
            public void onSuccess() { code[0] = "ok"; }
        });
        idleUntil(() -> code[0] != null);
        assertEquals("-9", code[0]);
        assertEquals(2, FitmentUpgradeUtil.filterNotDownloaded(ota).size());
    }

    /**
     * The offline room of a downloaded task config opens with its device and scene pages; the scene
     * page lists the config's scene. With the house's devices bound (as their activation leaves
     * them) the room pushes its config when it goes to the background, its scenes go to the gateway,
     * a sent scene runs from its info page (running it records its check), the checked room finishes and its house uploads from the task page, and the devices page's
     * menu opens batch remove.
     */
    @Test
    public void theOfflineRoomOpensWithItsPages() {
        ActivityController<NoneNetRoomActivity> opened = openRoom("101");
        NoneNetRoomActivity room = opened.get();
        ShadowLooper.idleMainLooper();
        assertEquals("101", room.getTitle().toString());
        // Devices and scenes are the room's two pages.
        ViewPager pages = room.findViewById(R.id.T);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(room.getWindow().getDecorView()).contains("Good night|"));
        joinGatewayAndSwitch("house-101");
        assertTrue(FitmentManager.getInstance().getFDeviceBeanByFDevId("sub-switch-1").isOnline());
        // Going to the background pushes the app's cache config to the on-line gateway (AppStartInjection, a start step).
        CloudServer.get().clearSent();
        opened.pause().stop();
        idleUntil(() -> !CloudServer.get().sent().isEmpty());
        assertTrue(CloudServer.get().sent().toString().contains("LAN_PUBLISH_APP_CONFIG"));
        opened.start().resume();
        // With its devices bound and on line, the scenes go to their gateway once its firmware is checked over the LAN.
        CloudServer.get().clearSent();
        room.findViewById(R.id.g0).performClick();
        idleUntil(() -> CloudServer.get().sent().toString().contains("LAN_REQUEST_SCENE_RULES"));
        assertTrue(CloudServer.get().sent().toString().contains("\"name\":\"Good night\""));
        idleUntil(() -> false); // the gateway's answer, then the refreshed scene list
        // Once sent, the scene opens its info page, whose action (a scene without conditions) runs it through the gateway.
        tap(room.findViewById(R.id.Q), 0);
        NoneNetRoomSceneInfoActivity info = Robolectric.buildActivity(NoneNetRoomSceneInfoActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        CloudServer.get().clearSent();
        info.findViewById(R.id.b0).performClick();
        NoneNetExecuteSceneActivity run = Robolectric.buildActivity(NoneNetExecuteSceneActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView actions = run.findViewById(R.id.P);
        idleUntil(() -> row(actions, 0).itemView.findViewById(R.id.I0).getVisibility() == android.view.View.VISIBLE);
        // The scene's action goes out to its bound switch through the house's gateway, and the page shows its result.
        assertTrue(CloudServer.get().sent().toString().contains("\"cid\":\"0001\"},\"gwId\":\"gw-lan-1\",\"type\":\"CONTROL_NEW\""));
        // The switch reports the published dp: the action shows as done.
        assertEquals(R.drawable.scene_execute_ok, shadowOf(((TextView) row(actions, 0).itemView.findViewById(R.id.I0)).getCompoundDrawables()[2]).getCreatedFromResId());
        run.findViewById(R.id.u0).performClick();
        assertTrue(run.isFinishing());
        assertTrue(CheckManager.getInstance().getConditionCheckStateById("scene-1"));
        // Its scene checked, the room finishes: the bottom dialog's title accepts the house, whose check goes to the gateway.
        CloudServer.get().clearSent();
        withText(room.getWindow().getDecorView(), room.getString(R.string.O1)).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.Z).performClick();
        idleUntil(() -> room.isFinishing());
        assertTrue(room.isFinishing() && CloudServer.get().sent().toString().contains("LAN_PUBLISH_CLOUD_CONFIG"));
        // The checked house is the offline task's to upload.
        NoneNetTaskActivity task = Robolectric.buildActivity(NoneNetTaskActivity.class,
                new Intent(room, NoneNetTaskActivity.class).putExtra("task_detail", task(2))).setup().get();
        idleUntil(() -> ((RecyclerView) task.findViewById(R.id.O)).getAdapter().getItemCount() > 0);
        CloudServer.get().clearSent();
        task.findViewById(R.id.c0).performClick();
        idleUntil(() -> CloudServer.get().sent().toString().contains("lan.task.submit"));
        assertTrue(CloudServer.get().sent().toString().contains("\"roomName\":\"101\"}]}]},\"status\":10}"));
        // The house shows the modified time the cloud gave back.
        String time = com.calverex.fitment.nonenet.utils.DateUtil.formatDate("yyyy/MM/dd HH:mm:ss", 1765790000000L);
        idleUntil(() -> texts(row(task.findViewById(R.id.O), 0).itemView).contains(time));
        assertTrue(texts(row(task.findViewById(R.id.O), 0).itemView).contains(time));
        // The devices page's menu opens batch remove on the room's devices.
        pages.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        room.findViewById(R.id.j).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.i0).performClick();
        BatchRemoveDeviceActivity remove = Robolectric.buildActivity(BatchRemoveDeviceActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(remove.getWindow().getDecorView()).contains("Hall switch|"));
        // Select all on the placed devices' page, remove, confirm: the switch's removal goes to its gateway.
        ((ViewPager) remove.findViewById(R.id.c1)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CloudServer.get().clearSent();
        remove.findViewById(R.id.d).performClick();
        remove.findViewById(R.id.c).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !texts(remove.getWindow().getDecorView()).contains("Hall switch|"));
        assertTrue(CloudServer.get().sent().toString().contains("{\"data\":{\"cid\":\"0001\"},\"gwId\":\"gw-lan-1\",\"type\":\"LAN_DELETE_SUB_DEV\"}"));
        assertNull(FitmentManager.getInstance().getFDeviceBeanByFDevId("sub-switch-1").getLocalBean());
    }

    /**
     * A room opened before the task config is cached (the app restored into it, no tasks kept on
     * the phone) reloads the tasks, which answer before the pages are added: the room opens with its
     * pages, and a reload that answers once the room is gone redraws nothing.
     */
    @Test
    public void aRoomOpenedBeforeTheConfigIsCachedReloadsTheTasks() throws Exception {
        loadLanTask();
        io.realm.Realm kept = io.realm.Realm.getInstance(com.calverex.fitment.base.data.TaskBeanDBConfig.getConfiguration());
        kept.executeTransaction(realm -> realm.delete(TaskBean.class));
        kept.close();
        java.lang.reflect.Field cached = ConfigManager.class.getDeclaredField("configCached");
        cached.setAccessible(true);
        cached.setBoolean(ConfigManager.getInstance(), false);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoneNetRoomActivity.class)
                    .putExtra("room_id", "house-101").putExtra("room_name", "101").putExtra("record_id", "lan-task-1");
            ActivityController<NoneNetRoomActivity> opened = Robolectric.buildActivity(NoneNetRoomActivity.class, intent).setup();
            assertEquals(2, ((ViewPager) opened.get().findViewById(R.id.T)).getAdapter().getCount());
            opened.pause().stop().destroy();
            opened.get().refreshAll(); // as the reload's callback calls it
        } finally {
            cached.setBoolean(ConfigManager.getInstance(), true);
        }
    }

    /** Leaving a room that can't be checked: the exception-match dialog's confirm sends the app cache config to the gateway and closes the room. */
    @Test
    public void theExceptionMatchDialogSendsTheConfigAndLeaves() {
        NoneNetRoomActivity room = openRoom("101").get();
        joinGatewayAndSwitch("house-101");
        CloudServer.get().clearSent();
        room.onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.e0).performClick();
        idleUntil(() -> room.isFinishing());
        assertTrue(CloudServer.get().sent().toString().contains("\"type\":\"LAN_PUBLISH_APP_CONFIG\""));
    }

    /**
     * Offline task logs: the room's gateway row fetches the gateway's log over the LAN; the task
     * page then offers the house's log upload, which goes to the cloud's storage and is reported.
     */
    @Test
    public void theGatewayLogIsFetchedAndUploadedFromTheTask() {
        NoneNetRoomActivity room = openRoom("101").get();
        joinGatewayAndSwitch("house-101");
        CloudServer.get().clearSent();
        RecyclerView devices = lists(room.getWindow().getDecorView(), com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomDeviceAdapter.class).get(0);
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            row(devices, i).itemView.findViewById(R.id.secondary_action).performClick();
        }
        java.io.File logs = new java.io.File(com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil.getGatewayLogDir("lan-task-1", "house-101"));
        idleUntil(logs::exists);
        assertEquals("[lan.frame@lan {\"gwId\":\"gw-lan-1\",\"type\":\"LAN_REQUEST_GW_LOG\"}]", CloudServer.get().sent().toString());
        Intent open = new Intent(room, NoneNetTaskActivity.class).putExtra("task_detail", task(2));
        NoneNetTaskActivity page = Robolectric.buildActivity(NoneNetTaskActivity.class, open).setup().get();
        RecyclerView rooms = page.findViewById(R.id.O);
        idleUntil(() -> rooms.getAdapter().getItemCount() > 0);
        CloudServer.get().clearSent();
        row(rooms, 0).itemView.findViewById(R.id.W0).performClick();
        idleUntil(() -> CloudServer.get().sent().toString().contains("gwlong.upload"));
        assertTrue(CloudServer.get().sent().toString().contains("storage.put@1.0 {\"url\":\"https://logs.standin.invalid/debuglog/gw-log.tar.gz\"}"));
        assertTrue(CloudServer.get().sent().toString().contains("{\"hid\":\"house-101\",\"gwId\":\"gw-lan-1\""));
        // The page reports the upload once the cloud has answered; waiting for it here keeps the
        // report from reaching a later test's screen.
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(page.getString(R.string.v)));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(page.getString(R.string.v)));
    }

    /** The room devices page's menu: channel edit binds the unbound switch by its scanned install code (the gateway reports it joined); monitoring lists the room's bound devices. */
    @Test
    public void theDevicesMenuOpensMonitoringAndChannelEdit() {
        NoneNetRoomActivity room = openRoom("101").get();
        LocalDeviceManager.getInstance().saveLocalBeans(false, Arrays.asList(local("gw-lan-1", null, null, "pk-lan-gateway")));
        ShadowLooper.idleMainLooper();
        // Channel edit: the unbound switch's channel action scans its install code, which goes to the room's gateway.
        room.findViewById(R.id.j).performClick();
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.j0).performClick();
        CloudServer.get().clearSent();
        RecyclerView devices = lists(room.getWindow().getDecorView(), com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomDeviceAdapter.class).get(0);
        android.view.View hall = row(devices, 1).itemView;
        assertEquals("Hall switch", ((TextView) hall.findViewById(R.id.device_name)).getText().toString());
        hall.findViewById(R.id.primary_action).performClick();
        Robolectric.buildActivity(com.calverex.smart.multimedia.qrcode.ScanQRCodeManager.Page.class, shadowOf(room).getNextStartedActivity()).setup();
        idleUntil(() -> !CloudServer.get().sent().isEmpty());
        assertTrue(CloudServer.get().sent().toString().contains("\"installcode\":\"83FED3407A939723A5C639B26916D505\""));
        // The gateway took the code: the room opens the install-code dialog for its result and stays open under it.
        idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult dialog = shadowOf(room).getNextStartedActivityForResult();
        assertTrue(dialog.intent.getBooleanExtra("is_install_code", false) && dialog.requestCode == 0 && !room.isFinishing());
        // The dialog hears the gateway report the switch that the code names: it joins (the house's mac) and the success page opens.
        ActivityController<LocalConfigDialogActivity> joining = Robolectric.buildActivity(LocalConfigDialogActivity.class, dialog.intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(LocalConfigSuccessActivity.class.getName(), shadowOf(joining.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0001", FitmentManager.getInstance().getFDeviceBeanByFDevId("sub-switch-1").getLocalBean().getMac());
        joining.destroy(); // ends its join window
        // Monitoring lists the room's bound devices now that the switch has joined.
        room.findViewById(R.id.j).performClick();
        menu.findViewById(R.id.m0).performClick();
        Activity monitor = Robolectric.buildActivity(com.calverex.fitment.nonenet.room.activity.NoneNetDeviceMonitorActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        // Its second page holds the devices placed in the room (the first, those not placed).
        RecyclerView watched = lists(monitor.getWindow().getDecorView(), com.calverex.fitment.nonenet.room.roomdevice.adapter.DeviceMonitorListAdapter.class).get(1);
        idleUntil(() -> watched.getAdapter().getItemCount() > 0);
        assertEquals("Hall switch", ((com.calverex.fitment.nonenet.room.roomdevice.adapter.DeviceMonitorListAdapter.ViewHolder) row(watched, 0)).nameText.getText().toString());
    }

    /** Room 102's scene switch: its action sends the switch's scene binds to the gateway, then its page lists the scene on its button and opens it. */
    @Test
    public void theSceneSwitchOpensItsScenes() {
        NoneNetRoomActivity room = openRoom("102").get();
        joinGatewayAndSwitch("house-102");
        CloudServer.get().clearSent();
        RecyclerView devices = lists(room.getWindow().getDecorView(), com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomDeviceAdapter.class).get(0);
        row(devices, 1).itemView.findViewById(R.id.primary_action).performClick();
        idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        String binds = CloudServer.get().sent().toString();
        assertTrue(binds, binds.contains("\"ruleName\":\"string_2131962459\"") && binds.contains("\"btnId\":1,\"ruleId\":\"scene-1\"") && binds.contains("\"cid\":\"0001\""));
        Activity page = Robolectric.buildActivity(com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetRoomDeviceSwitchActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("Hall switch|"));
        RecyclerView scenes = lists(page.getWindow().getDecorView(), RecyclerView.Adapter.class).get(0);
        assertTrue(texts(row(scenes, 0).itemView).contains("Good night|"));
        row(scenes, 0).itemView.performClick();
        Intent info = shadowOf(page).getNextStartedActivity();
        assertEquals(NoneNetRoomSceneInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("scene_switch_btn_id", 0));
        // The scene's info page runs it on the switch through the gateway; the execute page shows the action's result.
        NoneNetRoomSceneInfoActivity infoPage = Robolectric.buildActivity(NoneNetRoomSceneInfoActivity.class, info).setup().get();
        CloudServer.get().clearSent();
        infoPage.findViewById(R.id.b0).performClick();
        NoneNetExecuteSceneActivity run = Robolectric.buildActivity(NoneNetExecuteSceneActivity.class,
                shadowOf(infoPage).getNextStartedActivity()).setup().get();
        RecyclerView tasks = run.findViewById(R.id.P);
        idleUntil(() -> row(tasks, 0).itemView.findViewById(R.id.I0).getVisibility() == android.view.View.VISIBLE);
        String sent = CloudServer.get().sent().toString();
        assertTrue(sent, sent.contains("{\"data\":{\"ctype\":0,\"dps\":{\"1\":false},\"cid\":\"0001\"},\"gwId\":\"gw-lan-1\",\"type\":\"CONTROL_NEW\"}"));
        assertEquals(android.view.View.VISIBLE, row(tasks, 0).itemView.findViewById(R.id.I0).getVisibility());
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** The lists of the view's tree whose adapter is of the given type, in tree order. */
    static List<RecyclerView> lists(android.view.View v, Class<?> adapter) {
        List<RecyclerView> found = new java.util.ArrayList<>();
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) found.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) found.addAll(lists(((android.view.ViewGroup) v).getChildAt(i), adapter));
        return found;
    }

    /**
     * Route local_scene_panel (RNModuleApp) with the extras an offline room's device tap gives its
     * panel, for the house's activated switch: the page names it and sends its rule-panel binds
     * through the LAN gateway, whose answer shows the result.
     */
    @Test
    public void theLocalScenePanelSendsThePlacedDevicesRulePanelThroughTheGateway() {
        NoneNetRoomActivity room = openRoom("102").get();
        joinGatewayAndSwitch("house-102"); // the house whose switch has a rule panel
        Bundle extras = new Bundle();
        extras.putString("devId", FitmentManager.getInstance().getFDeviceBeanByFDevId("sub-switch-1").getDeviceBean().getDevId());
        extras.putString("meshId", "gw-lan-1");
        assertTrue(UrlRouter.execute(UrlRouter.makeBuilder(room, "local_scene_panel", extras)));
        ActivityController<LocalScenePanelActivity> opened = Robolectric.buildActivity(LocalScenePanelActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        LocalScenePanelActivity page = opened.get();
        assertEquals("Hall switch", page.getTitle().toString());
        CloudServer.get().clearSent();
        // The layout's send button (android:onClick sendCommand), beside the "more" text.
        ((android.view.ViewGroup) page.findViewById(com.calverex.smart.panel.react_native.R.id.a).getParent()).getChildAt(1).performClick();
        String done = page.getString(com.calverex.smart.panel.react_native.R.string.h);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done));
        String sent = CloudServer.get().sent().toString();
        assertTrue(sent, sent.contains("LAN_PUBLISH_SCENE_PANEL") && sent.contains("\"cid\":\"0001\"") && sent.contains("\"sid\":\"scene-1\""));
        opened.destroy();
    }

    /** The downloaded LAN task's room of house-{@code house}, opened with the extras its task-page row gives. */
    private static ActivityController<NoneNetRoomActivity> openRoom(String house) {
        loadLanTask();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoneNetRoomActivity.class)
                .putExtra("room_id", "house-" + house).putExtra("room_name", house).putExtra("record_id", "lan-task-1");
        return Robolectric.buildActivity(NoneNetRoomActivity.class, intent).setup();
    }

    /** The house's gateway and switch as their activation (the activator part) leaves them: on line on the LAN, configured for the house. */
    private static void joinGatewayAndSwitch(String hid) {
        List<DeviceLocalBean> joined = Arrays.asList(local("gw-lan-1", null, null, "pk-lan-gateway"), local(null, "0001", "gw-lan-1", "pid-switch"));
        joined.forEach(bean -> bean.setHid(hid));
        LocalDeviceManager.getInstance().saveLocalBeans(false, joined);
        ShadowLooper.idleMainLooper();
    }

    private static DeviceLocalBean local(String gwId, String mac, String meshId, String pid) {
        DeviceLocalBean bean = new DeviceLocalBean();
        bean.setGwId(gwId);
        bean.setHgwBean(com.calverex.standin.LanHardware.get().getDevId(gwId)); // a gateway found on the LAN, as its activation keeps it
        bean.setMac(mac);
        bean.setMeshId(meshId);
        bean.setPid(pid);
        bean.setHid("house-101");
        bean.setfDevId(gwId != null ? gwId : "sub-switch-1");
        bean.setOnline(true);
        return bean;
    }

    /** Position tags: the room devices menu lists the room's devices for tagging; a device's edited tags are kept in the tag store. */
    @Test
    public void thePositionTagPageListsTheRoomsDevices() {
        NoneNetRoomActivity room = openRoom("101").get();
        ShadowLooper.idleMainLooper();
        room.findViewById(R.id.j).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.B0).performClick();
        PositionTagEditActivity page = Robolectric.buildActivity(PositionTagEditActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        idleUntil(() -> page.getMModel().getDevicesLiveData().getValue() != null);
        // The house's gateway and its switch.
        assertEquals(2, page.getMModel().getDevicesLiveData().getValue().size());
        RecyclerView devices = lists(page.getWindow().getDecorView(), com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter.PositionTagAdapter.class).get(0);
        int sw = page.getMModel().getDevicesLiveData().getValue().get(0).getDevId().equals("sub-switch-1") ? 0 : 1;
        shown(devices, sw).findViewById(R.id.X).performClick();
        // The dialog lists the task's tag templates: pick "window", confirm.
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView picks = dialog.findViewById(R.id.tagSelectList);
        row(picks, 1).itemView.findViewById(R.id.M0).performClick();
        java.util.ArrayList<android.view.View> confirms = new java.util.ArrayList<>();
        dialog.findViewsWithText(confirms, page.getString(R.string.confirm), android.view.View.FIND_VIEWS_WITH_TEXT);
        confirms.get(0).performClick(); // the footer's confirm
        List<com.calverex.fitment.sdk.api.nonenet.bean.PositionTag> kept = new java.util.ArrayList<>();
        idleUntil(() -> {
            com.calverex.fitment.sdk.api.positiontag.PositionTagDao.getInstance().queryByHids(Collections.singletonList("house-101"),
                    new com.calverex.fitment.sdk.api.positiontag.IQueryResult<List<com.calverex.fitment.sdk.api.nonenet.bean.PositionTag>>() {
                        public void onSuccess(List<com.calverex.fitment.sdk.api.nonenet.bean.PositionTag> tags) { kept.clear(); kept.addAll(tags); }
                        public void onError(String s) { }
                    });
            ShadowLooper.idleMainLooper();
            return kept.stream().anyMatch(t -> "window".equals(t.getTagName()) && "sub-switch-1".equals(t.getDevId()));
        });
        assertTrue(kept.stream().anyMatch(t -> "window".equals(t.getTagName()) && t.getTagStatus() == 0));
    }

    /** Checking whether the house can be checked reads the dp values by MAC but leaves the config's own map keyed by fitment id. */
    @Test
    public void aHouseCheckKeepsTheConfigsDpValuesByFitmentId() {
        openRoom("101");
        joinGatewayAndSwitch("house-101");
        Map<String, List<com.calverex.fitment.sdk.api.model.bean.DeviceDpInfoBean>> values = new HashMap<>();
        values.put("sub-switch-1", new java.util.ArrayList<>());
        FitmentManager.getInstance().getCurrentConfig().getInfo().setDeviceDPValue(values);
        CheckManager.getInstance().isCurrentHouseCanCheck();
        assertEquals(Collections.singleton("sub-switch-1"), values.keySet());
    }

    /** The gateway's channel reply records its channel: the gateway and its switch stay in the house. */
    @Test
    public void theGatewaysChannelReplyKeepsItInTheHouse() {
        openRoom("101");
        joinGatewayAndSwitch("house-101");
        com.calverex.fitment.sdk.nonenet.model.LanControlModel.getGwChannel("gw-lan-1", null);
        ShadowLooper.idleMainLooper();
        assertEquals(15, FitmentManager.getInstance().getFDeviceBeanByFDevId("gw-lan-1").getChanel());
        assertEquals(2, LocalDeviceManager.getInstance().getDevicesByGw("house-101").size());
    }

    /** The row as the laid-out list shows it. */
    static android.view.View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the adapter's row as the list shows it. */
    static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
    }

    static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        android.view.View found = null;
        if (v instanceof android.view.ViewGroup) for (int i = 0; found == null && i < ((android.view.ViewGroup) v).getChildCount(); i++) found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
        return found;
    }

    static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
