/*
 * Runs the QR-code activation page through SassActivator, with HostData as the host's data source,
 * for a room start and for a position ("biz") start. openQrCodePage installs the data instance and
 * starts from a blank host activity. It then builds the QR page from the intent SassActivator
 * started, and drains the main looper so token and device callbacks have run. BindDeviceManager is
 * cleared before each test, so its bound device reflects only that test.
 */
package com.calverex.smart.sassactivator.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.config.bean.ConfigDevResp;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.AIPadTokenBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceConfigResultBean;
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBean;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack;
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.AccessControlQRCodeActivity;
import com.calverex.smart.sassactivator.accesscontrol.utils.BindDeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SassActivatorTest {

    /** The host's data: a token per room, and the device that came in with that token. */
    static class HostData extends AbsDataInstance {
        /**
         * When set, getAiPadToken fails with this message instead of issuing a token; null means
         * it succeeds.
         */
        String tokenError;

        @Override
        public Object getAiPadToken(String taskId, String roomId, AbsDataCallBack<AIPadTokenBean> callBack) {
            if (tokenError != null) {
                callBack.onFailure("TOKEN_FAILED", tokenError);
                return 1;
            }
            AIPadTokenBean bean = new AIPadTokenBean();
            // Tokens are "tok-" plus the room id, so room-1 gives tok-room-1, the one token
            // getConfigDevice recognises.
            bean.setToken("tok-" + roomId);
            callBack.onSuccess(bean);
            return 1;
        }

        @Override
        public Object getConfigDevice(String token, String taskId, AbsDataCallBack<ConfigDevResp> callBack) {
            ConfigDevResp resp = new ConfigDevResp();
            // Only tok-room-1 yields dev-switch-1; any other token gets a response with no success
            // devices.
            if ("tok-room-1".equals(token)) {
                GwDevResp device = new GwDevResp();
                device.setId("dev-switch-1");
                resp.setSuccessDevices(new ArrayList<>(Collections.singletonList(device)));
            }
            callBack.onSuccess(resp);
            return 1;
        }

        @Override
        public Object getVisibleEntranceToken(String taskId, String bizId, String type, AbsDataCallBack<VisibleEntranceTokenBean> callBack) {
            VisibleEntranceTokenBean bean = new VisibleEntranceTokenBean();
            // bizId pos-1 gives tok-pos-1. Type position gives uuid-position, the only uuid
            // getVisibleEntranceConfigResult reports as successful.
            bean.setToken("tok-" + bizId);
            bean.setUuid("uuid-" + type);
            callBack.onSuccess(bean);
            return 1;
        }

        @Override
        public Object getVisibleEntranceConfigResult(String uuid, String taskId, AbsDataCallBack<VisibleEntranceConfigResultBean> callBack) {
            VisibleEntranceConfigResultBean bean = new VisibleEntranceConfigResultBean();
            bean.setDevId("dev-switch-1");
            // Succeeds only for uuid-position; the device id is dev-switch-1 either way.
            bean.setSuccess("uuid-position".equals(uuid));
            callBack.onSuccess(bean);
            return 1;
        }
    }

    @Before
    public void clearBoundDevice() {
        // BindDeviceManager is a singleton, so a device bound in one test would otherwise be seen
        // by the next.
        BindDeviceManager.getInstance().clear();
    }

    private AccessControlQRCodeActivity openQrCodePage(HostData data) {
        return openQrCodePage(data, false);
    }

    /**
     * biz true starts by position (task-1, pos-1, type position); false starts by room (task-1,
     * room-1).
     */
    private AccessControlQRCodeActivity openQrCodePage(HostData data, boolean biz) {
        SassActivator.INSTANCE.setDataInstance(data);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (biz) {
            SassActivator.INSTANCE.startWithBiz(host, "task-1", "pos-1", "position");
        } else {
            SassActivator.INSTANCE.startWithRoom(host, "task-1", "room-1");
        }
        // Robolectric records the started intent instead of launching it, so the QR page is built
        // from that intent by hand.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AccessControlQRCodeActivity.class.getName(), next.getComponent().getClassName());
        AccessControlQRCodeActivity page = Robolectric.buildActivity(AccessControlQRCodeActivity.class, next).setup().get();
        // Runs any posted token and device callbacks before the page is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void qrCodeActivationShowsTheRoomsTokenAndBindsTheDeviceThatScannedIt() {
        AccessControlQRCodeActivity page = openQrCodePage(new HostData());

        TextView content = page.findViewById(R.id.sass_qrcode_content);
        // contains is used, so the QR content only needs to include the room token.
        assertTrue(content.getText().toString().contains("tok-room-1"));
        TextView status = page.findViewById(R.id.sass_activator_status);
        assertEquals(page.getString(R.string.sass_activator_success), status.getText().toString());
        // room-1 gives tok-room-1, and getConfigDevice returns dev-switch-1 for it, which ends up
        // bound.
        assertEquals("dev-switch-1", BindDeviceManager.getInstance().getDevResp().getDevId());
    }

    @Test
    public void aPositionsQrCodeShowsItsTokenAndBindsTheDeviceTheEntranceReports() {
        AccessControlQRCodeActivity page = openQrCodePage(new HostData(), true);

        TextView content = page.findViewById(R.id.sass_qrcode_content);
        assertTrue(content.getText().toString().contains("tok-pos-1"));
        // pos-1 gives tok-pos-1 and uuid-position; the config result for that uuid succeeds with
        // dev-switch-1.
        assertEquals("dev-switch-1", BindDeviceManager.getInstance().getDevResp().getDevId());
    }

    @Test
    public void aRefusedTokenShowsTheReasonAndStartsNoActivation() {
        HostData data = new HostData();
        // Makes getAiPadToken fail with "task closed" instead of issuing a token.
        data.tokenError = "task closed";
        AccessControlQRCodeActivity page = openQrCodePage(data);

        TextView message = page.findViewById(R.id.sass_qrcode_message);
        assertEquals("task closed", message.getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.sass_qrcode_content)).getText().length() > 0);
        // No activation ran, so nothing was bound.
        assertEquals(null, BindDeviceManager.getInstance().getDevResp());
    }
}
