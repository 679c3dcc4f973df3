/*
 * Checks the universal plugin layer under Robolectric in two ways. Creating the module content
 * provider must start TUNIModuleManager with the application as its context. Calls made through
 * TUNIApiManager, whether by plugin and method name or through an interface proxy, must reach the
 * orientation plugin. An ext API call with no ext API service and a call to an unknown method must
 * both come back through the failure callback with their error codes.
 */
package com.calverex.android.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.android.universal.apimanager.TUNIApiManager;
import com.calverex.android.universal.apimanager.TUNIModuleManager;
import com.calverex.android.universal.apimanager.TUNIModuleProvider;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniorientationmanager.ITUNIOrientationManagerSpec;
import com.calverex.smart.plugin.tuniorientationmanager.bean.OrientationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TUNIPluginsTest {

    @Test
    public void theModuleProviderInitializesThePluginModulesAtStart() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // As the platform does at start for the manifest's provider (Robolectric makes it on demand).
        Robolectric.setupContentProvider(TUNIModuleProvider.class, "com.calverex.fitment.tuni.module");
        // Polls isInitialized at most 50 times with 20 ms between tries, so about 1 s in all. If
        // the manager never reports initialized, the loop just ends and the context assertion
        // below decides the test.
        for (int i = 0; i < 50 && !TUNIModuleManager.getInstance().isInitialized(); i++) {
            Thread.sleep(20);
        }
        assertEquals(app, TUNIModuleManager.getInstance().getAppContext());
    }

    @Test
    public void containerCallsReachThePluginsAndTheirErrors() {
        TUNIContext context = new TUNIContext(RuntimeEnvironment.getApplication(), null);

        // invokeSync hands back text that fastjson parses into an object. The plugin's answer sits
        // under "data", and with no params it reports the orientation as "unknown" here.
        JSONObject orientation = JSON.parseObject(TUNIApiManager.invokeSync(context, "TUNIOrientationManager", "getOrientationSync", null));
        assertEquals("unknown", orientation.getJSONObject("data").getString("orientation"));

        ITUNIOrientationManagerSpec api = TUNIApiManager.createApiProxy(context, ITUNIOrientationManagerSpec.class,
                Collections.singletonList("TUNIOrientationManager"));
        List<ThingPluginResult<OrientationResponse>> results = new ArrayList<>();
        // The proxy delivers each result through the callback given as the first argument. The
        // result is read on the very next line, so the callback has to run before getOrientation
        // returns.
        api.getOrientation(results::add, null);
        assertEquals("unknown", results.get(0).data.orientation);

        List<ThingPluginResult> failures = new ArrayList<>();
        com.calverex.android.universal.base.ITUNIChannelCallback<ThingPluginResult> onFailure = failures::add;
        // Both calls pass no success callback, only onFailure, so each failure lands in the list
        // in call order. Entry 0 is the extApiCanIUse call and entry 1 is the unknown method.
        TUNIApiManager.invokeMethod(context, "TUNIOpenExtApiManager", "extApiCanIUse", "{\"api\":\"scan\"}", null, onFailure);
        TUNIApiManager.invokeMethod(context, "TUNIOpenExtApiManager", "noSuchMethod", null, null, onFailure);
        // The code, inner code and inner message are joined with spaces to check all three in one
        // comparison: 10002 with inner -1 and the "service is null" message.
        assertEquals("10002 -1 extApiService is null", failures.get(0).errorCode + " " + failures.get(0).innerErrorCode + " " + failures.get(0).innerErrorMsg);
        assertEquals("10004", failures.get(1).errorCode);
        assertTrue(!failures.get(1).isSuccess());
        // Releases what the API manager keeps for this context once the calls are done.
        TUNIApiManager.onContainerRelease(context);
    }
}
