package com.calverex.smart.panelapi;

import com.calverex.smart.api.service.MicroService;

import java.util.List;

/** Registry of the listeners that follow the panels' lifecycle. */
public abstract class AbsPanelLifecycleService extends MicroService {

    public abstract void registerListener(PanelLifecycleListener listener);

    public abstract List<PanelLifecycleListener> getListeners();

    public abstract void unregisterListener(PanelLifecycleListener listener);
}
