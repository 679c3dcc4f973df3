/*
 * Opens access-control pages and the device-list model under Robolectric and checks what they show
 * from data each test sets up. Tests install an AbsDataInstance in DataManager, or results in
 * ThingActivatorResultManager, before building the page or model that reads them. The Blue Mesh
 * test edits a shared CloudServer home and the SDK's current home, and restores both in a finally
 * block. findText locates a control by its visible text when the test has no id for it.
 */
package com.calverex.smart.sassactivator.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager;
import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceProductBean;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance;
import com.calverex.smart.sassactivator.accesscontrol.manager.DataManager;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.AccessControlDeviceDetailActivity;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.BindSuccessActivity;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.CameraConfigHelpActivity;
import com.calverex.smart.sassactivator.accesscontrol.viewmodle.AccessControlDeviceListModle;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.standin.CloudServer;
import com.calverex.standin.DeviceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AccessControlPagesTest {

    @Test
    public void theDeviceListModelGivesTheProductsTheHostOffers() {
        // The callback runs before the method returns, so the model receives the one-product list
        // immediately.
        DataManager.setDataInstance(new AbsDataInstance() {
            @Override
            public Object getVisibleEntranceProducts(String categoryCode, AbsDataCallBack<ArrayList<VisibleEntranceProductBean>> callBack) {
                ArrayList<VisibleEntranceProductBean> list = new ArrayList<>();
                VisibleEntranceProductBean bean = new VisibleEntranceProductBean();
                bean.setProductId("pid-gate");
                list.add(bean);
                callBack.onSuccess(list);
                return 1;
            }
        });
        List<String> products = new ArrayList<>();
        // observeForever needs no lifecycle owner. handle takes a no-argument case, a list case
        // and a (code, reason) case; only the list case records anything, and each returns
        // Unit.INSTANCE because they are Kotlin function types.
        new AccessControlDeviceListModle().getVisibleProductList().observeForever(state ->
                state.handle(() -> Unit.INSTANCE, list -> {
                    for (VisibleEntranceProductBean bean : list) {
                        products.add(bean.getProductId());
                    }
                    return Unit.INSTANCE;
                }, (code, reason) -> Unit.INSTANCE));
        // Lets any posted value reach the observer before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("pid-gate"), products);
    }

    @Test
    public void bindSuccessListsEachDeviceOnceABoundOneWinningOverItsFailure() {
        // dev-switch-1 appears both as a bound device and as a failure; the page must list it
        // once, as bound.
        DeviceBean bound = DeviceHost.get().getDeviceBean("dev-switch-1");
        ThingDeviceActiveLimitBean sameDevice = new ThingDeviceActiveLimitBean();
        sameDevice.setId("dev-switch-1");
        sameDevice.setName("Lobby switch");
        sameDevice.setErrorMsg("DEVICE_ALREADY_BIND");
        ThingDeviceActiveLimitBean failed = new ThingDeviceActiveLimitBean();
        failed.setId("dev-other");
        failed.setName("Hall sensor");
        failed.setErrorMsg("bound elsewhere");
        // Set before the page is built so the results are in place when setup() creates it.
        ThingActivatorResultManager.INSTANCE.setResults(Collections.singletonList(bound), Arrays.asList(sameDevice, failed));

        BindSuccessActivity page = Robolectric.buildActivity(BindSuccessActivity.class).setup().get();
        LinearLayout rows = page.findViewById(R.id.sass_bind_device_list);
        // Two rows for three inputs: the failure for dev-switch-1 is dropped in favour of its
        // bound entry.
        assertEquals(2, rows.getChildCount());
        assertEquals("Lobby switch", ((TextView) rows.getChildAt(0)).getText().toString());
        // A failed row shows the name and the error message joined by a space.
        assertEquals("Hall sensor bound elsewhere", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void aBoundBlueMeshDeviceStartsTheBlueMeshClientOnItsHomesBlueMesh() {
        // The original meshList is kept so that the finally block can put it back whatever the
        // assertion does.
        JSONObject home = CloudServer.get().data().getJSONObject("homes").getJSONObject("1002");
        Object meshList = home.get("meshList");
        home.put("meshList", JSONArray.parseArray("[{\"meshId\": \"blemesh-1\"}]"));
        // Makes 1002, the home edited above, the current home.
        SDKOperateManager.setCurrentHomeId(1002);
        // Stopping the client first means that a CONNECTING status can only come from the page.
        ThingHomeSdk.getThingBlueMeshClient().stopClient();
        try {
            ThingActivatorResultManager.INSTANCE.setResults(
                    Collections.singletonList(DeviceHost.get().getDeviceBean("dev-blemesh-8")), Collections.emptyList());
            // Building the page with a bound Blue Mesh device is what starts the client.
            Robolectric.buildActivity(BindSuccessActivity.class).setup();
            assertEquals(MeshClientStatusEnum.CONNECTING, ThingHomeSdk.getThingBlueMeshClient().getStatus());
        } finally {
            ThingHomeSdk.getThingBlueMeshClient().stopClient();
            SDKOperateManager.setCurrentHomeId(0);
            home.put("meshList", meshList);
        }
    }

    @Test
    public void theDetailPageShowsTheDeviceItWasOpenedFor() {
        // Its layout holds a SimpleDraweeView, which needs Fresco started (as the host app does).
        com.facebook.drawee.backends.pipeline.Fresco.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        // The page reads the device id from the devId extra, which the assertion expects to see
        // shown.
        Intent intent = new Intent().putExtra("devId", "dev-gate-7");
        AccessControlDeviceDetailActivity page = Robolectric.buildActivity(AccessControlDeviceDetailActivity.class, intent).setup().get();
        assertEquals("dev-gate-7", ((TextView) page.findViewById(R.id.y)).getText().toString());
    }

    @Test
    public void theCameraHelpPageIsLeftThroughItsBackText() {
        CameraConfigHelpActivity page = Robolectric.buildActivity(CameraConfigHelpActivity.class).setup().get();
        assertEquals(page.getString(R.string.l), page.getTitle().toString());

        // The back control is found by its text, not by an id.
        View back = findText(page.getWindow().getDecorView(), page.getString(R.string.a));
        back.performClick();
        // Clicking it finishes the activity.
        assertTrue(page.isFinishing());
    }

    /**
     * Searches depth-first, and the first match wins; returns null when no TextView in the tree
     * has exactly this text, compared by content.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
