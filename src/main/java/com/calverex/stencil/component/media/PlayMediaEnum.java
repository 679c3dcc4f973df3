/*
 * Maps each sound the app plays to a RingtoneManager type, which MediaUtils resolves to the
 * device's default sound of that type.
 */
package com.calverex.stencil.component.media;

import android.media.RingtoneManager;

/**
 * Sounds the app plays, by ringtone type.
 */
public enum PlayMediaEnum {
    DOORBELL(RingtoneManager.TYPE_RINGTONE),
    NOTIFICATION(RingtoneManager.TYPE_NOTIFICATION);

    private final int ringtoneType;

    PlayMediaEnum(int ringtoneType) {
        this.ringtoneType = ringtoneType;
    }

    public int getRingtoneType() {
        return ringtoneType;
    }
}
