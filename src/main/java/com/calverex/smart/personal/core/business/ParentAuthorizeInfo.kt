package com.calverex.smart.personal.core.business

/** Whether a child account needs its parent's authorization. */
class ParentAuthorizeInfo {
    var showAuthorize: Boolean? = null
}
