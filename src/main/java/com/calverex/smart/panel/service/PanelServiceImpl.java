/*
 * Handles each scan event with a fresh RNPanelEventManager and destroys the previous manager
 * first, so at most one manager is live at a time. onDestroy tears down the current manager and
 * clears the field, so a later scan event starts from nothing.
 */
package com.calverex.smart.panel.service;

import com.calverex.smart.panel.base.presenter.RNPanelEventManager;
import com.calverex.smart.panelapi.AbsPanelService;
import com.calverex.smart.thingmodule_annotation.ThingService;
import com.calverex.stencil.event.type.ScanEventModel;

@ThingService
public class PanelServiceImpl extends AbsPanelService {
    private RNPanelEventManager eventManager;

    @Override
    public void onDestroy() {
        if (eventManager != null) {
            eventManager.onDestroy();
            eventManager = null;
        }
    }

    @Override
    public void onScanEvent(ScanEventModel event) {
        if (eventManager != null) {
            // The old manager is destroyed before it is replaced, so an earlier scan's handling
            // does not keep running beside the new one.
            eventManager.onDestroy();
        }
        eventManager = new RNPanelEventManager();
        eventManager.handleScanEvent(event);
    }
}
