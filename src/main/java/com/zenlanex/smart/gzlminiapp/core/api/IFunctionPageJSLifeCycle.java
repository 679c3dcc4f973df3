package com.zenlanex.smart.gzlminiapp.core.api;

/** The life of a function app's logic JS inside a mini-app. */
public interface IFunctionPageJSLifeCycle {
    interface OnFunctionLogicJSLoadedListener {
        void onLogicJSLoaded();
    }
}
