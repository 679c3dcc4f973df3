/*
 * Declares the orientation plugin: getOrientation answers through successCallback with an
 * OrientationResponse or through failureCallback, while getOrientationSync returns an untyped
 * result at once.
 */
package com.calverex.smart.plugin.tuniorientationmanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniorientationmanager.bean.OrientationResponse;

/**
 * The orientation plugin's API.
 */
public interface ITUNIOrientationManagerSpec {
    void getOrientation(ITUNIChannelCallback<ThingPluginResult<OrientationResponse>> successCallback, ITUNIChannelCallback<ThingPluginResult> failureCallback);

    ThingPluginResult getOrientationSync();
}
