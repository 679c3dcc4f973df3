// Stand-in for the mini-app JS runtime (not held by this program): the installed JS frameworks;
// none is installed here.
package com.zenlanex.smart.gzlminiapp.core.framework;

import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppFrameworkInfo;

public class GZLFrameworkManager {
    public static MiniAppFrameworkInfo getFrameworkInfo() {
        return null;
    }

    public static MiniAppFrameworkInfo defaultFrameworkInfo() {
        return null;
    }
}
