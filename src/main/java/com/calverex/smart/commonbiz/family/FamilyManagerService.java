package com.calverex.smart.commonbiz.family;

import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

/**
 * The family service (AbsFamilyService of the registry's service map): keeps which home is the
 * current family.
 */
public class FamilyManagerService extends AbsFamilyService {
    private volatile long currentHomeId;

    @Override
    public long getCurrentHomeId() {
        return currentHomeId;
    }

    @Override
    public void shiftCurrentFamily(long homeId, String name) {
        currentHomeId = homeId;
    }
}
