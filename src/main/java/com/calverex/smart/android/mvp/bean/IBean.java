package com.calverex.smart.android.mvp.bean;

/**
 * Marker of the MVP data beans.
 */
public interface IBean {
}
