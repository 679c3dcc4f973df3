package com.calverex.smart.panelapi;

import com.calverex.smart.api.service.MicroService;
import com.calverex.stencil.event.type.ScanEventModel;

/** The panel part's service: scan events of devices go to the RN panels. */
public abstract class AbsPanelService extends MicroService {

    public abstract void onScanEvent(ScanEventModel event);
}
