package com.calverex.stencil;

import com.calverex.smart.jsbridge.HyBridBrowserApp;

/**
 * The module of route "browser": opens the same web page as "thingweb".
 */
public class BrowserApp extends HyBridBrowserApp {
}
