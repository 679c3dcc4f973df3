/*
 * Sends one location query per call. queryAreas puts the parent id and a three-letter country code
 * into a version 1.0 request for API_QUERY_AREA and hands the result to the listener
 * asynchronously.
 */
package com.calverex.fitment.free.ui.widget.area

import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business

class AreaBusiness : Business() {

    companion object {
        const val API_QUERY_AREA = "thing.industry.construction.location.query"
    }

    /**
     * @param parentId 父级ID
     */
    fun queryAreas(parentId: String, isoAlpha3: String? ="CHN" , listener: ResultListener<ArrayList<AreaBean>?>?) {
        var apiParams = ApiParams(API_QUERY_AREA,"1.0")
        apiParams.putPostData("parentId",parentId)
        apiParams.putPostData("isoAlpha3",isoAlpha3)
        // The result is parsed as a list of AreaBean. isoAlpha3 falls back to "CHN" only when the
        // argument is left out; an explicit null is still passed to putPostData.
        asyncArrayList(apiParams,AreaBean::class.java,listener)
    }
}
