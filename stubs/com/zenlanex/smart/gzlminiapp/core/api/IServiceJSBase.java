// Stand-in for the mini-app JS runtime (not held by this program): the service side of a JS environment.
package com.zenlanex.smart.gzlminiapp.core.api;

public interface IServiceJSBase {
    void invokeIDEA(String namespace, String methodName, String params);
    void onServiceLoaded();
    void serviceInvoke(String s, String s1, Object o);
}
