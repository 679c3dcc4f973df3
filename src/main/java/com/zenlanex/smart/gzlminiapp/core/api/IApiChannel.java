package com.zenlanex.smart.gzlminiapp.core.api;

/**
 * The native API side of a mini-app: what its JS service may ask of the IDE and of the service
 * layer.
 */
public interface IApiChannel {
    void invokeIDEA(String namespace, String methodName, String params);

    void serviceInvoke(String s, String s1, Object o);
}
