package com.calverex.smart.android.mvp.model;

/**
 * An MVP model: released when its presenter goes.
 */
public interface IModel {
    void onDestroy();
}
