package com.calverex.fitment.app;

import android.app.Application;

import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.stencil.app.Wgine;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The program's Application: at start it hands itself to the launcher agent, which sets up the
 * framework and runs the start pipelines of the module registry. Before that it gives the UI base
 * its context and starts Fresco, whose image views the parts' screens use.
 */
public class FitmentApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Wgine.a = this;
        Fresco.initialize(this);
        LauncherApplicationAgent.getInstance().onCreate(this);
    }
}
