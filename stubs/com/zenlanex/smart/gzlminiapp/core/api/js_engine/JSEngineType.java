// Stand-in for the mini-app JS runtime (not held by this program): the kinds of JS engine.
package com.zenlanex.smart.gzlminiapp.core.api.js_engine;

public enum JSEngineType {
    NONE
}
