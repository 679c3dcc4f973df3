/*
 * Base data source with six request methods. Each takes identifiers and an AbsDataCallBack typed
 * to its result, and returns Any?. Every default returns 1 and never calls its callBack. A
 * subclass must therefore override each request it serves, or callers wait forever.
 */
package com.calverex.smart.sassactivator.accesscontrol.api.core

import com.calverex.smart.interior.config.bean.ConfigDevResp
import com.calverex.smart.sassactivator.accesscontrol.api.bean.AIPadTokenBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceConfigResultBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceProductBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBean
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceTokenBeanNew
import java.util.ArrayList

abstract class AbsDataInstance {

    /**
     * Callers get this Any? back directly, so they cannot rely on any particular type.
     */
    open fun getAiPadToken(
        taskId: String?,
        roomId: String?,
        callBack: AbsDataCallBack<AIPadTokenBean>?
    ): Any? {
        return 1
    }

    open fun getVisibleEntranceProducts(
        categoryCode: String?,
        callBack: AbsDataCallBack<ArrayList<VisibleEntranceProductBean>>?
    ): Any? {
        return 1
    }

    /**
     * Token lookup by task, biz id and type, used alongside the deprecated biz-based start.
     */
    open fun getVisibleEntranceToken(
        taskId: String?,
        bizId: String?,
        type: String?,
        callBack: AbsDataCallBack<VisibleEntranceTokenBean>?
    ): Any? {
        return 1
    }

    /**
     * Newer token lookup, keyed by project, product and namespace instead of task.
     */
    open fun getVisibleEntranceTokenNew(
        projectId: String?,
        productId: String?,
        namespace: String?,
        callBack: AbsDataCallBack<VisibleEntranceTokenBeanNew>?
    ): Any? {
        return 1
    }

    open fun getConfigDevice(
        token: String?,
        taskId: String?,
        callBack: AbsDataCallBack<ConfigDevResp>?
    ): Any? {
        return 1
    }

    /**
     * Reports the configuration result for a device uuid within a task.
     */
    open fun getVisibleEntranceConfigResult(
        uuid: String?,
        taskId: String?,
        callBack: AbsDataCallBack<VisibleEntranceConfigResultBean>?
    ): Any? {
        return 1
    }
}
