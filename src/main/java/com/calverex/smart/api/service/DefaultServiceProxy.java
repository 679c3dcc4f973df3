package com.calverex.smart.api.service;

/**
 * A service put in place of another that keeps the service it stands before: the redirect service
 * hands it the manager's own service for the same name through a().
 */
public abstract class DefaultServiceProxy extends MicroService {

    private MicroService target;

    public void a(MicroService target) {
        this.target = target;
    }

    protected MicroService getTarget() {
        return target;
    }
}
