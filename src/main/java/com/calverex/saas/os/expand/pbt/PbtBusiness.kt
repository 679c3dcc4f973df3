/*
 * Sends the PBT message query asynchronously with no session required, posting the app id integer
 * from resources as a string, and passes the parsed PbtInfo or the failure to the given listener.
 */
package com.calverex.saas.os.expand.pbt

import com.calverex.saas.os.expand.R
import com.calverex.saas.os.expand.pbt.bean.PbtInfo
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.api.MicroContext

class PbtBusiness : Business() {

    fun queryPbtInfo(listener: Business.ResultListener<PbtInfo>) {
        val api: ThingApiParams = ApiParams("tuya.industry.base.pbt.message.query", "1.0")
        api.setSessionRequire(false)
        api.putPostData(
            "appId",
            MicroContext.getAppContext().resources.getInteger(R.integer.app_id).toString()
        )
        asyncRequest(api, PbtInfo::class.java, listener)
    }

}
