package com.zenlanex.smart.gzlminiapp.core.channel;

import android.content.Context;

import com.calverex.android.universal.base.TUNIContext;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

/** The plugin container context of one mini-app: the plugins' calls and events are kept per context. */
public class MiniAppContext extends TUNIContext {
    private final MiniApp miniApp;

    public MiniAppContext(Context context, MiniApp miniApp) {
        super(context, null);
        this.miniApp = miniApp;
    }

    public MiniApp getMiniApp() {
        return miniApp;
    }
}
