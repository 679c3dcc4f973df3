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

    /** The id of the current family (same as {@link #getCurrentHomeId()}). */
    public long z1() {
        return getCurrentHomeId();
    }

    /** Makes the home homeId (named name) the current family. */
    public abstract void shiftCurrentFamily(long homeId, String name);

    public void R1(long homeId, String name) {
        shiftCurrentFamily(homeId, name);
    }

    public void switchFamily(long homeId, String name) {
        shiftCurrentFamily(homeId, name);
    }

    /** The current family's home, null when none is chosen. */
    public IThingHome I1() {
        long homeId = getCurrentHomeId();
        return homeId == 0 ? null : ThingHomeSdk.newHomeInstance(homeId);
    }

    /** The current family's detail to callback (an error when none is chosen). */
    public void C1(IThingHomeResultCallback callback, boolean fromCache) {
        IThingHome home = I1();
        if (home == null) {
            callback.onError("NO_CURRENT_FAMILY", "no current family");
        } else {
            home.getHomeDetail(callback);
        }
    }
}
