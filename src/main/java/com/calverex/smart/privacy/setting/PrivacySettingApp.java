package com.calverex.smart.privacy.setting;

/**
 * Stands in for PrivacySettingApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PrivacySettingApp extends com.calverex.smart.api.module.ModuleApp {
}
