/*
 * Tracks device orientation from the sensor and exposes it to the mini-app, both on request and as
 * events. The constructor creates and enables an OrientationEventListener and registers a
 * ContentObserver on the system auto-rotate setting; both run until onContainerDestroy stops them.
 * Each sensor angle is sorted into one of four orientation strings. A move to a new known
 * orientation updates currentOrientation, which getOrientation and getOrientationSync report. An
 * onOrientationChange event is sent only when the cached auto-rotate flag is on.
 */
package com.calverex.smart.plugin.tuniorientationmanager;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIEventBus;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniorientationmanager.bean.OrientationResponse;

public class TUNIOrientationManager
extends ThingBaseUniPlugin
implements ITUNIOrientationManagerSpec {
    /**
     * Cached auto-rotate setting. -1 means not yet read, 1 means on, and any other non-negative
     * value is treated as off.
     */
    private int autoRotateOn = -1;
    @GuardedBy("this")
    private OrientationEventListener mOrientationListener;
    /**
     * Last known orientation. It starts as unknown and is never set back to unknown, because
     * unknown angles are ignored.
     */
    private String currentOrientation = "unknown";
    /**
     * Runs on the main looper whenever the watched setting changes and refreshes autoRotateOn, so
     * toggling auto-rotate takes effect without restarting the sensor listener.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())){

        @Override
        public void onChange(boolean selfChange) {
            Context context = TUNIOrientationManager.this.getContext();
            if (context != null) {
                TUNIOrientationManager.this.autoRotateOn = TUNIOrientationManager.this.isAutoRotateOn(context);
            }
        }
    };

    public TUNIOrientationManager(TUNIContext context) {
        super(context);
        // Created and enabled here, so sensor tracking starts as soon as the plugin exists, before
        // any caller asks for the orientation.
        this.createOrientationEventListener();
        if (this.getContext() != null) {
            this.registerRotationListener(this.getContext());
        }
    }

    @NonNull
    private OrientationEventListener createOrientationEventListener() {
        // Double-checked creation: the unlocked read returns an existing listener, and the check
        // is repeated under the lock so concurrent callers create at most one.
        OrientationEventListener orientationEventListener = this.mOrientationListener;
        if (orientationEventListener != null) {
            return orientationEventListener;
        }
        synchronized (this) {
            if (this.mOrientationListener == null) {
                this.mOrientationListener = new OrientationEventListener(this.getUniContext().getContext()){

                    @Override
                    public void onOrientationChanged(int degrees) {
                        Context context;
                        // ORIENTATION_UNKNOWN is reported when the device lies close to flat, and
                        // such readings leave the current orientation unchanged.
                        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
                            return;
                        }
                        // Angles within 10 degrees of 0 count as portrait; the other orientations need to be within 10 degrees of 90, 180 or 270
                        String orientation = degrees <= 350 && degrees >= 10 ? (degrees > 80 && degrees < 100 ? "landscape-left" : (degrees > 170 && degrees < 190 ? "portrait-upside-down" : (degrees > 260 && degrees < 280 ? "landscape-right" : "unknown"))) : "portrait";
                        // For example, 5 or 355 degrees give portrait, 95 gives landscape-left,
                        // and 45 or 100 fall between the bands and give unknown. Unknown is
                        // dropped here along with repeats of the current value, so only real
                        // changes go further.
                        if (TextUtils.equals(TUNIOrientationManager.this.currentOrientation, orientation) || orientation.equals("unknown")) {
                            return;
                        }
                        TUNIOrientationManager.this.currentOrientation = orientation;
                        // The setting is read here only if the observer has not filled it yet;
                        // after that the cached value is used.
                        if (TUNIOrientationManager.this.autoRotateOn < 0 && (context = TUNIOrientationManager.this.getContext()) != null) {
                            TUNIOrientationManager.this.autoRotateOn = TUNIOrientationManager.this.isAutoRotateOn(context);
                        }
                        // With auto-rotate off, the new orientation is still stored above for
                        // getOrientation, but no event is sent.
                        if (TUNIOrientationManager.this.autoRotateOn == 1) {
                            OrientationResponse orientationResponse = new OrientationResponse();
                            orientationResponse.orientation = orientation;
                            TUNIOrientationManager.this.onOrientationChange(orientationResponse);
                        }
                    }
                };
                this.mOrientationListener.enable();
            }
            return this.mOrientationListener;
        }
    }

    /**
     * Disables sensor updates under the same lock that guards creation.
     */
    private void destroyOrientationEventListener() {
        synchronized (this) {
            if (this.mOrientationListener != null) {
                this.mOrientationListener.disable();
            }
            return;
        }
    }

    private OrientationResponse getOrientationInternal() {
        OrientationResponse orientationResponse = new OrientationResponse();
        orientationResponse.orientation = this.currentOrientation;
        return orientationResponse;
    }

    /**
     * Maps ActivityInfo screen-orientation constants to the same strings the sensor listener
     * produces, so SCREEN_ORIENTATION_LANDSCAPE becomes landscape-left and any other constant
     * becomes unknown.
     */
    private String parseScreenOrientation(int screenOrientation) {
        switch (screenOrientation) {
            default: {
                return "unknown";
            }
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
                return "portrait";
            }
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
                return "landscape-left";
            }
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT: {
                return "portrait-upside-down";
            }
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
                return "landscape-right";
            }
        }
    }

    private void registerRotationListener(@NonNull Context context) {
        // accelerometer_rotation is the system auto-rotate setting. notifyForDescendants is false,
        // so only this exact URI triggers the observer.
        Uri uri = Settings.System.getUriFor("accelerometer_rotation");
        context.getContentResolver().registerContentObserver(uri, false, this.contentObserver);
    }

    private void unregisterRotationListener(@NonNull Context context) {
        context.getContentResolver().unregisterContentObserver(this.contentObserver);
    }

    @WorkerThread
    public void getOrientation(ITUNIChannelCallback<ThingPluginResult<OrientationResponse>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback) {
        // Reports the last sensor orientation, not the activity's configured orientation, and
        // never calls the failure callback.
        TUNIResultUtil.callbackSuccess(successCallback, this.getOrientationInternal());
    }

    @WorkerThread
    public ThingPluginResult getOrientationSync() {
        return TUNIResultUtil.successResult(this.getOrientationInternal());
    }

    /**
     * Returns the raw setting value, normally 1 for on and 0 for off, and returns 0 when the
     * setting does not exist.
     */
    public int isAutoRotateOn(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
        }
        catch (Settings.SettingNotFoundException settingNotFoundException) {
            return 0;
        }
    }

    /**
     * Stops the sensor listener and removes the settings observer, so neither keeps calling back
     * after the container is gone.
     */
    @Override
    public void onContainerDestroy() {
        super.onContainerDestroy();
        this.destroyOrientationEventListener();
        if (this.getContext() != null) {
            this.unregisterRotationListener(this.getContext());
        }
    }

    @Override
    public void onContainerPause() {
        super.onContainerPause();
    }

    @Override
    public void onContainerResume() {
        super.onContainerResume();
    }

    @WorkerThread
    public void onOrientationChange(OrientationResponse orientationResponse) {
        if (this.getUniContext() != null) {
            // Called from the sensor listener and published to the mini-app under this event name
            // with the new orientation string.
            TUNIEventBus.sendEvent(this.getUniContext(), "TUNIOrientationManager.onOrientationChange", orientationResponse);
        }
    }

}
