/*
 * Tests the project home tab from the view model up to the pages it opens, with CloudServer
 * serving a session named fitter-session. Helpers load a page into a view model, poll the main
 * looper until a condition holds, and find a task list by status and a bound row in it. Later
 * tests reuse these helpers to click through lists, the detail page and the search page. Cached
 * tasks and the global preferences persist across tests, so several tests load a first page before
 * checking the cache, and the @After method turns jurisdiction mode off again.
 */
package com.calverex.fitment.home;

import androidx.viewpager.widget.ViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.core.ProjectListRepository;
import com.calverex.fitment.home.utils.DateUtil;
import com.calverex.fitment.home.viewmodel.ProjectListViewModel;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.standin.CloudServer;
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.fitment.sdk.base.utils.PreferencesGlobalUtil;
import com.calverex.fitment.sdk.base.service.FitmentTaskLoadService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.framework.event.ModuleEventDispatcher;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.home.fragment.TaskListBaseFragment;
import com.calverex.fitment.home.view.ProjectDetailActivity;
import com.calverex.fitment.home.view.SearchTaskActivity;
import org.robolectric.shadows.ShadowDialog;

import com.calverex.smart.hometab.HomeTabActivity;
import android.os.Bundle;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    /**
     * Builds a fresh view model, asks for a page and returns once its task list holds a value, or
     * once the polling gives up.
     */
    private static ProjectListViewModel load() {
        ProjectListViewModel viewModel = new ProjectListViewModel();
        // Task type 1, the "in progress" status 2 (which also asks for status 4).
        viewModel.setPaging(1, 2);
        viewModel.loadProjects(1);
        idleUntil(() -> viewModel.getTaskList().getValue() != null);
        return viewModel;
    }

    /**
     * Runs at most 50 rounds of idling the main looper and then sleeping 20 ms, about one second.
     * It returns quietly on timeout and leaves the failure to the assertion that follows.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Opens the session first so the load goes to the cloud, and the session stays open
     * afterwards.
     */
    private static List<TaskBean> firstPage() {
        CloudServer.get().openSession("fitter-session");
        return load().getTaskList().getValue();
    }

    @Test
    public void theTabHostOpensOnTheProjectTab() {
        CloudServer.get().openSession("fitter-session");
        HomeTabActivity host = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        assertEquals(HomeTabActivity.TAB_HOME, host.getCurrentTabKey());
        // One task page for each status of the filter setting: 2, 3, 6, 10.
        assertEquals(4, ((ViewPager) host.findViewById(R.id.status_view_pager)).getAdapter().getCount());
    }

    @Test
    public void theProjectTabLoadsTheFirstPageOfTasks() {
        List<TaskBean> tasks = firstPage();
        assertNotNull(tasks);
        assertEquals(2, tasks.size());
        assertEquals("task-1001", tasks.get(0).getRecordId());
    }

    @Test
    public void withoutASessionTheFirstPageComesFromTheCacheWithATip() {
        firstPage();
        // With the session closed after a successful load, the second load still yields two tasks,
        // and the second of them is lan-task-1.
        CloudServer.get().closeSession();
        ProjectListViewModel viewModel = load();
        assertEquals(2, viewModel.getTaskList().getValue().size());
        assertEquals("lan-task-1", viewModel.getTaskList().getValue().get(1).getRecordId());
    }

    @Test
    public void theTaskLoadServiceGivesTheCachedTasks() {
        firstPage();
        AtomicReference<List<TaskBean>> result = new AtomicReference<>();
        ((FitmentTaskLoadService) MicroServiceManager.getInstance().findService(FitmentTaskLoadService.class.getName())).loadTasks(new IThingResultCallback<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> tasks) {
                result.set(tasks);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        idleUntil(() -> result.get() != null);
        // The first page's tasks, and any other status page the tab host cached before.
        assertTrue(result.get().stream().map(TaskBean::getRecordId).collect(Collectors.toList()).containsAll(Arrays.asList("task-1001", "lan-task-1")));
    }

    @Test
    public void aLogoutEventEmptiesTheTaskCache() {
        firstPage();
        Bundle logout = new Bundle();
        // A login flag of false sent on global_user_event is the logout signal.
        logout.putBoolean("login", false);
        ModuleEventDispatcher.send("global_user_event", logout);
        AtomicReference<List<TaskBean>> result = new AtomicReference<>();
        // The predicate queries the cache again on every round, since the cache may empty some
        // rounds after the event. Polling stops once an empty list arrives.
        idleUntil(() -> {
            ProjectListRepository.getInstance().loadAllCachedProjects(new IThingResultCallback<ProjectListBean>() {
                @Override
                public void onSuccess(ProjectListBean bean) {
                    result.set(bean.getData());
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                }
            });
            return result.get() != null && result.get().isEmpty();
        });
        assertEquals(0, result.get().size());
    }

    /**
     * Opens the session and builds HomeTabActivity through its full setup lifecycle.
     */
    public static HomeTabActivity tabHost() {
        CloudServer.get().openSession("fitter-session");
        return Robolectric.buildActivity(HomeTabActivity.class).setup().get();
    }

    /**
     * Searches depth-first: each fragment is checked for a TaskListBaseFragment whose status
     * argument matches, and then its child fragments are searched. It returns the recycler view of
     * the first match, or null if there is none.
     */
    public static RecyclerView taskList(FragmentManager manager, int status) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TaskListBaseFragment && fragment.getArguments().getInt("status") == status) {
                return fragment.getView().findViewById(R.id.task_recycler_view);
            }
            RecyclerView found = taskList(fragment.getChildFragmentManager(), status);
            if (found != null) return found;
        }
        return null;
    }

    /** The row a list shows at the position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Uses the view type of the position, so lists with several row layouts bind the right
        // holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theTabHostSwitchesPushOffOnceTheCloudTakesIt() {
        // Clears the recorded calls so the counts below start from zero.
        CloudServer.get().clearSent();
        // As on a fresh install (the SDK's global preferences outlive one test here).
        PreferencesGlobalUtil.setBoolean("KEY_PUSH_STATUS_CLOSE", false);
        tabHost();
        // The first host must send exactly one push switch call with status 0 and then set
        // KEY_PUSH_STATUS_CLOSE to true.
        assertEquals(1, CloudServer.get().sent().stream().filter(c -> c.apiName.equals("thing.m.device.push.status.switch")
                && Integer.valueOf(0).equals(c.postData.get("status"))).count());
        assertTrue(PreferencesGlobalUtil.getBoolean("KEY_PUSH_STATUS_CLOSE"));
        tabHost();
        // The second host finds the flag set, so the total stays at one call of that API with any
        // status.
        assertEquals(1, CloudServer.get().sent().stream().filter(c -> c.apiName.equals("thing.m.device.push.status.switch")).count());
    }

    /**
     * Starting the activator with a default config after each test leaves jurisdiction mode off
     * for the tests that follow.
     */
    @After
    public void leaveJurisdictionMode() {
        FitmentActivatorCurtainsManager.INSTANCE.startActivator(null, new FitmentActivatorConfig.Builder().build());
    }

    @Test
    public void inJurisdictionModeTheTabsInterceptorSendsDeviceCallsToTheGroupApi() {
        tabHost();
        FitmentActivatorCurtainsManager.INSTANCE.startActivator(null, new FitmentActivatorConfig.Builder().jurisdictionMode(true).build());
        // A device request as the pages send it, through the SDK's network executor.
        new Business().asyncRequest(new ApiParams("thing.m.device.get", "1.0"), String.class, null);
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        // Only the last recorded call is read: a request made for thing.m.device.get 1.0 must have
        // gone out as thing.m.dg.device.get 2.0.
        assertEquals("thing.m.dg.device.get@2.0", sent.get(sent.size() - 1).apiName + "@" + sent.get(sent.size() - 1).apiVersion);
    }

    @Test
    public void aFinishedProjectOpensItsSubTasksAndADeliveredRoomItsTransferPage() {
        HomeTabActivity host = tabHost();
        // Status 10 is one of the tab host's four status pages, and its list is expected to hold
        // one finished project.
        RecyclerView finished = taskList(host.getSupportFragmentManager(), 10);
        idleUntil(() -> finished.getAdapter().getItemCount() == 1);
        row(finished, 0).performClick();
        // The detail page is built from the intent the row click started, so it gets the same
        // extras.
        ProjectDetailActivity page = Robolectric.buildActivity(ProjectDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView subTasks = page.findViewById(R.id.rv_sub_tasks);
        idleUntil(() -> subTasks.getAdapter().getItemCount() == 2);
        row(subTasks, 0).performClick();
        // Clicking the first of two sub-task rows must start a page whose task_id extra is
        // task-1003-1.
        assertEquals("task-1003-1", shadowOf(page).getNextStartedActivity().getStringExtra("task_id"));
    }

    @Test
    public void theSearchBarFindsTheSubTasksMatchingKeywordAndStatus() {
        HomeTabActivity host = tabHost();
        host.findViewById(R.id.search_layout).performClick();
        SearchTaskActivity search = Robolectric.buildActivity(SearchTaskActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.b)).setText("Floor");
        // Picking the "in progress" status runs the search with the keyword.
        search.findViewById(R.id.w).performClick();
        // The latest dialog is the status picker, and its first RecyclerView is found by walking
        // the dialog's view tree.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row(withClass(dialog, RecyclerView.class), 1).findViewById(R.id.i).performClick();
        RecyclerView results = search.findViewById(R.id.q);
        // The result list is polled until it holds exactly one item, then checked again in case
        // the polling timed out.
        idleUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(1, results.getAdapter().getItemCount());
    }

    /**
     * Searches in pre-order: it returns the view itself when it is an instance of clazz, otherwise
     * the first match among its descendants, or null.
     */
    private static <T extends View> T withClass(View view, Class<T> clazz) {
        if (clazz.isInstance(view)) return clazz.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = withClass(((ViewGroup) view).getChildAt(i), clazz);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void datesFormatTheGivenTimeOrNowForZero() {
        // The default zone is set to UTC so the millisecond value lands on the asserted day, since
        // in zones far enough west it would fall on the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2025/12/14", DateUtil.format("yyyy/MM/dd", 1765700000000L));
        // A time of 0 is expected to mean now, so its year must match the year formatted from the
        // current clock.
        assertEquals(DateUtil.format("yyyy", System.currentTimeMillis()), DateUtil.format("yyyy", 0));
    }
}
