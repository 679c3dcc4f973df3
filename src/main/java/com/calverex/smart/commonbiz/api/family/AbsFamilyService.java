package com.calverex.smart.commonbiz.api.family;

import com.calverex.smart.api.service.MicroService;

/**
 * The family (home) service: which family the user is in now.
 */
public abstract class AbsFamilyService extends MicroService {

    /** The id of the current family, 0 when none is chosen. */
    public abstract long getCurrentHomeId();

    /** Makes the family with this id (and name) the current one. */
    public abstract void R1(long homeId, String homeName);

    /** The id of the current family (same as {@link #getCurrentHomeId()}). */
    public long z1() {
        return getCurrentHomeId();
    }
}
