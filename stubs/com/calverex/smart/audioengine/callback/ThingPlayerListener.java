// Stand-in for the audio engine's playback pull callback (com.calverex.smart.audioengine.callback.ThingPlayerListener).
package com.calverex.smart.audioengine.callback;

import java.nio.ByteBuffer;

public interface ThingPlayerListener {

    /** Fills playAudio with up to len bytes of PCM; returns the bytes of real audio written. */
    int onGetPlayerAudioData(ByteBuffer playAudio, int len);
}
