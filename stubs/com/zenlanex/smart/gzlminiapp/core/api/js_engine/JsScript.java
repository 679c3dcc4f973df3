// Stand-in for the mini-app JS runtime (not held by this program): a script for a JS engine.
package com.zenlanex.smart.gzlminiapp.core.api.js_engine;

public class JsScript {
}
