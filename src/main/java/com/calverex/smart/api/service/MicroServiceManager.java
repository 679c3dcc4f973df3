package com.calverex.smart.api.service;

import com.calverex.smart.framework.service.MicroServiceManagerImpl;

/**
 * Finds services by the name of their abstract type. getInstance() gives the one manager;
 * findServiceByInterface(), findServiceByName(), findService() and getService() all look up
 * the same way and give null when no part of this program implements the type.
 */
public abstract class MicroServiceManager {

    public static MicroServiceManager getInstance() {
        return MicroServiceManagerImpl.getManager();
    }

    public abstract <T extends MicroService> T findServiceByInterface(String name);

    public <T extends MicroService> T findServiceByName(String name) {
        return findServiceByInterface(name);
    }

    public <T extends MicroService> T findService(String name) {
        return findServiceByInterface(name);
    }

    public <T extends MicroService> T getService(String name) {
        return findServiceByInterface(name);
    }
}
