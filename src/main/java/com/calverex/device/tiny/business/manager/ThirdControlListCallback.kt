/*
 * Adapts SpeechSkillAuthManager's third-party list callback to an ITinyBusinessResultCallback for
 * one device, using the given ThirdControlManager to convert and filter the list.
 */
package com.calverex.device.tiny.business.manager

import com.calverex.device.tiny.business.plug.api.bean.ThirdControlBean
import com.calverex.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.calverex.smart.speech.skill.auth.manager.SpeechSkillAuthManager
import com.calverex.smart.speech.skill.auth.manager.bean.ThirdPartyInfoBean

/** Turns the cloud's skill list into the device's third-party controls. */
class ThirdControlListCallback(
    private val callback: ITinyBusinessResultCallback<List<ThirdControlBean>>,
    private val manager: ThirdControlManager,
    private val devId: String
) : SpeechSkillAuthManager.ThirdPartyListCallback {
    override fun onSuccess(list: ArrayList<ThirdPartyInfoBean>?) {
        // Converts first, then keeps the entries for devId; a null list goes to convertInnerBeans
        // unchanged.
        callback.onSuccess(manager.filterByDevice(devId, manager.convertInnerBeans(list)))
    }

    override fun onError(code: String?, message: String?) {
        // Code and message pass through unchanged, nulls included.
        callback.onError(code, message)
    }
}
