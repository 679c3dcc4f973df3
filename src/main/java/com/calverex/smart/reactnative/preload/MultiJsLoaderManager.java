package com.calverex.smart.reactnative.preload;

import android.os.Bundle;

/**
 * Loads JS bundles ahead of their pages. This program holds no JS engine to warm up, so a bundle is
 * read when its page's React host starts, and loadJsBundle leaves it at that.
 */
public class MultiJsLoaderManager {

    private static final MultiJsLoaderManager INSTANCE = new MultiJsLoaderManager();

    public static MultiJsLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadJsBundle(boolean debug, Bundle panelBundle, String url) {
    }
}
