/*
 * Sends message requests for marking messages read, either in a batch or all at once, and for
 * looking up a family by device id or linkage rule id. Each method builds a session-requiring
 * ApiParams at version 1.0 and reports through a ResultListener. Read marks return a Boolean and
 * lookups return a FamilyGroupBean.
 */
package com.calverex.smart.personal.message.core.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean

class MessageBusiness : Business() {

    fun markReadBatch(msgType: Int, msgSrcIds: String?, resultListener: ResultListener<Boolean>?) {
        val apiParams = ApiParams("thing.m.msg.read.batch", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("msgType", msgType)
        // ids is left out when msgSrcIds is null or empty. For example, msgType 1 with "" sends
        // only msgType, which matches the request markAllRead builds apart from the API name.
        if (!msgSrcIds.isNullOrEmpty()) {
            apiParams.putPostData("ids", msgSrcIds)
        }
        asyncRequestBoolean(apiParams, resultListener)
    }

    fun getFamilyByDevice(devId: String?, resultListener: ResultListener<FamilyGroupBean>?) {
        ApiParams("thing.m.device.family.get", "1.0").apply {
            this.setSessionRequire(true)
            this.putPostData("devId", devId)
        }.let {
            asyncRequest(it, FamilyGroupBean::class.java, resultListener)
        }
    }

    /**
     * Takes a linkage rule id, not a scene id, and returns the same FamilyGroupBean type as the
     * device lookup.
     */
    fun queryFamilyNameByRule(ruleId: String?, resultListener: ResultListener<FamilyGroupBean>?) {
        ApiParams("thing.m.linkage.rule.queryFamilyName", "1.0").apply {
            this.setSessionRequire(true)
            this.putPostData("ruleId", ruleId)
        }.let {
            asyncRequest(it, FamilyGroupBean::class.java, resultListener)
        }
    }

    fun markAllRead(msgType: Int, resultListener: ResultListener<Boolean>?) {
        val apiParams = ApiParams("thing.m.msg.read.all", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.putPostData("msgType", msgType)
        asyncRequestBoolean(apiParams, resultListener)
    }

    companion object
}
