/*
 * Marker interface: it extends IModel and adds no methods of its own.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.smart.android.mvp.model.IModel;

public interface IThingFitmentDevControlModel extends IModel {
}
