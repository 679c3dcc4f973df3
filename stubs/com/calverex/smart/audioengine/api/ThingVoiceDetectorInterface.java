// Stand-in for the audio engine's voice detector / player (com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface): the called members only.
package com.calverex.smart.audioengine.api;

import com.calverex.smart.audioengine.callback.ThingPlayerListener;

public interface ThingVoiceDetectorInterface {

    /** Starts playback; the engine pulls PCM from the listener until stopPlayback. */
    void startPlayback(ThingPlayerListener listener);

    void stopPlayback();
}
