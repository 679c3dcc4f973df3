package com.calverex.smart.api.service;

/**
 * A service that one part offers to the others. Parts declare an abstract subclass (the type the
 * others look up by name); the module registry names the implementation, which the service
 * manager creates once, calls onCreate on, and keeps.
 */
public abstract class MicroService {

    /** Called once, right after the manager created this service. */
    public void onCreate() {
    }

    /** Called when the manager drops its services. */
    public void onDestroy() {
    }
}
