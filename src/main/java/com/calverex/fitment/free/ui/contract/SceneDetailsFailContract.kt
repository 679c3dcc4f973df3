/*
 * Declares an empty view interface and a presenter base with no members of its own.
 */
package com.calverex.fitment.free.ui.contract

import com.calverex.smart.android.mvp.presenter.BasePresenter

interface SceneDetailsFailContract {

    interface ISceneDetailsFailView

    abstract class ISceneDetailsFailPresenter: BasePresenter()

}
