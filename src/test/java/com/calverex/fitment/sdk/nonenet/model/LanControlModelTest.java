package com.calverex.fitment.sdk.nonenet.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.smart.sdk.api.IResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanControlModelTest {

    @Test
    public void dpFrameAnsweredByOnlineGatewayOnly() {
        FitmentUtils.setContext(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        LanControlModel.requestDeviceDps("gw-lan-1", "{\"1\":true}", callback(results));
        LanControlModel.requestDeviceDps("gw-missing", "{\"1\":true}", callback(results));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertEquals("ok", results.get(0));
        assertEquals(false, "ok".equals(results.get(1)));
    }

    private static IResultCallback callback(List<String> results) {
        return new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                results.add(code);
            }

            @Override
            public void onSuccess() {
                results.add("ok");
            }
        };
    }
}
