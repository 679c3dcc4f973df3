/*
 * A component service that hands out fitment user objects. init and dependencies do nothing, and
 * each call to newThingFitmentUserInstance builds a fresh ThingFitmentUser.
 */
package com.calverex.fitment.sdk.user;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentUserPlugin;
import com.calverex.fitment.sdk.api.user.IThingFitmentUser;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentUserPlugin extends AbstractComponentService implements IThingFitmentUserPlugin {
    @Override
    public void init(Application app) {

    }

    @Override
    public void dependencies() {

    }

    @Override
    public IThingFitmentUser newThingFitmentUserInstance() {
        // A new object per call costs little, because ThingFitmentUser keeps no fields.
        return new ThingFitmentUser();
    }

}
