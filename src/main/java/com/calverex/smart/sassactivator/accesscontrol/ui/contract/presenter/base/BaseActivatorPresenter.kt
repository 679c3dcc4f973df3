/*
 * Abstract presenter that adds stopping and retrying activation to BasePresenter, left for
 * subclasses to implement.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.base

import com.calverex.smart.android.mvp.presenter.BasePresenter

abstract class BaseActivatorPresenter : BasePresenter() {

    abstract fun stopActivator()

    abstract fun retryActivator()

}
