/*
 * Robolectric tests for the account log-off screen and two notice pages. Each test taps a button,
 * then checks either the last request CloudServer recorded or the next activity started. Log-off
 * should send the username from its intent and open the code screen with an obj map. Confirming
 * the logout notice and agreeing to the privacy notice should each send a confirm request and
 * finish the page. Disagreeing should start DisagreePrivacySecondConfirmActivity.
 */
package com.calverex.smart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calverex.smart.login.base.activity.LogoffUserActivity;
import com.calverex.smart.login.base.activity.VerificationCodeInputActivity;
import com.calverex.smart.login.databinding.LoginActivityUserLogoffBinding;
import com.calverex.smart.login_privacy.activity.DisagreePrivacySecondConfirmActivity;
import com.calverex.smart.login_privacy.activity.LogoutNoticeTipsActivity;
import com.calverex.smart.login_privacy.activity.UserTipsActivity;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/**
 * Account log-off asks a code for the account and goes on to the code screen in log-off mode (8);
 * the logout notice is confirmed to the cloud and closes; the privacy notice (type 1) is agreed or
 * declined.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoffAndPrivacyTest {

    @Test
    public void logoffRequestsACodeThenOpensTheCodeScreenInLogoffMode() {
        Intent intent = new Intent().putExtra("username", "fitter@example.com").putExtra("countryCode", "86");
        LogoffUserActivity logoff = Robolectric.buildActivity(LogoffUserActivity.class, intent).setup().get();
        // A second binding is inflated only to read the confirm button's id. That id is then
        // looked up in the activity's own view, which returns the button the activity actually
        // shows.
        logoff.findViewById(LoginActivityUserLogoffBinding.inflate(logoff.getLayoutInflater()).confirmButton.getId()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<CloudServer.Sent> sent = CloudServer.get().sent();
        assertEquals("fitter@example.com", sent.get(sent.size() - 1).postData.get("username"));
        Intent next = shadowOf(logoff).getNextStartedActivity();
        assertEquals(VerificationCodeInputActivity.class.getName(), next.getComponent().getClassName());
        // The obj extra comes back as a HashMap, and its mode must be the Integer 8 for the
        // equality with 8 to hold.
        assertEquals(8, ((HashMap<?, ?>) next.getSerializableExtra("obj")).get("mode"));
    }

    @Test
    public void theLogoutNoticeIsConfirmedAndCloses() {
        LogoutNoticeTipsActivity notice = Robolectric.buildActivity(LogoutNoticeTipsActivity.class,
                new Intent().putExtra("notice content", "c")).setup().get();
        notice.findViewById(R.id.btn_notice_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is finishing after the click, and its confirm request is the last one sent.
        assertTrue(notice.isFinishing());
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        assertEquals("thing.m.user.logout.notice.confirm", sent.get(sent.size() - 1).apiName);
    }

    @Test
    public void thePrivacyNoticeAgreesOrOpensTheDisagreeConfirm() {
        Intent intent = new Intent().putExtra("notice type", 1).putExtra("notice id", 42L).putExtra("notice title", "t");
        UserTipsActivity agree = Robolectric.buildActivity(UserTipsActivity.class, intent).setup().get();
        agree.findViewById(R.id.btn_notice_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agree.isFinishing());
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        assertEquals("thing.m.user.notice.confirm", sent.get(sent.size() - 1).apiName);
        // The notice id put in the intent as a long is sent unchanged as noticeId, so the equality
        // is checked with a Long.
        assertEquals(42L, sent.get(sent.size() - 1).postData.get("noticeId"));

        // A second page built from the same intent tests the decline path from a fresh state. That
        // path is checked only by the activity it starts, not by any request.
        UserTipsActivity disagree = Robolectric.buildActivity(UserTipsActivity.class, intent).setup().get();
        disagree.findViewById(R.id.btn_notice_disagree).performClick();
        Intent next = shadowOf(disagree).getNextStartedActivity();
        assertEquals(DisagreePrivacySecondConfirmActivity.class.getName(), next.getComponent().getClassName());
    }
}
