// Stand-in for the device SDK's plugin base class (com.calverex.sdk.core.AbstractComponentService).
package com.calverex.sdk.core;

public abstract class AbstractComponentService {
    public void init() {
    }

    public void dependsOn() {
    }
}
