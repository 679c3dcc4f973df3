/*
 * Robolectric tests of the construction module's routed pages and of the first wizard step's
 * presenter. Most tests open a route key from a bare host activity with a task id, a room name and
 * a status, take the Intent the router started, and build that page. Status 2 yields
 * MinimalConstructActivity, and statuses 6 and 10 yield MinimalCompleteActivity. Other tests build
 * MinimalFirstPresenter directly with a do-nothing view, push protocol 33 messages through the
 * SDK's MQTT channel, and read the results back from MMKV or from the task detail. The last test
 * drives PositionManager.INSTANCE on a hand-built task.
 */
package com.calverex.fitment.construction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calverex.fitment.home.ProjectListTest;

import com.calverex.fitment.construction.manager.PositionManager;
import com.calverex.fitment.construction.presenter.MinimalFirstPresenter;
import com.calverex.fitment.construction.ui.contract.MinimalFirstContract;
import com.calverex.fitment.free.util.MMKVTool;
import com.calverex.fitment.construction.ui.activity.MinimalCompleteActivity;
import com.calverex.fitment.construction.ui.activity.MinimalConstructActivity;
import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.standin.CloudServer;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** The wizard's routes through ModuleConfigClazzCache: FreeApp picks the page, ConstructionApp opens it. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionRouteTest {

    /**
     * Signs the same uid and sid in through the SDK's user instance before every test, so each
     * page and presenter built afterwards starts with a logged-in user.
     */
    @Before
    public void registry() {
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        ThingHomeSdk.getUserInstance().loginSuccess(user);
    }

    /**
     * Shortcut for the construct-task route key; the tests below show that the status alone
     * decides which page opens.
     */
    private static Intent route(int status) {
        return route("ROUTER_MINIMAL_CONSTRUCT_TASK", status);
    }

    private static Intent route(String key, int status) {
        // The router needs only a starting context, so a bare activity is set up for it.
        // Robolectric records activities started from it instead of launching them, and
        // getNextStartedActivity returns that Intent, or null when the router started nothing.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // Every route gets the same three extras; "minimal-task-1" is the id later matched in
        // finishWithTaskId and in the history request's taskId.
        bundle.putString("BUNDLE_TASK_ID", "minimal-task-1");
        bundle.putString("BUNDLE_ROOM_NAME", "Hall");
        bundle.putInt("BUNDLE_TASK_STATUS", status);
        UrlRouter.openUrl(home, key, bundle);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void anOpenTaskOpensTheWizardOnItsTaskDetail() {
        Intent started = route(2);
        assertEquals(MinimalConstructActivity.class.getName(), started.getComponent().getClassName());
        // setup drives the page through create, start and resume with the routed Intent, so the
        // page reads the same extras the router passed.
        ActivityController<MinimalConstructActivity> controller = Robolectric.buildActivity(MinimalConstructActivity.class, started).setup();
        MinimalConstructActivity page = controller.get();
        ViewPager2 steps = page.findViewById(R.id.W);
        // The pager gets its adapter only after the task detail answers, so this polls. Each round
        // drains the main looper and sleeps 20 ms, for at most 100 rounds, about two seconds. If
        // the adapter never arrives, the loop ends and getAdapter() below returns null.
        for (int i = 0; i < 100 && steps.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("thing.industry.construction.sdk.task.detail")));
        // The three steps: the positions, the devices to configure and the linkage rules.
        assertEquals(3, steps.getAdapter().getItemCount());
        // A task-status message closes the page only for its own task, with the task id as result.
        page.getPresenter().finishWithTaskId("other-task");
        // This id differs from the page's "minimal-task-1", so the call leaves the page running.
        assertTrue(!page.isFinishing());
        // This id matches the routed BUNDLE_TASK_ID, so the page finishes, and its result code and
        // extra are then read from its shadow.
        page.getPresenter().finishWithTaskId("minimal-task-1");
        assertEquals(10010, shadowOf(page).getResultCode());
        assertEquals("minimal-task-1", shadowOf(page).getResultIntent().getStringExtra("task_id"));
        // Leaving drops the page's event-bus registration.
        controller.destroy();
    }

    /**
     * The same polling as in the first test, shared here so that both the first build and the
     * recreated instance wait for their adapter. It returns the pager even when the adapter is
     * still null after 100 rounds.
     */
    private static ViewPager2 loadedSteps(ActivityController<MinimalConstructActivity> controller) {
        // Reads controller.get() again on each call; after recreate() this is the new activity
        // instance.
        ViewPager2 steps = controller.get().findViewById(R.id.W);
        for (int i = 0; i < 100 && steps.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return steps;
    }

    /** A recreated wizard (a rotation, a restored process) builds its three steps anew. */
    @Test
    public void aRecreatedWizardBuildsItsStepsAnew() {
        ActivityController<MinimalConstructActivity> controller = Robolectric.buildActivity(MinimalConstructActivity.class, route(2)).setup();
        // Moving to the last of the three steps (index 2) first means the recreated wizard comes
        // from a saved state that is not on its first step.
        loadedSteps(controller).setCurrentItem(2, false);
        // recreate() destroys the activity and builds a new one from its saved instance state, as
        // a rotation does.
        controller.recreate();
        assertEquals(3, loadedSteps(controller).getAdapter().getItemCount());
        controller.destroy();
    }

    /** A protocol 33 message records its device's group: then another plain device's add is passed over. */
    @Test
    public void aGroupMessageKeepsOtherPlainDevicesOut() {
        // The view is a dynamic proxy whose every method returns null, so the presenter's view
        // calls do nothing. This holds only for methods that return void or an object, because a
        // null result for a primitive return type makes the proxy throw. The null detail means the
        // presenter starts with no task detail.
        MinimalFirstPresenter presenter = new MinimalFirstPresenter(RuntimeEnvironment.getApplication(), "minimal-task-1", null, null,
                (MinimalFirstContract.IMinimalFirstView) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {MinimalFirstContract.IMinimalFirstView.class}, (proxy, method, args) -> null));
        MqttMessageBean message = new MqttMessageBean();
        message.setProtocol(33);
        message.setDataId("msg-1");
        // The device id and group id "41" are nested under an inner "data" object.
        message.setData(JSON.parseObject("{\"data\": {\"devId\": \"dev-lamp-2\", \"dgId\": \"41\"}}"));
        ThingHomeSdk.getMqttChannelInstance().push(message);
        // Draining the main looper delivers the pushed message to the presenter before the add
        // below.
        ShadowLooper.idleMainLooper();
        // An add that is taken clears the last removed device id.
        MMKVTool.getMMKV(RuntimeEnvironment.getApplication()).putString("deviceId", "dev-switch-1");
        presenter.onDeviceAdded("dev-switch-1");
        // The stored id is still there, so this add was not taken: the group recorded from the
        // message kept the plain device out.
        assertEquals("dev-switch-1", MMKVTool.getMMKV(RuntimeEnvironment.getApplication()).getString("deviceId", ""));
        presenter.onDestroy();
    }

    private static ThingFitmentTaskDetailBean detailWithOneArea() {
        // Wrapping each Arrays.asList in an ArrayList makes the lists growable. Arrays.asList
        // alone is fixed-size and would throw when the no-relation area is added to places.
        ThingFitmentTaskAreaBean area = new ThingFitmentTaskAreaBean();
        area.setAreaId("area-1");
        ThingFitmentTaskDetailBean detail = new ThingFitmentTaskDetailBean();
        detail.setPlaces(new ArrayList<>(Arrays.asList(area)));
        detail.setPositionList(new ArrayList<>(Arrays.asList(position("mpos-1", "pid-lamp"))));
        return detail;
    }

    /** After a refreshed task detail, a device message builds the no-relation area into the new detail's areas. */
    @Test
    public void aRefreshedDetailGetsTheNoRelationArea() {
        MinimalFirstPresenter presenter = new MinimalFirstPresenter(RuntimeEnvironment.getApplication(), "minimal-task-1", detailWithOneArea(), null,
                (MinimalFirstContract.IMinimalFirstView) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {MinimalFirstContract.IMinimalFirstView.class}, (proxy, method, args) -> null));
        MqttMessageBean message = new MqttMessageBean();
        message.setProtocol(33);
        message.setDataId("msg-1");
        // Unlike the group test, this message has no dgId.
        message.setData(JSON.parseObject("{\"data\": {\"devId\": \"dev-lamp-2\"}}"));
        ThingHomeSdk.getMqttChannelInstance().push(message);
        ShadowLooper.idleMainLooper();
        ThingFitmentTaskDetailBean refreshed = detailWithOneArea();
        // Swaps the presenter's detail. The second push must land in refreshed, so a presenter
        // still holding the constructor's detail would leave refreshed with one place.
        presenter.updateTaskDetail(refreshed);
        ThingHomeSdk.getMqttChannelInstance().push(message);
        ShadowLooper.idleMainLooper();
        // refreshed starts with one place; the no-relation area is appended after "area-1", which
        // gives a size of 2 with that area at index 1.
        assertEquals(2, refreshed.getPlaces().size());
        assertEquals("NO_RELATION_AREA_ID", refreshed.getPlaces().get(1).getAreaId());
        presenter.onDestroy();
    }

    /** The complete page as the task tab opens it (a status 6 or 10 task): the title of its first place. */
    private static String firstPlaceTitle(int status) {
        // Statuses 6 and 10 route to the complete page, not to the wizard; if they did not, the
        // class check fails first.
        Intent started = route(status);
        assertEquals(MinimalCompleteActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MinimalCompleteActivity> controller = Robolectric.buildActivity(MinimalCompleteActivity.class, started).setup();
        RecyclerView groups = controller.get().findViewById(R.id.s);
        // Polls without sleeping, for up to 100 drains of the main looper, until the list has
        // items. The list must already have an adapter after setup, or getAdapter() throws.
        for (int i = 0; i < 100 && groups.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
        }
        String title = ((TextView) ProjectListTest.row(groups, 0).findViewById(R.id.tv_group_title)).getText().toString();
        // The page is destroyed before returning, so no call leaves a page behind for the next.
        controller.destroy();
        return title;
    }

    @Test
    public void aFinishedTaskOpensTheCompletePageOnItsHistory() {
        // A status 10 task loads from the history API, and that request carries the routed task
        // id.
        assertEquals("Hall (1)", firstPlaceTitle(10));
        assertTrue(CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("m.industry.construction.sdk.task.history.detail")
                && "minimal-task-1".equals(c.postData.get("taskId"))));
    }

    @Test
    public void aStatus6TaskOpensTheCompletePageOnItsTaskDetail() {
        // The same title comes through the status 6 path; the request behind it is not checked
        // here.
        assertEquals("Hall (1)", firstPlaceTitle(6));
    }

    private static ThingFitmentPositionBean position(String positionId, String productId) {
        ThingFitmentPositionBean position = new ThingFitmentPositionBean();
        position.setPositionId(positionId);
        position.setProductId(productId);
        return position;
    }

    /** Two positions that no device fills yet: the no-relation check leaves both unconfigured. */
    @Test
    public void theNoRelationCheckKeepsEveryUnconfiguredPosition() {
        ThingFitmentTaskDetailBean task = new ThingFitmentTaskDetailBean();
        // Neither position has a device id, so no device fills them.
        task.setPositionList(Arrays.asList(position("mpos-1", "pid-lamp"), position("mpos-2", "pid-switch")));
        PositionManager.INSTANCE.buildDevicePositions(task);
        // Both positions belong to the task, so the filter keeps both.
        assertEquals(2, PositionManager.INSTANCE.filterPositionsByTask(task).size());
        PositionManager.INSTANCE.buildNoRelationPositions(task);
        // The singleton's list still holds two after the no-relation pass, so neither position was
        // dropped.
        assertEquals(2, PositionManager.INSTANCE.getPositions().size());
    }
}
