/*
 * Presenter base tied to a BaseView type; it adds no members.
 */
package com.calverex.fitment.free.ui.base

import com.calverex.smart.android.mvp.presenter.BasePresenter

abstract class HBasePresenter<T:BaseView>():BasePresenter() {


}
