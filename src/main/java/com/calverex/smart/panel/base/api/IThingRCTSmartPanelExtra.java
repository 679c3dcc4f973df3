package com.calverex.smart.panel.base.api;

/** What a panel page tells its RN modules: the panel's UI id. */
public interface IThingRCTSmartPanelExtra {

    String getUi();
}
