/*
 * Runs three unrelated checks. fetchLocalDeviceList, with a CloudServer session open, returns a
 * bean whose product standard configs sit in their own list and are cleared from the product ext
 * entries. EventStateManager moves an event to SERVER_START on a type-0 server event; once the
 * event has ended it forgets the state but reports it terminal. AudioTrackPlayer returns non-zero
 * codes for data sent before initialisation and for an empty buffer, and 0 otherwise.
 */
package com.calverex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.sdk.aistream.audio.AudioDetectManager;
import com.calverex.sdk.aistream.audio.AudioTrackPlayer;
import com.calverex.sdk.aistream.helper.EventStateManager;
import com.calverex.sdk.aistream.helper.EventStateType;
import com.calverex.sdk.home.HomeDeviceListBusiness;
import com.calverex.sdk.home.ResultCallback;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.smart.android.aistream.data.StreamEvent;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SdkPartTest {

    @Test
    public void localDeviceListLiftsStandardConfigsOutOfTheProductExtList() throws Exception {
        // The request is made under this session, so the session must be open before the fetch.
        CloudServer.get().openSession("standin-sid-1");
        AtomicReference<ThingLocalDeviceListDataBean> result = new AtomicReference<>();
        // Both callbacks count down, so a failure ends the wait early; the result then stays null
        // and the first assertion fails on it.
        CountDownLatch done = new CountDownLatch(1);
        new HomeDeviceListBusiness().fetchLocalDeviceList(1L, new ResultCallback<ThingLocalDeviceListDataBean>() {
            @Override
            public void onSuccess(ThingLocalDeviceListDataBean bean) {
                result.set(bean);
                done.countDown();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                done.countDown();
            }
        });
        // Main looper tasks run first; the await then allows up to five seconds for a callback
        // that arrives later.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ThingLocalDeviceListDataBean bean = result.get();
        assertEquals("dev-switch-1", bean.getDeviceList().get(0).getDevId());
        assertEquals("pid-switch", bean.getProductStandardConfigs().get(0).productId);
        assertNull(bean.getProductExtList().get(0).getStandardConfig());
    }

    @Test
    public void serverEventsMoveAnEventToItsStateAndTerminalOnesDropIt() {
        // INSTANCE is a single object shared by all tests, so its states are cleared before this
        // one.
        EventStateManager.INSTANCE.clearAll();
        StreamEvent start = new StreamEvent();
        start.setSessionID("s1");
        start.setEventId("e1");
        start.setEventType(0);
        EventStateManager.INSTANCE.onServerEventReceived(start);
        assertEquals(EventStateType.SERVER_START, EventStateManager.INSTANCE.getEventState("s1", "e1"));
        EventStateManager.INSTANCE.markServerEnd("s1", "e1");
        assertNull(EventStateManager.INSTANCE.getEventState("s1", "e1"));
        // Ending the event removes its tracked state, yet isTerminal still answers true, so
        // terminal marks are kept apart from states.
        assertTrue(EventStateManager.INSTANCE.isTerminal("s1", "e1"));
    }

    @Test
    public void playerRefusesDataUntilInitialisedThenQueuesWholeFrames() {
        AudioTrackPlayer player = AudioTrackPlayer.getInstance();
        // The player is a shared instance; releasing it first makes the uninitialised case hold
        // whatever ran before.
        player.releasePlayer();
        assertEquals(31020, player.playAudioData(new byte[8]));
        player.initPlayer(16000, 1, 16, new AudioDetectManager.InitEngineCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(String error) {
            }
        });
        assertTrue(player.isPlayerInitialized());
        assertEquals(0, player.playAudioData(new byte[10]));
        // An empty buffer is refused with its own code, distinct from the one for an uninitialised
        // player.
        assertEquals(31021, player.playAudioData(new byte[0]));
        assertEquals(0, player.startPlayer());
        assertTrue(player.isPlayStarted());
        // Released again so the shared player is not left started for other tests.
        player.releasePlayer();
    }
}
