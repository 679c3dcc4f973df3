/*
 * Adds no members to IModel; it serves only as a named model type.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.mvp.model.IModel;

public interface ILoginWithRegisterModel extends IModel {
}
