package com.calverex.fitment.home;

import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.NoneNetFitmentService;
import com.calverex.fitment.sdk.base.service.FitmentService;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.model.bean.ProjectListBean;
import com.calverex.fitment.home.model.core.ProjectListRepository;
import com.calverex.fitment.home.utils.DateUtil;
import com.calverex.fitment.home.viewmodel.ProjectListViewModel;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.standin.CloudServer;

import android.app.Activity;

import com.calverex.smart.hometab.HomeTabActivity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    /** The registry entries the project list goes through (ModuleConfigClazzCache is out of the build). */
    @Before
    public void registry() {
        Map<String, Class<?>> services = new HashMap<>();
        services.put(AbsFitmentService.class.getName(), FitmentService.class);
        services.put(AbsNoneNetFitmentService.class.getName(), NoneNetFitmentService.class);
        ModuleRegistry.use(new ModuleRegistry.Source() {
            public Map<String, Class<?>> getModuleMap() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getServiceMap() { return services; }
            public Map<String, List<Class<?>>> getPipeLineMap() { return Collections.emptyMap(); }
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getRouteInterceptorMap() { return Collections.emptyMap(); }
            public Map<String, List<EventModuleModel>> getEventMap() { return Collections.emptyMap(); }
            public Map<String, RoutePageModel> getPageRouteMap() { return Collections.emptyMap(); }
        });
    }

    @After
    public void restore() {
        ModuleRegistry.use(null);
    }

    private static ProjectListViewModel load() {
        ProjectListViewModel viewModel = new ProjectListViewModel();
        // Task type 1, the "in progress" status 2 (which also asks for status 4).
        viewModel.setPaging(1, 2);
        viewModel.loadProjects(1);
        idleUntil(() -> viewModel.getTaskList().getValue() != null);
        return viewModel;
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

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
        CloudServer.get().closeSession();
        ProjectListViewModel viewModel = load();
        assertEquals(2, viewModel.getTaskList().getValue().size());
        assertEquals("lan-task-1", viewModel.getTaskList().getValue().get(1).getRecordId());
    }

    @Test
    public void theTaskLoadServiceGivesTheCachedTasks() {
        firstPage();
        AtomicReference<List<TaskBean>> result = new AtomicReference<>();
        new FitmentTaskLoadServiceImp().loadTasks(new IThingResultCallback<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> tasks) {
                result.set(tasks);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        idleUntil(() -> result.get() != null);
        assertNotNull(result.get());
        assertEquals(2, result.get().size());
    }

    @Test
    public void aLogoutEventEmptiesTheTaskCache() {
        firstPage();
        Bundle logout = new Bundle();
        logout.putBoolean("login", false);
        // The registry that sends this event to HomeApp is still out of the build.
        new HomeApp().invokeEvent("global_user_event", logout);
        AtomicReference<List<TaskBean>> result = new AtomicReference<>();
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

    @Test
    public void searchGivesTheSubTasksMatchingKeywordAndStatus() {
        CloudServer.get().openSession("fitter-session");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProjectListViewModel viewModel = new ProjectListViewModel();
        viewModel.loadSubRecords(activity, "2", "1", "Floor");
        idleUntil(() -> viewModel.getSubRecords().getValue() != null);
        assertEquals(1, viewModel.getSubRecords().getValue().size());
        assertEquals("Room 301", viewModel.getSubRecords().getValue().get(0).getRoomName());
    }

    @Test
    public void datesFormatTheGivenTimeOrNowForZero() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2025/12/14", DateUtil.format("yyyy/MM/dd", 1765700000000L));
        assertEquals(DateUtil.format("yyyy", System.currentTimeMillis()), DateUtil.format("yyyy", 0));
    }
}
