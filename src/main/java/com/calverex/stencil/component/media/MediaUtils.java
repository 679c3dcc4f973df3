/*
 * Plays the system's default sound for a PlayMediaEnum through one shared MediaPlayer, with
 * optional looping and optional vibration. Each playMedia first calls stopMedia, so a new sound
 * replaces the old one and any running vibration is cancelled. Both methods synchronize on the
 * class, so only one caller at a time changes the player field.
 */
package com.calverex.stencil.component.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.media.RingtoneManager;

/**
 * Plays one sound at a time (the system sound of the media type), looping and vibrating if asked.
 */
public class MediaUtils {

    /**
     * The sound now playing, or null. Only playMedia sets it, and stopMedia or a failed setup
     * clears it.
     */
    private static MediaPlayer player;

    public static synchronized void playMedia(Context context, boolean loop, boolean vibrate, PlayMediaEnum media) {
        // Releases any earlier player and cancels vibration before starting again.
        stopMedia(context);
        Uri uri = RingtoneManager.getDefaultUri(media.getRingtoneType());
        // If no default sound is set for the type, no sound plays, but the vibration below still
        // runs.
        if (uri != null) {
            try {
                player = new MediaPlayer();
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
                player.setDataSource(context, uri);
                player.setLooping(loop);
                player.prepare();
                player.start();
            } catch (Exception e) {
                if (player != null) {
                    player.release();
                }
                player = null;
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // When looping, the waveform {0 ms wait, 800 ms on, 800 ms off} repeats from index
                // 0 until stopMedia cancels it. Otherwise the device gives one 800 ms pulse.
                vibrator.vibrate(loop ? VibrationEffect.createWaveform(new long[]{0, 800, 800}, 0)
                        : VibrationEffect.createOneShot(800, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    public static synchronized void stopMedia(Context context) {
        if (player != null) {
            // stop throws IllegalStateException for a player that never started. release still
            // runs after it.
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
        // Vibration is cancelled on every call, even when no player was set.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
