/*
 * Fetches the third-party skill list of the given type from the cloud through asyncArrayList. It
 * forwards the parsed list, or the response's error code and message, to a ThirdPartyListCallback.
 * The manager keeps no state between calls.
 */
package com.calverex.smart.speech.skill.auth.manager

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.speech.skill.auth.manager.bean.ThirdPartyInfoBean

/** The third-party skills the user may authorize, from the cloud. */
class SpeechSkillAuthManager : Business() {

    interface ThirdPartyListCallback {
        fun onSuccess(list: ArrayList<ThirdPartyInfoBean>?)

        fun onError(code: String?, message: String?)
    }

    /** The skills of a kind (1: third-party controls of devices). */
    fun b(type: Int, callback: ThirdPartyListCallback) {
        val params = ApiParams("thing.m.speech.skill.third.list", "1.0")
        params.putPostData("type", type)
        params.setSessionRequire(true)
        // The anonymous listener only adapts the network callback to ThirdPartyListCallback. The
        // list passed to onSuccess may be null.
        asyncArrayList(params, ThirdPartyInfoBean::class.java, object : ResultListener<ArrayList<ThirdPartyInfoBean>> {
            override fun onFailure(response: BusinessResponse, result: ArrayList<ThirdPartyInfoBean>?, apiName: String?) {
                callback.onError(response.errorCode, response.errorMsg)
            }

            override fun onSuccess(response: BusinessResponse, result: ArrayList<ThirdPartyInfoBean>?, apiName: String?) {
                callback.onSuccess(result)
            }
        })
    }
}
