/*
 * Abstract MicroService whose subclasses save a name under a MAC string, look that name up, and
 * return a list of filter strings.
 */
package com.calverex.smart.activator;

import com.calverex.smart.api.service.MicroService;

import java.util.List;

public abstract class IActivatorMacFilterService extends MicroService {

    public abstract String getMacFilterName(String mac);

    public abstract void saveMacFilter(String mac, String name);

    public abstract List<String> getMacFilters();
}
