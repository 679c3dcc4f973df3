/*
 * The launcher Activity decides where to go and then finishes itself. It asks SplashSession
 * whether a user is logged in and routes to "home" if so. Otherwise it finds the
 * LoginGuideService, resolves the Activity name that service gives, and starts that Activity.
 */
package com.calverex.smart.splash.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calverex.smart.api.loginapi.LoginGuideService;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.splash.SplashSession;

/**
 * The launcher screen. A logged-in user goes to the tab host (route "home"); anyone else to the
 * login guide that LoginGuideService names. Then the splash closes.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SplashSession.isLoggedIn()) {
            UrlRouter.execute(UrlRouter.makeBuilder(this, "home"));
        } else {
            openGuide();
        }
        // The splash finishes on every path, even when no guide was found and nothing else was
        // started.
        finish();
    }

    private void openGuide() {
        // When no service implements LoginGuideService, the result is null and only a warning is
        // logged.
        LoginGuideService guideService = MicroServiceManager.getInstance().findServiceByInterface(LoginGuideService.class.getName());
        if (guideService == null) {
            Log.w(TAG, "no login guide service");
            return;
        }
        String guide = resolveActivity(guideService.getGuideActivityName());
        if (guide == null) {
            Log.w(TAG, "no guide Activity named " + guideService.getGuideActivityName());
            return;
        }
        Intent intent = new Intent();
        // The component is built from this app's own package, so the guide must be one of its
        // Activities.
        intent.setComponent(new ComponentName(this, guide));
        startActivity(intent);
    }

    /** A full class name as it is; a simple one looked up among the app's declared Activities. */
    private String resolveActivity(String name) {
        // A null or empty name, or a name with a dot, is returned unchanged and treated as a full
        // class name.
        if (TextUtils.isEmpty(name) || name.contains(".")) {
            return name;
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    // Matching on "." plus the name means "LoginGuideActivity" finds
                    // "com.x.LoginGuideActivity" but not "com.x.MyLoginGuideActivity". The first
                    // match wins.
                    if (activity.name.endsWith("." + name)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "own package not found", e);
        }
        return null;
    }
}
