package com.calverex.utilscore.config;

/** The app's service region: the China mainland service or the international one. */
public enum ThingRegionEnum {
    CHINA,
    INTERNATION
}
