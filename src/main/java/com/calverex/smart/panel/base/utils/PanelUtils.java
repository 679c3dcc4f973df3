package com.calverex.smart.panel.base.utils;

import com.calverex.smart.api.MicroContext;

import java.io.File;

/** Where the panels' bundles are kept: the app's files, folder "panel". */
public class PanelUtils {

    public static String getPanelPath() {
        return new File(MicroContext.getApplication().getFilesDir(), "panel").getAbsolutePath();
    }
}
