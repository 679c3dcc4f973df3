/*
 * Wraps one chosen server environment; a null choice falls back to ONLINE, which a() then returns.
 */
package com.calverex.stencil.app;

/**
 * The server environment the app talks to.
 */
public class ApiConfig {

    public enum EnvConfig {
        ONLINE, PREVIEW, DAILY
    }

    private final EnvConfig envConfig;

    public ApiConfig(EnvConfig envConfig) {
        this.envConfig = envConfig == null ? EnvConfig.ONLINE : envConfig;
    }

    public EnvConfig a() {
        return envConfig;
    }
}
