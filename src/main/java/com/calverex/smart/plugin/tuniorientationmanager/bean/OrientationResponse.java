package com.calverex.smart.plugin.tuniorientationmanager.bean;

/**
 * The screen orientation: portrait, landscape-left, portrait-upside-down, landscape-right or unknown.
 */
public class OrientationResponse {
    public String orientation;
}
