/*
 * Keeps a registry of panel lifecycle listeners. Registering ignores null and any listener already
 * present by equals. Unregistering ignores null. getListeners hands out the live list itself, so
 * changes made through that list change the registry.
 */
package com.calverex.smart.panel.service;

import com.calverex.smart.panelapi.AbsPanelLifecycleService;
import com.calverex.smart.panelapi.PanelLifecycleListener;
import com.calverex.smart.thingmodule_annotation.ThingService;

import java.util.ArrayList;
import java.util.List;

@ThingService
public class PanelLifecycleService extends AbsPanelLifecycleService {

  /**
   * Insertion order is kept, and duplicates are kept out by the contains check in
   * registerListener.
   */
  List<PanelLifecycleListener> listeners = new ArrayList<>();

  @Override
  public void registerListener(PanelLifecycleListener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public List<PanelLifecycleListener> getListeners() {
    return listeners;
  }

  @Override
  public void unregisterListener(PanelLifecycleListener listener) {
    if (listener != null) {
      listeners.remove(listener);
    }
  }
}
