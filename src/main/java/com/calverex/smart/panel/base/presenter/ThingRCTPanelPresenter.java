package com.calverex.smart.panel.base.presenter;

import android.os.Bundle;

/** A panel's presenter as the RN host sees it: the launch options handed to the panel's JS. */
public abstract class ThingRCTPanelPresenter {

    public abstract Bundle getLaunchBundle();
}
