/*
 * Gives the root folder for mini-app storage, a miniapp folder under the app's internal files
 * directory, through one shared instance.
 */
package com.zenlanex.smart.gzlminiapp.core.sandbox;

import com.calverex.smart.api.MicroContext;

import java.io.File;

/** The mini-apps' storage: files/miniapp of the app. */
public class GZLSandboxMiniApp {
    private static final GZLSandboxMiniApp INSTANCE = new GZLSandboxMiniApp();

    public static GZLSandboxMiniApp getInstance() {
        return INSTANCE;
    }

    public String getRootPath() {
        File root = new File(MicroContext.getAppContext().getFilesDir(), "miniapp");
        // Creates the folder and any missing parents; when the folder exists, nothing changes and
        // the same path is returned.
        root.mkdirs();
        return root.getPath();
    }
}
