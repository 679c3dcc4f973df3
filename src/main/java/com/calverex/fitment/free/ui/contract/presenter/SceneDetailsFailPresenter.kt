/*
 * Holds the activity for the scene-details failure screen and adds no behavior of its own.
 */
package com.calverex.fitment.free.ui.contract.presenter

import android.app.Activity
import com.calverex.fitment.free.ui.contract.SceneDetailsFailContract

/**
 * 描述：场景详情失败
 */
class SceneDetailsFailPresenter(mContext: Activity) : SceneDetailsFailContract.ISceneDetailsFailPresenter() {
    private val activity: Activity = mContext

}
