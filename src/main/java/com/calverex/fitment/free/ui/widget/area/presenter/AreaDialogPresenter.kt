/*
 * Fetches the child areas under a parent id through AreaBusiness and passes the outcome to an
 * AreaDialogView: the list on success, a toast on failure. onDestroy releases the business object
 * after the base presenter's own teardown.
 */
package com.calverex.fitment.free.ui.widget.area.presenter

import android.content.Context
import com.calverex.fitment.free.ui.widget.area.AreaBusiness
import com.calverex.fitment.free.ui.widget.area.view.AreaDialogView
import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class AreaDialogPresenter(
    private val context: Context,
    val view: AreaDialogView
) : BasePresenter() {

    // 地区信息加载
    private val areaBusiness by lazy { AreaBusiness() }

    // 加载地区数据
    fun loadAreaList(parentId:String) {
        areaBusiness.queryAreas(parentId, listener = object : Business.ResultListener<ArrayList<AreaBean>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<AreaBean>?,
                bizErrorMsg: String?
            ) {
                // Shows an empty message when the response or its errorMsg is null; bizErrorMsg is
                // not used here.
                view.showToast(bizResponse?.errorMsg?:"")
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<AreaBean>?,
                bizErrorMsg: String?
            ) {
                // The result may be null and is passed on unchanged.
                view.showAreaList(bizResult)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        areaBusiness.onDestroy()
    }

}
