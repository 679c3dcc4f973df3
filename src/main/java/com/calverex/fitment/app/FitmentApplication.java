package com.calverex.fitment.app;

import android.app.Application;

import com.calverex.smart.api.start.LauncherApplicationAgent;

/**
 * The program's Application: at start it hands itself to the launcher agent, which sets up the
 * framework and runs the start pipelines of the module registry.
 */
public class FitmentApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco's views (SimpleDraweeView: the login guide's logo, pictures) need it set up first.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        LauncherApplicationAgent.getInstance().onCreate(this);
    }
}
