package com.calverex.smart.commonbiz.api.family;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

/**
 * The family (home) service: which family the user is in now.
 */
public abstract class AbsFamilyService extends MicroService {

    /** The id of the current family, 0 when none is chosen. */
    public abstract long getCurrentHomeId();

    /** Makes the home homeId (named name) the current family. */
    public abstract void shiftCurrentFamily(long homeId, String name);

    public void switchFamily(long homeId, String name) {
        shiftCurrentFamily(homeId, name);
    }

    /** The current family's home, null when none is chosen. */
    public IThingHome getCurrentHome() {
        long homeId = getCurrentHomeId();
        return homeId == 0 ? null : ThingHomeSdk.newHomeInstance(homeId);
    }

    /** The current family's detail to callback (an error when none is chosen). */
    public void getCurrentHomeDetail(IThingHomeResultCallback callback, boolean fromCache) {
        IThingHome home = getCurrentHome();
        if (home == null) {
            callback.onError("NO_CURRENT_FAMILY", "no current family");
        } else {
            home.getHomeDetail(callback);
        }
    }
}
