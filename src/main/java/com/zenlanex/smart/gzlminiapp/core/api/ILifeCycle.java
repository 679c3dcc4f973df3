package com.zenlanex.smart.gzlminiapp.core.api;

import java.util.Map;

/** The life of a mini-app as a whole: shown, hidden, its service loaded, unloaded. */
public interface ILifeCycle {
    void onAppShow(Map<String, Object> scene);

    void onAppHide();

    void onServiceLoaded();

    void onUnload();
}
