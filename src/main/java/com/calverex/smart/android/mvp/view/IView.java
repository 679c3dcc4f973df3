package com.calverex.smart.android.mvp.view;

/**
 * Marker of the MVP views.
 */
public interface IView {
}
