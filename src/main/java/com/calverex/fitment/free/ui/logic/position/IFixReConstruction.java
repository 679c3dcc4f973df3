/*
 * Contract for per-position rebind tracking: record a position's state, bind it, read its flag,
 * clear all flags, and release resources.
 */
package com.calverex.fitment.free.ui.logic.position;

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

public interface IFixReConstruction {

    void updatePositionState(ThingFitmentPositionBean positionBean);
    void bindPosition(ThingFitmentPositionBean positionBean, IThingFitmentResultCallback<Boolean> callback);
    boolean isPositionBound(String positionId);
    void clearStates();
    void onDestroy();
}
