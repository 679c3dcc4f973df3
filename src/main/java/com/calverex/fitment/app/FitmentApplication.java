package com.calverex.fitment.app;

import android.app.Application;

import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.stencil.app.Wgine;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The program's Application: at start it hands itself to the launcher agent, which sets up the
 * framework and runs the start pipelines of the module registry. Before that it gives the UI base
 * its context and starts Fresco, whose image views the parts' screens use; after it, it starts the
 * fitment SDK's service.
 */
public class FitmentApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Wgine.a = this;
        Fresco.initialize(this);
        LauncherApplicationAgent.getInstance().onCreate(this);
        // The fitment SDK's service is started by its host: its store and the context its texts use.
        AbsFitmentService fitment = MicroContext.findService(AbsFitmentService.class.getName());
        if (fitment != null) {
            fitment.init(this);
        }
    }
}
