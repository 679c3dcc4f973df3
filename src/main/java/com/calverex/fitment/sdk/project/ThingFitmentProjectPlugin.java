/*
 * Component service whose only work is building ThingFitmentProject objects; init and dependencies
 * do nothing.
 */
package com.calverex.fitment.sdk.project;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentProjectPlugin;
import com.calverex.fitment.sdk.api.project.IThingFitmentProject;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentProjectPlugin extends AbstractComponentService implements IThingFitmentProjectPlugin {
    @Override
    public void init(Application app) {
    }

    @Override
    public void dependencies() {
    }

    @Override
    public IThingFitmentProject newFitmentProjectInstance() {
        // Each call builds a new project with its own Business, so destroying one project leaves
        // the others working.
        return new ThingFitmentProject();
    }
}
